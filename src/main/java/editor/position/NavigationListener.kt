/*
 * Receives a selected position in a file with optional selected text, symbol kind and keyword, and
 * isEnabled reports whether it is active. NoOpNavigationListener is a single shared instance that
 * reports disabled.
 */
package editor.position

interface NavigationListener {
  fun isEnabled(): Boolean

  fun onPositionSelected(
    filePath: String,
    position: TextPosition,
    selectedText: String?,
    symbolKind: SymbolKind?,
    keyword: String?
  )

  /** Implementation that is never enabled and ignores every position. */
  object NoOpNavigationListener : NavigationListener {
    override fun isEnabled(): Boolean {
      return false
    }

    override fun onPositionSelected(
      filePath: String,
      position: TextPosition,
      selectedText: String?,
      symbolKind: SymbolKind?,
      keyword: String?
    ) {
    }

  }
}
