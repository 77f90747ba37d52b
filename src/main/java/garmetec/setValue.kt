/*
 * Action carrying the status string that the GarmeTec reducer writes into state.
 */
package garmetec

data class setValue(
    val status: String,
    val unit: Unit = Unit
)
