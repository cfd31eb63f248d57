package com.baijiayun.livebase.widgets.dialog.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture viewers (ChatPictureViewFragment, PictureWatcherFragment).
 */
public class PreviewViewpager extends ViewPager {
    public PreviewViewpager(@NonNull Context context) {
        super(context);
    }

    public PreviewViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
