/*
 * Exposes a document that may be null, which callers must handle.
 */
package editor.position

interface DocumentProvider {
  val document: Document?
}
