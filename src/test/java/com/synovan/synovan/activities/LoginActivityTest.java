/*
 * Robolectric tests of the single sign-on login against the server that AppTest starts.
 * requestSignIn types an address and clicks one SSO button. The login then starts
 * SSOBrowserActivity for a result. browse plays that activity's page and redirect, and each test
 * hands the browser's result back to the login by hand. The tests cover a full sign-in stored in
 * SessionStore, a blank address refused before any request, and two failure paths that end in the
 * login-failed toast.
 */
package com.synovan.synovan.activities;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private LoginActivity requestSignIn(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        // The button is chosen by position, child 1 of the sso_buttons group, so the test depends
        // on the order of that layout's children.
        Button microsoft = (Button) ((android.view.ViewGroup) login.findViewById(R.id.sso_buttons)).getChildAt(1);
        microsoft.performClick();
        return login;
    }

    /** Plays the browser: loads the sign-in page that the server named and follows its redirect. */
    private SSOBrowserActivity browse(Intent browserIntent, String redirect) throws Exception {
        // Robolectric's WebView renders nothing, and its shadow only records the URLs it was asked
        // to load. The test therefore fetches the page itself.
        SSOBrowserActivity browser = Robolectric.buildActivity(SSOBrowserActivity.class, browserIntent).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        if (redirect == null) {
            try (InputStream page = new URL(shadow.getLastLoadedUrl()).openStream()) {
                Matcher matcher = Pattern.compile("synovan://[^']*").matcher(new String(page.readAllBytes(), StandardCharsets.UTF_8));
                assertTrue(matcher.find());
                redirect = matcher.group();
            }
        }
        // Calling onPageStarted with the redirect imitates the WebView arriving there. The tests
        // expect SSOBrowserActivity to finish with a result at that point.
        shadow.getWebViewClient().onPageStarted(webView, redirect, null);
        return browser;
    }

    @Test
    public void signsInThroughTheSignInPageAndOpensMain() throws Exception {
        LoginActivity login = requestSignIn("it.admin@example.com");
        ShadowActivity shadowLogin = shadowOf(login);
        // The server call behind the button ends on another thread, so the test waits until the
        // browser activity has been requested.
        waitFor(() -> shadowLogin.peekNextStartedActivityForResult() != null);
        Intent browserIntent = shadowLogin.getNextStartedActivityForResult().intent;
        assertEquals(SSOBrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        // Started-for-result intents are also queued among the started activities. Clearing that
        // queue makes the later nextStarted return the screen opened after sign-in, not the
        // browser.
        shadowLogin.clearNextStartedActivities();

        SSOBrowserActivity browser = browse(browserIntent, null);
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());

        // Robolectric does not route results between activities, so the browser's result intent is
        // delivered to the login by hand.
        shadowLogin.receiveResult(browserIntent, Activity.RESULT_OK, shadowOf(browser).getResultIntent());
        waitFor(() -> shadowLogin.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        SessionStore session = new SessionStore(login);
        // The stored account is the address typed in, and the company comes from the login result
        // the server returned.
        assertEquals("it.admin@example.com", session.getAccount());
        assertEquals("Example Corp", session.getLoginResult().getCompanyName());
    }

    @Test
    public void blankEmailIsRefusedAndNothingSent() throws Exception {
        LoginActivity login = requestSignIn("  ");
        // The sleep gives any background request time to start the browser, so the null check
        // below would catch such a start.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNotNull(((EditText) login.findViewById(R.id.email)).getError());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void failuresShowAnError() throws Exception {
        // The server knows no such user.
        LoginActivity unknown = requestSignIn("nobody@example.com");
        // The failed lookup must show the toast without starting the browser.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unknown.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unknown).getNextStartedActivityForResult());

        // The sign-in page ends with an error: the browser cancels and no session is stored.
        ShadowToast.reset();
        LoginActivity login = requestSignIn("helpdesk@example.com");
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent browserIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        // Passing a redirect skips fetching the page, and this error redirect goes straight to the
        // WebView client.
        SSOBrowserActivity browser = browse(browserIntent, "synovan://login?error=access_denied");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(browser).getResultCode());
        shadowOf(login).receiveResult(browserIntent, Activity.RESULT_CANCELED, shadowOf(browser).getResultIntent());
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(new SessionStore(login).getLoginResult());
    }
}
