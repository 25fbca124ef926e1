/*
 * Default provider that returns an injected client if one was set, otherwise an
 * OkHttpNetworkClient using NetworkImplementation's default timeout, start delay and logging flag.
 */
package io.anyline2.di.reporting

import io.anyline2.reporting.NetworkClientInterface
import io.anyline2.reporting.NetworkImplementation
import io.anyline2.reporting.OkHttpNetworkClient

class NetworkClientProviderImpl : NetworkClientProvider {

    private var networkClient: NetworkClientInterface? = null

    override fun provideNetworkClient(): NetworkClientInterface {
        // Nothing is cached here, so every call without an injected client builds a fresh
        // OkHttpNetworkClient.
        return networkClient ?: OkHttpNetworkClient(
            timeoutMills = NetworkImplementation.defaultTimeoutMills,
            startDelayMills = NetworkImplementation.defaultStartDelayMills,
            debugLog = NetworkImplementation.defaultDebugLog,
        )
    }

    internal fun setInstance(networkClient: NetworkClientInterface) {
        this.networkClient = networkClient
    }
}
