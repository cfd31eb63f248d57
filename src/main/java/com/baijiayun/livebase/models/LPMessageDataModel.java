/*
 * Plain public fields for a message payload: type, url, key, gift image, name and price, a float
 * flag, and a width and height.
 */
package com.baijiayun.livebase.models;

public class LPMessageDataModel {
    public String type;
    public String url;
    public String key;
    public String giftImg;
    public String giftName;
    public String price;
    public int isFloat;
    public int width;
    public int height;
}
