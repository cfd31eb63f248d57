/*
 * Serializable parameters for entering a room by join code. The short constructor sets only code
 * and name. The long one adds the avatar and user type, and customStr stays null unless assigned
 * directly.
 */
package com.baijiayun.livebase.models;

import com.baijiayun.livebase.context.LPConstants;

import java.io.Serializable;

public class LPJoinCodeEnterRoomModel implements Serializable{
    public String userName;
    public String joinCode;
    public String userAvatar;
    public LPConstants.LPUserType userType;
    public String customStr;

    public LPJoinCodeEnterRoomModel(String joinCode, String userName) {
        this.joinCode = joinCode;
        this.userName = userName;
    }

    public LPJoinCodeEnterRoomModel(String joinCode, String userName, String userAvatar, LPConstants.LPUserType userType) {
        this.joinCode = joinCode;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userType = userType;
    }
}
