/*
 * Serializable holder for a title, body text, two button labels, and a logo given either as a
 * resource id or as a URL.
 */
package com.baijiayun.livebase.models;

import java.io.Serializable;

public class CustomUserModel implements Serializable {
    public String title;
    public String content;
    public String positiveText;
    public String navigateText;
    public int logoResId;

    public String logoUrl;
}
