/*
 * Stand-in for the maker's image picker com.baijiahulian.common.cropperv2 (see README, stubs/):
 * one picked picture.
 */
package com.baijiahulian.common.cropperv2.model;

public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
