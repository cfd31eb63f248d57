/*
 * Binds the layout bjy_base_record_warning_dialog, whose root is a ConstraintLayout, to a confirm
 * text, a content text and a divider view. It also exposes the root a second time through the
 * field container. inflate builds the tree and hands it to bind. bind checks confirm_tv,
 * content_tv and view_div in that order. Every field is final and set only by the private
 * constructor, which bind alone calls.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;

public final class BjyBaseRecordWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * container refers to the same object as rootView. Changing its layout changes what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View viewDiv;

  private BjyBaseRecordWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTv, @NonNull ConstraintLayout container,
      @NonNull TextView contentTv, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.container = container;
    this.contentTv = contentTv;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseRecordWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseRecordWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params that match it. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bjy_base_record_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseRecordWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so a failed check leaves the block with the name of the view
    // that was not found.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The root itself serves as container, so it is taken by a cast without any lookup and can
      // never trigger the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      return new BjyBaseRecordWarningDialogBinding((ConstraintLayout) rootView, confirmTv, container,
          contentTv, viewDiv);
    }
    // Only confirm_tv, content_tv or view_div can be reported here, whichever is found absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
