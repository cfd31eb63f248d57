/*
 * Network endpoint mapped by Gson from "ip" and "port", plus tag and url fields that have no
 * annotation. getAll joins host and port into one string.
 */
package com.baijiayun.livebase.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LPIpAddress {

  @SerializedName("ip")
  public String ipAddr;

  @SerializedName("port")
  public int port;

  public String tag;

  public String url;

  public LPIpAddress() {
  }

  public LPIpAddress(String ipAddress, int port) {
    this.port = port;
    this.ipAddr = ipAddress;
  }

  /**
   * Each part is added only if present: ("h", 80) gives "h:80", ("h", 0) gives "h", and (null, 80)
   * gives ":80".
   */
  public String getAll() {
    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(ipAddr)) {
      builder.append(ipAddr);
    }
    if (port > 0) {
      builder.append(":").append(port);
    }
    return builder.toString();
  }
}
