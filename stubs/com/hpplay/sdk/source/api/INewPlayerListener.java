/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onLoading(CastBean castBean);

    void onPause(CastBean castBean);

    void onStart(CastBean castBean);

    void onStop(CastBean castBean);

    void onCompletion(CastBean castBean, int type);

    void onError(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int what, String msg);

    void onVolumeChanged(CastBean castBean, float percent);

    void onPositionUpdate(CastBean castBean, long duration, long position);

    void onSeekComplete(CastBean castBean, int position);
}
