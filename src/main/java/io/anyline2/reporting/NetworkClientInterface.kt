/*
 * A client that sends one NetworkRequest and returns its result, with the timeout, start delay
 * and logging flag it was built with.
 */
package io.anyline2.reporting

abstract class NetworkClientInterface(
    protected val timeoutMills: Long,
    protected val startDelayMills: Long,
    protected val debugLog: Boolean,
) {

    abstract fun makeRequest(networkRequest: NetworkRequest): NetworkResultImplementation
}
