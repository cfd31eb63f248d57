/*
 * Holds direct references to the views of the bjy_base_dialog_screen_mirror layout: a device list,
 * refresh and close icons, an empty-state image and text, connect buttons with tips, three tip
 * lines, and title, disconnect and wifi labels. The inflate overloads build the tree and pass its
 * root to bind, which finds seventeen children by id and throws NullPointerException naming the
 * first one missing. The container field is not looked up: bind sets it to the root itself, so
 * container and getRoot() are the same ConstraintLayout.
 */
package com.baijiayun.livebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.R;

public final class BjyBaseDialogScreenMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView codeConnectBtn;

  @NonNull
  public final TextView codeConnectTipBtn;

  /**
   * Same object as rootView; bind sets it from the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView disconnectTv;

  @NonNull
  public final ImageView emptyDeviceIv;

  @NonNull
  public final TextView emptyDeviceTv;

  @NonNull
  public final TextView nearbyDeviceTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView scanConnectBtn;

  @NonNull
  public final TextView scanConnectTipBtn;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tipTv1;

  @NonNull
  public final TextView tipTv2;

  @NonNull
  public final TextView tipTv3;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wifiTv;

  private BjyBaseDialogScreenMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView codeConnectBtn,
      @NonNull TextView codeConnectTipBtn, @NonNull ConstraintLayout container,
      @NonNull TextView disconnectTv, @NonNull ImageView emptyDeviceIv,
      @NonNull TextView emptyDeviceTv, @NonNull TextView nearbyDeviceTv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refreshIv,
      @NonNull TextView scanConnectBtn, @NonNull TextView scanConnectTipBtn,
      @NonNull LinearLayout searchContainer, @NonNull TextView tipTv1, @NonNull TextView tipTv2,
      @NonNull TextView tipTv3, @NonNull TextView titleTv, @NonNull TextView wifiTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.codeConnectBtn = codeConnectBtn;
    this.codeConnectTipBtn = codeConnectTipBtn;
    this.container = container;
    this.disconnectTv = disconnectTv;
    this.emptyDeviceIv = emptyDeviceIv;
    this.emptyDeviceTv = emptyDeviceTv;
    this.nearbyDeviceTv = nearbyDeviceTv;
    this.recyclerView = recyclerView;
    this.refreshIv = refreshIv;
    this.scanConnectBtn = scanConnectBtn;
    this.scanConnectTipBtn = scanConnectTipBtn;
    this.searchContainer = searchContainer;
    this.tipTv1 = tipTv1;
    this.tipTv2 = tipTv2;
    this.tipTv3 = tipTv3;
    this.titleTv = titleTv;
    this.wifiTv = wifiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached; the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog layout's own root, which bind needs,
    // while parent, if any, still supplies layout params. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.bjy_base_dialog_screen_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseDialogScreenMirrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null leaves its id in id and breaks out of this block, skipping the
    // constructor. The code after the block turns that id into a resource name for the exception
    // message.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.code_connect_btn;
      TextView codeConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeConnectBtn == null) {
        break missingId;
      }

      id = R.id.code_connect_tip_btn;
      TextView codeConnectTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeConnectTipBtn == null) {
        break missingId;
      }

      // The root is taken as the container with no id and no null check. A root of another type
      // throws ClassCastException at this cast, after the first three lookups and before any later
      // one runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disconnect_tv;
      TextView disconnectTv = ViewBindings.findChildViewById(rootView, id);
      if (disconnectTv == null) {
        break missingId;
      }

      id = R.id.empty_device_iv;
      ImageView emptyDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceIv == null) {
        break missingId;
      }

      id = R.id.empty_device_tv;
      TextView emptyDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceTv == null) {
        break missingId;
      }

      id = R.id.nearby_device_tv;
      TextView nearbyDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDeviceTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches rootView's descendants, so the list must sit somewhere inside
      // this layout. The binding only stores it and sets no adapter or layout manager.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.scan_connect_btn;
      TextView scanConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanConnectBtn == null) {
        break missingId;
      }

      id = R.id.scan_connect_tip_btn;
      TextView scanConnectTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanConnectTipBtn == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tip_tv1;
      TextView tipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tip_tv2;
      TextView tipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      id = R.id.tip_tv3;
      TextView tipTv3 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv3 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wifi_tv;
      TextView wifiTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; rootView is cast again for the root
      // field, and container repeats the same reference.
      return new BjyBaseDialogScreenMirrorBinding((ConstraintLayout) rootView, closeIv,
          codeConnectBtn, codeConnectTipBtn, container, disconnectTv, emptyDeviceIv,
          emptyDeviceTv, nearbyDeviceTv, recyclerView, refreshIv, scanConnectBtn,
          scanConnectTipBtn, searchContainer, tipTv1, tipTv2, tipTv3, titleTv, wifiTv);
    }
    // getResourceName gives the full package:type/name form of the id left by the failed lookup,
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
