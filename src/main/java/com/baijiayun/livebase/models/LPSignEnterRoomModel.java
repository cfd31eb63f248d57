/*
 * Serializable parameters for entering a room with a signature. One constructor copies the name,
 * number, avatar, type and group from an IUserModel. The other takes the same values one by one.
 * customStr, replaceUserNumber and replaceUserRole are never set by either constructor and stay
 * null until assigned.
 */
package com.baijiayun.livebase.models;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;

import java.io.Serializable;

public class LPSignEnterRoomModel implements Serializable{
    public long roomId;
    public String userName;
    public String userNumber;
    public String userAvatar;
    public int groupId;
    public LPConstants.LPUserType userType;
    public String sign;
    public String customStr;
    public String replaceUserNumber;
    public String replaceUserRole;

    /**
     * user must be non-null. Its values are copied as returned, with no replacing of null by "" as
     * LPUserModel does.
     */
    public LPSignEnterRoomModel(long roomId, IUserModel user, String sign) {
        this.roomId = roomId;
        this.userName = user.getName();
        this.userNumber = user.getNumber();
        this.userAvatar = user.getAvatar();
        this.userType = user.getType();
        this.groupId = user.getGroup();
        this.sign = sign;
    }

    public LPSignEnterRoomModel(long roomId, String userName, String userNumber, String userAvatar, int groupId, LPConstants.LPUserType userType, String sign) {
        this.roomId = roomId;
        this.userName = userName;
        this.userNumber = userNumber;
        this.userAvatar = userAvatar;
        this.groupId = groupId;
        this.userType = userType;
        this.sign = sign;
    }
}
