/*
 * Keeps a process-wide map from theme attribute ids to parsed colour ints and answers colour
 * lookups by preferring that map over the current Context theme. initThemeConfig fills the map
 * from a CustomColor and clearConfig empties it. Attribute lookups fall back to the theme's
 * resolved value when the map is null or lacks the id. Colour-resource lookups instead scan the
 * map, resolving each attribute to the resource it references to find a match. The drawable and
 * ColorStateList builders read every themed colour through these lookups, so they show overrides
 * only if initThemeConfig ran before they are built.
 */
package com.baijiayun.livebase.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.CustomColor;

import java.util.HashMap;
import java.util.Map;

public class ThemeDataUtil {

    /**
     * Stays null until the first initThemeConfig with a non-null argument. After that the same map
     * object is reused and cleared but never set back to null, and lookups treat a null map and a
     * missing key alike by falling back to the theme.
     */
    private static HashMap<Integer, Integer> themeConfig;

    /**
     * Hands out the live map rather than a copy, so a caller's changes affect every later lookup.
     */
    public static HashMap<Integer, Integer> getThemeConfig() {
        return themeConfig;
    }

    /**
     * A null customColor returns before touching anything, so the previous config survives.
     * Otherwise the contents are replaced: each CustomColor field becomes an entry only if
     * putColor2ThemeConfig accepts its string, so an unset field leaves that attribute to the
     * theme. The product colour is set from a fixed string rather than from customColor.
     */
    public static void initThemeConfig(CustomColor customColor) {
        if (customColor == null) {
            return;
        }

        // Clearing instead of reallocating keeps the map identity, so a reference obtained earlier
        // from getThemeConfig sees the new values.
        if (themeConfig == null) {
            themeConfig = new HashMap<>();
        } else {
            themeConfig.clear();
        }

        //直播默认识别
        putColor2ThemeConfig(R.attr.base_theme_live_product_color, "#1e5eff");
        putColor2ThemeConfig(R.attr.base_theme_window_bg_color, customColor.windowBgColor);
        // This turns an opaque "#RRGGBB" into "#AARRGGBB" with alpha E6. For example "#FFFFFF"
        // becomes "#E6FFFFFF", alpha 230 of 255 (about 90%). The result is also written back into
        // the caller's CustomColor. An unset window colour leaves it unset as well.
        customColor.brandContainerColor = customColor.windowBgColor == null ? null : customColor.windowBgColor.replace("#", "#E6");
        putColor2ThemeConfig(R.attr.base_theme_brand_container_color, customColor.brandContainerColor);
        putColor2ThemeConfig(R.attr.base_theme_room_bg_color, customColor.roomBgColor);
        putColor2ThemeConfig(R.attr.base_theme_blackboard_color, customColor.blackboardColor);
        putColor2ThemeConfig(R.attr.base_theme_bottom_menu_text_color, customColor.bottomMenuTextColor);

        putColor2ThemeConfig(R.attr.base_theme_window_main_text_color, customColor.mainTextColor);
        putColor2ThemeConfig(R.attr.base_theme_window_assistant_text_color, customColor.assistantTextColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_negative_bg_color, customColor.negativeBgColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_negative_text_color, customColor.negativeTextColor);
        putColor2ThemeConfig(R.attr.base_theme_dialog_positive_text_color, customColor.positiveTextColor);
    }

    /**
     * Empties the map without nulling it, so later lookups find no keys and fall through to the
     * theme.
     */
    public static void clearConfig() {
        if (themeConfig != null) {
            themeConfig.clear();
        }
    }

    /**
     * Null, empty and '#'-less strings are dropped silently. A string such as "#12" passes this
     * check, but Color.parseColor throws IllegalArgumentException for it, and that exception
     * propagates out of initThemeConfig. The method relies on themeConfig already being non-null.
     */
    private static void putColor2ThemeConfig(@AttrRes int attrId, String strColor) {
        if (TextUtils.isEmpty(strColor) || !strColor.contains("#")) {
            return;
        }
        themeConfig.put(attrId, Color.parseColor(strColor));
    }

    /**
     * 通过colorAttr id 取出颜色
     *
     * @param attrId attrId
     * @return color value
     */
    public static int getColorFromThemeConfigByAttrId(Context context, @AttrRes int attrId) {
        // The theme value is resolved first even when an override exists, so every lookup costs
        // one resolveAttribute call.
        int defaultColor = getColorByAttributeId(context, attrId);

        if (themeConfig == null) {
            return defaultColor;
        }

        Integer resultColor = themeConfig.get(attrId);

        // An override always beats the theme value.
        return resultColor == null ? defaultColor : resultColor;
    }

    /**
     * 通过colorAttr id 取出颜色
     *
     * @return color value with alpha
     */
    public static int getColorFromThemeConfigByAttrIdWithAlpha(Context context, @AttrRes int attrId, float alpha) {
        // The alpha of the resolved colour is discarded and rebuilt from the alpha argument,
        // keeping only the RGB channels.
        int originalColor = getColorFromThemeConfigByAttrId(context, attrId);
        float red = (float) ((originalColor >> 16) & 0xFF) / 255;//计算红色占比
        float green = (float) ((originalColor >> 8) & 0xFF) / 255;//计算绿色占比
        float blue = (float) (originalColor & 0xFF) / 255;//计算蓝色占比
        // Clamps alpha to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        alpha = Math.max(0, Math.min(1, alpha));
        //计算新颜色的RGBA值
        int newA = (int) (alpha * 255 + 0.5F);
        int newR = (int) (red * 255 + 0.5F);
        int newG = (int) (green * 255 + 0.5F);
        int newB = (int) (blue * 255 + 0.5F);
        // Worked example: product colour #1e5eff with alpha 0.5 packs to 0x801E5EFF.
        return newA << 24 | newR << 16 | newG << 8 | newB;
    }

    /**
     * 获取当前主题下的颜色
     *
     * @return color value
     */
    public static int getColorByAttributeId(Context context, @AttrRes int attributeId) {

        // With resolveRefs true, references are followed, so data holds the final colour when the
        // attribute points at a colour resource. An exception, e.g. from a null context, is logged
        // and yields 0, which as ARGB is fully transparent.
        try {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(attributeId, typedValue, true);

            return typedValue.data;
        } catch (Exception e) {
            LPLogger.e("颜色没找到！" + attributeId);
            return 0;
        }
    }

    /**
     * 通过colorRes id 取出颜色
     *
     * @param context context
     * @param colorId res id
     * @return color value
     */
    @ColorInt
    public static int getColorFromThemConfigByColorId(Context context, int colorId) {

        // Without any config this is a plain resource lookup.
        if (themeConfig == null) {
            return ContextCompat.getColor(context, colorId);
        }

        // Each override's attribute is resolved in the current theme to the resource id it
        // references, and the override is returned when that id equals colorId. For example, if
        // the theme points the window background attribute at resource X, asking for X returns the
        // CustomColor window colour. HashMap order is unspecified, so if two attributes reference
        // the same resource, which override wins is not fixed.
        for (Map.Entry<Integer, Integer> entry : themeConfig.entrySet()) {

            // Null keys or values become 0. putColor2ThemeConfig never stores null, but the map is
            // also exposed through getThemeConfig.
            int attrId = entry.getKey() == null ? 0 : entry.getKey();
            int attrData = entry.getValue() == null ? 0 : entry.getValue();

            if (colorId == getResIdByAttributeId(context, attrId)) {
                return attrData;
            }
        }

        // Opaque red is returned only when ContextCompat.getColor throws for colorId.
        int color = Color.RED;
        try {
            color = ContextCompat.getColor(context, colorId);
        } catch (Exception e) {
            LPLogger.e("(" + colorId + ") 不是 color res id");
            e.printStackTrace();
        }

        return color;
    }

    /**
     * Returns the id of the resource the attribute finally points to after references are
     * followed. An attribute holding a literal value yields 0. Unlike getColorByAttributeId,
     * exceptions are not caught here.
     */
    public static int getResIdByAttributeId(Context context, @AttrRes int attributeId) {

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attributeId, typedValue, true);

        return typedValue.resourceId;
    }

    /**
     * 窗口的背景色，通用背景色
     *
     * @return drawable
     */
    public static Drawable getCommonWindowBg(Context context) {
        // A null context gives null instead of a drawable. Otherwise the fill is the themed window
        // colour with the standard corner radius.
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build();
    }

    /**
     * 窗口的背景色，顶部圆角
     *
     * @return drawable
     */
    public static Drawable getBiggerHalfCornerWindowBg(Context context) {
        // Only the two top corners get the larger radius. Going by the other overload, cornerRadii
        // takes top-left, top-right, bottom-right, bottom-left.
        if (context == null) return null;
        return new DrawableBuilder().rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadii(
                        context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bigger_bg_radius),
                        context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bigger_bg_radius),
                        0, 0
                ).build();
    }

    /**
     * 窗口的背景色，半边圆角
     *
     * @param showRightToLeft true显示，上左方下左圆角,否则显示上左上右圆角
     * @return drawable
     */
    public static Drawable getBiggerHalfCornerWindowBg(Context context, boolean showRightToLeft) {
        // Unlike the one-argument overload, there is no null check, so a null context throws
        // NullPointerException at getResources.
        int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
        // True rounds the left side (top-left and bottom-left); false rounds the top side, like
        // the one-argument overload.
        if (showRightToLeft) {
            topLeftRadius = context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bigger_bg_radius);
            topRightRadius = 0;
            bottomLeftRadius = topLeftRadius;
            bottomRightRadius = 0;
        } else {
            topLeftRadius = context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bigger_bg_radius);
            topRightRadius = topLeftRadius;
            bottomLeftRadius = 0;
            bottomRightRadius = 0;
        }
        return new DrawableBuilder().rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                .build();
    }

    /**
     * pop window背景色，通用背景色带圆角
     *
     * @return drawable
     */
    public static Drawable getPopWindowBg(Context context) {
        // The larger radius plus a stroke whose colour comes from a fixed resource, not from the
        // theme config. The width 1 is passed raw, whereas getUserTagBg converts 1 dp with getDp.
        if (context == null) return null;
        return new DrawableBuilder().rectangle()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bigger_bg_radius))
                .strokeWidth(1)
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .build();
    }

    /**
     * 窗口的背景色，通用背景色
     *
     * @return drawable
     */
    public static Drawable getCommonWindowBgWithBorder(Context context) {
        // The same as getCommonWindowBg plus a width-1 stroke. The stroke colour ignores
        // CustomColor overrides.
        if (context == null) {
            return null;
        }
        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .strokeWidth(1)
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .build();
    }

    /**
     * product 按钮选中背景, 可以按颜色变化
     *
     * @return drawable
     */
    public static Drawable getDrawableProductButtonBg(Context context) {
        // The product colour always has an override once initThemeConfig has run with a non-null
        // argument.
        if (context == null) {
            return null;
        }

        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build();
    }

    /**
     * 取消按钮背景
     *
     * @return drawable
     */
    public static Drawable getDrawableNegativeButtonBg(Context context) {

        // The fill follows the negative-button background override when CustomColor set one.
        if (context == null) {
            return null;
        }

        return new DrawableBuilder()
                .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build();
    }

    /**
     * 获取直播课程中自定义的标签的背景，圆角描边
     */
    public static Drawable getUserTagBg(Context context) {
        // There is no fill, only a 1 dp outline in the product colour.
        if (context == null) {
            return null;
        }
        return new DrawableBuilder().cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .strokeColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .strokeWidth(UtilsKt.getDp(1))
                .build();
    }

    /**
     * 获取自定义标签的背景，圆角
     *
     * @param color color
     */
    public static Drawable getCustomLabelBg(Context context, int color) {
        // The caller's colour is used as-is; only the radius comes from resources.
        if (context == null) {
            return null;
        }
        return new DrawableBuilder().cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .solidColor(color)
                .build();
    }

    /**
     * enable product2negativeBg 背景, 可以按颜色变化
     *
     * @return drawable
     */
    public static Drawable getEnableProductBgWithCorner(Context context) {
        // The fill switches between the product and negative colours as the view's enabled state
        // changes.
        if (context == null) return null;
        return new DrawableBuilder()
                .solidColorStateList(getColorEnableProduct2NegativeBG(context))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build();
    }

    /**
     * @return checked state color
     */
    public static ColorStateList getColorCheckWhite2MainText(Context context) {
        // A null context gets a placeholder list built from no state specs and the single colour
        // 0.
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        // The first matching spec wins, and a negated id means the state is absent, so a checked
        // view gets white and any other view gets the main text colour.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},     // checked
                new int[]{-android.R.attr.state_checked}     // unchecked
        };
        return new ColorStateList(states, new int[]{ContextCompat.getColor(context, R.color.base_white),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)});
    }

    /**
     * @return selected state color
     */
    public static ColorStateList getColorSelectProduct2MainText(Context context) {
        // A selected view gets the product colour and an unselected one the main text colour, both
        // through the override lookup.
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},     // selected
                new int[]{-android.R.attr.state_selected}     // unselected
        };
        return new ColorStateList(states, new int[]{
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }

    /**
     * White is a fixed resource; only the unselected colour follows the theme config.
     */
    public static ColorStateList getColorSelectWhite2MainText(Context context) {
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},     // selected
                new int[]{-android.R.attr.state_selected}     // unselected
        };
        return new ColorStateList(states, new int[]{
                ContextCompat.getColor(context, R.color.base_white),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }

    /**
     * The warning colour is a fixed resource, applied when the view is selected.
     */
    public static ColorStateList getColorSelectMainText2Warning(Context context) {
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},     // selected
                new int[]{-android.R.attr.state_selected}     // unselected
        };
        return new ColorStateList(states, new int[]{
                ContextCompat.getColor(context, R.color.base_warning_color),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color)
        });
    }

    /**
     * Feeds getEnableProductBgWithCorner, where an enabled view gets the product colour and a
     * disabled one the negative background.
     */
    public static ColorStateList getColorEnableProduct2NegativeBG(Context context) {
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},     // able
                new int[]{-android.R.attr.state_enabled}     // disable
        };
        return new ColorStateList(states, new int[]{ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_bg_color)});
    }

    /**
     * Enabled text is fixed white; disabled text follows the negative-text override.
     */
    public static ColorStateList getColorEnableWhite2NegativeText(Context context) {
        if (context == null) return new ColorStateList(new int[0][], new int[]{0});
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},     // able
                new int[]{-android.R.attr.state_enabled}     // disable
        };
        return new ColorStateList(states, new int[]{ContextCompat.getColor(context, R.color.base_white),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color)});
    }

}
