/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * What to mirror to which receiver, and how.
 */
public class LelinkPlayerInfo {
    private LelinkServiceInfo lelinkServiceInfo;
    private boolean autoBitrate;
    private int bitRateLevel;
    private int resolutionLevel;
    private int mirrorAudioType;

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public void setBitRateLevel(int bitRateLevel) {
        this.bitRateLevel = bitRateLevel;
    }

    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }

    public void setMirrorAudioType(int mirrorAudioType) {
        this.mirrorAudioType = mirrorAudioType;
    }
}
