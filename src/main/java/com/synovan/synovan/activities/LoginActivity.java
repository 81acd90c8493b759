/*
 * Signs the user in through single sign-on in two server round trips. signIn posts the e-mail and
 * the chosen SSO type to sso, then opens SSOBrowserActivity on the returned URL. onActivityResult
 * takes the token query parameter from the result URL and exchanges it at login for a LoginResult.
 * It saves that result with the e-mail in SessionStore, then moves to MainActivity. The e-mail is
 * held in account between the two steps and across recreation.
 */
package com.synovan.synovan.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.synovan.synovan.R;
import com.synovan.synovan.ServerClient;
import com.synovan.synovan.SessionStore;
import com.synovan.synovan.models.LoginResult;
import com.synovan.synovan.models.SSORequest;
import com.synovan.synovan.models.SSOResult;
import com.synovan.synovan.models.SSOType;

import kotlin.Unit;

/**
 * Single sign-on: the e-mail goes to the server, which names the sign-in page; the page's final
 * redirect carries the token that the server exchanges for the login result.
 */
public final class LoginActivity extends AppCompatActivity {
    private static final int REQUEST_SSO = 1;
    private static final String KEY_ACCOUNT = "account";

    private EditText emailView;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The browser result can arrive after the activity was rebuilt, and the save in
        // onActivityResult needs the e-mail, so it is restored here.
        if (savedInstanceState != null) {
            account = savedInstanceState.getString(KEY_ACCOUNT);
        }
        emailView = findViewById(R.id.email);
        LinearLayout buttons = findViewById(R.id.sso_buttons);
        // One button per SSOType value, in the enum's declared order, each starting sign-in with
        // its own type.
        for (SSOType type : SSOType.values()) {
            Button button = new Button(this);
            button.setText(type.getTitleId());
            button.setOnClickListener(view -> signIn(type));
            buttons.addView(button);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_ACCOUNT, account);
    }

    private void signIn(SSOType type) {
        String email = emailView.getText().toString().trim();
        if (email.isEmpty()) {
            emailView.setError(getString(R.string.login_email_required));
            return;
        }
        // Recorded before the request, so the session is later saved against the e-mail typed now,
        // even if the field changes meanwhile.
        account = email;
        SSORequest request = SSORequest.Companion.default_(this, email, type);
        ServerClient.post("sso", request, SSOResult.class, (SSOResult result) -> {
            if (result != null && result.getSuccess()) {
                Intent intent = new Intent(this, SSOBrowserActivity.class).putExtra("intent_url", result.getUrl());
                startActivityForResult(intent, REQUEST_SSO);
            } else {
                showFailure();
            }
            // The Kotlin callback type returns Unit, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SSO) return;
        String resultUrl = data == null ? null : data.getStringExtra("result_url");
        String token = resultUrl == null ? null : Uri.parse(resultUrl).getQueryParameter("token");
        // A cancelled browser, a result URL without a token or a lost account all end in the same
        // failure toast.
        if (resultCode != RESULT_OK || token == null || account == null) {
            showFailure();
            return;
        }
        // The token is URL-encoded so characters such as & or = cannot split the query string.
        ServerClient.get("login?token=" + Uri.encode(token), LoginResult.class, (LoginResult result) -> {
            if (result == null) {
                showFailure();
            } else {
                new SessionStore(this).save(result, account);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            return Unit.INSTANCE;
        });
    }

    private void showFailure() {
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
    }
}
