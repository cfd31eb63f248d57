/*
 * Lists discovered screen-mirroring devices (LelinkServiceInfo) by name and marks at most one
 * selected row with a status icon. setDatas replaces the list, setData prepends a new device,
 * setStatus moves the selection and records its status, and clearDatas empties everything. Each
 * change notifies the RecyclerView so onBindViewHolder redraws the affected rows. Row taps go to
 * the ItemClickListener with the device and its position.
 */
package com.baijiayun.livebase.widgets.dialog.screenmirror;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livebase.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class ScreenMirrorAdapter extends RecyclerView.Adapter<ScreenMirrorAdapter.ViewHolder> {

    private List<LelinkServiceInfo> serviceInfoList = new ArrayList<>();
    private ItemClickListener listener;
    /**
     * Index of the row whose status is shown, or -1 for none; setData shifts it when a row is
     * inserted above it.
     */
    private int selectedPosition = -1;
    /**
     * One value shared by all rows but drawn only on the row at selectedPosition.
     */
    private int status;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_base_item_screen_mirror, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LelinkServiceInfo lelinkServiceInfo = serviceInfoList.get(position);
        holder.textView.setText(lelinkServiceInfo.getName());
        // The last row hides its divider; every other row shows one.
        if (position == serviceInfoList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (selectedPosition == position) {
            // Status 1 shows the connecting image, 2 the success image and 3 the error image; any
            // other value hides the icon.
            if (status == 1) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.bjy_base_ic_connecting);
            } else if (status == 2) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.bjy_base_ic_screen_mirror_connect_ok);
            } else if (status == 3) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.bjy_base_ic_screen_mirror_connect_error);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            // Only status 1 spins; other states stop any spin left on a recycled holder.
            if (status == 1) {
                startRotateTweenAnimation(holder.imageView);
            } else {
                stopRotateTweenAnimation(holder.imageView);
            }
        } else {
            // Unselected rows are reset because a recycled holder may still carry a spinning icon
            // from another position.
            stopRotateTweenAnimation(holder.imageView);
            holder.imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(lelinkServiceInfo, position);
            }
        });
    }


    //开启旋转动画
    private void startRotateTweenAnimation(ImageView iv) {
        iv.clearAnimation();
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        // Turns once a second around the icon's centre, repeating without end until cleared.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setFillAfter(true);
        iv.startAnimation(rotate);
    }

    //关闭旋转动画
    private void stopRotateTweenAnimation(ImageView iv){
        iv.clearAnimation();
        // Also resets the view's rotation property so the icon is drawn upright.
        iv.setRotation(0f);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDatas(List<LelinkServiceInfo> lelinkServiceInfos) {
        // The selection index is kept as is; only clearDatas resets it to -1.
        serviceInfoList.clear();
        serviceInfoList.addAll(lelinkServiceInfos);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(LelinkServiceInfo lelinkServiceInfo) {
        // A new device is inserted at the top, and the selection moves down with its row. A device
        // already present (by equals) is not added twice.
        if (!serviceInfoList.contains(lelinkServiceInfo)) {
            serviceInfoList.add(0, lelinkServiceInfo);
            if (selectedPosition != -1) {
                selectedPosition++;
            }
        }
        notifyDataSetChanged();
    }

    public void setStatus(LelinkServiceInfo lelinkServiceInfo, int status) {
        // indexOf matches by equals, the same test setData uses to reject duplicates.
        int position = serviceInfoList.indexOf(lelinkServiceInfo);
        // Example: row 2 is selected, then a status arrives for the device at row 0. The status is
        // stored, rows 0 and 2 are redrawn and the selection becomes 0, so row 2 loses its icon
        // and row 0 gains it.
        if (selectedPosition != position) {
            this.status = status;
            notifyItemChanged(position);
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
        } else {
            // Same device again: only its own row needs redrawing with the new status.
            this.status = status;
            notifyItemChanged(position);
        }

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return serviceInfoList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearDatas() {
        serviceInfoList.clear();
        // Nothing is left to select, so the marker goes back to -1.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(LelinkServiceInfo lelinkServiceInfo, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView imageView;
        private View divider;


        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
            imageView = itemView.findViewById(R.id.iv);
            divider = itemView.findViewById(R.id.div);
        }
    }
}
