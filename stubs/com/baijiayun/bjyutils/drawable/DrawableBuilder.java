/*
 * Stand-in for the maker's utility library com.baijiayun.bjyutils, which no registry serves
 * (see README, stubs/). Only the members this library calls, written from its callers.
 */
package com.baijiayun.bjyutils.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a GradientDrawable from the settings given; unset ones keep GradientDrawable's defaults.
 */
public class DrawableBuilder {
    private GradientDrawable baseDrawable;
    private Integer shape;
    private Integer solidColor;
    private ColorStateList solidColorStateList;
    private Integer cornerRadius;
    private float[] cornerRadii;
    private int strokeWidth;
    private int strokeColor;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        solidColorStateList = null;
        return this;
    }

    public DrawableBuilder solidColorStateList(ColorStateList colorStateList) {
        solidColorStateList = colorStateList;
        solidColor = null;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        cornerRadius = radius;
        cornerRadii = null;
        return this;
    }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        cornerRadius = null;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /**
     * The build starts from a copy of this drawable, which must be a GradientDrawable (a shape).
     */
    public DrawableBuilder baseDrawable(Drawable drawable) {
        baseDrawable = (GradientDrawable) drawable;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = baseDrawable == null ? new GradientDrawable()
                : (GradientDrawable) baseDrawable.getConstantState().newDrawable().mutate();
        if (shape != null) {
            drawable.setShape(shape);
        }
        if (solidColor != null) {
            drawable.setColor(solidColor);
        } else if (solidColorStateList != null) {
            drawable.setColor(solidColorStateList);
        }
        if (cornerRadius != null) {
            drawable.setCornerRadius(cornerRadius);
        } else if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
