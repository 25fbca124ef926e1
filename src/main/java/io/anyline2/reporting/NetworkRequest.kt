/*
 * Describes one HTTP request as a method, URL, optional mutable headers and optional payload. Get
 * and Post fix the method string, and bearerAuthentication is filled in later from the headers.
 */
package io.anyline2.reporting

sealed class NetworkRequest(
    var method: String,
    var url: String,
    var headers: MutableMap<String, String>? = null,
    var payload: String? = null,
) {

    var bearerAuthentication: BearerAuthentication? = null

    /**
     * Headers and bearerAuthentication are left out, so logged requests don't show the
     * Authorization value. The class name is always NetworkRequest, giving for example
     * NetworkRequest@1b6d3586[method=GET,url=…,payload=null].
     */
    override fun toString(): String {
        return "${NetworkRequest::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}" +
            "[method=$method,url=$url,payload=$payload]"
    }

    data class BearerAuthentication(
        val accessToken: String,
        val refreshToken: String
    ) {
        companion object {
            const val BearerPrefix = "Bearer "
        }
    }

    class Get(
        url: String,
        headers: MutableMap<String, String>? = null,
        payload: String? = null,
    ) : NetworkRequest(
        "GET",
        url,
        headers,
        payload,
    )

    class Post(
        url: String,
        headers: MutableMap<String, String>? = null,
        payload: String? = null,
    ) : NetworkRequest(
        "POST",
        url,
        headers,
        payload,
    )
}
