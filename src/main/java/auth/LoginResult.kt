/*
 * Holds the tokens and permission sets from a Facebook login; any of the fields may be null.
 */
package auth

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken?,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>?,
    val recentlyDeniedPermissions: Set<String>?
)
