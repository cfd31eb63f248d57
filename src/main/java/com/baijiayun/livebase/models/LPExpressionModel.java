package com.baijiayun.livebase.models;

import com.baijiayun.livebase.widgets.emoji.IExpressionModel;
import com.google.gson.annotations.SerializedName;

/**
 * One chat expression (emoji) of the room: its key, names and picture.
 */
public class LPExpressionModel implements IExpressionModel {
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("url")
    public String url;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNameEn() {
        return nameEn;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * "[key]", the text a pick puts into the chat input; LPChatMessageParser reads it back as this
     * emoji.
     */
    @Override
    public String getBoxName() {
        return "[" + key + "]";
    }
}
