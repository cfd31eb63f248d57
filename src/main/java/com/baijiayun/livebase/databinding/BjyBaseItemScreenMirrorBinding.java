/*
 * Binds the layout bjy_base_item_screen_mirror, whose root is a ConstraintLayout, to a plain view
 * div, an ImageView iv and a TextView tv. inflate creates the tree and hands it to bind. bind
 * resolves the three children in the fixed order div, iv, tv and stops at the first one it cannot
 * find. The private constructor sets every field exactly once.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;

public final class BjyBaseItemScreenMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private BjyBaseItemScreenMirrorBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.div = div;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseItemScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseItemScreenMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false makes the returned view carry layout params
    // suited to parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bjy_base_item_screen_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseItemScreenMirrorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the order div, iv, tv decides which name is
    // reported when several views are absent.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all three lookups have succeeded.
      return new BjyBaseItemScreenMirrorBinding((ConstraintLayout) rootView, div, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
