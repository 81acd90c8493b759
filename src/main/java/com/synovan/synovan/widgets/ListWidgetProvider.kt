/*
 * Base for the list widgets. Each subclass passes the list type, its layout and its refresh
 * action. onUpdate binds each placed widget's list to WidgetRowsService. onEnabled and onDisabled
 * start and stop the refresh alarm. onReceive turns that alarm's action into a reload through
 * WidgetUpdater.
 */
package com.synovan.synovan.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.synovan.synovan.alarm.AlarmScheduler
import com.synovan.synovan.widget.WidgetUpdater

/**
 * A home-screen widget showing one list that WidgetRowsService fills; while any is placed, an
 * alarm sends the refresh action that reloads the list.
 */
abstract class ListWidgetProvider(
    private val widgetType: WidgetUpdater.WidgetType,
    private val layoutId: Int,
    private val refreshAction: String
) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, layoutId)
            val intent = Intent(context, WidgetRowsService::class.java)
                .putExtra(WidgetRowsService.EXTRA_WIDGET_TYPE, widgetType.name)
                .setData(Uri.parse("widget://${widgetType.name}/$appWidgetId"))
            views.setRemoteAdapter(widgetType.listViewId, intent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        scheduler(context).schedule()
    }

    override fun onDisabled(context: Context) {
        scheduler(context).cancel()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super keeps AppWidgetProvider's dispatch to onUpdate, onEnabled and onDisabled
        // working.
        super.onReceive(context, intent)
        if (intent.action == refreshAction) {
            WidgetUpdater.INSTANCE.updateWidget(widgetType)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun scheduler(context: Context) = AlarmScheduler(context, javaClass as Class<Any>, refreshAction)
}
