package com.baijiayun.livebase.models;

import java.io.Serializable;

/**
 * The group a room user belongs to (LPUserModel.groupItem); serializable like the user model.
 */
public class GroupItem implements Serializable {
}
