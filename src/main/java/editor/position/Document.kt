/*
 * Describes a document as a file path paired with one text position.
 */
package editor.position

interface Document {
  /**文件路径*/
  val filePath: String

  /**一个位置标志符。*/
  val position: TextPosition
}
