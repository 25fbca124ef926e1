/*
 * Backs the core NetworkInterface GET and POST calls by wrapping each call in a NetworkRequest and
 * passing it to one shared path. That path normalizes headers, derives bearer authentication from
 * an Authorization header, adds default POST headers, and sends the request through the client
 * from NetworkClientProvider. The result is returned as the client produced it, with optional
 * debug logging before and after.
 */
package io.anyline2.reporting

import com.fullstory.FS
import io.anyline2.core.NetworkInterface
import io.anyline2.core.NetworkResult
import io.anyline2.core.UnorderedMapStringString
import io.anyline2.di.reporting.NetworkClientProvider

class NetworkImplementation : NetworkInterface() {

    internal var debugLog: Boolean = defaultDebugLog
    internal var startDelayMills: Long = defaultStartDelayMills
    internal var timeoutMills: Long = defaultTimeoutMills

    private fun executeRequest(request: NetworkRequest): NetworkResultImplementation {
        if (debugLog) FS.log_d("NetworkImplementation", "request: $request")

        // The get(url) and post(url, payload) overloads pass no headers, so an empty mutable map
        // is put in place to let the POST defaults below be added.
        if (request.headers == null)
            request.headers = mutableMapOf()

        // A bearer Authorization header is also exposed as bearerAuthentication
        request.headers?.let { headers ->
            if (headers.containsKey("Authorization")) {
                val token = headers["Authorization"]
                // The prefix match ignores case, and the remainder after the seven-character
                // prefix becomes both tokens, so "Bearer abc" yields accessToken and refreshToken
                // "abc", and "bearer abc" gives the same.
                if (token != null && token.startsWith(NetworkRequest.BearerAuthentication.BearerPrefix, ignoreCase = true)) {
                    val bearerToken = token.substring(NetworkRequest.BearerAuthentication.BearerPrefix.length)
                    val bearerAuth = NetworkRequest.BearerAuthentication(
                        accessToken = bearerToken,
                        refreshToken = bearerToken
                    )
                    request.bearerAuthentication = bearerAuth
                }
            }
        }

        // Defaults fill only missing keys, so a caller's own Content-Type is kept. A POST with no
        // headers ends up with Content-Type application/json and Accept-Encoding utf-8.
        if (request is NetworkRequest.Post) {
            request.headers?.let { headers ->
                defaultPostHeaders.forEach { (key, value) ->
                    if (!headers.containsKey(key)) {
                        headers[key] = value
                    }
                }
            }
        }

        // The client is looked up on every request, so a provider set through Factory.setInstance
        // takes effect from the next call.
        val result = NetworkClientProvider.Factory.getInstance().provideNetworkClient()
            .makeRequest(request)

        if (debugLog) FS.log_d("NetworkImplementation", "response: $result")

        return result
    }

    override fun get(url: String, headers: UnorderedMapStringString): NetworkResult {
        val request = NetworkRequest.Get(url, headers)

        return executeRequest(request)
    }

    override fun get(url: String): NetworkResult {
        val request = NetworkRequest.Get(url)

        return executeRequest(request)
    }

    override fun post(url: String, payload: String, headers: UnorderedMapStringString): NetworkResult {
        val request = NetworkRequest.Post(url, headers, payload)

        return executeRequest(request)
    }

    override fun post(url: String, payload: String): NetworkResult {
        val request = NetworkRequest.Post(url, null, payload)

        return executeRequest(request)
    }

    /**
     * Lets callers send a prepared NetworkRequest, such as one carrying extra fields, through the
     * same header handling.
     */
    fun request(networkRequest: NetworkRequest) =
        executeRequest(networkRequest)

    companion object {
        const val defaultDebugLog = false
        const val defaultTimeoutMills: Long = 30000
        const val defaultStartDelayMills: Long = 0

        internal val defaultPostHeaders = mapOf(
            "Content-Type" to "application/json",
            "Accept-Encoding" to "utf-8"
        )
    }
}
