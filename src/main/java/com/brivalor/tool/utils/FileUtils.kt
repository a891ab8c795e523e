package com.brivalor.tool.utils

import com.google.gson.Gson
import java.io.File

/**
 * Records are stored one to a JSON file named after the record's class and the time it was written,
 * e.g. NetworkLog_1700000000000_42.json, so the newest sorts last by name.
 */
object FileUtils {

    private val gson = Gson()

    fun write(dir: String, record: Any) {
        val folder = File(dir).apply { mkdirs() }
        File.createTempFile("${record.javaClass.simpleName}_${System.currentTimeMillis()}_", ".json", folder)
                .writeText(gson.toJson(record))
    }

    /**
     * The records of that class in dir, newest first. A file still empty (being written) is skipped.
     */
    fun <T> read(dir: String, type: Class<out T>): List<T> {
        val files = File(dir).listFiles { file -> file.name.startsWith(type.simpleName + "_") } ?: emptyArray()
        return files.sortedByDescending { it.name }.mapNotNull { gson.fromJson(it.readText(), type) }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    fun delete(file: File): Boolean = file.deleteRecursively()
}
