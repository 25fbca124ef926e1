/*
 * Abstracts where the reporting code gets its network client; Factory keeps one process-wide
 * provider.
 */
package io.anyline2.di.reporting

import io.anyline2.reporting.NetworkClientInterface

interface NetworkClientProvider {
    fun provideNetworkClient(): NetworkClientInterface

    class Factory {
        companion object {
            private var instance: NetworkClientProvider? = null
            /**
             * The first call creates and caches a NetworkClientProviderImpl; setInstance replaces
             * it for all later calls.
             */
            fun getInstance(): NetworkClientProvider {
                return instance ?: NetworkClientProviderImpl().also {
                    instance = it
                }
            }
            internal fun setInstance(networkClientProvider: NetworkClientProvider) {
                instance = networkClientProvider
            }
        }
    }
}
