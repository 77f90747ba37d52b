/*
 * Text watcher that, when thaiOnly is set, trims input failing the character check and debounces
 * changes into onTextDebounced. The Runnable in debounceTask is shared state. Each change cancels
 * the pending Runnable, and afterTextChanged posts a new one after delayMillis, so only a burst's
 * last edit is delivered.
 */
package app.ui.widget

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class ThaiTextFilter(
    private val debounceTask: Ref.ObjectRef<Runnable?>,
    private val thaiOnly: Boolean,
    private val editText: AppCompatEditText,
    private val handler: Handler,
    private val delayMillis: Long,
    private val onTextDebounced: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        debounceTask.element?.let { handler.removeCallbacks(it) }
        if(thaiOnly) {
            // Thai characters, dots and spaces only; otherwise the last character is dropped
            val letters = "^[ก-๙. ]+\$"
            val pattern: Pattern = Pattern.compile(letters)
            val matcher: Matcher = pattern.matcher(s)
            val isValid: Boolean = matcher.matches()
            if (s != null && s.isNotEmpty()) {
                if (!isValid) {
                    // setText re-enters this watcher, so trimming repeats one character at a time
                    // until the text matches or is empty. For example, a pasted "กab" ends as "ก".
                    editText.setText(s.subSequence(0, (s.length - 1)).toString())
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // The Runnable reads s when it runs, not when it is posted, so it delivers the text as it
        // is at that moment.
        debounceTask.element = Runnable { onTextDebounced(s.toString()) }
        handler.postDelayed(debounceTask.element!!, delayMillis)
    }
}
