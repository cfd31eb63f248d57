/*
 * Stand-in for the maker's image picker com.baijiahulian.common.cropperv2 (see README, stubs/):
 * the look of its picker screen, which the stand-in does not show.
 */
package com.baijiahulian.common.cropperv2;

public class ThemeConfig {
    private final int screenOrientation;
    private final int mainElementsColor;

    private ThemeConfig(Builder builder) {
        screenOrientation = builder.screenOrientation;
        mainElementsColor = builder.mainElementsColor;
    }

    public static class Builder {
        private int screenOrientation;
        private int mainElementsColor;

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setMainElementsColor(int mainElementsColor) {
            this.mainElementsColor = mainElementsColor;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
