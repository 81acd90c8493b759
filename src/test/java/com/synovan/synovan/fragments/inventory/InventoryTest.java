/*
 * Tests the inventory section: the computer lists per tab, and InventoryDetailsActivity, whose
 * ViewPager shows one page per InventoryPage. open clicks a computer in main's Windows tab and
 * builds the details activity from the started intent. page then selects a page in the pager,
 * finds the fragment that shows it and waits for its data. Because open reads from main, tests
 * that open a second computer reopen the section first.
 */
package com.synovan.synovan.fragments.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.activities.InventoryDetailsActivity;
import com.synovan.synovan.activities.MainActivity;
import com.synovan.synovan.activities.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InventoryTest extends AppTest {
    private MainActivity main;

    @Before
    public void openInventory() {
        signIn(ADMIN, "it.admin@example.com");
        main = MainActivityTest.openSection(R.id.nav_inventory);
    }

    private RecyclerView tab(InventoryTab tab) {
        // The tab position is the InventoryTab ordinal.
        return tabList(main, tab.ordinal(), "tab", tab.name());
    }

    private InventoryDetailsActivity open(String computerName) {
        clickRow(tab(InventoryTab.WINDOWS), computerName);
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class, nextStarted(main)).setup().get();
        // Waits until the pager has an adapter, which page needs before it selects an item.
        waitFor(() -> ((ViewPager) details.findViewById(R.id.view_pager)).getAdapter() != null);
        return details;
    }

    /** Shows the page and returns its fragment's view once its data is there. */
    private static View page(InventoryDetailsActivity details, InventoryPage page) {
        // Pager items follow getPosition order, not declaration order, so a page's index in the
        // sorted list is its pager index; the subtraction comparator sorts ascending.
        List<InventoryPage> pages = new ArrayList<>(List.of(InventoryPage.values()));
        pages.sort((a, b) -> a.getPosition() - b.getPosition());
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(pages.indexOf(page));
        waitFor(() -> true);
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // A fragment matches through its "page" argument, by its class for the overview and
            // the PIN code, or through a "tab" argument equal to the page's fragment type name;
            // the first match wins.
            boolean match = fragment.getArguments() != null && page.name().equals(fragment.getArguments().getString("page"))
                    || page == InventoryPage.OVERVIEW && fragment instanceof InventoryDetailsOverviewFragment
                    || page == InventoryPage.PIN_CODE && fragment instanceof PinCodeFragment
                    || page.getFragmentType() != null && fragment.getArguments() != null
                    && page.getFragmentType().name().equals(fragment.getArguments().getString("tab"));
            if (!match) continue;
            View view = fragment.getView();
            if (view instanceof RecyclerView) return loaded((RecyclerView) view);
            // A page that is not a list is read as a TextView, and the test waits until its text
            // is not empty.
            waitFor(() -> ((TextView) view).length() > 0);
            return view;
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void aTabListsItsComputers() {
        RecyclerView list = tab(InventoryTab.APPLE);
        assertEquals(2, list.getChildCount());
        // A row's texts are the computer name, the user and the OS version, in that order.
        assertEquals(List.of("MAC-CARL", "Carl Holm", "macOS 14"), texts(list.getChildAt(0)));
        assertEquals("MAC-DINA", texts(list.getChildAt(1)).get(0));
    }

    @Test
    public void theDetailsHaveThePagesInPositionOrder() {
        TabLayout tabs = open("PC-ANNA").findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(List.of("Overview", "Software", "App elevations", "Admin sessions", "Server sessions", "PIN code", "Groups",
                "Local admins", "Local users"), titles);
    }

    @Test
    public void theOverviewShowsTheSectionsWithValues() {
        InventoryDetailsActivity details = open("PC-ANNA");
        View overview = page(details, InventoryPage.OVERVIEW);
        List<String> anna = texts(overview);
        assertTrue(anna.toString(), anna.containsAll(List.of("Anna Berg", "Computer information", "Domain", "corp.example.com",
                "Geographical location", "City", "Copenhagen", "Hardware", "Cores", "8", "Monitors", "Network", "Private IP", "10.0.0.11")));
        assertFalse("rows without a value are left out", anna.contains("Region"));
        // The first row of the overview list is the header with the contact buttons; each click
        // starts an intent carrying the user's number or address as a tel, smsto or mailto URI.
        View header = ((RecyclerView) overview).getChildAt(0);
        header.findViewById(R.id.call_button).performClick();
        assertEquals("tel:+4520112233", nextStarted(details).getDataString());
        header.findViewById(R.id.message_button).performClick();
        assertEquals("smsto:+4520112233", nextStarted(details).getDataString());
        header.findViewById(R.id.mail_button).performClick();
        assertEquals("mailto:anna.berg@example.com", nextStarted(details).getDataString());

        // main is reopened because open looks up the row in main's Windows tab.
        main = MainActivityTest.openSection(R.id.nav_inventory);
        List<String> bo = texts(page(open("PC-BO"), InventoryPage.OVERVIEW));
        assertTrue(bo.toString(), bo.contains("Hardware"));
        // PC-BO has no location, so the location heading must be absent while Hardware is still
        // shown.
        assertFalse("no location section without a location", bo.contains("Geographical location"));
    }

    @Test
    public void thePinCodeFollowsTheLegacyFlag() {
        // The two computers show different PINs, one of six digits and one of four.
        assertEquals("482911", ((TextView) page(open("PC-ANNA"), InventoryPage.PIN_CODE)).getText().toString());
        main = MainActivityTest.openSection(R.id.nav_inventory);
        assertEquals("7302", ((TextView) page(open("PC-BO"), InventoryPage.PIN_CODE)).getText().toString());
    }

    @Test
    public void theListPagesShowTheComputersSoftwareGroupsAndSessions() {
        InventoryDetailsActivity details = open("PC-ANNA");
        List<String> software = texts(page(details, InventoryPage.SOFTWARE));
        assertTrue(software.toString(), software.containsAll(List.of("Notepad++ 8.6", "Don Ho", "7-Zip 23.01", "Unknown install date")));
        assertEquals(List.of("Domain Users", "Sales"), texts(page(details, InventoryPage.GROUPS)));
        // The admin sessions page lists exactly one session, and it is Anna Berg's.
        RecyclerView sessions = (RecyclerView) page(details, InventoryPage.ADMIN_SESSIONS);
        assertEquals(1, sessions.getChildCount());
        assertEquals("Anna Berg", texts(sessions.getChildAt(0)).get(0));
    }
}
