package com.brivalor.tool

import com.brivalor.tool.bean.CrashLog
import com.brivalor.tool.utils.FileUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes a crash record when a thread dies of an uncaught exception, then hands the exception on to
 * the handler that was there before, which ends the process as usual.
 */
internal class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            FileUtils.write(LogConfig.crashDir(), CrashLog(thread.name, createdAt, throwable.stackTraceToString()))
        } finally {
            // Without a previous handler the stack trace is printed, as the JVM itself would do.
            if (previous != null) {
                previous.uncaughtException(thread, throwable)
            } else {
                throwable.printStackTrace()
            }
        }
    }
}
