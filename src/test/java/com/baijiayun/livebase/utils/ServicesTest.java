/*
 * Starts BackgroundService, ScreenShareService and ScreenshotService under Robolectric. It checks
 * that each posts a foreground notification with its own id and channel and creates that channel.
 * Process importance is faked through the shadow ActivityManager so the background service can
 * tell whether the app is in front.
 */
package com.baijiayun.livebase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.Process;

import com.baijiayun.livebase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the process list with a single entry for this pid and package, so the service reads
     * only the importance given here.
     */
    private void appImportance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = app.getPackageName();
        info.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
    }

    /**
     * Checks the last foreground notification, its id and channel id, and that NotificationManager
     * holds the channel.
     */
    private void assertForeground(Service service, int id, String channel) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(id, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(channel, notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
    }

    @Test
    public void backgroundServiceGoesForegroundOnlyWithTheApp() {
        // With the app in the foreground, the service goes foreground with id 101 on channel
        // bjy_base_background.
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        BackgroundService service = Robolectric.setupService(BackgroundService.class);
        service.onStartCommand(new Intent(), 0, 1);
        assertForeground(service, 101, "bjy_base_background");

        // With a cached app, onStartCommand returns START_NOT_STICKY and posts no notification. A
        // fresh service is used so the first service's notification cannot satisfy the check.
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        BackgroundService hidden = Robolectric.setupService(BackgroundService.class);
        assertEquals(Service.START_NOT_STICKY, hidden.onStartCommand(new Intent(), 0, 1));
        assertNull(shadowOf(hidden).getLastForegroundNotification());
    }

    @Test
    public void screenShareServiceGoesForeground() {
        // Goes foreground with id 102 on channel bjy_base_screen_share.
        ScreenShareService service = Robolectric.setupService(ScreenShareService.class);
        service.onStartCommand(new Intent(), 0, 1);
        assertForeground(service, 102, "bjy_base_screen_share");
        // Screen capture needs the media-projection type besides playback and microphone.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION,
                service.getForegroundServiceType() & ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    @Test
    public void screenshotWithoutProjectionReportsError() {
        // Result code 0 and null data are set on the companion before the start, so the service
        // has nothing to capture from.
        ScreenshotService.Companion.setResultCode(0);
        ScreenshotService.Companion.setData(null);
        ScreenshotService service = Robolectric.setupService(ScreenshotService.class);
        service.onStartCommand(new Intent(), 0, 1);
        // Idling lets the toast and broadcast posted during the start run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The service still goes foreground with id 100, then reports the failure by a toast and
        // by a com.bjy.ACTION_SCREENSHOT_ERROR broadcast.
        assertForeground(service, 100, "bjy_base_screenshot");
        assertEquals(app.getString(R.string.bjy_base_screenshot_save_to_gallery_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.bjy.ACTION_SCREENSHOT_ERROR".equals(intent.getAction())));
    }
}
