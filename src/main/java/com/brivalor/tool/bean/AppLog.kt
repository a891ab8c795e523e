/*
 * Holds one app log entry; private tag and message still shape equals and toString.
 */
package com.brivalor.tool.bean

data class AppLog(private var tag: String? = null, var logType: String? = null,
                  var createdAt: String? = null, private var message: String? = null)
