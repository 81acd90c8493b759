/*
 * Shows one audit-log entry or one request, chosen by the extras that forAuditLog and forRequest
 * put on the intent, and lets a pending request be approved or denied. onCreate builds the server
 * path from whichever id is present, fetches the details off the main thread and hands them to
 * AuditLogDetailsAdapter. This activity is the adapter's listener for contact, location and
 * scan-link taps. Approve and deny do not call the server here: they start
 * NotificationActionService with an intent and close the screen.
 */
package com.synovan.synovan.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.adapters.AuditLogDetailsAdapter
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.models.AuditLogDetails
import com.synovan.synovan.models.MDScanResult
import com.synovan.synovan.models.Request
import com.synovan.synovan.models.RequestStatus
import com.synovan.synovan.models.RequestType
import com.synovan.synovan.services.NotificationActionService
import com.synovan.synovan.utils.ActivityIntents
import com.synovan.synovan.utils.VariantChecker
import java.util.ArrayList

/**
 * The details of an audit-log entry or a request; a pending request can be approved or denied here.
 */
class DetailsActivity : AppCompatActivity(), AuditLogDetailsAdapter.DetailActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        // The tab name is required, and both factory methods set it; a missing or unknown name
        // throws and stops the activity.
        val logType = AuditTab.valueOf(intent.getStringExtra(EXTRA_LOG_TYPE)!!)
        val requestId = intent.getStringExtra(EXTRA_REQUEST_ID)
        val path = if (requestId != null) "requests/$requestId" else "auditlogs/" + intent.getStringExtra(EXTRA_AUDIT_LOG_ID)
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        // The callback runs on the main thread. A null result, which comes from any network, HTTP
        // or parse failure, only shows a toast and leaves the list empty. MetaDefender rows are
        // left out in the partner variant.
        ServerClient.get<AuditLogDetails>(path, AuditLogDetails::class.java) { details ->
            if (details == null) Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
            else list.adapter = AuditLogDetailsAdapter(this, details, logType, !VariantChecker.INSTANCE.isPartnerVariant())
        }
        // The action bar appears only for requests whose status was PENDING_APPROVAL when
        // forRequest built the intent; audit-log intents never carry the pending flag.
        if (requestId != null && intent.getBooleanExtra(EXTRA_PENDING, false)) {
            findViewById<View>(R.id.actions).visibility = View.VISIBLE
            findViewById<View>(R.id.approve_button).setOnClickListener {
                // finish runs right after the intent is handed over, so this screen never waits
                // for or shows the result of the approval.
                startService(NotificationActionService.approveIntent(this, requestId))
                finish()
            }
            findViewById<View>(R.id.deny_button).setOnClickListener { askDenyReason(requestId) }
        }
    }

    private fun askDenyReason(requestId: String) {
        val reasonView = EditText(this)
        reasonView.setHint(R.string.deny_reason)
        AlertDialog.Builder(this)
            .setTitle(R.string.deny)
            .setView(reasonView)
            .setPositiveButton(R.string.deny) { _, _ ->
                val reason = reasonView.text.toString().trim()
                // The text is trimmed before the check. On a blank reason only the toast shows,
                // and the dialog still closes, so the user must tap deny again.
                if (reason.isBlank()) {
                    Toast.makeText(this, R.string.deny_reason_required, Toast.LENGTH_SHORT).show()
                } else {
                    startService(NotificationActionService.denyIntent(this, requestId, reason))
                    finish()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onSmsClick(phoneNumber: String?) = ActivityIntents.startMessageActivity(this, phoneNumber)

    override fun onCallClick(phoneNumber: String?) = ActivityIntents.startCallActivity(this, phoneNumber)

    override fun onEmailClick(emailAddress: String?) = ActivityIntents.startEmailActivity(this, emailAddress)

    override fun onLocationClick(latitude: String, longitude: String) =
        ActivityIntents.startLocationActivity(this, latitude, longitude)

    override fun onVirusTotalClick(virusTotalLink: String) = ActivityIntents.openLinkActivity(this, virusTotalLink)

    /**
     * The list is copied into an ArrayList so it can travel as a Serializable extra;
     * MdScanActivity reads it back under EXTRA_RESULTS.
     */
    override fun onMetaDefenderClick(scanResultList: List<MDScanResult>) {
        startActivity(Intent(this, MdScanActivity::class.java).putExtra(MdScanActivity.EXTRA_RESULTS, ArrayList(scanResultList)))
    }

    companion object {
        private const val EXTRA_LOG_TYPE = "log_type"
        private const val EXTRA_REQUEST_ID = "request_id"
        private const val EXTRA_AUDIT_LOG_ID = "audit_log_id"
        private const val EXTRA_PENDING = "pending"

        fun forAuditLog(context: Context, auditLogId: String, tab: AuditTab): Intent =
            Intent(context, DetailsActivity::class.java)
                .putExtra(EXTRA_AUDIT_LOG_ID, auditLogId)
                .putExtra(EXTRA_LOG_TYPE, tab.name)

        fun forRequest(context: Context, request: Request, status: RequestStatus): Intent {
            // Only APP_ELEVATION requests open with the app-elevation tab; every other request
            // type is shown as an admin session, which changes the adapter's wording.
            val tab = if (request.type == RequestType.APP_ELEVATION) AuditTab.APP_ELEVATIONS else AuditTab.ADMIN_SESSIONS
            return Intent(context, DetailsActivity::class.java)
                .putExtra(EXTRA_REQUEST_ID, request.id)
                .putExtra(EXTRA_LOG_TYPE, tab.name)
                .putExtra(EXTRA_PENDING, status == RequestStatus.PENDING_APPROVAL)
        }
    }
}
