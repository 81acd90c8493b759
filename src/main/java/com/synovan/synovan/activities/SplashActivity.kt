/*
 * Runs at launch to set up app-wide parts and then route the user. It registers the notification
 * channel, starts NotificationActionService and asks WidgetUpdater to refresh all widgets. It then
 * opens MainActivity when SessionStore holds a login result, or LoginActivity when it does not. It
 * finishes itself at the end, so Back from the next screen does not return to the splash.
 */
package com.synovan.synovan.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.synovan.synovan.R
import com.synovan.synovan.SessionStore
import com.synovan.synovan.services.NotificationActionService
import com.synovan.synovan.widget.WidgetUpdater

class SplashActivity : AppCompatActivity() {

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (Android O), so on older versions no
        // channel is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The "SynoVan" id is the key that notifications must use to post to this
            // channel.
            val channel = NotificationChannel("SynoVan", name, importance)
            channel.description = descriptionText
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second one, so running
            // this on every launch leaves a single channel.
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        createNotificationChannel()

        startService(Intent(this, NotificationActionService::class.java))

        WidgetUpdater.INSTANCE.updateAll()

        // Any stored login result counts as signed in; its contents are not checked here.
        if (SessionStore(this).getLoginResult() != null) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        finish()
    }
}
