/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.bean;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * The cast a player callback is about.
 */
public class CastBean {
    public LelinkServiceInfo serviceInfo;

    public CastBean(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
