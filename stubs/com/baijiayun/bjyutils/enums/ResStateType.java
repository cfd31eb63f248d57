/*
 * Stand-in for the maker's utility library com.baijiayun.bjyutils, which no registry serves
 * (see README, stubs/). Only the members this library calls, written from its callers.
 */
package com.baijiayun.bjyutils.enums;

/**
 * The view state a text colour follows; the value is what the bjlive_stateType attribute holds.
 */
public enum ResStateType {
    Selected(1, android.R.attr.state_selected),
    Checked(2, android.R.attr.state_checked),
    Enabled(3, android.R.attr.state_enabled),
    Pressed(4, android.R.attr.state_pressed),
    Focused(5, android.R.attr.state_focused),
    Activated(6, android.R.attr.state_activated);

    private final int value;
    private final int state;

    ResStateType(int value, int state) {
        this.value = value;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Null for 0 (attribute unset) and for any value that names no state.
     */
    public static ResStateType valueOf(int value) {
        for (ResStateType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
