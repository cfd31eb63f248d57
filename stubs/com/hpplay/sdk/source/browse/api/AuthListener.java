/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.browse.api;

public interface AuthListener {
    void onAuthSuccess(String ut, String pinCode);

    void onAuthFailed(int code, String msg);
}
