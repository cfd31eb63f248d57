/*
 * Tests HorseLampView's roll and blink modes with both clocks under the test's control. RxJava's
 * computation scheduler is replaced with a TestScheduler, so delays only pass when the test
 * advances it. Animations and posted work run on Robolectric's main looper. The view is laid out
 * at 600 by 400 pixels in an activity, and the children it adds show where and when the lamp text
 * appears.
 */
package com.baijiayun.livebase.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.livebase.models.LPHorseLamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HorseLampViewTest {
    /**
     * Installed as the computation scheduler through RxJavaPlugins in setUp.
     */
    private final TestScheduler clock = new TestScheduler();
    private HorseLampView view;

    @Before
    public void setUp() {
        // Set before the view is created, so any timer the view starts runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new HorseLampView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(600, 400));
        // Lets the layout pass run, so the view has its 600 by 400 size before a lamp starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so other tests get the normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void rollModeRollsAgainAfterTheRollDuration() {
        List<TextView> rolls = new ArrayList<>();
        // Records each TextView the view adds; each roll adds one.
        view.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                rolls.add((TextView) child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        LPHorseLamp lamp = new LPHorseLamp("user 42", 14, "#FF0000");
        lamp.opacity = 0.5f;
        lamp.displayRollDuration = 5;
        view.startHorseLamp(lamp);

        assertEquals(1, rolls.size());
        assertEquals("user 42", rolls.get(0).getText().toString());
        // Opacity 0.5 applied to #FF0000 gives alpha 0x80 (128) on the text colour.
        assertEquals(0x80FF0000, rolls.get(0).getCurrentTextColor());

        // The roll ends (its text leaves the view); the next one starts displayRollDuration later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, view.getChildCount());
        // Four seconds is one short of the configured 5, so no second roll starts yet; the next
        // second starts it.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rolls.size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rolls.size());
    }

    @Test
    public void blinkModeWithTwoCopiesUsesBothHalves() {
        LPHorseLamp lamp = new LPHorseLamp("user 42");
        lamp.displayMode = "blink";
        lamp.count = 2;
        view.startHorseLamp(lamp);
        // triggerActions runs the work that is due at the current TestScheduler time without
        // moving the clock, which starts the blink display.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, view.getChildCount());
        int upper = ((RelativeLayout.LayoutParams) view.getChildAt(0).getLayoutParams()).topMargin;
        int lower = ((RelativeLayout.LayoutParams) view.getChildAt(1).getLayoutParams()).topMargin;
        assertTrue(upper + " in the upper half", upper >= 0 && upper < 200);
        // With count 2, the 400-pixel height splits at 200, and each copy's top margin falls in
        // its own half.
        assertTrue(lower + " in the lower half", lower >= 200 && lower < 400);
    }
}
