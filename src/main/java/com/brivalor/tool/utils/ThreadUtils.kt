/*
 * Runs each runnable on a new thread of its own, started at once.
 */
package com.brivalor.tool.utils

object ThreadUtils {

    fun runOnBackground(runnable: Runnable) {
        Thread(runnable).start()
    }
}
