/*
 * Promotes itself to a foreground service as soon as it is started, so the process keeps running
 * with a visible notification during screen sharing. Unlike the background service, there is no
 * foreground check: every start calls startForeground. On API 33 and above that call uses the
 * combined types described below. The notification comes from its own channel and is removed in
 * onDestroy.
 */
package com.baijiayun.livebase.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.baijiayun.bjyutils.PackageInfoUtils
import com.baijiayun.livebase.R

/**
 * util 屏幕共享服务
 */
class ScreenShareService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = createNotification()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            // From API 33 the types are declared together as a bit mask, so one service covers
            // playback, microphone capture and the screen capture (media projection).
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    private fun createNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "bjy_base_screen_share"
        // Channels only exist from API 26, and below that the builder ignores the channel id.
        // Re-creating an existing channel id only updates its name and description, so running
        // this on every start leaves the user's channel settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "bjy_base_screen_share_name", NotificationManager.IMPORTANCE_HIGH)
            channel.description = channelId
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(PackageInfoUtils.getAppName(this))
        builder.setContentIntent(null)
        builder.setSmallIcon(R.drawable.bjy_base_ic_launcher)
        builder.setWhen(System.currentTimeMillis())
        return builder.build()
    }

    companion object {
        /**
         * Differs from the ids used by the background and screenshot services, so their
         * notifications do not replace one another.
         */
        private const val NOTIFICATION_ID = 102
    }
}
