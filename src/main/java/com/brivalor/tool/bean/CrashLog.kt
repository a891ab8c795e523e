/*
 * Holds one crash entry; only message may be null, and tag is private.
 */
package com.brivalor.tool.bean

data class CrashLog(private val tag: String, val createdAt: String, val message: String?)
