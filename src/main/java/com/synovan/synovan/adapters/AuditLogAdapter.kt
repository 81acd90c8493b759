/*
 * Lists audit log entries in a RecyclerView and lays each row out by the tab given in logType. A
 * row shows a round badge with the user's initials, colored by the log's status, then the user,
 * the time and computer, the activity, and a subtitle. The subtitle comes from session state,
 * installed software, the application or status text, depending on the tab. updateLogs appends
 * more logs and notifies only the inserted range. A shared click listener sends the tapped log and
 * the tab back to the fragment's listener.
 */
package com.synovan.synovan.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.fragments.AuditLogFragment
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.models.AuditLog
import com.synovan.synovan.models.AuditLogStatus
import com.synovan.synovan.utils.dp2px
import com.amulyakhare.textdrawable.TextDrawable
import java.text.SimpleDateFormat

class AuditLogAdapter(mValues: List<AuditLog>, private val listener: AuditLogFragment.AuditLogListener?, private val logType: AuditTab) : RecyclerView.Adapter<AuditLogAdapter.AuditLogViewHolder>() {
    /**
     * listOf gives a read-only list, so updateLogs replaces it with a new one through +=.
     */
    private var logs = listOf<AuditLog>()

    /**
     * Day/month and 24-hour time with no year, in the device's default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("dd/MM HH:mm")

    private val clickListener = View.OnClickListener { view ->
        val log = view.tag as AuditLog
        listener?.onAuditLogClicked(log, logType)
    }

    init {
        logs = mValues
    }

    override fun getItemCount(): Int {
        return logs.size
    }

    fun updateLogs(auditLogs: List<AuditLog>) {
        // Example: with 20 logs and 10 appended, rows 20 to 29 are reported as inserted and the
        // existing rows are not rebound.
        val start = itemCount
        logs += auditLogs
        notifyItemRangeInserted(start, auditLogs.size)
    }

    override fun onBindViewHolder(holder: AuditLogViewHolder, position: Int) {
        val context = holder.mView.context
        val log = logs[position]
        // issuedTime is used first; startTime fills in when it is null.
        val date = log.issuedTime ?: log.startTime
        // Each status carries two color resources, and server sessions use their own one.
        val colorId = if (logType == AuditTab.SERVER_SESSIONS) log.status.serverSessionColorId else log.status.colorId
        val color = ContextCompat.getColor(context, colorId)

        val userName = log.userName
        // Takes the first letter plus the first letter after the first space, so "Ann Lee" gives
        // "AL". "Ann" gives "AA", because substringAfter returns the whole string when there is no
        // space, and a null name gives empty badge text.
        val name = if (userName == null) "" else userName.take(1) + userName.substringAfter(" ").take(1)
        // The badge is rebuilt on each bind: bold black uppercase text, sized by 18.dp2px(), on a
        // circle in the status color.
        val drawable = TextDrawable.builder()
            .beginConfig()
                .textColor(Color.BLACK)
                .fontSize(18.dp2px())
                .bold()
                .toUpperCase()
            .endConfig()
                .buildRound(name, color)

        holder.imageView.setImageDrawable(drawable)
        holder.userNameView.text = log.userName ?: "-"
        // Without a date, only the computer name is shown.
        holder.dateView.text = when (date != null) {
            true -> dateFormat.format(date) + " - " + log.computerName
            else -> log.computerName
        }

        holder.activityView.text = log.activity

        if (logType == AuditTab.SERVER_SESSIONS) {
            // Open sessions read as ongoing in the in-use color; other states restore the layout
            // colors saved in the holder, because a recycled view may still have the in-use color.
            if (log.status === AuditLogStatus.OPEN) {
                holder.softwareView.text = context.getString(R.string.session_ongoing)
                holder.softwareView.setTextColor(ContextCompat.getColor(context, R.color.colorInUse))
            } else {
                holder.softwareView.setTextColor(holder.softwareColors)
                holder.softwareView.text = if (log.installedSoftware.isEmpty()) context.getString(R.string.no_software_installed) else log.getSoftwareLines()
            }
        }
        else {
            // App elevations show the application, or the status subtitle when it is null or
            // empty; the other tabs show the software lines, or that subtitle when there are none.
            holder.softwareView.text = if (logType == AuditTab.APP_ELEVATIONS) {
                if (log.application.isNullOrEmpty()) context.getString(log.status.subtitleTextId) else log.application
            } else {
                if (log.installedSoftware.isNotEmpty()) log.getSoftwareLines() else context.getString(log.status.subtitleTextId)
            }
        }

        // clickListener casts the tag back to AuditLog, so each bound row must carry its log here.
        with(holder.mView) {
            tag = log
            setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuditLogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_auditlog, parent, false)
        return AuditLogViewHolder(view)
    }

    inner class AuditLogViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imageView: ImageView
        val userNameView: TextView
        val dateView: TextView
        val softwareView: TextView
        val activityView: TextView
        // The layout's colors, which a recycled open session's in-use color is reset to.
        val softwareColors: ColorStateList

        init {
            imageView = mView.findViewById(R.id.imageView)
            userNameView = mView.findViewById(R.id.username)
            dateView = mView.findViewById(R.id.date_computerName)
            softwareView = mView.findViewById(R.id.software)
            activityView = mView.findViewById(R.id.activity)
            softwareColors = softwareView.textColors
        }
    }
}
