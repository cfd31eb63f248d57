/*
 * Text view that reads theme color resource ids, a state type and a background style from XML
 * attributes, then resolves them through ThemeDataUtil in notifyView. init stores the raw
 * attribute values and calls notifyView once. Later calls to notifyView re-resolve the same ids,
 * for example after a theme change. The setters only change the stored values, so callers must
 * call notifyView afterwards for the view to change. Background styles 1 and 2 also replace
 * whatever text color the state logic set.
 */
package com.baijiayun.livebase.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder;
import com.baijiayun.bjyutils.enums.ResStateType;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.utils.ThemeDataUtil;

public class StateTextView extends AppCompatTextView {

    /**
     * Color resource id rather than a color value; 0 is the attribute default and means unset.
     */
    private int stateTextColor;

    private int unStateTextColor;

    /**
     * Drawn from the stateType attribute; when null, notifyView uses plain text colors instead of
     * a ColorStateList.
     */
    private ResStateType stateType;

    /**
     * Background style from the bgType attribute; only 1 to 4 change the background, so the
     * default 0 leaves it as inflated.
     */
    private int bgType;

    /**
     * Kept so that notifyView can resolve theme attributes and dimensions after construction.
     */
    private Context context;


    public StateTextView(Context context) {
        this(context, null);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The TypedArray must be recycled once read, which happens below after all four values are
        // copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BJYStateTextView);
        stateTextColor = typedArray.getResourceId(R.styleable.BJYStateTextView_bjlive_stateTextColor, 0);
        unStateTextColor = typedArray.getResourceId(R.styleable.BJYStateTextView_bjlive_unStateTextColor, 0);
        stateType = ResStateType.valueOf(typedArray.getInt(R.styleable.BJYStateTextView_bjlive_stateType, 0));
        bgType = typedArray.getInt(R.styleable.BJYStateTextView_bjlive_bgType, 0);
        typedArray.recycle();
        // Applies the parsed attributes right away, so the first draw already uses theme colors.
        notifyView();
    }

    // 按当前theme刷新文字颜色和背景。
    public void notifyView() {
        // Without a state type each non-zero id is applied as a single color. If both ids are set,
        // the unState color is applied second and wins.
        if (stateType == null) {
            if (stateTextColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), stateTextColor));
            }
            if (unStateTextColor != 0) {
                setTextColor(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), unStateTextColor));
            }
        } else {
            // Both ids are resolved and combined by DisplayUtils into one ColorStateList keyed on
            // stateType, so the color follows the view state without further calls.
            setTextColor(DisplayUtils.getColorStateList(ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), stateTextColor),
                    ThemeDataUtil.getColorFromThemConfigByColorId(getContext(), unStateTextColor), stateType));
        }
        // Styles 1 and 2 set a fixed rounded background plus a matching dialog text color,
        // overriding the text color chosen above.
        if (bgType == 1) {
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
            setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color));
        } else if (bgType == 2) {
            setBackground(new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build());
            setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color));
        } else if (bgType == 3) {
            Drawable selectedDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            // Style 3 switches between two rounded fills on the selected state and leaves the text
            // color as set above.
            setBackground(new StateListDrawableBuilder().normal(drawable).selected(selectedDrawable).build());
        } else if (bgType == 4) {
            Drawable drawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            Drawable disableDrawable = new DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                    .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build();
            // Style 4 shows the product color while enabled and the negative color when disabled.
            setBackground(new StateListDrawableBuilder().normal(drawable).disabled(disableDrawable).build());
        }
    }

    public int getStateTextColor() {
        return stateTextColor;
    }

    /**
     * Takes a color resource id, not a color value. It returns this for chaining and has no
     * visible effect until notifyView runs.
     */
    public StateTextView setStateTextColor(int stateTextColor) {
        this.stateTextColor = stateTextColor;
        return this;
    }

    public int getUnStateTextColor() {
        return unStateTextColor;
    }

    public StateTextView setUnStateTextColor(int unStateTextColor) {
        this.unStateTextColor = unStateTextColor;
        return this;
    }

    public ResStateType getStateType() {
        return stateType;
    }

    /**
     * Setting null makes the next notifyView apply plain colors instead of a state list.
     */
    public StateTextView setStateType(ResStateType stateType) {
        this.stateType = stateType;
        return this;
    }
}
