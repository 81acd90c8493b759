/*
 * Tests of the main screen with a stored login. openSection starts MainActivity, selects one
 * bottom-navigation item and idles the main looper once. Other test classes reuse it to reach a
 * section.
 */
package com.synovan.synovan.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    public static MainActivity openSection(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        waitFor(() -> true);
        return main;
    }

    @Test
    public void aboutShowsTheAccountAndLogOutClearsTheSession() {
        signIn(ADMIN, "it.admin@example.com");
        MainActivity main = openSection(R.id.nav_about);
        RecyclerView list = loaded(main.findViewById(R.id.list));
        List<String> texts = texts(list);
        // The about list must show the stored login's company and name, the signed-in address and
        // the app version.
        assertTrue(texts.toString(), texts.containsAll(List.of("Example Corp", "IT Admin", "it.admin@example.com", "2.3.2.472")));

        clickRow(list, main.getString(R.string.about_logout));
        // Logging out must clear the stored login, start the login screen and finish the main
        // screen, in that one click.
        assertNull(new SessionStore(main).getLoginResult());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
