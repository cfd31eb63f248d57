/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.bean;

/**
 * One frame of PCM audio sent along with the mirror.
 */
public class AudioFrameBean {
    public int type;
    public int sampleRate;
    public int channel;
    public int audioFormat;
    public int offset;
    public int length;
}
