package com.brivalor.tool

import com.brivalor.tool.bean.NetworkLog
import com.brivalor.tool.utils.FileUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Writes a network record for every call made through the client: method, url, headers, the body
 * sent, then the status and body received, or the client's error, and the time it took in ms.
 * Nothing is recorded before LogConfig.init has run.
 */
class NetworkLogInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (LogConfig.logDir().isEmpty()) {
            return chain.proceed(request)
        }
        val date = System.currentTimeMillis()
        val start = System.nanoTime()
        val postData = request.body()?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            save(request, date, start, null, null, e.toString(), postData)
            throw e
        }
        // At most the first megabyte is read ahead, so a download still streams to its file.
        save(request, date, start, response.code().toString(), response.peekBody(1024 * 1024).string(), null, postData)
        return response
    }

    private fun save(request: Request, date: Long, start: Long, code: String?, data: String?,
                     error: String?, postData: String?) {
        FileUtils.write(LogConfig.logDir(), NetworkLog(request.method(), request.url().toString(), date,
                request.headers().toString(), code, data, (System.nanoTime() - start) / 1e6, error, postData))
    }
}
