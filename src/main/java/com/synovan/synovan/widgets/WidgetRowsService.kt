/*
 * onGetViewFactory reads the widget type that the provider put in the intent and creates a
 * RowsFactory for it. The factory fetches its rows from the server in onDataSetChanged, which
 * Android allows to do slow work synchronously, and keeps them in rows. getViewAt and getCount
 * then read only that stored list. A row's avatar colour comes from the request status or from
 * each audit entry's own status.
 */
package com.synovan.synovan.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.models.AuditLog
import com.synovan.synovan.models.Request
import com.synovan.synovan.models.RequestStatus
import com.synovan.synovan.utils.DrawableBitmap
import com.synovan.synovan.utils.dp2px
import com.synovan.synovan.widget.WidgetUpdater
import java.io.IOException

/**
 * Fills a widget's list: the pending requests, or the latest admin sessions, each row the user's
 * name, the computer and an avatar of the user's initials.
 */
class WidgetRowsService : RemoteViewsService() {

    /**
     * The extra must hold a WidgetType name. A missing extra throws at the !!, and an unknown name
     * throws in valueOf.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        RowsFactory(applicationContext, WidgetUpdater.WidgetType.valueOf(intent.getStringExtra(EXTRA_WIDGET_TYPE)!!))

    private class Row(val name: String?, val computerName: String?, val colorId: Int)

    private class RowsFactory(private val context: Context, private val widgetType: WidgetUpdater.WidgetType) : RemoteViewsFactory {
        private var rows = listOf<Row>()

        // Both branches fetch page 0 only, so the widget shows just the first page the server
        // returns.
        private fun load(): List<Row> = when (widgetType) {
            WidgetUpdater.WidgetType.REQUESTS -> {
                // Each request row gets the pending colour, because only pending requests are
                // fetched.
                val status = RequestStatus.PENDING_APPROVAL
                ServerClient.request<List<Request>>("GET", "requests?status=${status.value}&page=0", null, ServerClient.listType(Request::class.java))
                    .map { Row(it.userName, it.computerName, status.colorId) }
            }
            WidgetUpdater.WidgetType.AUDIT_LOG ->
                ServerClient.request<List<AuditLog>>("GET", "auditlogs?type=${AuditTab.ADMIN_SESSIONS.name}&page=0", null, ServerClient.listType(AuditLog::class.java))
                    .map { Row(it.userName, it.computerName, it.status.colorId) }
        }

        override fun onDataSetChanged() {
            // Only an IOException is caught. It replaces the old rows with an empty list instead
            // of keeping them. Any other exception goes up to the caller.
            rows = try {
                load()
            } catch (e: IOException) {
                Log.w("WidgetRowsService", e)
                emptyList()
            }
        }

        override fun getViewAt(position: Int): RemoteViews {
            val row = rows[position]
            val name = row.name ?: ""
            // The initials are the first letter of the name and the first letter after its first
            // space, upper-cased. For example, "test user" gives TU. A name without a space
            // repeats its first letter, so "test" gives TT. A null name gives empty text.
            val avatar = TextDrawable.builder()
                .beginConfig()
                    .textColor(Color.BLACK)
                    .fontSize(18.dp2px())
                    .bold()
                    .toUpperCase()
                .endConfig()
                .buildRound(name.take(1) + name.substringAfter(" ").take(1), ContextCompat.getColor(context, row.colorId))
            val views = RemoteViews(context.packageName, R.layout.widget_row)
            views.setTextViewText(R.id.widget_name, name)
            views.setTextViewText(R.id.widget_computer, row.computerName)
            // RemoteViews takes the image as a bitmap, so the avatar is first rendered through
            // DrawableBitmap.
            views.setImageViewBitmap(R.id.widget_avatar, DrawableBitmap.toBitmap(avatar))
            return views
        }

        override fun getCount() = rows.size

        // The ids are positions and hasStableIds is false, so the host rebinds rows by position
        // after each reload.
        override fun getItemId(position: Int) = position.toLong()

        override fun hasStableIds() = false

        override fun getViewTypeCount() = 1

        // Returning null lets the host show its default loading row.
        override fun getLoadingView(): RemoteViews? = null

        override fun onCreate() {}

        override fun onDestroy() {}
    }

    companion object {
        const val EXTRA_WIDGET_TYPE = "widget_type"
    }
}
