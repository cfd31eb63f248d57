/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Answer to a pin or QR code: result 1 with the receiver it names, or 0 with null.
 */
public interface IServiceInfoParseListener {
    void onParseResult(int resultCode, LelinkServiceInfo info);
}
