/*
 * Sends a NetworkRequest with OkHttp and returns a NetworkResultImplementation instead of
 * throwing. makeRequest builds a client with a call timeout of timeoutMills, turns the request
 * into an OkHttp builder and copies headers through addHeaders. It then runs connect on a separate
 * thread after an optional startDelayMills wait and joins that thread, so the caller blocks until
 * the result is set. Exceptions become Failure results carrying the message bytes and status code
 * 0.
 */
package io.anyline2.reporting

import com.fullstory.FS
import io.anyline2.core.NetworkStatus
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

open class OkHttpNetworkClient(
    timeoutMills: Long,
    startDelayMills: Long,
    debugLog: Boolean
) : NetworkClientInterface(
    timeoutMills,
    startDelayMills,
    debugLog
) {

    override fun makeRequest(networkRequest: NetworkRequest): NetworkResultImplementation {
        // Assigned either inside the worker thread or in the outer catch, and read only after
        // join.
        lateinit var networkResult: NetworkResultImplementation
        try {
            val httpClient = OkHttpClient.Builder()
                .apply {
                    FS.okhttp_addInterceptors(this)
                }
                .callTimeout(timeoutMills, TimeUnit.MILLISECONDS)
                .build()
            // The body has no media type, and the header map supplies Content-Type instead. A null
            // payload gives a null body, so a Post without payload makes OkHttp's method() throw,
            // and the outer catch turns that into a Failure.
            val requestBody = networkRequest.payload?.let { RequestBody.create(null, it) }
            val httpRequestBuilder = Request.Builder()
                .url(networkRequest.url)
                .method(networkRequest.method, requestBody)

            addHeaders(networkRequest, httpRequestBuilder)

            // The request runs on its own thread, which is joined right away
            val connection = Thread {
                if (startDelayMills > 0) {
                    Thread.sleep(startDelayMills)
                }
                // Errors thrown by connect, including timeouts, are caught on the worker thread
                // because they would not reach the caller's catch.
                networkResult = try {
                    connect(httpClient, httpRequestBuilder)
                } catch (e: Exception) {
                    val errorMessage = e.localizedMessage ?: e.toString()
                    NetworkResultImplementation(
                        NetworkStatus.Failure,
                        errorMessage.encodeToByteArray(),
                        0,
                    )
                }
            }.apply {
                start()
            }
            // Waits for the worker thread, so makeRequest stays synchronous for the caller.
            connection.join()
        } catch (e: Exception) {
            // This catches errors raised while building the client or request, such as an invalid
            // URL, using the localized message or else toString.
            val errorMessage = e.localizedMessage ?: e.toString()
            networkResult = NetworkResultImplementation(
                NetworkStatus.Failure,
                errorMessage.encodeToByteArray(),
                0,
            )
        }

        return networkResult
    }

    @Throws(Exception::class)
    protected open fun connect(
        client: OkHttpClient,
        httpRequestBuilder: Request.Builder,
    ) = httpRequestBuilder.build().let { httpRequest ->
        client.newCall(httpRequest).execute()
    }.use { response ->
        if (response.isSuccessful) {
            NetworkResultImplementation(
                NetworkStatus.Success,
                response.body()!!.bytes(),
                response.code(),
            )
        } else {
            // A non-2xx response keeps its HTTP code but carries the reason phrase as data. For
            // example, a 404 gives Failure with "Not Found" and code 404.
            NetworkResultImplementation(
                NetworkStatus.Failure,
                response.message().encodeToByteArray(),
                response.code(),
            )
        }
    }

    companion object {
        private fun addHeaders(
            request: NetworkRequest,
            builder: Request.Builder
        ) {
            request.headers?.let { headers ->
                headers.forEach { (key, value) ->
                    builder.addHeader(key, value)
                }
                // Content-Type is copied into Accept, so a POST with the default headers also
                // sends Accept: application/json.
                headers["Content-Type"]?.let { contentType ->
                    builder.addHeader("Accept", contentType)
                }
            }
        }
    }
}
