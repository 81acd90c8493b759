/*
 * Drives the requests section as the admin. Each status tab's list is compared with what the
 * server returns for that status, and pending requests are approved or denied from
 * DetailsActivity. A click on a row starts an intent, and openPending turns that intent into a
 * running DetailsActivity. The approve and deny buttons start NotificationActionService, which
 * runService runs by hand. The test then polls the server until the request appears under its new
 * status. The @Before method opens the section before each test, so main is set for every helper.
 */
package com.synovan.synovan.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.ServerClient;
import com.synovan.synovan.activities.DetailsActivity;
import com.synovan.synovan.activities.MainActivity;
import com.synovan.synovan.activities.MainActivityTest;
import com.synovan.synovan.models.AuditLogDetails;
import com.synovan.synovan.models.AuditLogStatus;
import com.synovan.synovan.models.Request;
import com.synovan.synovan.models.RequestStatus;
import com.synovan.synovan.services.NotificationActionService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestsTest extends AppTest {
    private MainActivity main;

    @Before
    public void openRequests() {
        signIn(ADMIN, "it.admin@example.com");
        main = MainActivityTest.openSection(R.id.nav_requests);
    }

    private RecyclerView listOf(RequestStatus status) {
        // The tab position is the status's ordinal, so the tabs are expected in the order in which
        // RequestStatus declares its constants.
        return tabList(main, status.ordinal(), "status", status.name());
    }

    private List<Request> onServer(RequestStatus status) {
        // Only the first page (page=0) is read, using the status's server value, to get the
        // expected names in server order.
        return ServerClient.request("GET", "requests?status=" + status.getValue() + "&page=0", null, ServerClient.INSTANCE.listType(Request.class));
    }

    private DetailsActivity openPending(String userName) {
        clickRow(listOf(RequestStatus.PENDING_APPROVAL), userName);
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        loaded(details.findViewById(R.id.list));
        return details;
    }

    private void runService(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedService();
        // The buttons only start the service, and the server changes only once its command runs
        // here, with flags 0 and start id 1.
        Robolectric.buildService(NotificationActionService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void eachStatusTabListsItsRequestsInTheStatusColour() {
        for (RequestStatus status : RequestStatus.values()) {
            RecyclerView list = listOf(status);
            List<String> names = new ArrayList<>();
            for (Request request : onServer(status)) names.add(request.getUserName());
            // Every status must have exactly two requests in the sample data, and each row is
            // matched by index to the server's order.
            assertEquals(2, list.getChildCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                assertEquals(names.get(i), texts(row).get(0));
                TextDrawable avatar = (TextDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable();
                // The avatar's fill colour must be the colour resource of the row's status.
                assertEquals(ContextCompat.getColor(main, status.getColorId()), avatar.getPaint().getColor());
            }
        }
    }

    @Test
    public void approvingMovesThePendingRequestToApproved() {
        DetailsActivity details = openPending("Anna Berg");
        assertTrue(texts(details.findViewById(R.id.list)).contains(details.getString(R.string.details_pending_approval)));
        details.findViewById(R.id.approve_button).performClick();
        runService(details);
        // Anna Berg's request has the id R1; the activity must be finishing once the approval has
        // reached the server.
        waitFor(() -> onServer(RequestStatus.APPROVED).stream().anyMatch(r -> r.getId().equals("R1")));
        assertTrue(details.isFinishing());
    }

    @Test
    public void denyingWithAReasonMovesItToDeniedWithTheReason() {
        DetailsActivity details = deny("No licence for it");
        runService(details);
        waitFor(() -> onServer(RequestStatus.DENIED).stream().anyMatch(r -> r.getId().equals("R2")));
        // The request is read back as AuditLogDetails, which checks both the stored reason and the
        // DENIED status.
        AuditLogDetails denied = ServerClient.request("GET", "requests/R2", null, AuditLogDetails.class);
        assertEquals("No licence for it", denied.getDeniedReason());
        assertEquals(AuditLogStatus.DENIED, denied.getStatus());
    }

    @Test
    public void aBlankReasonSendsNothing() {
        DetailsActivity details = deny("   ");
        // A reason made only of spaces shows the deny_reason_required toast, starts no service and
        // keeps the activity open.
        assertEquals(details.getString(R.string.deny_reason_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedService());
        assertFalse(details.isFinishing());
    }

    /** Opens the second pending request and denies it with the reason. */
    private DetailsActivity deny(String reason) {
        DetailsActivity details = openPending("Bo Lund");
        details.findViewById(R.id.deny_button).performClick();
        // The latest dialog is the deny dialog; the first child of its custom view takes the
        // reason, and then the positive button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(reason);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return details;
    }
}
