package com.baijiayun.livebase.models;

import com.google.gson.JsonObject;

/**
 * A server message kept as it came, unparsed.
 */
public class LPJsonModel extends LPDataModel {
    public JsonObject data;
}
