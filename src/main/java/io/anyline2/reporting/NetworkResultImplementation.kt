/*
 * Holds the outcome of one request: a status, the response bytes or error text, and the HTTP
 * status code.
 */
package io.anyline2.reporting

import io.anyline2.core.NetworkResult
import io.anyline2.core.NetworkStatus

class NetworkResultImplementation(
    private val status: NetworkStatus,
    private val data: ByteArray,
    private val statusCode: Int = 0,
) : NetworkResult(
    status,
    data,
    statusCode,
) {
    override fun getData(): ByteArray = data

    override fun getStatus(): NetworkStatus = status

    override fun getStatusCode(): Int = statusCode
}
