package com.brivalor.tool.utils

import com.brivalor.tool.LogConfig
import java.io.File

object PathUtils {

    /**
     * The folder of that name in the app's private files, made if missing.
     */
    fun getPath(name: String): String = File(LogConfig.context.filesDir, name).apply { mkdirs() }.path
}
