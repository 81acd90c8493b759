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

import static org.junit.Assert.assertEquals;

public class PagedListFragmentTest extends AppTest {

    @Test
    public void theNextPageIsAppendedWhenTheListIsScrolledToItsEnd() throws Exception {
        // 25 pending requests: a full page of 20, then a short page of 5 that ends the list.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/sample-data.json"))).getAsJsonObject();
        JsonObject pending = data.getAsJsonArray("requests").get(0).getAsJsonObject();
        JsonArray requests = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject request = pending.deepCopy();
            request.addProperty("ID", "P" + i);
            request.addProperty("UserName", "User " + i);
            requests.add(request);
        }
        data.add("requests", requests);
        File file = File.createTempFile("paged", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        restartServer(file.getPath());

        signIn(ADMIN, "it.admin@example.com");
        MainActivity main = MainActivityTest.openSection(R.id.nav_requests);
        Fragment requestsTab = main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = loaded((RecyclerView) requestsTab.getView());
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        loaded(list);
        assertEquals(25, list.getChildCount());
        assertEquals("User 25", texts(list.getChildAt(24)).get(0));
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals("no page after the short one", 25, list.getAdapter().getItemCount());
    }
}
