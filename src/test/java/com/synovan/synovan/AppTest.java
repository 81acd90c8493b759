package com.synovan.synovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synovan.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Runs each test against a fresh stand-in server on the app's server_url, loaded with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer("stubs/server/sample-data.json", 8080);
        // A device always has an Android id; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves another data file instead of the sample data. */
    public void restartServer(String dataFile) throws Exception {
        server.stop();
        server = new StandInServer(dataFile, 8080);
    }

    /** Runs the main looper until the condition holds: the app's server calls end on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a login as a successful sign-in does. */
    public static void signIn(String json, String account) {
        new SessionStore(RuntimeEnvironment.getApplication()).save(
                new com.google.gson.Gson().fromJson(json, com.synovan.synovan.models.LoginResult.class), account);
    }

    public static final String ADMIN = "{\"DeviceID\":\"device-42\",\"CompanyName\":\"Example Corp\",\"Name\":\"IT Admin\","
            + "\"CanViewAuditLog\":true,\"CanViewAppElevations\":true,\"CanViewServerSessions\":true}";

    /** The visible text of a view tree, one string per text view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Waits until the list shows at least one row, then lays it out tall enough for every row. */
    public static RecyclerView loaded(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Shows the main screen section's tab at the position and returns its list, once it shows rows. */
    public static RecyclerView tabList(FragmentActivity main, int position, String argument, String value) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(position);
        waitFor(() -> true);
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment fragment : section.getChildFragmentManager().getFragments()) {
            if (value.equals(fragment.requireArguments().getString(argument))) return loaded((RecyclerView) fragment.getView());
        }
        throw new AssertionError("no tab " + value);
    }

    /** Clicks the list row that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
