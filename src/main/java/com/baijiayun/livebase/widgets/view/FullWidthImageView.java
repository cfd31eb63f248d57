/*
 * Image view whose measured height follows the drawable's aspect ratio when the drawable is taller
 * than it is wide. For such portrait drawables, onMeasure keeps the width from the spec, computes
 * the height from that ratio and switches to MATRIX scaling. Other drawables take both sizes
 * straight from the specs and use FIT_CENTER. With no drawable, measuring falls back to the normal
 * image view logic.
 */
package com.baijiayun.livebase.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class FullWidthImageView extends AppCompatImageView {
    public FullWidthImageView(@NonNull Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public FullWidthImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public FullWidthImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // The sizes are read from the specs whatever their mode, so an UNSPECIFIED spec can
            // give zero here.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // 竖图按宽度撑满，高度按比例计算
            if (d.getIntrinsicHeight() > d.getIntrinsicWidth()) {
                setScaleType(ScaleType.MATRIX);
                // With width 1080 and a 200x400 drawable this gives ceil(1080*400/200) = 2160;
                // rounding up keeps a fractional result from being cut short.
                height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            } else {
                setScaleType(ScaleType.FIT_CENTER);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
