/*
 * Classifies one chat message string by its bracketed form and stores the outcome in instance
 * fields that the getters read afterwards. setExpressions fills a lookup table from expression
 * models. parseMessage clears the fields, then fills type, key, name and url from the message and
 * that table. getDataFromContent runs the same parse and turns an emoji or image result into an
 * LPMessageDataModel. Each parse overwrites the previous result, so read the getters before
 * parsing again on the same instance.
 */
package com.baijiayun.livebase.utils;

import android.text.TextUtils;

import com.baijiayun.livebase.models.LPExpressionModel;
import com.baijiayun.livebase.models.LPMessageDataModel;

import java.util.HashMap;
import java.util.List;

/**
 * 聊天消息解析器
 * 图片使用者直接使用图片地址组装成[img:url]拼接在content中就可发送
 */

public class LPChatMessageParser {

    public static final int MESSAGE_TYPE_TEXT = 0;// 普通文本消息
    public static final int MESSAGE_TYPE_EMOJI = 1;// emoji表情
    public static final int MESSAGE_TYPE_EMOJI_WITH_NAME = 2;// 带名字的emoji表情
    /**
     * Set for messages of the form [img:url], which toImageMessage builds.
     */
    public static final int MESSAGE_TYPE_IMG = 3;

    //表情服务器
    private HashMap<String, String> hmEmojiServer;

    /**
     * Results of the last parse. type stays -1 until the first parse runs. Any field that the
     * matched form does not set stays null.
     */
    private String key;
    private String name;
    private String url;
    private String message;
    private int type = -1;

    public LPChatMessageParser() {
        hmEmojiServer = new HashMap<>();
    }


    public LPChatMessageParser(List<LPExpressionModel> expressions) {
        this.hmEmojiServer = new HashMap<>();
        setExpressions(expressions);
    }

    /**
     * Adds three entries per expression, by key, by name and by English name, all pointing to the
     * same URL, so a bare or key-only emoji resolves by any of them. Entries from earlier calls
     * are kept, and a repeated name overwrites the URL. A null list adds nothing.
     */
    public void setExpressions(List<LPExpressionModel> expressions) {
        if (expressions != null) {
            for (LPExpressionModel expressionModel : expressions) {
                hmEmojiServer.put(expressionModel.key, expressionModel.getUrl());
                hmEmojiServer.put(expressionModel.name, expressionModel.getUrl());
                hmEmojiServer.put(expressionModel.nameEn, expressionModel.getUrl());
            }
        }
    }

    /**
     * 传入聊天消息进行解析
     * 当传入非标准文本时默认按正常文本处理
     */
    public void parseMessage(String message) {
        // Clearing first stops values from the previous parse from leaking into this result.
        this.message = message;
        this.name = null;
        this.url = null;
        this.key = null;
        type = -1;
        analyzeMessage(message);
    }

    private void analyzeMessage(String msg) {

        //解析表情消息
        if (!TextUtils.isEmpty(msg) && msg.startsWith("[") && msg.endsWith("]")) {
            // Example: "[emoji:smile]" gives innerText "emoji:smile".
            String innerText = msg.substring(1, msg.length() - 1);
            if (innerText.startsWith("emoji:")) {
                // Named form: "[emoji:a|u]" gives name "a" and url "u", split at the first '|'.
                // The table is not consulted, so any URL passes through.
                if (innerText.contains("|")) {
                    type = MESSAGE_TYPE_EMOJI_WITH_NAME;
                    name = innerText.substring("emoji:".length(), innerText.indexOf("|"));
                    url = innerText.substring(innerText.indexOf("|") + 1);
                } else {
                    // The key-only form counts as an emoji only if the table knows the key. key
                    // stays set even when the result falls back to text.
                    key = innerText.substring("emoji:".length());
                    if (hmEmojiServer.containsKey(key)) {
                        type = MESSAGE_TYPE_EMOJI;
                        url = hmEmojiServer.get(key);
                    } else {//此种情况按文本消息处理
                        type = MESSAGE_TYPE_TEXT;
                    }

                }
            } else if (innerText.startsWith("img:")) {
                type = MESSAGE_TYPE_IMG;
                // Everything after "img:" becomes the URL, so "[img:]" yields an empty URL.
                url = innerText.substring("img:".length());
            } else {
                // A bare "[k]" is an emoji when k is any key, name or English name in the table.
                // Otherwise the whole message is text.
                if (hmEmojiServer.containsKey(innerText)) {
                    type = MESSAGE_TYPE_EMOJI;
                    key = innerText;
                    url = hmEmojiServer.get(key);
                } else {
                    type = MESSAGE_TYPE_TEXT;
                }
            }
        } else {//默认为文本消息
            // Null, empty or unbracketed input is text.
            type = MESSAGE_TYPE_TEXT;
        }
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds the form that parseMessage reads back as MESSAGE_TYPE_IMG.
     */
    public static String toImageMessage(String url) {
        return "[img:" + url + "]";
    }

    /**
     * Only emoji and image results produce a model. An emoji carries just its key. An image
     * carries the URL plus the given width and height, which are ignored for every other type.
     */
    public LPMessageDataModel getDataFromContent(String content, int width, int height) {
        parseMessage(content);
        LPMessageDataModel data = null;
        if (type == MESSAGE_TYPE_TEXT || type == MESSAGE_TYPE_EMOJI_WITH_NAME) {//无需转换
            return null;
        } else {
            data = new LPMessageDataModel();
            if (type == MESSAGE_TYPE_EMOJI) {
                data.type = "emoji";
                data.key = key;
            } else if (type == MESSAGE_TYPE_IMG) {
                data.type = "image";
                data.url = url;
                data.height = height;
                data.width = width;
            }
        }
        return data;
    }

    /**
     * Returns the table itself rather than a copy, so changes made through it affect later parses.
     */
    public HashMap<String, String> getHmEmojiServer() {
        return hmEmojiServer;
    }
}
