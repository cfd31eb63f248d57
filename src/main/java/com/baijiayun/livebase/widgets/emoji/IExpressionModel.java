/*
 * Model of one emoji expression: key, names, image URL and box name.
 */
package com.baijiayun.livebase.widgets.emoji;

public interface IExpressionModel {
    String getKey();
    /**
     * 表情名字
     */
    String getName();
    /**
     * 表情英文名字
     */
    String getNameEn();

    String getUrl();


    String getBoxName();
}
