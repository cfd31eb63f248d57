/*
 * Turns room-entry link parameters into entry models, and saves a remote picture to the public
 * gallery. parseEnterRoomUrl reads each known parameter by its camel-case name, falling back to
 * its snake-case name. Both model builders start from that map, then read customStr directly from
 * the URI. savePictureToGallery chains these steps in order: a storage permission request, a
 * background download and copy, a media-store insert, and a main-thread toast.
 */
package com.baijiayun.livebase.utils;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.baijiahulian.common.permission.AppPermissions;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.glide.Glide;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livebase.models.LPSignEnterRoomModel;
import com.baijiayun.livebase.models.LPUserModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class LiveBaseUtils {

    /**
     * Each pair is the preferred query name followed by its fallback. The first element is also
     * the key in the returned map.
     */
    private static String[][] paramNames = new String[][]{
            {"replaceUserNumber", "replace_user_number"},
            {"replaceUserRole", "replace_user_role"},
            {"joinCode", "code"},
            {"userName", "user_name"},
            {"userType", "user_role"},
            {"classType", "class_type"},
            {"roomId", "room_id"},
            {"userNumber", "user_number"},
            {"userAvatar", "user_avatar"},
            {"sign", "sign"},
            {"groupId", "group_id"},
            {"privateDomain", "private_domain"},
            {"privateDomainPrefix", "private_domain_prefix"},
            {"privateDomainSuffix", "private_domain_suffix"},
            {"apiDomainPrefix", "api_domain_prefix"}
    };

    /**
     * 解析链接中的参数
     */
    public static Map<String, String> parseEnterRoomUrl(Uri path) {
        // Every listed name gets an entry, which is null when neither form is present. Example:
        // for "?userName=&user_name=a" the empty camel-case value falls back, so userName maps to
        // "a".
        Map<String, String> parameterMap = new HashMap<>();
        for (String[] paramNamePair : paramNames) {
            String paramName = paramNamePair[0];
            String fallbackParamName = paramNamePair[1];
            String param = path.getQueryParameter(paramName);
            if (TextUtils.isEmpty(param)){
                param = path.getQueryParameter(fallbackParamName);
            }
            parameterMap.put(paramName, param);
        }
        return parameterMap;
    }

    public static LPJoinCodeEnterRoomModel parseJoinCodeEnterRoomModel(Uri uri) {
        Map<String, String> enterRoomParams = parseEnterRoomUrl(uri);
        // Returns null when there is no join code; the name may still be null.
        String code = enterRoomParams.get("joinCode");
        String name = enterRoomParams.get("userName");
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        LPJoinCodeEnterRoomModel enterRoomModel = new LPJoinCodeEnterRoomModel(code, name);
        enterRoomModel.userAvatar = enterRoomParams.get("userAvatar");
        String type = enterRoomParams.get("userType");
        int userRole = 0;
        if (!TextUtils.isEmpty(type)) {
            // A missing type becomes role 0, and a non-numeric one makes parseInt throw
            // NumberFormatException.
            userRole = Integer.parseInt(type);
        }
        enterRoomModel.userType = LPConstants.LPUserType.from(userRole);
        enterRoomModel.customStr = uri.getQueryParameter("customStr");
        return enterRoomModel;
    }

    public static LPSignEnterRoomModel parseSignEnterRoomModel(Uri uri) {
        Map<String, String> enterRoomParams = parseEnterRoomUrl(uri);
        String userName = enterRoomParams.get("userName");
        String userType = enterRoomParams.get("userType");
        String roomId = enterRoomParams.get("roomId");
        String userNumber = enterRoomParams.get("userNumber");
        String replaceUserNumber =  enterRoomParams.get("replaceUserNumber");
        String replaceUserRole =  enterRoomParams.get("replaceUserRole");
        String userAvatar = enterRoomParams.get("userAvatar");
        String sign = enterRoomParams.get("sign");
        String groupId = enterRoomParams.get("groupId");
        // sign is the only required parameter. Every other value may be null here.
        if (TextUtils.isEmpty(sign)) {
            return null;
        }
        String customStr = uri.getQueryParameter("customStr");

        if (!TextUtils.isEmpty(userAvatar)) {
            try {
                // getQueryParameter has already decoded the value once, so this decodes it again.
                // Example: "a%252F" arrives as "a%2F" and becomes "a/".
                userAvatar = URLDecoder.decode(userAvatar, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Defaults when absent: group -1, room 0, role 0. A non-numeric value throws
        // NumberFormatException.
        int groupIdInt = -1;
        if (!TextUtils.isEmpty(groupId)) {
            groupIdInt = Integer.parseInt(groupId);
        }
        long roomLong = 0;
        if (!TextUtils.isEmpty(roomId)){
            roomLong = Long.parseLong(roomId);
        }

        int userRole = 0;
        if (!TextUtils.isEmpty(userType)) {
            userRole = Integer.parseInt(userType);
        }
        LPUserModel userModel = new LPUserModel();
        userModel.name = userName;
        userModel.number = userNumber;
        userModel.type = LPConstants.LPUserType.from(userRole);
        userModel.groupId = groupIdInt;
        userModel.avatar = userAvatar;

        LPSignEnterRoomModel enterRoomModel = new LPSignEnterRoomModel(roomLong, userModel, sign);
        enterRoomModel.customStr = customStr;
        // The replace values pass through as raw strings and are not parsed.
        enterRoomModel.replaceUserRole = replaceUserRole;
        enterRoomModel.replaceUserNumber = replaceUserNumber;
        return enterRoomModel;
    }


    public static Observable savePictureToGallery(Activity activity, String picUrl) {
        // API levels below 33 request write access to external storage; 33 and above request media
        // image read access instead.
        String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                : Manifest.permission.READ_MEDIA_IMAGES;
        return AppPermissions.newPermissions(activity)
                .request(new String[]{permission})
                .filter(granted -> {
                    if (granted) {
                        return true;
                    }
                    ToastCompat.showToast(activity, activity.getString(R.string.live_no_write_permission), Toast.LENGTH_SHORT);
                    return false;
                })
                .observeOn(Schedulers.io())
                .map(granted -> {
                    // Saves into a "bjhl_lp_image" folder under the public Pictures directory. The
                    // folder is created on demand.
                    File photoFile = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "bjhl_lp_image");
                    if (!photoFile.exists()) {
                        photoFile.mkdir();
                    }
                    // Only a URL ending exactly in ".gif" keeps that extension. Anything else,
                    // including ".GIF" or a trailing query string, saves as ".jpg" under a name
                    // made from the current milliseconds.
                    boolean isGif = picUrl.endsWith(".gif");

                    String photoName = System.currentTimeMillis() + (isGif ? ".gif" : ".jpg");
                    File outFile = new File(photoFile, photoName);
                    // The get() call blocks until Glide finishes the download, which is why this
                    // step runs after observeOn(io). A download failure surfaces as onError.
                    File imgFile = Glide.with(activity).downloadOnly().load(picUrl).submit().get();

                    FileUtils.copy(imgFile, outFile);
                    // Registers the copied file with the media store under its file name, so
                    // gallery apps can list it.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), outFile.getAbsolutePath(),
                            photoName, null);
                    return outFile;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(file -> ToastCompat.showToast(activity, activity.getString(R.string.bjy_base_pic_save_to_gallery), Toast.LENGTH_SHORT));
    }

}
