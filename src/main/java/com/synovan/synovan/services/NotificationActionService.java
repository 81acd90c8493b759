/*
 * IntentService runs the work on its worker thread, one intent at a time. approveIntent and
 * denyIntent put the action, the request id and, for a denial, a reason into an intent.
 * onHandleIntent turns that intent into a POST to requests/<id>/approve or requests/<id>/deny. The
 * requests widget is reloaded only after that POST returns without an exception.
 */
package com.synovan.synovan.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.synovan.synovan.ServerClient;
import com.synovan.synovan.models.DenyRequest;
import com.synovan.synovan.models.DeviceRequest;
import com.synovan.synovan.widget.WidgetUpdater;

/**
 * Approves or denies a request on the server, then refreshes the requests widget. Started without
 * an action it does nothing.
 */
public final class NotificationActionService extends IntentService {
    public static final String ACTION_APPROVE = "com.synovan.synovan.action.APPROVE";
    public static final String ACTION_DENY = "com.synovan.synovan.action.DENY";
    private static final String EXTRA_REQUEST_ID = "request_id";
    private static final String EXTRA_REASON = "reason";

    /**
     * IntentService needs a name for its worker thread. The no-argument constructor lets Android
     * create the service.
     */
    public NotificationActionService() {
        super("NotificationActionService");
    }

    public static Intent approveIntent(Context context, String requestId) {
        return new Intent(context, NotificationActionService.class)
                .setAction(ACTION_APPROVE)
                .putExtra(EXTRA_REQUEST_ID, requestId);
    }

    public static Intent denyIntent(Context context, String requestId, String reason) {
        return new Intent(context, NotificationActionService.class)
                .setAction(ACTION_DENY)
                .putExtra(EXTRA_REQUEST_ID, requestId)
                .putExtra(EXTRA_REASON, reason);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing request id ends the work before any server call.
        String requestId = intent == null ? null : intent.getStringExtra(EXTRA_REQUEST_ID);
        if (requestId == null) return;
        String reason = intent.getStringExtra(EXTRA_REASON);
        DeviceRequest body;
        String path;
        if (ACTION_APPROVE.equals(intent.getAction())) {
            body = DeviceRequest.companion.default_(this);
            path = "approve";
        } else if (ACTION_DENY.equals(intent.getAction()) && reason != null) {
            body = DenyRequest.Companion.default_(this, reason);
            path = "deny";
        } else {
            return;
        }
        try {
            // The id and the chosen verb form the path. For example, id 17 with a deny gives
            // requests/17/deny. The response is read as a plain Object and not used.
            ServerClient.request("POST", "requests/" + requestId + "/" + path, body, Object.class);
        } catch (Exception e) {
            // Any exception, not only a network error, is logged here. The widget refresh below is
            // then skipped.
            Log.w("NotificationAction", e);
            return;
        }
        WidgetUpdater.INSTANCE.updateWidget(WidgetUpdater.WidgetType.REQUESTS);
    }
}
