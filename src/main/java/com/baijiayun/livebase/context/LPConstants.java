/*
 * Shared room constants plus enums that convert between the integer or string codes found in
 * server data and typed Java values. Most of the enums keep their code in a field set by the
 * constructor and return it from a getter. Many also have a static from method that maps a code
 * back to a constant, usually falling back to a fixed default for an unknown code. Where constants
 * carry Gson's @SerializedName, JSON uses that name rather than the constant name. The annotation
 * and the int field are separate, so both must be edited together. A few static fields are not
 * final and can be changed at run time.
 */
package com.baijiayun.livebase.context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LPConstants {
    public static final String BASE_ANIM_PPT_URL = "http://live-cdn.livesdk.example/js-sdk/webview-v7/whiteboard/webview.html";
    /**
     * Not final and has no initializer, so it reads as null until some code assigns an array;
     * check for null before indexing.
     */
    public static String[] HOSTS_WEB;
    public static final String LIKE_URL = "https://img.livesdk.example/0tools/f5000c8c2332757d6fec37de5daec5ee/love.svga";
    public static final String SHOP_URL = "https://img.livesdk.example/0tools/f5000c8c2332757d6fec37de5daec5ee/shopping_cart.svga";

    /**
     * The static final primitive and String constants here are compile-time constants, so classes
     * that use them copy the values in when they are built and must be rebuilt after a value
     * changes.
     */
    public static final int DEFAULT_BITMAP_WIDTH = 1080;
    public static final String DEFAULT_DOMAIN_SUFFIX = "livesdk.example";
    public static final String DEFAULT_APIPREFIX = "www";
    public static final String DEFAULT_INFIX = "at";
    public static final int DEFAULT_COUNT_PER_PAGE = 10;
    public static final int SHAPE_APPEND_TRIGGER_INTERVAL = 400;

    public static final String SMALL_BLACKBOARD_SIGNAL_INFIX = "_";
    public static final int SNIPPET_COUNT_PER_PAGE = 10;

    public static final int ANIM_PPT_MAX_WAIT_TIME = 15;

    public static final int BINDER_SOURCE_LOCAL = 0;
    public static final int BINDER_SOURCE_BACK_STAGE = 1;

    public static final String PREVIEW_PPT_DOC_ID_SUFFIX = "_preview";
    /**
     * Document ids are strings here, so this id is the text "0" and must be compared with equals,
     * not as a number.
     */
    public static final String TYPE_WHITEBOARD_DOC_ID = "0";

    /**
     * Not final, so any code can overwrite them at run time; both start as empty strings.
     */
    public static String leLinkAppId = "";
    public static String leLinkAppSecret = "";

    public enum LPPPTShowWay {
        SHOW_FULL_SCREEN(0), SHOW_COVERED(1), ;
        private int type;

        LPPPTShowWay(int type) {
            this.type = type;
        }

        /**
         * Maps 0 and 1 to their constants and any other code, for example 7 or -1, to
         * SHOW_FULL_SCREEN, so it never returns null.
         */
        public static LPPPTShowWay from(int type) {
            switch (type) {
                case 0:
                    return LPPPTShowWay.SHOW_FULL_SCREEN;
                case 1:
                    return LPPPTShowWay.SHOW_COVERED;
                default:
                    return LPPPTShowWay.SHOW_FULL_SCREEN;
            }
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries no numeric code, so Gson reads and writes these by constant name, such as
     * "EmojiWithName"; renaming a constant changes its JSON form.
     */
    public enum MessageType {
        Text, Image, Emoji, EmojiWithName, Reward
    }

    public enum LPRoomType {
        Single(1), Multi(2), SmallGroup(3), NewSmallGroup(4), DoubleTeachers(5), OneOnOne(6);
        private int type;

        LPRoomType(int type) {
            this.type = type;
        }

        /**
         * Codes 1 to 6 map one-to-one; any other code, such as 0 or 7, yields Multi rather than
         * Single, so a missing value is treated as a multi-person room.
         */
        public static LPRoomType from(int type) {
            switch (type) {
                case 1:
                    return Single;
                case 2:
                    return Multi;
                case 3:
                    return SmallGroup;
                case 4:
                    return NewSmallGroup;
                case 5:
                    return DoubleTeachers;
                case 6:
                    return OneOnOne;
            }
            return Multi;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPDeployType {
        /**
         * Codes run 0 to 2 in declaration order, so getType equals ordinal() here, but there is no
         * from method to map a code back.
         */
        Test(0), Beta(1), Product(2);
        private int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPLinkType {
        TCP(0), UDP(1);
        private int type;

        LPLinkType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Only 1 gives UDP; 0 and every unknown code give TCP.
         */
        public static LPLinkType from(int type) {
            switch (type) {
                case 0:
                    return TCP;
                case 1:
                    return UDP;
                default:
                    return TCP;
            }
        }
    }


    public enum LPResolutionType {
        /**
         * Codes do not follow size order: _360 is 4 and _540 is 5 while _720 is 2, so comparing
         * codes numerically does not rank resolutions.
         */
        LOW(0), HIGH(1), _720(2), _1080(3), _360(4), _540(5);

        private int type;

        LPResolutionType(int t) {
            this.type = t;
        }

        public int getTypeValue() {
            return type;
        }

        /**
         * Checks thresholds from 1080 downward and returns the code of the first tier the height
         * reaches. For example 600 fails 1080 and 720, passes 540 and yields 5; 480 yields HIGH's
         * code 1; 479 yields 4; 0 or a negative height yields LOW's code 0.
         */
        public static int getTypeValue(int height) {
            if (height >= 1080) {
                return _1080.type;
            } else if (height >= 720) {
                return _720.type;
            } else if (height >= 540) {
                return _540.type;
            } else if (height >= 480) {
                return HIGH.type;
            } else if (height >= 360) {
                return _360.type;
            }
            return LOW.type;
        }

        /**
         * Returns a fixed pixel height per constant; LOW and the default branch both give 180.
         */
        public int getResolutionHeight() {
            switch (this) {
                case _1080:
                    return 1080;
                case _720:
                    return 720;
                case _540:
                    return 540;
                case _360:
                    return 270;
                case HIGH:
                    return 360;
                case LOW:
                default:
                    return 180;
            }
        }

        /**
         * Paired with getResolutionHeight to give a frame size, for example _720 gives 1280 by 720
         * and _1080 gives 1920 by 1080; LOW gives 320 by 180.
         */
        public int getResolutionWidth() {
            switch (this) {
                case _1080:
                    return 1920;
                case _720:
                    return 1280;
                case _540:
                    return 960;
                case _360:
                    return 480;
                case HIGH:
                    return 640;
                case LOW:
                default:
                    return 320;
            }
        }

        /**
         * Codes 0 to 5 map one-to-one; any other code, such as 6 or -1, yields LOW.
         */
        public static LPResolutionType from(int type) {
            switch (type) {
                case 0:
                    return LPResolutionType.LOW;
                case 1:
                    return LPResolutionType.HIGH;
                case 2:
                    return LPResolutionType._720;
                case 3:
                    return LPResolutionType._1080;
                case 4:
                    return LPResolutionType._360;
                case 5:
                    return LPResolutionType._540;
                default:
                    return LPResolutionType.LOW;
            }
        }

    }

    public enum LPMediaType {
        Video(0),
        Audio(1);

        private int type;

        LPMediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum VolumeLevel {
        /**
         * Codes 0 to 3 follow declaration order; there is no from method, so mapping a code back
         * needs values().
         */
        NONE(0),
        LOW(1),
        MIDDLE(2),
        HIGH(3);

        private int level;

        VolumeLevel(int type) {
            this.level = type;
        }

        public int getLevel() {
            return level;
        }
    }

    public enum MediaNetworkQuality {
        /**
         * Higher numbers go with the worse-named states: EXCELLENT is 0 and TERRIBLE is 3.
         */
        EXCELLENT(0),
        GOOD(1),
        BAD(2),
        TERRIBLE(3);

        private int quality;

        MediaNetworkQuality(int type) {
            this.quality = type;
        }

        public int getQuality() {
            return quality;
        }
    }

    public enum LPVideoViewType {
        SURFACE_VIEW,
        TEXTURE_VIEW,
    }

    public enum ShapeType {
        /**
         * Values are not unique: Rect and RectSolid share 6, Oval and OvalSolid 7, Triangle and
         * TriangleSolid 5, StraightLine and DottedLine 2, Doodle and Mouse 1. So getValue alone
         * cannot tell these pairs apart, and there is no from method to reverse it.
         */
        StraightLine(2), Arrow(3), DoubleArrow(4), Rect(6), Oval(7), Triangle(5), RectSolid(6),
        OvalSolid(7), TriangleSolid(5), Text(9), Point(10), Bitmap(8), Doodle(1), DottedLine(2), MarkerDoodle(11), Mouse(1);

        private int value;

        ShapeType(int type) {
            this.value = type;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PPTEditMode {
        Normal(0), SelectMode(1), ShapeMode(2), EraserMode(3), PPTTouchMode(4);
        private int type;

        PPTEditMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }

    public enum LPSpeakState {
        /**
         * Gson maps the JSON string "0" to Free and "1" to Limit through these annotations,
         * independent of the int field.
         */
        @SerializedName("0")
        Free(0),
        @SerializedName("1")
        Limit(1),
        ;

        private int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        /**
         * Maps 0 to Free and 1 to Limit; any other code falls through the switch to Limit, so an
         * unknown value is treated as restricted.
         */
        public static LPSpeakState from(int type) {
            switch (type) {
                case 0:
                    return LPSpeakState.Free;
                case 1:
                    return LPSpeakState.Limit;
            }
            return LPSpeakState.Limit;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserState {
        @SerializedName("0")
        Online(0),
        @SerializedName("1")
        Invisible(1);
        private int type;

        LPUserState(int type) {
            this.type = type;
        }

        /**
         * Any code other than 0 or 1 yields Online.
         */
        public static LPUserState from(int type) {
            switch (type) {
                case 0:
                    return LPUserState.Online;
                case 1:
                    return LPUserState.Invisible;
            }
            return LPUserState.Online;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserType {
        /**
         * Gson maps the JSON strings "0" to "3" to these constants by the annotations; the int
         * field holds the same numbers for the getter and from.
         */
        @Expose(serialize = true, deserialize = true)
        @SerializedName("0")
        Student(0), @Expose(serialize = true, deserialize = true)
        @SerializedName("1")
        Teacher(1), @Expose(serialize = true, deserialize = true)
        @SerializedName("2")
        Assistant(2), @Expose(serialize = true, deserialize = true)
        @SerializedName(value = "3")
        Visitor(3);
        private int type;

        LPUserType(int type) {
            this.type = type;
        }

        /**
         * Codes 0 to 3 map one-to-one; any other code, such as 9 or -1, falls through to Student.
         */
        public static LPUserType from(int type) {
            switch (type) {
                case 0:
                    return LPUserType.Student;
                case 1:
                    return LPUserType.Teacher;
                case 2:
                    return LPUserType.Assistant;
                case 3:
                    return LPUserType.Visitor;
            }
            return LPUserType.Student;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPEndType {
        @SerializedName("0")
        PC_HTML(0), @SerializedName("1")
        PC_Client(1), @SerializedName("2")
        PC_H5(2), @SerializedName("3")
        iOS(3), @SerializedName("4")
        Android(4), @SerializedName("5")
        PC_MAC_Client(5);
        private int type;

        LPEndType(int type) {
            this.type = type;
        }

        /**
         * Codes 0 to 5 map one-to-one; an unknown code such as 6 yields PC_HTML.
         */
        public static LPEndType from(int type) {
            switch (type) {
                case 0:
                    return LPEndType.PC_HTML;
                case 1:
                    return LPEndType.PC_Client;
                case 2:
                    return LPEndType.PC_H5;
                case 3:
                    return LPEndType.iOS;
                case 4:
                    return LPEndType.Android;
                case 5:
                    return LPEndType.PC_MAC_Client;
            }
            return LPEndType.PC_HTML;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPFileType {
        @Expose(serialize = true, deserialize = true)
        @SerializedName("0")
        Origin(0), @Expose(serialize = true, deserialize = true)
        @SerializedName("1")
        H5(1), @Expose(serialize = true, deserialize = true)
        @SerializedName("2")
        Anim(2);

        int type;

        LPFileType(int type) {
            this.type = type;
        }

        /**
         * Searches values() in order and returns the first constant whose code matches. Unlike
         * most from methods here, it returns null for an unknown code such as 3, so callers must
         * check for null.
         */
        public static LPFileType from(int type) {
            for (LPFileType fileType : LPFileType.values()) {
                if (fileType.type == type) {
                    return fileType;
                }
            }
            return null;
        }

        public int getType() {
            return type;
        }

    }


    public enum VoiceType {
        VOICE_CALL(0), VOICE_MEDIA(1);
        private int voiceType;

        VoiceType(int type) {
            this.voiceType = type;
        }

        public int getVoiceType() {
            return voiceType;
        }
    }

    public enum RoomLayoutMode {
        GALLERY(1), BOARD(2), SPEECH(3);
        private int layoutMode;

        RoomLayoutMode(int t) {
            this.layoutMode = t;
        }

        public int getLayoutMode() {
            return layoutMode;
        }

        /**
         * Codes 1 to 3 map one-to-one; 0 and any unknown code yield BOARD.
         */
        public static RoomLayoutMode from(int num) {
            switch (num) {
                case 1:
                    return GALLERY;
                case 2:
                    return BOARD;
                case 3:
                    return SPEECH;
            }
            return BOARD;
        }
    }

    public enum ComponentType {
        /**
         * Each constant carries a string key rather than a number. "tool_answer" is a prefix of
         * "tool_answer_racer", so keys must be matched exactly, not by startsWith.
         */
        Answerer("tool_answer"), Responder("tool_answer_racer"), Timer("tool_timer");

        private String componentType;

        ComponentType(String type) {
            this.componentType = type;
        }

        public String getComponentType() {
            return componentType;
        }
    }

    public enum MediaSourceType {
        MainCamera(0),
        ExtCamera(1),
        MainScreenShare(2),
        ExtScreenShare(3),
        Media(4),
        ExtMedia(5);

        private int value;

        MediaSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes 0 to 5 map one-to-one; any other code yields MainCamera.
         */
        public static MediaSourceType from(int value) {
            switch (value) {
                case 0:
                    return MainCamera;
                case 1:
                    return ExtCamera;
                case 2:
                    return MainScreenShare;
                case 3:
                    return ExtScreenShare;
                case 4:
                    return Media;
                case 5:
                    return ExtMedia;
                default:
                    return MainCamera;
            }
        }
    }

    public enum MediaSource {
        /**
         * Its codes differ from MediaSourceType: here 1 is ScreenShare, while
         * MediaSourceType.from(1) gives ExtCamera, so codes must not be passed between the two
         * enums.
         */
        Camera(0),
        ScreenShare(1),
        MediaFile(2);

        private int source;

        MediaSource(int t) {
            this.source = t;
        }

        public int getSourceType() {
            return source;
        }

        /**
         * Codes 0 to 2 map one-to-one; any other code yields Camera.
         */
        public static MediaSource from(int t) {
            switch (t) {
                case 0:
                    return MediaSource.Camera;
                case 1:
                    return MediaSource.ScreenShare;
                case 2:
                    return MediaSource.MediaFile;
                default:
                    return MediaSource.Camera;
            }
        }
    }

    public enum TemplateType {
        @SerializedName("elite")
        ELITE("elite"),
        @SerializedName("liveWall")
        LIVE_WALL("liveWall"),
        @SerializedName("doubleCamera")
        DOUBLE_CAMERA("doubleCamera"),
        @SerializedName("video")
        VIDEO("video");

        @SerializedName(value = "template_name", alternate = {"name"})
        private String templateName;

        public String getTemplateName() {
            return templateName;
        }

        TemplateType(String name) {
            this.templateName = name;
        }
    }


    public enum SmallClassTemplateType {
        /**
         * Only codes 1 and 3 exist; a JSON value of "2" matches no constant.
         */
        @SerializedName("1")
        DEFAULT(1),
        @SerializedName("3")
        ONEONONE(3);
        private int type;

        SmallClassTemplateType(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPQuizType {
        /**
         * Codes start at 1, so getType equals ordinal() plus one; there is no from method.
         */
        @SerializedName("1")
        SINGLE_CHOICE(1),
        @SerializedName("2")
        MUlTI_CHOICE(2), @SerializedName("3")
        SHORT_QUIZ(3), @SerializedName("4")
        JUDGEMENT_QUIZ(4);
        private int type;

        LPQuizType(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPExamQuizType {
        @SerializedName(value = "0")
        EXAM_ONLY(0), //仅考试
        @SerializedName(value = "1")
        EXAM_ALL(1); //考试、模板皆可
        private int type;

        LPExamQuizType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPQuizCacheStauts {
        /**
         * Codes 1 to 5 follow declaration order, and each JSON string matches the int code, so "3"
         * reads as QUIZ_END with getType 3.
         */
        @SerializedName("1")
        QUIZ_ADD(1),
        @SerializedName("2")
        QUIZ_START(2), @SerializedName("3")
        QUIZ_END(3), @SerializedName("4")
        QUIZ_SOLUTION(4), @SerializedName("5")
        QUIZ_DELETE(5);

        private int type;

        LPQuizCacheStauts(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPAspectRatio {
        Fit, // 保持原宽高比
        Fill // 充满
    }

    public enum VideoDefinition {
        _1080P("1080p"), _720P("720p"), Super("super"), High("high"), Std("std"), Low("low");
        private String type;

        VideoDefinition(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Maps 5 down to 1 onto the named definitions in descending order. Code 0 returns null, so
         * callers must check for null. Any other code, such as 6 or -1, returns Low.
         */
        public static VideoDefinition from(int quality) {
            switch (quality) {
                case 5:
                    return _1080P;
                case 4:
                    return _720P;
                case 3:
                    return Super;
                case 2:
                    return High;
                case 1:
                    return Std;
                case 0:
                    return null;
            }
            return Low;
        }
    }


    public enum LPForbidChatType {
        TYPE_ALL, TYPE_GROUP
    }

    public enum CloudRecordStatus {
        /**
         * Codes 0 to 2 follow declaration order; there is no from method.
         */
        Stopped(0), Recording(1), Paused(2);
        int status;

        CloudRecordStatus(int t) {
            this.status = t;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum LPDualTeacherInteractionEffect {
        /**
         * Each constant carries a lowercase effect name, returned by getEffectName, that differs
         * from the constant name only in case.
         */
        LIKE("like"), GOLD("gold"), BOMB("bomb");

        private String name;

        LPDualTeacherInteractionEffect(String t) {
            this.name = t;
        }

        public String getEffectName() {
            return name;
        }
    }

    public enum MediaState {
        /**
         * Gson maps JSON "0" to "5" onto these constants by the annotations, while from takes the
         * same codes as Java strings.
         */
        @SerializedName("0")
        Normal(0),
        @SerializedName("1")
        Unavailable(1),
        @SerializedName("2")
        PermissionDeny(2),
        @SerializedName("3")
        Occupied(3),
        @SerializedName("4")
        Backstage(4),
        @SerializedName("5")
        None(5);

        int state;

        MediaState(int t) {
            this.state = t;
        }

        public int getState() {
            return state;
        }

        /**
         * Compares text, so "5" and any unlisted string such as "01" or " 1" yield None. A null
         * argument throws NullPointerException, because a Java switch on a String calls hashCode
         * on it.
         */
        public static MediaState from(String state) {
            switch (state) {
                case "0":
                    return MediaState.Normal;
                case "1":
                    return MediaState.Unavailable;
                case "2":
                    return MediaState.PermissionDeny;
                case "3":
                    return MediaState.Occupied;
                case "4":
                    return MediaState.Backstage;
            }
            return None;
        }
    }


    public enum H5PlayMode {
        /**
         * None has no annotation, so Gson uses the constant name "None" for it; the other two use
         * the lowercase names given.
         */
        None, @SerializedName("teach") Teach, @SerializedName("practice") Practice
    }

    public enum StudyRoomMode {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        SelfStudy(1),
        @SerializedName("2")
        Discuss(2),
        @SerializedName("3")
        Tutor(3),
        @SerializedName("4")
        SingleTutor(4),
        @SerializedName("5")
        GroupTutor(5);
        private int mode;

        StudyRoomMode(int t) {
            this.mode = t;
        }

        public int getStudyRoomModeValue() {
            return this.mode;
        }

        /**
         * True only for SelfStudy and Discuss; None and the three tutor modes give false.
         */
        public boolean isGalleryLayout() {
            return this.mode == 1 || this.mode == 2;
        }

        /**
         * Codes 1 to 5 map one-to-one; 0 and any unknown code yield None.
         */
        public static StudyRoomMode from(int mode) {
            switch (mode) {
                case 1:
                    return StudyRoomMode.SelfStudy;
                case 2:
                    return StudyRoomMode.Discuss;
                case 3:
                    return StudyRoomMode.Tutor;
                case 4:
                    return StudyRoomMode.SingleTutor;
                case 5:
                    return StudyRoomMode.GroupTutor;
            }
            return StudyRoomMode.None;
        }
    }

    public enum ZXYBConnectStatus {
        CONNECT_STATUS_UNKOWN(-1),// 未知
        CONNECT_STATUS_DISCONNECT(0), // 断开连接
        CONNECT_STATUS_SUCCESS(1),// 连接成功
        CONNECT_STATUS_FAIL(2),// 连接失败
        CONNECT_STATUS_CONNECTING(3), // 正在连接
        CONNECT_STATUS_UNIT(4),  // 编码未读取到
        CONNECT_STATUS_SLEEP(5);// 进入休眠状态   需要碰一下才唤醒
        private int type;

        ZXYBConnectStatus(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Codes 0 to 5 map one-to-one; any other code, including -1 and 6, yields
         * CONNECT_STATUS_UNKOWN.
         */
        public static ZXYBConnectStatus from(int code) {
            switch (code) {
                case 0:
                    return CONNECT_STATUS_DISCONNECT;
                case 1:
                    return CONNECT_STATUS_SUCCESS;
                case 2:
                    return CONNECT_STATUS_FAIL;
                case 3:
                    return CONNECT_STATUS_CONNECTING;
                case 4:
                    return CONNECT_STATUS_UNIT;
                case 5:
                    return CONNECT_STATUS_SLEEP;
                default:
                    return CONNECT_STATUS_UNKOWN;
            }
        }
    }

    public enum ZXYBConnectType {
        TYPE_BLE(0), TYPE_SERIALPORT(1), TYPE_USB(2);
        private int type;

        ZXYBConnectType(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Codes 0 to 2 map one-to-one; any other code yields TYPE_BLE.
         */
        public static ZXYBConnectType from(int code) {
            switch (code) {
                case 0:
                    return TYPE_BLE;
                case 1:
                    return TYPE_SERIALPORT;
                case 2:
                    return TYPE_USB;
                default:
                    return TYPE_BLE;
            }
        }
    }


    public enum BonusPointType {
        /**
         * Gson reads JSON "0" to "3" into these constants by the annotations, for example "2"
         * becomes TYPE_MY; there is no from method for int codes.
         */
        @SerializedName("0")
        TYPE_ALL(0),
        @SerializedName("1")
        TYPE_GROUP(1),
        @SerializedName("2")
        TYPE_MY(2),
        @SerializedName("3")
        TYPE_MY_GROUP(3);

        private int type;

        BonusPointType(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public enum LPCloudVideoStatus {
        /**
         * Codes 0 to 2 follow declaration order; there is no from method.
         */
        NOT_PLAY(0), PLAYING(1), PAUSE(2);
        private int status;

        LPCloudVideoStatus(int t) {
            this.status = t;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum LPCDNResolution {
        /**
         * Only two codes exist, 0 for ORIGINAL and 1 for HIGH; there is no from method.
         */
        ORIGINAL(0), HIGH(1);
        private int resolution;

        LPCDNResolution(int t) {
            this.resolution = t;
        }

        public int getResolution() {
            return resolution;
        }
    }

    public enum LPScreenShareState {
        /**
         * Carries no code, so its only numeric form is ordinal(), which changes if the constants
         * are reordered.
         */
        INIT, START, RESUME, PAUSE, STOP, ERROR
    }


    public enum LPPKStatus {
        /**
         * Declaration order differs from the codes: PK_END has ordinal() 2 but status 0, so use
         * getStatus, not ordinal(), when sending a value. Gson reads "0" as PK_END.
         */
        @SerializedName("1")
        PK_START(1), @SerializedName("2")
        PK_VOTE(2), @SerializedName("0")
        PK_END(0);
        private int status;

        LPPKStatus(int t) {
            this.status = t;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum PPTViewType {
        NOT_INIT, STATIC, ANIM
    }

    public enum LPPosition {
        /**
         * Codes run clockwise from LEFT_TOP as 1 to LEFT_BOTTOM as 4.
         */
        LEFT_TOP(1), RIGHT_TOP(2), RIGHT_BOTTOM(3), LEFT_BOTTOM(4);
        private int position;

        LPPosition(int p) {
            this.position = p;
        }

        /**
         * Codes 1 to 4 map one-to-one; 0 and any unknown code yield LEFT_TOP.
         */
        public static LPPosition from(int code) {
            switch (code) {
                case 1:
                    return LEFT_TOP;
                case 2:
                    return RIGHT_TOP;
                case 3:
                    return RIGHT_BOTTOM;
                case 4:
                    return LEFT_BOTTOM;
                default:
                    return LEFT_TOP;
            }
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Carries no int field; Gson maps JSON "0" to "4" onto the constants by the annotations, which
     * match declaration order. A new constant needs its own annotation.
     */
    public enum CouponType {
        /**
         * 消费满减
         */
        @SerializedName("0")
        FULFIL_REDUCE,
        /**
         * 无门槛立减
         */
        @SerializedName("1")
        IMMEDIATELY_REDUCE,
        /**
         * 折扣
         */
        @SerializedName("2")
        DISCOUNT,

        /**
         * 核销券
         */
        @SerializedName("3")
        VERIFICATION,
        /**
         * 兑换券
         */
        @SerializedName("4")
        REDEEM
    }

    /**
     * 直播间显示的商品销量
     */
    public enum LiveSoldCountType {
        //直播间销量
        @SerializedName("roomSaleCount")
        ROOM_SALE_COUNT,
        //总销量
        @SerializedName("totalSaleCount")
        TOTAL_SALE_COUNT;
    }

    /**
     * 商品分享平台
     */
    public enum LPShareType {
        /**
         * Codes start at 1, so getType equals ordinal() plus one.
         */
        LP_SHARE_WECHAT(1), //微信
        LP_SHARE_MOMENTS(2),//微信朋友圈
        LP_SHARE_SMS(3),    //短信
        LP_SHARE_QQ(4),     //QQ
        LP_SHARE_QQ_ZONE(5),//QQ空间
        LP_SHARE_WEIBO(6),  //微博
        LP_SHARE_LINK(7);   //复制链接

        private final int type;

        LPShareType(int code) {
            this.type = code;
        }

        public int getType() {
            return type;
        }

        /**
         * Codes 1 to 7 map one-to-one; 0, 8 and any other unknown code yield LP_SHARE_LINK, the
         * same constant as code 7.
         */
        public static LPShareType from(int code) {
            switch (code) {
                case 1:
                    return LPShareType.LP_SHARE_WECHAT;
                case 2:
                    return LPShareType.LP_SHARE_MOMENTS;
                case 3:
                    return LPShareType.LP_SHARE_SMS;
                case 4:
                    return LPShareType.LP_SHARE_QQ;
                case 5:
                    return LPShareType.LP_SHARE_QQ_ZONE;
                case 6:
                    return LPShareType.LP_SHARE_WEIBO;
                case 7:
                    return LPShareType.LP_SHARE_LINK;
                default:
                    return LPShareType.LP_SHARE_LINK;
            }
        }
    }


}
