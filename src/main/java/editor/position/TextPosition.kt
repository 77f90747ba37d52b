/*
 * Holds a fixed line and column that compare and hash by value, so positions work as set or map
 * keys. NONE pairs -1 with -1.
 */
package editor.position

import java.io.Serializable

/**
 * An object for recording a code line and column number.
 * 记录代码行和列号的对象
 */
class TextPosition(val line: Int, val column: Int) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TextPosition) {
      return false
    }
    if (line != other.line) {
      return false
    }
    if (column != other.column) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return line * 31 + column
  }

  override fun toString(): String {
    return "Position(line=$line, column=$column)"
  }

  companion object {
    val NONE = TextPosition(-1, -1)
  }
}
