/*
 * Arms and removes a repeating broadcast alarm aimed at the given class and action. schedule first
 * fires one interval from now and then repeats every interval. cancel rebuilds a matching intent
 * so that the alarm can be found and dropped.
 */
package com.synovan.synovan.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

class AlarmScheduler (
    private val context: Context?,
    private val providerType: Class<Any>,
    private val intentAction: String
) {

    private var requestCode: Int = 0
    /**
     * 15 × 60 × 1000 = 900,000 ms serves as both the first delay and the repeat period, and it is
     * small enough that toInt keeps it exact.
     */
    private val intervalMillis: Long = 15 * 60 * 1000

    fun schedule () {
        val alarmCalendar = Calendar.getInstance()
        alarmCalendar.add(Calendar.MILLISECOND, intervalMillis.toInt())

        val intent = Intent(context, providerType)
        intent.action = intentAction;
        // FLAG_CANCEL_CURRENT discards any earlier matching pending intent, so calling schedule
        // again replaces the alarm instead of adding another.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(
            AlarmManager.RTC,
            alarmCalendar.timeInMillis,
            intervalMillis, alarmIntent
        )
    }

    fun cancel () {
        val intent = Intent(context, providerType)
        intent.action = intentAction;
        val alarmIntent = PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmManager?.cancel(alarmIntent)
    }
}
