/*
 * Binds the item_chat_image_preview layout, exposing its PhotoView, loading label and ImageView as
 * typed fields under a RelativeLayout root. inflate builds the tree and delegates to bind. bind
 * looks up the three children by ID in the order they are declared and builds the instance only if
 * all are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.view.photoview.PhotoView;

public final class ItemChatImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView lpDialogBigPictureImg;

  @NonNull
  public final TextView lpDialogBigPictureLoadingLabel;

  @NonNull
  public final ImageView pictureToCoursewareBtn;

  private ItemChatImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView lpDialogBigPictureImg,
      @NonNull TextView lpDialogBigPictureLoadingLabel,
      @NonNull ImageView pictureToCoursewareBtn) {
    this.rootView = rootView;
    this.lpDialogBigPictureImg = lpDialogBigPictureImg;
    this.lpDialogBigPictureLoadingLabel = lpDialogBigPictureLoadingLabel;
    this.pictureToCoursewareBtn = pictureToCoursewareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while this method
    // keeps control of attachment; a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_chat_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control jumps past the return to the throw, with id left at the
    // failing lookup, e.g. R.id.picture_to_courseware_btn when only that ImageView is absent.
    missingId: {
      id = R.id.lp_dialog_big_picture_img;
      PhotoView lpDialogBigPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (lpDialogBigPictureImg == null) {
        break missingId;
      }

      id = R.id.lp_dialog_big_picture_loading_label;
      TextView lpDialogBigPictureLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (lpDialogBigPictureLoadingLabel == null) {
        break missingId;
      }

      id = R.id.picture_to_courseware_btn;
      ImageView pictureToCoursewareBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureToCoursewareBtn == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a RelativeLayout
      // but has all its children still fails here with ClassCastException.
      return new ItemChatImagePreviewBinding((RelativeLayout) rootView, lpDialogBigPictureImg,
          lpDialogBigPictureLoadingLabel, pictureToCoursewareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
