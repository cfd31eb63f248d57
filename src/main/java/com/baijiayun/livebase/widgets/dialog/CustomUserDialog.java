/*
 * Shows a fixed-size, centred dialog fragment whose logo, title, content and two button labels
 * come from a CustomUserModel passed in the arguments. onViewCreated binds the layout, styles both
 * buttons and copies any non-empty model values over the layout defaults. The two click listeners
 * are read from fields when a click happens, so they can be set before or after the dialog is
 * shown. The buttons do not dismiss the dialog, and the back key and outside touches are turned
 * off through the overrides below.
 */
package com.baijiayun.livebase.widgets.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.glide.Glide;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.databinding.DialogCustomUserBinding;
import com.baijiayun.livebase.models.CustomUserModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * 用户自定义 Dialog，提供了logo\title\content\navigate\positive五种类型设置
 */
public class CustomUserDialog extends BaseDialogFragment {
    /**
     * Called with the clicked view. Neither click handler dismisses the dialog, so a caller that
     * wants it closed must do so itself.
     */
    private View.OnClickListener onPositiveClickListener;
    private View.OnClickListener onNegativeClickListener;
    protected CustomUserModel customUserModel;
    protected DialogCustomUserBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_user;
    }

    /**
     * Nothing happens here; all setup is done in onViewCreated, once the view exists.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBar();
        binding = DialogCustomUserBinding.bind(view);
        // Both buttons get fixed styling: the navigate button a 1dp stroked outline, and the
        // positive button a solid fill, both with 4dp corners.
        binding.navigateTv.setBackground(new DrawableBuilder()
                .cornerRadius(UtilsKt.getDp(4))
                .strokeWidth(UtilsKt.getDp(1))
                .strokeColor(0xffdcdee2)
                .build());
        binding.positiveTv.setBackground(new DrawableBuilder()
                .cornerRadius(UtilsKt.getDp(4))
                .solidColor(0xff1e5eff)
                .build());
        if (getArguments() != null) {
            // The model must be stored under this class's simple name. A missing or different
            // object leaves every layout default in place.
            Serializable model = getArguments().getSerializable(CustomUserDialog.class.getSimpleName());
            if (model instanceof CustomUserModel) {
                customUserModel = (CustomUserModel) model;
                // A logo resource id takes precedence over the URL. The URL is loaded through
                // Glide only when it starts with "http", and with neither, the layout's own logo
                // stays.
                if (customUserModel.logoResId != 0) {
                    binding.logoIv.setImageResource(customUserModel.logoResId);
                } else if (!TextUtils.isEmpty(customUserModel.logoUrl) && customUserModel.logoUrl.startsWith("http")) {
                    Glide.with(view.getContext())
                            .load(customUserModel.logoUrl)
                            .into(binding.logoIv);
                }
                // Each text replaces the layout text only when it is non-empty.
                if (!TextUtils.isEmpty(customUserModel.title)) {
                    binding.titleTv.setText(customUserModel.title);
                }
                if (!TextUtils.isEmpty(customUserModel.content)) {
                    binding.contentTv.setText(customUserModel.content);
                }
                if (!TextUtils.isEmpty(customUserModel.positiveText)) {
                    binding.positiveTv.setText(customUserModel.positiveText);
                }
                if (!TextUtils.isEmpty(customUserModel.navigateText)) {
                    binding.navigateTv.setText(customUserModel.navigateText);
                }
            }
        }
        // The field is read when the click happens, so a listener set after the view was created
        // still receives the clicks.
        binding.positiveTv.setOnClickListener(v -> {
            if (onPositiveClickListener != null) {
                onPositiveClickListener.onClick(v);
            }
        });
        binding.navigateTv.setOnClickListener(v -> {
            if (onNegativeClickListener != null) {
                onNegativeClickListener.onClick(v);
            }
        });
    }

    @Override
    protected boolean isCanceled() {
        // Together with the next override, this keeps the dialog open on back press and on outside
        // touches.
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the background drawable resource cannot be loaded.
        getDialog().getWindow().setBackgroundDrawable(
                new DrawableBuilder()
                        .baseDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bjy_base_bg_custom_dialog, null)))
                        .cornerRadius(UtilsKt.getDp(4))
                        .build());
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        // Dims what is behind the dialog by half, and makes the dialog 320dp wide, as tall as its
        // content, and centred.
        windowParams.dimAmount = 0.5f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.width = UtilsKt.getDp(320);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
    }

    public void setOnPositiveClickListener(View.OnClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    public void setOnNegativeClickListener(View.OnClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed prevents anything from touching the
        // views of a destroyed layout.
        binding = null;
    }
}
