/*
 * Holds the details of one recorded network request and renders them as a labeled, multi-line text
 * block.
 */
package com.brivalor.tool.bean

import java.util.Locale

data class NetworkLog(
        var requestType: String?,
        var requestUrl: String?,
        var requestDate: Long,
        var requestHeaders: String?,
        var responseCode: String?,
        var responseData: String?,
        var duration: Double,
        private var errorClientDesc: String?,
        var postData: String?) {

    /**
     * Replaces the data-class toString so every field prints on its own line, including the
     * private error description; null fields print as "null".
     */
    override fun toString(): String {

        // Duration goes through toLong() because %d rejects a Double, so the fraction is dropped:
        // 12.7 prints as 12.
        return String.format(Locale.getDefault(), "Request Type : %s \n" +
                "Request Url : %s\n" +
                "Request Date : %d\n" +
                "Request Headers : %s\n" +
                "Response Code : %s\n" +
                "Response Data : %s\n" +
                "Duration : %d\n" +
                "Error Client Desc : %s\n" +
                "Post Data : %s"
                , requestType, requestUrl, requestDate, requestHeaders,
                responseCode, responseData, duration.toLong(), errorClientDesc, postData)
    }
}
