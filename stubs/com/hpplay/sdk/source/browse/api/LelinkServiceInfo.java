/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.Objects;

/**
 * A receiver, known by its name; the stand-in's receivers all speak the Lelink protocol.
 */
public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTypes() {
        return "Lelink";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LelinkServiceInfo && Objects.equals(name, ((LelinkServiceInfo) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
