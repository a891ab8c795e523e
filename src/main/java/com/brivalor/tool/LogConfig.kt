package com.brivalor.tool

import android.content.Context
import com.brivalor.tool.utils.PathUtils

/**
 * Set-up of the log viewer, called once from Application.onCreate: the folders of the records and
 * the crash handler. Network and log records are kept in logDir(), crash records beside them in
 * crashDir(), both in the app's private files.
 */
object LogConfig {

    internal lateinit var context: Context
    private var logDir = ""

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        logDir = PathUtils.getPath("networkReports")
        // Installed once per process; a second init keeps the handler already there.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previous))
        }
    }

    /**
     * Empty until init has run.
     */
    fun logDir(): String = logDir

    fun crashDir(): String = PathUtils.getPath("crashReports")
}
