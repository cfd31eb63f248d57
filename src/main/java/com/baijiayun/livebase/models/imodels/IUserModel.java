/*
 * Declares the read-only, serializable view of a user: ids and numbers, role type, name, avatar,
 * group, end type, and whether this user may replace another user.
 */
package com.baijiayun.livebase.models.imodels;

import com.baijiayun.livebase.context.LPConstants;

import java.io.Serializable;

public interface IUserModel extends Serializable {
    String getUserId();

    String getNumber();

    String getReplaceNumber();

    String getUserNumberReplaceMe();

    boolean canReplaceOtherUser(IUserModel model);

    LPConstants.LPUserType getType();

    String getName();

    String getAvatar();

    int getGroup();

    LPConstants.LPEndType getEndType();
}
