/*
 * Runs as a started, unbound foreground service whose ongoing notification keeps the app process
 * in foreground state. When the app is not in the foreground, onStartCommand returns without
 * promoting the service. Otherwise it builds a notification with createNotification and calls
 * startForeground, passing the data-sync type on API 33 and above. onDestroy removes that
 * notification again.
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
import com.baijiayun.bjyutils.kt.isAppForeground
import com.baijiayun.livebase.R

/**
 * util 后台保活服务
 */
class BackgroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the service is started while the app is in the background, it is not promoted, and
        // the system is asked not to recreate it after it is killed.
        if (!isAppForeground(this)) {
            return START_NOT_STICKY
        }
        val notification = createNotification()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
        // Returns the base Service result, which is sticky for current targets, so a killed
        // service can be restarted with a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    private fun createNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "bjy_base_background"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "bjy_base_background_name", NotificationManager.IMPORTANCE_HIGH)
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
        private const val NOTIFICATION_ID = 101
    }
}
