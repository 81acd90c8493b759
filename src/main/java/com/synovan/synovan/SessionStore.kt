/*
 * Keeps the signed-in session in a private preferences file named session: the LoginResult is
 * stored as Gson JSON, and the account is stored as a plain string. LoginActivity writes both
 * through save, and MainActivity's sign-out wipes them with clear.
 */
package com.synovan.synovan

import android.content.Context
import com.google.gson.Gson
import com.synovan.synovan.models.LoginResult

/**
 * The signed-in session: the login result, kept as JSON, and the e-mail it was signed in with.
 */
class SessionStore(context: Context) {
    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /**
     * Returns null when nothing was saved or after clear, because the stored string is then
     * absent.
     */
    fun getLoginResult(): LoginResult? =
        preferences.getString(KEY_LOGIN_RESULT, null)?.let { Gson().fromJson(it, LoginResult::class.java) }

    fun getAccount(): String? = preferences.getString(KEY_ACCOUNT, null)

    fun save(loginResult: LoginResult, account: String) {
        preferences.edit()
            .putString(KEY_LOGIN_RESULT, Gson().toJson(loginResult))
            .putString(KEY_ACCOUNT, account)
            .apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_LOGIN_RESULT = "login_result"
        const val KEY_ACCOUNT = "account"
    }
}
