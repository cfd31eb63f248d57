/*
 * Holds direct references to the views of the bjy_base_activity_scanner layout: a close image, a
 * barcode scanner view, an image with caption, and two text labels. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child by id and returns a binding only
 * when all six are found; otherwise it throws NullPointerException naming the missing resource.
 * The root must be a ConstraintLayout because bind casts it.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BjyBaseActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final DecoratedBarcodeView dbarcodeView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView imgTv;

  @NonNull
  public final TextView scannerTv;

  @NonNull
  public final TextView wifiTv;

  private BjyBaseActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull DecoratedBarcodeView dbarcodeView,
      @NonNull ImageView imgIv, @NonNull TextView imgTv, @NonNull TextView scannerTv,
      @NonNull TextView wifiTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dbarcodeView = dbarcodeView;
    this.imgIv = imgIv;
    this.imgTv = imgTv;
    this.scannerTv = scannerTv;
    this.wifiTv = wifiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.bjy_base_activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseActivityScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the lines after the block report exactly that view. Lookups run in the order
    // below, so the first missing one is the one named.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dbarcode_view;
      DecoratedBarcodeView dbarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (dbarcodeView == null) {
        break missingId;
      }

      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.img_tv;
      TextView imgTv = ViewBindings.findChildViewById(rootView, id);
      if (imgTv == null) {
        break missingId;
      }

      id = R.id.scanner_tv;
      TextView scannerTv = ViewBindings.findChildViewById(rootView, id);
      if (scannerTv == null) {
        break missingId;
      }

      id = R.id.wifi_tv;
      TextView wifiTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BjyBaseActivityScannerBinding((ConstraintLayout) rootView, closeIv, dbarcodeView,
          imgIv, imgTv, scannerTv, wifiTv);
    }
    // getResourceName turns the failed id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
