/*
 * Binds the item_picture_watcher layout: a ConstraintLayout root holding one FullWidthImageView,
 * exposed as itemPhotoView. inflate builds the tree and passes it to bind. bind either returns a
 * populated instance or throws a NullPointerException whose message carries the resource name of
 * the missing child.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.view.FullWidthImageView;

public final class ItemPictureWatcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullWidthImageView itemPhotoView;

  private ItemPictureWatcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullWidthImageView itemPhotoView) {
    this.rootView = rootView;
    this.itemPhotoView = itemPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a null parent
    // with a true flag fails there.
    View root = inflater.inflate(R.layout.item_picture_watcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureWatcherBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only ID this block can report as missing is
    // R.id.item_photo_view.
    missingId: {
      id = R.id.item_photo_view;
      FullWidthImageView itemPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new ItemPictureWatcherBinding((ConstraintLayout) rootView, itemPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
