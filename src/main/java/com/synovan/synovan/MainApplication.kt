package com.synovan.synovan

import android.app.Application
import android.content.Context

/**
 * The application; it keeps its context for the code that runs outside any activity.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object companion {
        private lateinit var instance: MainApplication

        fun getContext(): Context = instance.applicationContext
    }
}
