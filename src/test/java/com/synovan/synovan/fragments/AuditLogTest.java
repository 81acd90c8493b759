/*
 * Robolectric tests of the audit log section against the sample data. tabTitles and tab find a tab
 * by its shown title and return its list. open clicks a row in a tab and builds the
 * DetailsActivity that the click requested. The tests check that the tabs follow the login's
 * permissions and what the rows and detail screens show. They also check that detail rows and
 * contact buttons start the expected link, dialer, message and map intents.
 */
package com.synovan.synovan.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.activities.DetailsActivity;
import com.synovan.synovan.activities.MainActivity;
import com.synovan.synovan.activities.MainActivityTest;
import com.synovan.synovan.activities.MapsActivity;
import com.synovan.synovan.activities.MdScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditLogTest extends AppTest {

    private static List<String> tabTitles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private static RecyclerView tab(MainActivity main, AuditTab tab) {
        // The position is the index of the tab's title among the tabs shown, because tabs a login
        // can't see are left out. The list is then matched by the fragment's tab argument, which
        // holds the enum name.
        return tabList(main, tabTitles(main).indexOf(main.getString(tab.getTitleResId())), "tab", tab.name());
    }

    /** Opens the entry as a click on its row does. */
    private static DetailsActivity open(AuditTab auditTab, String userName) {
        signIn(ADMIN, "it.admin@example.com");
        MainActivity main = MainActivityTest.openSection(R.id.nav_audit_log);
        clickRow(tab(main, auditTab), userName);
        // The click only records the intent to start, so the test builds the activity from that
        // intent itself.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, nextStarted(main)).setup().get();
        // Waiting here means callers always get a details list that already has rows.
        loaded(details.findViewById(R.id.list));
        return details;
    }

    @Test
    public void theTabsFollowTheLoginsPermissions() {
        signIn(ADMIN, "it.admin@example.com");
        // The controller is kept so this activity can be destroyed before the second login is
        // stored.
        ActivityController<MainActivity> admin = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) admin.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_audit_log);
        waitFor(() -> true);
        assertEquals(List.of("App elevations", "Admin sessions", "Server sessions"), tabTitles(admin.get()));
        // Another login comes only after a log out has ended the main screen.
        admin.pause().stop().destroy();
        // This login has no CanViewAppElevations key, so the other fields stay unset, and
        // CanViewServerSessions is false. Only the admin sessions tab is expected to remain.
        signIn("{\"CanViewAuditLog\":true,\"CanViewServerSessions\":false}", "helpdesk@example.com");
        assertEquals(List.of("Admin sessions"), tabTitles(MainActivityTest.openSection(R.id.nav_audit_log)));
    }

    @Test
    public void aTabListsTheEntriesOfItsType() {
        signIn(ADMIN, "it.admin@example.com");
        RecyclerView list = tab(MainActivityTest.openSection(R.id.nav_audit_log), AuditTab.SERVER_SESSIONS);
        // The sample data gives this tab two entries: an open session, and a closed one whose
        // software text spans two lines.
        assertEquals(2, list.getChildCount());
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("Anna Berg") && first.contains("Session ongoing"));
        List<String> second = texts(list.getChildAt(1));
        assertTrue(second.toString(), second.contains("Bo Lund") && second.contains("Notepad++ 8.6\n7-Zip 23.01"));

        // The open session's row, recycled for the closed one, loses the in-use color.
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(list.getChildAt(0));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(recycled, 1);
        // The comparison uses the second row's own colour, so it holds only if binding resets
        // every colour change the open entry made.
        assertEquals(((TextView) list.getChildAt(1).findViewById(R.id.software)).getCurrentTextColor(),
                ((TextView) recycled.itemView.findViewById(R.id.software)).getCurrentTextColor());
    }

    @Test
    public void aServerSessionShowsItsStatusInSessionWordingWhereItHasOne() {
        // The detail screen words the status as a session state, so these entries read Open and
        // Finished rather than the list's wording.
        assertTrue(texts(open(AuditTab.SERVER_SESSIONS, "Anna Berg").findViewById(R.id.list)).contains("Open"));
        assertTrue(texts(open(AuditTab.SERVER_SESSIONS, "Bo Lund").findViewById(R.id.list)).contains("Finished"));
    }

    @Test
    public void anEntryShowsItsFileDetailsAndTheMetaDefenderResults() {
        DetailsActivity details = open(AuditTab.APP_ELEVATIONS, "Carl Holm");
        RecyclerView list = details.findViewById(R.id.list);
        List<String> texts = texts(list);
        // The list must hold the section headers, the file fields, the scan verdict and who ran
        // which program for that entry.
        assertTrue(texts.toString(), texts.containsAll(List.of("File details", "setup.exe", "Adobe", "MetaDefender", "Suspicious", "Executed by", "Erik Dahl", "regedit.exe")));
        assertFalse("rows without a value are left out", texts.contains(details.getString(R.string.details_phone)));

        clickRow(list, "VirusTotal");
        Intent link = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link row must start an ACTION_VIEW intent for the entry's URL, which hands it to
        // another app.
        assertEquals("https://www.virustotal.com/gui/file/0123", link.getDataString());

        clickRow(list, "Suspicious");
        MdScanActivity scans = Robolectric.buildActivity(MdScanActivity.class, nextStarted(details)).setup().get();
        // Each engine's name is followed by one result text, in the order the scan screen lists
        // them.
        assertEquals(List.of("Engine A", "Clean", "Engine C", "PUA.Adware"), texts(loaded(scans.findViewById(R.id.list))));
    }

    @Test
    public void theContactButtonsCallMessageAndMapTheUser() {
        DetailsActivity details = open(AuditTab.ADMIN_SESSIONS, "Anna Berg");
        // Child 0 of the details list is the header that holds the contact buttons.
        View header = ((RecyclerView) details.findViewById(R.id.list)).getChildAt(0);

        header.findViewById(R.id.call_button).performClick();
        Intent call = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+4520112233", call.getDataString());

        header.findViewById(R.id.message_button).performClick();
        Intent message = nextStarted(details);
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:+4520112233", message.getDataString());

        header.findViewById(R.id.location_button).performClick();
        Intent map = nextStarted(details);
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates arrive as string extras under latitude and longitude.
        assertEquals("55.6761", map.getStringExtra("latitude"));
        assertEquals("12.5683", map.getStringExtra("longitude"));
        // Building MapsActivity from this intent checks that it starts with these extras without
        // throwing.
        Robolectric.buildActivity(MapsActivity.class, map).setup();
    }
}
