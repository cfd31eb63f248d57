/*
 * Takes one screenshot from a foreground service that holds the media projection type. It uses the
 * projection permission result that a caller stores in the companion before starting the service.
 * onStartCommand shows the notification and calls startForeground, then runs screenshot, which
 * hands resultCode and data to ScreenshotUtil and saves the image to the gallery. Success or
 * failure is reported by a toast and a broadcast that carries no extras.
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
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.baijiayun.bjyutils.PackageInfoUtils
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.R

/**
 * util 截屏服务
 */
class ScreenshotService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = createNotification()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        }
        // Runs only after startForeground, so capture begins while the service is already
        // foreground with the projection type.
        screenshot()
        // Not restarted after the process dies: the projection result it would read is gone.
        return START_NOT_STICKY
    }

    private fun screenshot() {
        // Reads the companion fields at this moment; if no caller assigned them, they are still 0
        // and null.
        val screenshotUtil = ScreenshotUtil(this, resultCode, data)
        screenshotUtil.setSaveToGallery(true)
        screenshotUtil.startScreenShot(object : ScreenshotUtil.OnShotListener {
            override fun onFinish(path: String?) {
                ToastCompat.showToast(
                    this@ScreenshotService,
                    this@ScreenshotService.getString(R.string.bjy_base_screenshot_save_to_gallery),
                    Toast.LENGTH_SHORT
                )
                // Receivers learn only that the shot finished; the saved path passed to onFinish
                // is not put on the intent.
                val intent = Intent("com.bjy.ACTION_SCREENSHOT_FINISH")
                this@ScreenshotService.sendBroadcast(intent)
            }

            override fun onError() {
                ToastCompat.showToast(
                    this@ScreenshotService,
                    this@ScreenshotService.getString(R.string.bjy_base_screenshot_save_to_gallery_error),
                    Toast.LENGTH_SHORT
                )
                val intent = Intent("com.bjy.ACTION_SCREENSHOT_ERROR")
                this@ScreenshotService.sendBroadcast(intent)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    private fun createNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "bjy_base_screenshot"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "bjy_base_screenshot_name", NotificationManager.IMPORTANCE_HIGH)
            channel.description = channelId
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(PackageInfoUtils.getAppName(this))
        builder.setContentText(getString(R.string.bjy_base_screenshot))
        builder.setContentIntent(null)
        // Uses the screen share icon rather than the launcher icon used by the other two services.
        builder.setSmallIcon(R.drawable.base_ic_screen_share)
        builder.setWhen(System.currentTimeMillis())
        return builder.build()
    }

    companion object {
        private const val NOTIFICATION_ID = 100
        /**
         * Projection result shared between the starter and this service. It must be set before the
         * service is started, because screenshot reads it right after startForeground.
         */
        var resultCode: Int = 0
        var data: Intent? = null
    }
}
