/*
 * Checks that the paged lists of requests, audit logs and inventory fetch and append a second
 * page. twentyFiveOf rewrites the sample server data so that one key holds 25 copies of its first
 * entry. It then restarts the server on that file, signs in, opens a section and waits until the
 * first tab's list shows rows. assertTheNextPageIsAppended registers an insertion observer on that
 * list's adapter, calls loaded and checks the rows. The helpers must run in that order, because
 * the observer goes on the adapter the first helper returns.
 */
package com.synovan.synovan.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.activities.MainActivity;
import com.synovan.synovan.activities.MainActivityTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PagedListFragmentTest extends AppTest {

    /** Serves 25 copies of the first entry of the data list, then shows the section's first tab. */
    private RecyclerView twentyFiveOf(String key, String login, int section) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/sample-data.json"))).getAsJsonObject();
        JsonObject first = data.getAsJsonArray(key).get(0).getAsJsonObject();
        JsonArray entries = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject entry = first.deepCopy();
            // IDs keep the type of the first entry's ID, so the copies get the distinct IDs 1 to
            // 25, or "P1" to "P25" when the ID is a string.
            if (first.get("ID").getAsJsonPrimitive().isNumber()) entry.addProperty("ID", i);
            else entry.addProperty("ID", "P" + i);
            entry.addProperty("UserName", "User " + i);
            entries.add(entry);
        }
        data.add(key, entries);
        // The edited data goes to a temporary file that is removed when the JVM exits, and
        // restartServer is given that file's path.
        File file = File.createTempFile("paged", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        restartServer(file.getPath());

        signIn(login, "it.admin@example.com");
        MainActivity main = MainActivityTest.openSection(section);
        // The first child fragment of the content container is the first tab, and its root view is
        // expected to be the RecyclerView itself.
        Fragment firstTab = main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) firstTab.getView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Scrolls the list to its end and checks that the second page's 5 rows are appended after the first 20. */
    private static void assertTheNextPageIsAppended(RecyclerView list) throws Exception {
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        loaded(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // A single insertion of 5 rows at position 20 means the first page held 20 of the 25
        // entries and the second page held the rest.
        assertEquals("rows 20 to 24 inserted", List.of(20, 5), inserted);
        loaded(list);
        assertEquals(25, list.getChildCount());
        assertTrue(texts(list.getChildAt(24)).contains("User 25"));
        // The pause gives the list time to ask for a further page; the count must still be 25
        // after the short second page.
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals("no page after the short one", 25, list.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageIsAppendedWhenTheListIsScrolledToItsEnd() throws Exception {
        assertTheNextPageIsAppended(twentyFiveOf("requests", ADMIN, R.id.nav_requests));
    }

    @Test
    public void theNextPagesOfAuditLogsAndInventoryAreAppendedToo() throws Exception {
        // Audit logs are opened with a login whose JSON grants CanViewAuditLog, instead of with
        // ADMIN.
        assertTheNextPageIsAppended(twentyFiveOf("auditlogs", "{\"CanViewAuditLog\":true}", R.id.nav_audit_log));
        assertTheNextPageIsAppended(twentyFiveOf("inventory", ADMIN, R.id.nav_inventory));
    }
}
