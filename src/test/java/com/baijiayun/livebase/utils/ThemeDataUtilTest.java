/*
 * Checks that colour overrides passed to ThemeDataUtil.initThemeConfig replace the theme's
 * attribute colours, that unset fields keep the theme defaults, and that StateTextView picks up
 * the overridden colours. The config is held statically by ThemeDataUtil, so each test installs
 * its own and tearDown clears it. Colours are read back through a Robolectric activity, whose
 * theme supplies the defaults.
 */
package com.baijiayun.livebase.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.CustomColor;
import com.baijiayun.livebase.widgets.view.StateTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeDataUtilTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs after each test so that static overrides from one test do not reach the next.
     */
    @After
    public void tearDown() {
        ThemeDataUtil.clearConfig();
    }

    /**
     * Resolves a theme attribute through the config, where an override wins over the theme value.
     */
    private int color(int attr) {
        return ThemeDataUtil.getColorFromThemeConfigByAttrId(activity, attr);
    }

    /**
     * A six-digit override such as #123456 comes back with full alpha, as 0xFF123456.
     */
    @Test
    public void customColoursOverrideTheTheme() {
        CustomColor custom = new CustomColor();
        custom.windowBgColor = "#FFFFFF";
        custom.mainTextColor = "#123456";
        // An empty string is expected to count as unset, which leaves the theme's dialog negative
        // colour in place (checked below).
        custom.negativeTextColor = "";
        ThemeDataUtil.initThemeConfig(custom);

        assertEquals(0xFF123456, color(R.attr.base_theme_window_main_text_color));
        // initThemeConfig writes a derived brandContainerColor back onto the passed object: the
        // white window colour with alpha E6 (230 of 255) in front.
        assertEquals("#E6FFFFFF", custom.brandContainerColor);
        assertEquals(0xE6FFFFFF, color(R.attr.base_theme_brand_container_color));
        // Not overridden: the theme's own default.
        assertEquals(0xFF595959, color(R.attr.base_theme_dialog_negative_text_color));
        assertEquals(0xFFF2F3F5, color(R.attr.base_theme_room_bg_color));
        // The product colour is not overridden, so its theme value 1E5EFF comes back with the
        // alpha byte from the 0.5 factor, here 0x80.
        assertEquals(0x801E5EFF, ThemeDataUtil.getColorFromThemeConfigByAttrIdWithAlpha(activity, R.attr.base_theme_live_product_color, 0.5f));
        // A colour resource that a theme attribute points at gives that attribute's override.
        assertEquals(0xFF123456, ThemeDataUtil.getColorFromThemConfigByColorId(activity, R.color.base_theme_window_main_text_color));
        // base_white is not overridden and returns its plain resource value.
        assertEquals(0xFFFFFFFF, ThemeDataUtil.getColorFromThemConfigByColorId(activity, R.color.base_white));

        // Once the config is cleared, the same attribute falls back to the theme's 0xFF1F1F1F.
        ThemeDataUtil.clearConfig();
        assertEquals(0xFF1F1F1F, color(R.attr.base_theme_window_main_text_color));
    }

    /**
     * Only mainTextColor is set, so windowBgColor stays null and the window background keeps the
     * theme's white.
     */
    @Test
    public void anUnsetWindowColourKeepsTheTheme() {
        CustomColor custom = new CustomColor();
        custom.mainTextColor = "#123456";
        ThemeDataUtil.initThemeConfig(custom);

        assertEquals(0xFF123456, color(R.attr.base_theme_window_main_text_color));
        assertEquals(0xFFFFFFFF, color(R.attr.base_theme_window_bg_color));
    }

    /**
     * With bgType 1 the view takes the overridden positive text colour, while its background keeps
     * the theme's product blue 1E5EFF despite the black window override.
     */
    @Test
    public void stateTextViewTakesThemeColours() {
        CustomColor custom = new CustomColor();
        custom.windowBgColor = "#000000";
        custom.positiveTextColor = "#00FF00";
        ThemeDataUtil.initThemeConfig(custom);

        StateTextView positive = new StateTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bjlive_bgType, "1").build());
        assertEquals(0xFF00FF00, positive.getCurrentTextColor());
        ColorStateList background = ((GradientDrawable) positive.getBackground()).getColor();
        assertEquals(0xFF1E5EFF, background.getDefaultColor());

        // With stateType 1 the text colour becomes a selector: the warning colour when selected
        // and white otherwise.
        StateTextView selectable = new StateTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bjlive_stateType, "1")
                .addAttribute(R.attr.bjlive_stateTextColor, "@color/base_warning_color")
                .addAttribute(R.attr.bjlive_unStateTextColor, "@color/base_white").build());
        ColorStateList text = selectable.getTextColors();
        assertEquals(0xFFFF5F5A, text.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        assertEquals(0xFFFFFFFF, text.getDefaultColor());
    }
}
