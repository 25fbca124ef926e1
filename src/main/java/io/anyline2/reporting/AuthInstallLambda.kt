/*
 * Configures the Ktor Auth plugin with a bearer provider whose loadTokens returns the tokens held
 * in the given BearerAuthentication. An instance can be passed wherever an (Auth) -> Unit setup
 * block is expected.
 */
package io.anyline2.reporting

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer

internal class AuthInstallLambda(
    private val authentication: NetworkRequest.BearerAuthentication
) : (Auth) -> Unit {
    override fun invoke(auth: Auth) {
        auth.bearer {
            loadTokens {
                BearerTokens(
                    accessToken = authentication.accessToken,
                    refreshToken = authentication.refreshToken
                )
            }
        }
    }
}
