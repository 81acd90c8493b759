/*
 * Shows one audit log record as a scrolling list: a contact header row, then section headings and
 * label/value rows taken from AuditLogDetails. buildItems assembles the ordered row list, and
 * getDetailValue turns each field constant into its text. getItemCount, getItemViewType and
 * bindDetailRow each rebuild that list, so positions only line up while details stays unchanged.
 * View type 0 goes to the contact header binder and every other row goes to bindDetailRow. Taps
 * are passed to DetailActionListener as raw values from details.
 */
package com.synovan.synovan.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.MainApplication
import com.synovan.synovan.R
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.models.AuditLogDetails
import com.synovan.synovan.models.AuditLogStatus
import com.synovan.synovan.models.MDScanResult
import com.synovan.synovan.utils.DimenUtils
import com.amulyakhare.textdrawable.TextDrawable
import com.synovan.synovan.widget.DeviceViewHolder
import java.text.SimpleDateFormat

/**
 * listener may be null, in which case every tap is ignored. showMetaDefender decides whether the
 * META_DEFENDER row can appear at all, and logType changes the status, session heading and
 * ongoing-session wording.
 */
class AuditLogDetailsAdapter(
    private val listener: DetailActionListener?,
    private val details: AuditLogDetails,
    private val logType: AuditTab,
    private val showMetaDefender: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Phone and email callbacks can receive null, because the header passes details.phone and
     * details.email through unchanged.
     */
    interface DetailActionListener {
        fun onSmsClick(phoneNumber: String?)
        fun onCallClick(phoneNumber: String?)
        fun onEmailClick(emailAddress: String?)
        fun onLocationClick(latitude: String, longitude: String)
        fun onVirusTotalClick(virusTotalLink: String)
        fun onMetaDefenderClick(scanResultList: List<MDScanResult>)
    }

    /**
     * The pattern has no year and uses the device's default locale and time zone, so 5 March 14:07
     * shows as 05/03 14:07.
     */
    private val dateFormat = SimpleDateFormat("dd/MM HH:mm")
    /**
     * A single instance is shared by all detail rows. It reads the row's DetailItem from the tag
     * that bindDetailRow sets, and only the two file-check rows react to a tap.
     */
    private val clickListener = View.OnClickListener { v: View ->
        val field = v.tag as DetailItem
        if (field == FileDetailItem.VIRUS_TOTAL) {
            listener?.onVirusTotalClick(details.fileVirusTotalLink!!)
        } else if (field == FileDetailItem.META_DEFENDER) {
            listener?.onMetaDefenderClick(details.mdScanList)
        }
    }

    /**
     * Returns a colour resource only for the META_DEFENDER row, taken from fileMDStatus. Every
     * other row gets null, and the caller then falls back to white.
     */
    private fun getMetaDefenderResultColorId(field: DetailItem): Int? {
        return if (field === FileDetailItem.META_DEFENDER) {
            details.fileMDStatus?.colorId
        } else null
    }

    /**
     * Matches the field by identity against each constant in turn; ValueDetailItem rows and
     * section headings fall through to null. buildItems calls this with a null context only to
     * test for blankness. With a null context, STATUS still yields a non-blank fallback, so the
     * status row is kept by that test.
     */
    private fun getDetailValue(field: DetailItem, context: Context?): String? {
        return if (field === RequestDetailItem.ISSUED_TIME) {
            // The elvis return leaves the whole function with null, so a record with no issued or
            // start time loses that row.
            dateFormat.format(details.issuedTime ?: return null)
        } else if (field === RequestDetailItem.START_TIME) {
            dateFormat.format(details.startTime ?: return null)
        } else if (field === RequestDetailItem.DURATION) {
            details.duration
        } else if (field === RequestDetailItem.STATUS) {
            // Server sessions use the session wording of the status title, where the status has one
            // (sessionTitleId is 0 otherwise).
            context?.getString(if (logType == AuditTab.SERVER_SESSIONS && details.status.sessionTitleId != 0) details.status.sessionTitleId else details.status.titleId)
                ?: AuditLogStatus.ERROR.toString()
        } else if (field === RequestDetailItem.APPROVED_BY) {
            details.approvedBy
        } else if (field === RequestDetailItem.RESPONSE_TIME) {
            details.responseTime
        } else if (field === RequestDetailItem.DENIED_BY) {
            details.deniedBy
        } else if (field === UserDetailItem.USERNAME) {
            details.userFullName
        } else if (field === UserDetailItem.USER_ACCOUNT) {
            details.userAccount
        } else if (field === UserDetailItem.EMAIL) {
            details.email
        } else if (field === UserDetailItem.PHONE) {
            details.phone
        } else if (field === ComputerDetailItem.COMPUTER_NAME) {
            details.computerName
        } else if (field === ComputerDetailItem.PLATFORM) {
            details.platform
        } else if (field === ComputerDetailItem.MAKE) {
            details.make
        } else if (field === ComputerDetailItem.MODEL) {
            details.model
        } else if (field === FileDetailItem.DESCRIPTION) {
            details.fileDescription
        } else if (field === FileDetailItem.NAME) {
            details.fileName
        } else if (field === FileDetailItem.VERSION) {
            details.fileVersion
        } else if (field === FileDetailItem.VENDOR) {
            details.fileVendor
        } else if (field === FileDetailItem.VIRUS_TOTAL) {
            // Shows a fixed label rather than the link itself. It uses the application context, so
            // the text is present whenever a link exists, even when the context passed in is null.
            details.fileVirusTotalLink?.let { MainApplication.getContext().getString(R.string.details_file_check_status) }
        } else if (field === FileDetailItem.META_DEFENDER) {
            details.fileMDStatus?.let {
                // Without a context, the resource id number is used as text. That text is
                // non-blank, so the row passes buildItems' filter whenever fileMDStatus is set.
                context?.getString(it.titleId) ?: it.titleId.toString()
            }
        } else if (field === BasicUserDetailItem.USER_ACCOUNT) {
            details.onBehalfOfUserAccount
        } else if (field === BasicUserDetailItem.USER_FULL_NAME) {
            details.onBehalfOfUserFullName
        } else if (field === BasicUserDetailItem.EMAIL) {
            details.onBehalfOfEmail
        } else if (field === BasicUserDetailItem.PHONE) {
            details.onBehalfOfPhone
        } else {
            null
        }
    }

    /**
     * Row order is: header, optional file section, contact fields, optional executed-by section,
     * computer, session, then reason, denied reason and the software and executable lists when
     * they are present. The final filter keeps selectable items and value rows, and keeps a field
     * only when getDetailValue with a null context gives non-blank text.
     */
    private fun buildItems(): List<DetailItem> {
        val result: MutableList<DetailItem> = ArrayList()
        result.add(DetailSection.CONTACT_HEADER)
        if (details.hasFileDetails) {
            result.add(DetailSection.FILE_DETAILS)
            result.addAll(FileDetailItem.values())
        }
        result.add(DetailSection.CONTACT_INFORMATION)
        @Suppress("UNCHECKED_CAST")
        result.addAll(UserDetailItem.getDefaultFields() as List<DetailItem>)
        if (details.hasExecutedByDetails) {
            result.add(DetailSection.EXECUTED_BY)
            result.addAll(BasicUserDetailItem.values())
        }
        result.add(DetailSection.COMPUTER_INFORMATION)
        result.addAll(ComputerDetailItem.values())
        result.add(DetailSection.SESSION_INFORMATION)
        result.addAll(RequestDetailItem.values())
        val reason = details.reason
        if (!reason.isNullOrEmpty()) {
            // A reason becomes a heading followed by one value row that holds the whole text.
            result.addAll(listOf(DetailSection.REASON, ValueDetailItem(reason)))
        }
        val deniedReason = details.deniedReason
        if (!deniedReason.isNullOrEmpty()) {
            result.addAll(
                listOf(
                    DetailSection.DENIED_REASON,
                    ValueDetailItem(deniedReason)
                )
            )
        }
        if (details.installList.isNotEmpty()) {
            result.add(DetailSection.INSTALLED_SOFTWARE)
            for (item in details.installList) {
                // Each list entry becomes its own value row built from its textLines.
                result.add(ValueDetailItem(item.textLines))
            }
        }
        if (details.uninstallList.isNotEmpty()) {
            result.add(DetailSection.UNINSTALLED_SOFTWARE)
            for (item in details.uninstallList) {
                result.add(ValueDetailItem(item.textLines))
            }
        }
        if (details.exeFileList.isNotEmpty()) {
            result.add(DetailSection.EXE_FILES)
            for (item in details.exeFileList) {
                result.add(ValueDetailItem(item.textLines))
            }
        }
        // The row is removed before the blank-value filter runs, so it is hidden even when a scan
        // status exists.
        if (!showMetaDefender) {
            result.removeAll { it === FileDetailItem.META_DEFENDER }
        }
        // Drop detail fields that have no value to show
        return result.filter { i -> i.isSelectable || i is ValueDetailItem || !getDetailValue(i, null).isNullOrBlank() }
    }

    /**
     * Initials come from the first letter of userFullName plus the first letter after its first
     * space, so "Ana Lopez" gives "AL". A name without a space repeats its first letter: "Ana"
     * gives "AA". When the full name is null or empty, the same rule is applied to userAccount.
     */
    private fun bindContactHeader(holder: DeviceViewHolder) {
        val context = holder.view.context
        val defaultInitials =
            if (details.userAccount == null) "" else details.userAccount!!
                .take(1) + details.userAccount!!
                .substringAfter(" ").take(1)
        val firstNameInitial =
            if (details.userFullName == null) "" else details.userFullName!!.take(1)
        val lastNameInitial =
            if (details.userFullName == null) "" else details.userFullName!!
                .substringAfter(" ").take(1)
        val initials = firstNameInitial + lastNameInitial
        val color = ContextCompat.getColor(context, R.color.colorAvatarGray)
        val generator = TextDrawable.builder().beginConfig()
        generator.textColor(Color.BLACK)
        generator.fontSize(DimenUtils.dpToPx(30))
        generator.bold()
        generator.toUpperCase()
        val builder = generator.endConfig()
        holder.imageView.setImageDrawable(builder.buildRound(if (initials.isEmpty()) defaultInitials else initials, color))
        holder.nameView.text = details.userFullName
        holder.computerNameView.text = details.computerName
        // Buttons are hidden when the data is blank, but their click listeners are still attached
        // below.
        holder.callButton.visibility =
            if (details.phone.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.messageButton.visibility =
            if (details.phone.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.mailButton.visibility =
            if (details.email.isNullOrBlank()) View.GONE else View.VISIBLE
        val latitude = details.latitude
        val longitude = details.longitude
        holder.locationButton.visibility =
            if (latitude.isNullOrBlank() || longitude.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.callButton.setOnClickListener { v: View? -> listener?.onCallClick(details.phone) }
        holder.messageButton.setOnClickListener { v: View? -> listener?.onSmsClick(details.phone) }
        holder.mailButton.setOnClickListener { v: View? -> listener?.onEmailClick(details.email) }
        // Visibility used a blank check, while this only checks for null, so a tap runs only when
        // both coordinates exist.
        holder.locationButton.setOnClickListener { v: View? ->
            if (details.latitude != null && details.longitude != null) {
                listener?.onLocationClick(
                    details.latitude!!,
                    details.longitude!!
                )
            }
        }
    }

    /**
     * Rebuilds the row list to find the field at this position. Every property that some branch
     * changes is reset first, because recycled holders keep their previous row's lines, colours,
     * alignment, visibility and underline.
     */
    private fun bindDetailRow(holder: DetailViewHolder, position: Int) {
        val context = holder.view.context
        val items = buildItems()
        val field = items[position]
        val isValue = field is ValueDetailItem
        val value = if (field is ValueDetailItem) field.value else getDetailValue(field, context)
        // Value rows and fields with no positive titleResId get no title. The contact-information
        // heading switches to a two-line end-user title when an executed-by section is also shown.
        val title =
            if (isValue) null else if (field.titleResId > 0) if (field === DetailSection.CONTACT_INFORMATION && details.hasExecutedByDetails) {
                holder.titleView.setLines(2)
                // getText keeps any styling in the string resource, whereas getString would drop
                // it.
                context!!.getText(R.string.details_header_end_user)
            } else {
                holder.titleView.setLines(1)
                context!!.getString(field.titleResId)
            } else null
        // Value rows put their text in the title view, and their value view is hidden further
        // down.
        holder.titleView.text = if (isValue) value else title
        holder.valueView.text = if (isValue) null else value
        if (logType == AuditTab.APP_ELEVATIONS && field === DetailSection.SESSION_INFORMATION) {
            holder.titleView.text = context!!.getString(R.string.execution_time)
        }
        // The check compares against the localized ongoing-session string, so this swap only
        // happens when the value is exactly that text.
        if (logType == AuditTab.APP_ELEVATIONS && holder.valueView.text == context!!.getString(R.string.details_session_ongoing)
        ) {
            holder.valueView.text = context.getString(R.string.running)
        }
        // These are the defaults; the selectable and value-row branches below override some of
        // them.
        holder.view.setBackgroundResource(R.drawable.list_background)
        holder.titleView.setTextColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        val metaDefenderResultColorId = getMetaDefenderResultColorId(field)
        holder.valueView.setTextColor(
            ContextCompat.getColor(
                context,
                metaDefenderResultColorId ?: R.color.colorWhite
            )
        )
        holder.titleView.maxLines = 2
        holder.titleView.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
        holder.valueView.visibility = View.VISIBLE
        // Both file-check rows are shown underlined to look like links, since clickListener acts
        // only on them.
        if (field === FileDetailItem.VIRUS_TOTAL || field === FileDetailItem.META_DEFENDER) {
            holder.valueView.setPaintFlags(holder.valueView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        } else {
            // Clears the underline left from a recycled link row.
            holder.valueView.setPaintFlags(holder.valueView.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
        }
        // Selectable rows are drawn as centred headings with no background and no value.
        if (field.isSelectable) {
            holder.view.setBackgroundResource(0)
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorApproved))
            holder.titleView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            holder.valueView.visibility = View.GONE
        } else if (isValue) {
            // Long value rows such as reasons or software entries may wrap to 10 lines instead of
            // 2.
            holder.titleView.maxLines = 10
            holder.valueView.visibility = View.GONE
        }
        // clickListener reads this tag back to decide which action to run.
        holder.view.tag = field
        holder.view.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        // Rebuilds the whole list on every call, so the count always matches what the bind methods
        // will see.
        return buildItems().size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 marks the contact header. onCreateViewHolder and onBindViewHolder depend on this
        // same 0-versus-other split.
        return if (buildItems()[position] === DetailSection.CONTACT_HEADER) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.getItemViewType() != 0) {
            bindDetailRow(holder as DetailViewHolder, position)
        } else {
            bindContactHeader(holder as DeviceViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 0) {
            DetailViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.fragment_detail, parent, false)
            )
        } else {
            DeviceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_contact_header, parent, false)
            )
        }
    }

    /**
     * Looks up the title and value views once, so later binds do not search the layout again.
     */
    inner class DetailViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val view: View
        val titleView: TextView
        val valueView: TextView

        init {
            view = mView
            titleView = mView.findViewById(R.id.detail_title)
            valueView = mView.findViewById(R.id.detail_value)
        }
    }
}
