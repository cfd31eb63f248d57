/*
 * Stand-in for the maker's image picker com.baijiahulian.common.cropperv2, which no registry serves
 * (see README, stubs/). It shows no picker screen: the newest picture in MediaStore's images is
 * the one pick.
 */
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import java.util.Collections;
import java.util.List;

public class BJCommonImageCropHelper {
    public enum PhotoCropType {
        None
    }

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(List<PhotoInfo> resultList);

        void onHandlerFailure(String failInfo);
    }

    /**
     * Hands back the newest image as a single pick, or reports a failure when there is none.
     * The crop type and theme only style the maker's picker screen.
     */
    public static void openImageSingleAblum(Activity activity, PhotoCropType cropType, ThemeConfig themeConfig,
                                            OnHandlerResultCallback callback) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                callback.onHandlerSuccess(Collections.singletonList(new PhotoInfo(path)));
                return;
            }
        }
        callback.onHandlerFailure("No picture to pick");
    }
}
