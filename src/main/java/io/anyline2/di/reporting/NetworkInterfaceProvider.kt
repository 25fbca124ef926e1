/*
 * Hands out the network implementation through which the core sends its requests.
 */
package io.anyline2.di.reporting

import io.anyline2.reporting.NetworkImplementation

object NetworkInterfaceProvider {

    fun provideNetworkInterface() = NetworkImplementation()

    /**
     * Runs block with a new network implementation and returns its result.
     */
    fun <T> withNetworkInterface(block: (NetworkImplementation) -> T): T = block(provideNetworkInterface())
}
