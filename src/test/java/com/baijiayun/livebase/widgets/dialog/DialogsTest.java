/*
 * Tests the library's dialogs: CommonDialog, which is shown directly and configured through
 * chained setters, plus the DialogFragments CustomUserDialog, NoteDialog and RecordWarningDialog.
 * Each dialog is shown on a Robolectric FragmentActivity, and the main looper is idled so its
 * views exist. The tests then check its texts, visibilities and click results.
 * RecordWarningDialog's countdown runs on RxJava's computation scheduler, which one test replaces
 * with a TestScheduler advanced from another thread; tearDown resets that hook. CustomUserDialog
 * loads its logo over HTTP from a MockWebServer started by PictureServer.
 */
package com.baijiayun.livebase.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.livebase.PictureServer;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.models.CustomUserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Runs queued main-thread work, such as fragment transactions and dismissals, which
     * Robolectric leaves pending until the looper is idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows a DialogFragment and settles the looper so its view exists before lookups.
     */
    private void show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        idle();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * CommonDialog is shown directly, not through a fragment manager, and its views are read from
     * its window's decor view.
     */
    private CommonDialog showCommon(CommonDialog dialog) {
        dialog.show();
        idle();
        return dialog;
    }

    /**
     * Double_Red shows the negative button and the red positive button and hides the blue one; the
     * title container stays gone unless it is requested. Clicking red reports BUTTON_POSITIVE to
     * the listener and dismisses the dialog.
     */
    @Test
    public void commonDialogShowsTheButtonsOfItsMode() {
        List<Integer> clicks = new ArrayList<>();
        CommonDialog dialog = showCommon(new CommonDialog(activity, CommonDialog.ChoiceMode.Double_Red)
                .setMainDisplayText("Leave?")
                .setNegative("Stay", null)
                .setPositive("Leave", (d, which) -> clicks.add(which)));
        View root = dialog.getWindow().getDecorView();
        assertEquals("Leave?", text(root, R.id.bjysc_base_dialog_main_display).getText().toString());
        assertEquals("Stay", text(root, R.id.bjysc_base_dialog_negative).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bjysc_base_dialog_negative).getVisibility());
        assertEquals("Leave", text(root, R.id.bjysc_base_dialog_positive_red).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.bjysc_base_dialog_positive_blue).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_title_container).getVisibility());
        root.findViewById(R.id.bjysc_base_dialog_positive_red).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());

        // Single_Blue drops the negative button even though negative text was set.
        root = showCommon(new CommonDialog(activity, CommonDialog.ChoiceMode.Single_Blue)
                .setNegative("Stay", null).setPositive("OK", null)).getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.bjysc_base_dialog_negative).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bjysc_base_dialog_positive_blue).getVisibility());

        // A positive button with empty text is hidden in both colours.
        root = showCommon(new CommonDialog(activity, CommonDialog.ChoiceMode.Double_Blue).setPositive("", null))
                .getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.bjysc_base_dialog_positive_blue).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.bjysc_base_dialog_positive_red).getVisibility());
    }

    /**
     * With no title set, the visible title bar shows live_exit_hint_title, and its close icon
     * dismisses the dialog.
     */
    @Test
    public void commonDialogTitleBarFallsBackAndCloses() {
        CommonDialog dialog = showCommon(new CommonDialog(activity, CommonDialog.ChoiceMode.Single_Blue)
                .setTitleBarVisible(true).setPositive("OK", null));
        View root = dialog.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.live_exit_hint_title), text(root, R.id.tv_title).getText().toString());
        root.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customUserDialogShowsItsModel() throws Exception {
        // try-with-resources shuts the server down even if an assertion fails.
        try (MockWebServer server = PictureServer.start()) {
            CustomUserModel model = new CustomUserModel();
            model.title = "Welcome";
            model.content = "Rules of the room";
            model.positiveText = "Agree";
            model.logoUrl = server.url("/logo.png").toString();
            Bundle args = new Bundle();
            // The model is passed in the arguments, keyed by the dialog class's simple name.
            args.putSerializable(CustomUserDialog.class.getSimpleName(), model);
            CustomUserDialog dialog = new CustomUserDialog();
            dialog.setArguments(args);
            List<View> clicks = new ArrayList<>();
            dialog.setOnPositiveClickListener(clicks::add);
            show(dialog);

            View root = dialog.requireView();
            assertEquals("Welcome", text(root, R.id.title_tv).getText().toString());
            assertEquals("Rules of the room", text(root, R.id.content_tv).getText().toString());
            assertEquals("Agree", text(root, R.id.positive_tv).getText().toString());
            // The second button shows the default cancel string.
            assertEquals(activity.getString(R.string.bjy_base_cancel), text(root, R.id.navigate_tv).getText().toString());
            assertEquals(View.GONE, root.findViewById(R.id.dialog_base_title_container).getVisibility());
            ImageView logo = root.findViewById(R.id.logo_iv);
            // The logo arrives asynchronously, so the test idles until a drawable is set.
            PictureServer.idleUntil(() -> logo.getDrawable() != null);
            assertNotNull(logo.getDrawable());

            // The positive listener runs once, and the dialog stays showing afterwards.
            root.findViewById(R.id.positive_tv).performClick();
            assertEquals(1, clicks.size());
            assertTrue(dialog.getDialog().isShowing());
        }
    }

    @Test
    public void noteDialogShowsItsSettingsAndPassesTheCheckbox() {
        NoteDialog note = new NoteDialog();
        note.setMainText("Turn the camera off?");
        note.setPositiveText("Yes");
        note.setPositiveTextColor(0xFF00FF00);
        note.setHideNegativeButton(true);
        List<Boolean> answers = new ArrayList<>();
        note.setOnPositiveClickListener((dialog, checked) -> answers.add(checked));
        show(note);

        View root = note.requireView();
        assertEquals("Turn the camera off?", text(root, R.id.tvMainText).getText().toString());
        TextView positive = text(root, R.id.tvPositive);
        assertEquals("Yes", positive.getText().toString());
        assertEquals(0xFF00FF00, positive.getCurrentTextColor());
        assertEquals(View.GONE, root.findViewById(R.id.tvNegative).getVisibility());
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        positive.performClick();
        idle();
        assertEquals(List.of(true), answers);
        assertFalse(note.isAdded());

        // A NoteDialog with default settings keeps its negative button, and setText sets the
        // positive label.
        NoteDialog plain = new NoteDialog();
        plain.setText("OK");
        show(plain);
        assertEquals(View.VISIBLE, plain.requireView().findViewById(R.id.tvNegative).getVisibility());
        assertEquals("OK", text(plain.requireView(), R.id.tvPositive).getText().toString());
    }

    /**
     * The ticks come from the computation scheduler's own thread, as they do in the app.
     */
    private static void advanceOnAnotherThread(TestScheduler clock, long seconds) throws InterruptedException {
        // join waits until the ticker thread has fired every due tick; idle then runs what those
        // ticks posted to the main looper.
        Thread ticker = new Thread(() -> clock.advanceTimeBy(seconds, TimeUnit.SECONDS));
        ticker.start();
        ticker.join();
        idle();
    }

    /**
     * The countdown starts at 5. Four ticks update the confirm text four times, all on the main
     * thread even though the ticks fire elsewhere, and leave it at 1. The fifth tick dismisses the
     * dialog and finishes the activity.
     */
    @Test
    public void recordWarningClosesTheActivityAfterFiveSeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Installed before the dialog is shown, so the countdown's timer uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RecordWarningDialog dialog = new RecordWarningDialog();
        show(dialog);

        TextView confirm = text(dialog.requireView(), R.id.confirm_tv);
        assertEquals(activity.getString(R.string.bjy_base_record_warning_exit, 5L), confirm.getText().toString());
        List<Thread> writers = new ArrayList<>();
        confirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                writers.add(Thread.currentThread());
            }
        });
        advanceOnAnotherThread(clock, 4);
        assertEquals(4, writers.size());
        assertTrue(writers.stream().allMatch(Looper.getMainLooper().getThread()::equals));
        assertEquals(activity.getString(R.string.bjy_base_record_warning_exit, 1L), confirm.getText().toString());
        assertFalse(activity.isFinishing());
        advanceOnAnotherThread(clock, 1);
        assertFalse(dialog.isAdded());
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicking confirm skips the countdown: the dialog goes and the activity finishes at once.
     */
    @Test
    public void recordWarningButtonClosesAtOnce() {
        RecordWarningDialog dialog = new RecordWarningDialog();
        show(dialog);
        dialog.requireView().findViewById(R.id.confirm_tv).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertTrue(activity.isFinishing());
    }
}
