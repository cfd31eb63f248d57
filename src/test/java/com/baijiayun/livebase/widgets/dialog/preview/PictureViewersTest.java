/*
 * Tests the picture viewers: ChatPictureViewFragment's pager of chat pictures,
 * PictureWatcherFragment's paged viewer with an optional whiteboard background, and
 * ChatSavePicDialogFragment with LiveBaseUtils.savePictureToGallery. Pictures come from a
 * MockWebServer that PictureServer starts before each test and that is shut down after it. The
 * tests idle the main looper until asynchronous loads reach the views. Where a button is disabled
 * for a time, RxJava's computation scheduler is replaced by a TestScheduler, and tearDown resets
 * that hook.
 */
package com.baijiayun.livebase.widgets.dialog.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livebase.PictureServer;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.utils.LiveBaseUtils;
import com.baijiayun.livebase.widgets.view.photoview.PhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PictureViewersTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = PictureServer.start();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private void show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "picture");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one event at (10, 10). Giving DOWN and UP the same down time makes them one gesture.
     */
    private static void touch(View view, int action, long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /**
     * The page (item_chat_image_preview) whose picture view satisfies the test.
     */
    private static View page(ViewGroup pager, java.util.function.Predicate<PhotoView> test) {
        // Returns the first pager child whose PhotoView passes the test, or null; pages are
        // matched by content, not by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (test.test(page.findViewById(R.id.lp_dialog_big_picture_img))) {
                return page;
            }
        }
        return null;
    }

    /**
     * Opened at index 1 with the courseware button enabled by the third argument.
     */
    @Test
    public void chatPictureViewerShowsSavesSendsAndCloses() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ArrayList<String> urls = new ArrayList<>(List.of(url("/first.png"), url("/second.gif")));
        ChatPictureViewFragment viewer = ChatPictureViewFragment.newInstance(urls, 1, true);
        List<String> calls = new ArrayList<>();
        viewer.setCallback(new ChatPictureViewFragment.Callback() {
            @Override
            public void save(String url) {
                calls.add("save " + url);
            }

            @Override
            public void toCourseware(String url) {
                calls.add("courseware " + url);
            }
        });
        show(viewer);

        PreviewViewpager pager = viewer.requireView().findViewById(R.id.chat_preview_viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Both pages are kept, and each page's drawable shows its type once loaded: the GIF as an
        // Animatable and the PNG as a BitmapDrawable.
        PictureServer.idleUntil(() -> pager.getChildCount() == 2
                && page(pager, p -> p.getDrawable() instanceof Animatable) != null
                && page(pager, p -> p.getDrawable() instanceof BitmapDrawable) != null);
        View gifPage = page(pager, p -> p.getDrawable() instanceof Animatable);
        assertEquals(View.GONE, gifPage.findViewById(R.id.lp_dialog_big_picture_loading_label).getVisibility());
        // A GIF is fetched as it is; other pictures scaled by OSS to the screen.
        List<String> paths = List.of(server.takeRequest(1, TimeUnit.SECONDS).getPath(), server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertTrue(paths.toString(), paths.contains("/second.gif"));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/first.png?x-oss-process=image/resize,m_mfit,w_")));

        PhotoView photo = gifPage.findViewById(R.id.lp_dialog_big_picture_img);
        long down = SystemClock.uptimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, down);
        // Holding past the long-press timeout triggers save with that page's URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(photo, MotionEvent.ACTION_UP, down);
        assertEquals(List.of("save " + url("/second.gif")), calls);
        // A long press is no tap: the viewer stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertTrue(viewer.isAdded());

        View toCourseware = gifPage.findViewById(R.id.picture_to_courseware_btn);
        assertEquals(View.VISIBLE, toCourseware.getVisibility());
        toCourseware.performClick();
        assertEquals("courseware " + url("/second.gif"), calls.get(1));
        assertFalse(toCourseware.isEnabled());
        // The courseware button is enabled again once the test clock has moved 2 seconds.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toCourseware.isEnabled());

        // A single tap, confirmed once the double-tap timeout has passed, closes the viewer.
        down = SystemClock.uptimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, down);
        touch(photo, MotionEvent.ACTION_UP, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertFalse(viewer.isAdded());
    }

    @Test
    public void chatPictureViewerReportsAFailedLoad() throws Exception {
        // Built with only a URL list; the picture at /gone.jpg ends with the failure text, and the
        // courseware button stays hidden.
        ChatPictureViewFragment viewer = ChatPictureViewFragment.newInstance(new ArrayList<>(List.of(url("/gone.jpg"))));
        show(viewer);
        TextView label = viewer.requireView().findViewById(R.id.lp_dialog_big_picture_loading_label);
        String failed = activity.getString(R.string.live_image_loading_fail);
        PictureServer.idleUntil(() -> failed.contentEquals(label.getText()));
        assertEquals(failed, label.getText().toString());
        assertEquals(View.GONE, viewer.requireView().findViewById(R.id.picture_to_courseware_btn).getVisibility());
    }

    @Test
    public void pictureWatcherCountsPagesAndShowsTheWhiteboard() throws Exception {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            urls.add(url("/p" + i + ".png"));
        }
        // Starting at index 2 of 5, the label reads index plus one over the count, "3/5"; moving
        // to item 3 gives "4/5".
        PictureWatcherFragment watcher = PictureWatcherFragment.Companion.newInstance(urls, 2, true, url("/board.png"), R.style.DialogTheme);
        show(watcher);
        View root = watcher.requireView();
        TextView page = root.findViewById(R.id.tv_page);
        assertEquals("3/5", page.getText().toString());
        ((PreviewViewpager) root.findViewById(R.id.picture_view_page)).setCurrentItem(3);
        assertEquals("4/5", page.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_close).getVisibility());
        // Once loaded, the whiteboard picture becomes the root's background.
        PictureServer.idleUntil(() -> root.getBackground() instanceof BitmapDrawable);
        assertTrue(root.getBackground() instanceof BitmapDrawable);
        root.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(watcher.isAdded());

        // With false and no whiteboard URL, both the page label and the close button are hidden.
        PictureWatcherFragment plain = PictureWatcherFragment.Companion.newInstance(urls, 0, false, null, R.style.DialogTheme);
        show(plain);
        assertEquals(View.GONE, plain.requireView().findViewById(R.id.tv_page).getVisibility());
        assertEquals(View.GONE, plain.requireView().findViewById(R.id.iv_close).getVisibility());

        // Closed before its whiteboard arrives: the late picture is dropped.
        PictureWatcherFragment early = PictureWatcherFragment.Companion.newInstance(urls, 0, true, url("/slow-board.png"), R.style.DialogTheme);
        show(early);
        early.requireView().findViewById(R.id.iv_close).performClick();
        // The looper is idled for 1.5 seconds of wall-clock time, so a late whiteboard response
        // has time to arrive after the close.
        long loaded = System.currentTimeMillis() + 1500;
        PictureServer.idleUntil(() -> System.currentTimeMillis() > loaded);
        assertFalse(early.isAdded());
    }

    /**
     * With READ_MEDIA_IMAGES granted, the save goes ahead: the dialog closes, a toast reports
     * success, and one non-empty file with the source's .gif extension appears in
     * Pictures/bjhl_lp_image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved picture
    public void savingAPictureNeedsTheStoragePermission() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ChatSavePicDialogFragment dialog = new ChatSavePicDialogFragment(url("/saved.gif"));
        show(dialog);
        dialog.requireView().findViewById(R.id.dialog_save_pic).performClick();
        PictureServer.idleUntil(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        assertEquals(activity.getString(R.string.bjy_base_pic_save_to_gallery), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bjhl_lp_image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".gif"));
        assertTrue(saved[0].length() > 0);

        // Cancel only dismisses the dialog.
        ChatSavePicDialogFragment cancelled = new ChatSavePicDialogFragment(url("/saved.png"));
        show(cancelled);
        cancelled.requireView().findViewById(R.id.dialog_save_pic_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isAdded());
    }

    /**
     * Subscribing asks for the permission. The test answers with -1, which is
     * PackageManager.PERMISSION_DENIED, so a no-permission toast appears and nothing is emitted.
     */
    @Test
    public void savingWithoutThePermissionSavesNothing() {
        List<Object> saved = new ArrayList<>();
        LiveBaseUtils.savePictureToGallery(activity, url("/saved.png")).subscribe(saved::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is read from the recorded request, so the reply reaches the same
        // requester.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.live_no_write_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isEmpty());
    }
}
