package com.synovan.synovan

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The server's JSON calls. The base address is the string resource server_url; get and post run
 * off the main thread and hand their result, or null on a failure, back on the main thread.
 */
object ServerClient {
    const val PAGE_SIZE = 20

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
    private val executor = Executors.newCachedThreadPool()
    private val mainThread = Handler(Looper.getMainLooper())

    fun listType(itemClass: Class<*>): Type = TypeToken.getParameterized(List::class.java, itemClass).type

    @JvmStatic
    fun <T> get(path: String, type: Type, done: (T?) -> Unit) = async({ request<T>("GET", path, null, type) }, done)

    @JvmStatic
    fun <T> post(path: String, body: Any, type: Type, done: (T?) -> Unit) =
        async({ request<T>("POST", path, body, type) }, done)

    /**
     * The blocking form, for the widgets and the service; it throws IOException on a failure.
     */
    @JvmStatic
    fun <T> request(method: String, path: String, body: Any?, type: Type): T {
        val base = MainApplication.getContext().getString(R.string.server_url)
        val connection = URL(base + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
            }
            if (connection.responseCode !in 200..299) {
                throw IOException("$method $path: HTTP ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { gson.fromJson<T>(it, type) }
        } finally {
            connection.disconnect()
        }
    }

    private fun <T> async(call: () -> T, done: (T?) -> Unit) {
        executor.execute {
            val result = try {
                call()
            } catch (e: Exception) {
                Log.w("ServerClient", e)
                null
            }
            mainThread.post { done(result) }
        }
    }
}
