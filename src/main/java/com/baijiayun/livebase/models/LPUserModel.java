/*
 * Room user record mapped from JSON by Gson and exposed through IUserModel. Several keys list an
 * alternate, so both snake_case and camelCase JSON fill the same field. Transient fields are
 * skipped by Gson's default exclusion. Two models are equal when they share a userId or a number.
 * setUser and newLPUserModel copy a fixed subset of fields and turn null or empty strings into "".
 */
package com.baijiayun.livebase.models;

import android.text.TextUtils;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LPUserModel implements IUserModel {
    /**
     * 用户id
     */
    @SerializedName("id")
    public String userId;

    /**
     * 用户number
     */
    @SerializedName("number")
    public String number;

    /**
     * 被替换用户的number
     */
    @SerializedName("replace_user_number")
    public String replaceUserNumber;

    /**
     * 替换当前用户的用户number
     */
    @SerializedName("user_number_replace_me")
    public String userNumberReplaceMe;

    /**
     * 用户类型
     */
    @SerializedName("type")
    public LPConstants.LPUserType type;

    /**
     * 用户昵称
     */
    @SerializedName("name")
    public String name;

    /**
     * 摄像头封面
     */
    @SerializedName("camera_cover")
    public String cameraCover;

    /**
     * 用户头像或教师头像url
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 用户登录的平台
     */
    @SerializedName(value = "end_type", alternate = "endType")
    public LPConstants.LPEndType endType;
    /**
     * 用户状态
     */
    @SerializedName("status")
    public LPConstants.LPUserState status;
    /**
     * 用户分组，默认为0
     */
    @SerializedName("group")
    public int groupId;

    /**
     * 用户的房间session id
     */
    @SerializedName(value = "session_id", alternate = "sessionId")
    public String session;

    /**
     * Either "is_audition" or "isAudition" fills this. If both keys appear, Gson uses whichever
     * comes last.
     */
    @SerializedName(value = "is_audition", alternate = "isAudition")
    public boolean isAudition;

    @SerializedName(value = "audition_duration", alternate = "auditionDuration")
    public int audition_duration;

    /**
     * Has no annotation, so Gson matches the key "groupItem" exactly as named.
     */
    public GroupItem groupItem;

    /**
     * 用户加入ip地址
     */
    public String ip;

    /**
     * 用户加入房间时间
     */
    public Date joinTime;

    /**
     * 此用户是否打开屏蔽聊天功能
     */
    public transient boolean isForbidChat;

    /**
     * 语音状态
     */
    @SerializedName(value = "audio_state", alternate = "audioState")
    public LPConstants.MediaState audioState;

    /**
     * 视频状态
     */
    @SerializedName(value = "video_state", alternate = "videoState")
    public LPConstants.MediaState videoState;

    /**
     * 视频显示模式
     */
    @SerializedName(value = "video_fit")
    public int videoFit;

    /**
     * 其他信息
     */
    public transient String extraInfo;

    //自定义字段
    public transient String customStr;

    public LPUserModel() {
    }

    /**
     * name and avatar become "" if null or empty, while userId and number stay null.
     */
    public LPUserModel(String name, String avatar, LPConstants.LPUserType userType) {
        this.name = checkNull(name);
        this.avatar = checkNull(avatar);
        this.type = userType;
    }

    /**
     * user must be non-null. Only these nine fields are overwritten. groupId, session, ip, the
     * media states, and the replace numbers keep their current values.
     */
    public void setUser(LPUserModel user) {
        userId = checkNull(user.userId);
        number = checkNull(user.number);
        type = user.type;
        name = checkNull(user.name);
        avatar = checkNull(user.avatar);
        endType = user.endType;
        status = user.status;
        videoFit = user.videoFit;
        cameraCover = checkNull(user.cameraCover);
    }

    /**
     * Turns both null and "" into "", so callers never get null back.
     */
    private static String checkNull(String info) {
        if (TextUtils.isEmpty(info)) return "";
        return info;
    }

    public LPUserModel(String userId) {
        this.userId = userId;
    }

    /**
     * Matching either key is enough: {userId "1", number "n"} equals {userId "2", number "n"}.
     * TextUtils.equals also treats two nulls as equal, so two models whose userIds are both null
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof LPUserModel) {
            LPUserModel user = (LPUserModel) obj;
            return TextUtils.equals(userId, user.userId) || TextUtils.equals(number, user.number);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals matches on userId or on number, so two equal models may share neither field:
        // only a hash that every model shares agrees with it.
        return 31;
    }

    /**
     * Returns this same instance, not a copy, so changes through it affect the original.
     */
    public LPUserModel getUser() {
        return this;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getReplaceNumber() {
        return replaceUserNumber;
    }

    @Override
    public String getUserNumberReplaceMe() {
        return userNumberReplaceMe;
    }

    @Override
    public boolean canReplaceOtherUser(IUserModel otherUser) {
        // otherUser must be non-null. Both links must agree, e.g. A{number "a1", replace "b1"} and
        // B{number "b1", replaceMe "a1"} gives true for A.
        return TextUtils.equals(this.getReplaceNumber(), otherUser.getNumber())
                && TextUtils.equals(this.getNumber(), otherUser.getUserNumberReplaceMe());
    }

    @Override
    public LPConstants.LPUserType getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public int getGroup() {
        return this.groupId;
    }

    @Override
    public LPConstants.LPEndType getEndType() {
        return this.endType;
    }

    /**
     * Prints only identity and state fields. Session, ip, media states and the replace numbers are
     * left out.
     */
    @Override
    public String toString() {
        return "LPUserModel{" +
                "userId='" + userId + '\'' +
                ", number='" + number + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", endType=" + endType +
                ", status=" + status +
                ", groupId=" + groupId +
                ", isForbidChat=" + isForbidChat +
                '}';
    }

    /**
     * user must be non-null. userId is copied as is and may be null, while name, number and avatar
     * are turned into "" when empty. groupId, status and the other fields keep their defaults.
     */
    public static LPUserModel newLPUserModel(IUserModel user) {
        LPUserModel newUser = new LPUserModel(user.getUserId());
        newUser.type = user.getType();
        newUser.name = checkNull(user.getName());
        newUser.number = checkNull(user.getNumber());
        newUser.avatar = checkNull(user.getAvatar());
        newUser.endType = user.getEndType();
        return newUser;
    }
}
