package editor.position

/**
 * The kind of a selected symbol, passed along when it is known.
 */
enum class SymbolKind {
  /**Represents a symbol kind of a package*/
  PACKAGE,

  /**Represents a symbol kind of a classifier*/
  CLASSIFIER
}
