/*
 * Shows a single sign-on page in a WebView and hands the final redirect back as the activity
 * result. onCreate reads the start address from the "intent_url" extra and finishes at once when
 * it is absent. Otherwise it enables JavaScript, loads the page and installs a WebViewClient. That
 * client copies each finished page's title onto the activity and watches every page start. When a
 * page begins with the "synovan" scheme, the client stops loading, returns the full address under
 * "result_url" and finishes.
 */
package com.synovan.synovan.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.synovan.synovan.R;

import kotlin.text.StringsKt;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public final class SSOBrowserActivity extends AppCompatActivity {

   /**
    * Start address from the launching intent; inside the WebViewClient callbacks the url parameter
    * shadows it and holds the page being loaded instead.
    */
   private String url;

   private HashMap cachedViews;

   // Looks a view up by id once and keeps it for later calls.
   public View findCachedView(int id) {
      // The map is created on first use. A view that is not found is stored as null, which reads
      // back as absent, so the lookup runs again on each later call.
      if (cachedViews == null) cachedViews = new HashMap();
      View cachedView = (View)cachedViews.get(id);
      if (cachedView == null) {
         cachedView = findViewById(id);
         cachedViews.put(id, cachedView);
      }
      return cachedView;
   }

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_ssobrowser);
      url = getIntent().getStringExtra("intent_url");
      int webViewId;
      if (url == null) {
         finish();
      } else {
         webViewId = R.id.web_view;
         WebView webView = (WebView)findCachedView(webViewId);
         WebSettings settings = webView.getSettings();
         // Set before loadUrl so the first page already runs with JavaScript on.
         settings.setJavaScriptEnabled(true);
         ((WebView)findCachedView(webViewId)).loadUrl(url);
         webView = (WebView)findCachedView(webViewId);
         webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
               super.onPageFinished(view, url);
               SSOBrowserActivity activity = SSOBrowserActivity.this;
               WebView pageView = (WebView)activity.findCachedView(R.id.web_view);
               activity.setTitle(pageView.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
               super.onPageStarted(view, url, favicon);
               String scheme;
               try {
                  scheme = (new URI(url)).getScheme();
               } catch (URISyntaxException e) {
                  // rethrow infers T as RuntimeException here, so no throws clause is needed; the
                  // outer throw is never reached because rethrow always throws the original
                  // exception.
                  throw rethrow(e);
               }
               // The SSO flow ends when the page redirects to the app's own scheme.
               if ("synovan".equals(scheme)) {
                  ((WebView)SSOBrowserActivity.this.findCachedView(R.id.web_view)).stopLoading();
                  int isError;
                  if (url != null) {
                     // Case is ignored, so a redirect whose query holds "Error=..." gives 1 and
                     // ends in a RESULT_CANCELED result.
                     isError = StringsKt.contains(url, "error", true)?1:0;
                  } else {
                     isError = 0;
                  }

                  // The full redirect address is returned on both outcomes, so the caller can read
                  // its parameters either way.
                  Intent data = (new Intent()).putExtra("result_url", url);
                  // A redirect without an error is RESULT_OK (-1), one with an error RESULT_CANCELED (0).
                  SSOBrowserActivity.this.setResult(isError != 0 ? RESULT_CANCELED : RESULT_OK, data);
                  SSOBrowserActivity.this.finish();
               }

            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         });
      }
   }
}
