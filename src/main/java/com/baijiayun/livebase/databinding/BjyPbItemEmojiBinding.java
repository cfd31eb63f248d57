/*
 * Binds the layout bjy_pb_item_emoji, whose root is a LinearLayout, to its one ImageView. inflate
 * builds the tree and bind looks up that image. bind either returns an instance holding the root
 * and the image or throws a NullPointerException naming item_emoji_iv.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;

public final class BjyPbItemEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEmojiIv;

  private BjyPbItemEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemEmojiIv) {
    this.rootView = rootView;
    this.itemEmojiIv = itemEmojiIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_pb_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    // A null result jumps to the error path with id still equal to R.id.item_emoji_iv.
    missingId: {
      id = R.id.item_emoji_iv;
      ImageView itemEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEmojiIv == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new BjyPbItemEmojiBinding((LinearLayout) rootView, itemEmojiIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
