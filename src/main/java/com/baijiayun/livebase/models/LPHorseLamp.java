/*
 * Serializable horse-lamp display settings mapped from JSON by Gson: the text, font size, colour,
 * opacity, count, bold flag, background, and display mode with its durations. Because a no-arg
 * constructor exists, Gson calls it, so any key missing from the JSON keeps the initializer value
 * given here. The two other constructors set only the text and, optionally, the size and colour.
 */
package com.baijiayun.livebase.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LPHorseLamp implements Serializable{
    @SerializedName("type")
    public int type;
    @SerializedName("value")
    public String value;
    @SerializedName("font_size")
    public int fontSize = 14;
    @SerializedName("color")
    public String color = "#000000";  // 字体颜色
    @SerializedName("opacity")
    public float opacity = 1f;  // 字体透明度，取值范围[0,1]。0表示完全透明
    @SerializedName("count")
    public int count = 1;
    @SerializedName("font_bold")
    public int fontBold; //字体是否加粗 1加粗； 0不加粗
    @SerializedName("background_color")
    public String backgroundColor = "#090300"; //字体背景颜色
    @SerializedName("background_opacity")
    public float backgroundOpacity = 0.7f; //字体背景透明度

    @SerializedName("display_mode")
    public String displayMode = "roll";
    @SerializedName("display_roll_duration")
    public int displayRollDuration = 30;
    @SerializedName("display_blink_duration")
    public int displayBlinkDuration = 3;


    public LPHorseLamp() {
    }

    /**
     * Only the text is set, and every other field keeps its default, for example fontSize 14 and
     * displayMode "roll".
     */
    public LPHorseLamp(String value) {
        this.value = value;
    }

    public LPHorseLamp(String value, int fontSize, String color) {
        this.value = value;
        this.fontSize = fontSize;
        this.color = color;
    }
}
