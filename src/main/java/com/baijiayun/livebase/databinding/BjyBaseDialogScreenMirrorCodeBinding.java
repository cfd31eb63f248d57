/*
 * Holds references to the views of the bjy_base_dialog_screen_mirror_code layout: cancel and
 * confirm buttons, a code input field and a title. The inflate overloads build the tree and pass
 * its root to bind, which finds four children by id and throws NullPointerException naming the
 * first missing one. container is the root itself, cast to ConstraintLayout rather than looked up.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;

public final class BjyBaseDialogScreenMirrorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleTv;

  private BjyBaseDialogScreenMirrorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull EditText codeEt, @NonNull TextView confirmBtn,
      @NonNull ConstraintLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeEt = codeEt;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bjy_base_dialog_screen_mirror_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // No lookup or null check: the root is the container, and a root of another type throws
      // ClassCastException here, after the first three lookups have run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BjyBaseDialogScreenMirrorCodeBinding((ConstraintLayout) rootView, cancelBtn,
          codeEt, confirmBtn, container, titleTv);
    }
    // id still holds the id whose lookup failed, so the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
