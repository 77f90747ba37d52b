/*
 * Declares a source of a ScopeOwner, which may return null.
 */
package app.provider

import scope.ScopeOwner

interface ResultProvider {
    fun getResult(): ScopeOwner?
}
