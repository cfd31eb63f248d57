/*
 * Binds the layout bjysc_dialog_note, whose root is a RelativeLayout, to a checkbox, a
 * ConstraintLayout container, a main TextView and two StateTextViews. It also exposes the root a
 * second time as bjyscCommonDialogRootContainer. inflate builds the tree and hands it to bind.
 * bind fills the fields in a fixed order and stops at the first view it cannot find. Every field
 * is final and set only by the private constructor, which bind calls once all lookups succeed.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.view.StateTextView;

public final class BjyscDialogNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. Any change made through it also affects what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout bjyscCommonDialogRootContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final StateTextView tvNegative;

  @NonNull
  public final StateTextView tvPositive;

  private BjyscDialogNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bjyscCommonDialogRootContainer, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout rlContainer, @NonNull TextView tvMainText,
      @NonNull StateTextView tvNegative, @NonNull StateTextView tvPositive) {
    this.rootView = rootView;
    this.bjyscCommonDialogRootContainer = bjyscCommonDialogRootContainer;
    this.checkbox = checkbox;
    this.rlContainer = rlContainer;
    this.tvMainText = tvMainText;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyscDialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyscDialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params suited to it. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bjysc_dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyscDialogNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When one fails, the name of the first missing view, in
    // the order checkbox, rlContainer, tvMainText, tvNegative, tvPositive, is left for the message
    // below.
    missingId: {
      // The root serves as the container itself, so it is taken by a cast, not found by a lookup.
      // A non-RelativeLayout root throws ClassCastException here, before any child is checked.
      RelativeLayout bjyscCommonDialogRootContainer = (RelativeLayout) rootView;

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvMainText;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      StateTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      // tvPositive is checked last, so it is reported only when all four earlier views exist.
      id = R.id.tvPositive;
      StateTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The same cast is repeated for the rootView field, so both root references hold one object.
      return new BjyscDialogNoteBinding((RelativeLayout) rootView,
          bjyscCommonDialogRootContainer, checkbox, rlContainer, tvMainText, tvNegative,
          tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvNegative reaches this line with id equal to R.id.tvNegative.
    // The message then ends in id/tvNegative, and tvPositive is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
