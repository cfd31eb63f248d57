/*
 * Shows a small centred dialog where the user types a code; confirming passes the typed text to
 * the listener and closes, while cancelling only closes. Backgrounds are built in code, and
 * generateWindowParams sets the window's dim, width, height and gravity.
 */
package com.baijiayun.livebase.widgets.dialog.screenmirror;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialogFragment2;
import com.baijiayun.livebase.databinding.BjyBaseDialogScreenMirrorCodeBinding;
import com.baijiayun.livebase.utils.ThemeDataUtil;

import org.jetbrains.annotations.Nullable;

public class ScreenMirrorCodeDialog extends BaseDialogFragment2<BjyBaseDialogScreenMirrorCodeBinding> {

    private OnMirrorCodeClickListener listener;

    @NonNull
    @Override
    public BjyBaseDialogScreenMirrorCodeBinding initViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return BjyBaseDialogScreenMirrorCodeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Rounded white panel with 12 dp corners; the buttons below use 8 dp corners.
        binding.container.setBackground(new DrawableBuilder()
                .solidColor(Color.WHITE)
                .cornerRadius(UtilsKt.getDp(12))
                .build());
        binding.cancelBtn.setBackground(new DrawableBuilder()
                .solidColor(Color.parseColor("#47B0BEC5"))
                .cornerRadius(UtilsKt.getDp(8))
                .build());
        // The confirm button takes its colour from a theme attribute, so it follows the active
        // theme.
        binding.confirmBtn.setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color))
                .cornerRadius(UtilsKt.getDp(8))
                .build());

        binding.cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.confirmBtn.setOnClickListener(v -> {
            if (listener != null) {
                // The raw text is sent and may be empty; the dialog closes whether or not a
                // listener is set.
                listener.onMirrorCodeClick(binding.codeEt.getText().toString());
            }
            dismissAllowingStateLoss();
        });
    }

    @Nullable
    @Override
    protected WindowManager.LayoutParams generateWindowParams() {
        // Changes the dialog window's own attributes in place and returns that same object: dimmed
        // behind at 0.5, 340 dp wide, as tall as its content and centred.
        getDialog().getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        getDialog().getWindow().getAttributes().width = UtilsKt.getDp(340);
        getDialog().getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        return getDialog().getWindow().getAttributes();
    }

    public void setListener(OnMirrorCodeClickListener listener) {
        this.listener = listener;
    }


    /**
     * Package-private, so implementations passed to setListener can only be declared within this
     * package.
     */
    interface OnMirrorCodeClickListener {
        void onMirrorCodeClick(String code);
    }

}
