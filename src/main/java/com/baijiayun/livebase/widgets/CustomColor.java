package com.baijiayun.livebase.widgets;

/**
 * Colours ("#RRGGBB" or "#AARRGGBB") an app gives ThemeDataUtil.initThemeConfig to override the
 * theme's; one left empty keeps the theme's colour.
 */
public class CustomColor {
    public String windowBgColor;
    public String brandContainerColor;
    public String roomBgColor;
    public String blackboardColor;
    public String bottomMenuTextColor;
    public String mainTextColor;
    public String assistantTextColor;
    public String negativeBgColor;
    public String negativeTextColor;
    public String positiveTextColor;
}
