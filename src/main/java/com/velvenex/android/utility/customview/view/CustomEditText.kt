/*
 * A LinearLayout-based input field that inflates widget_custom_edittext and reads its styled
 * attributes once in init. It pushes those values into the bound title, edit text, start and end
 * labels and background. Validation runs through applyValidationResult, which switches between the
 * normal, error and disabled-background variants and toggles the error label; validate and
 * setValidateOnTextChange both feed it. Each listener setter stores the caller's lambda in a
 * field, then attaches either a listener object built with this view or a debounced text watcher.
 * The binding exists only when the view is built with non-null attributes, so every method after
 * init depends on that path having run.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.chat.listener.ChatDetailFocusListener
import com.velvenex.android.R
import app.auth2.CustomEditTextBinding
import app.ui.widget.gone
import app.ui.widget.addDebouncedTextWatcher
import app.ui.widget.show
import app.view.EditTextClickListener

/**
 * The generated overloads are (Context, AttributeSet?) and the full form; defStyle falls back to
 * DEFAULT_FLAG, which is 0.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet?,
    defStyle: Int = DEFAULT_FLAG
) : LinearLayout(context, attrSet, defStyle) {

    /**
     * Kept in a field so the debounced watcher calls whichever listener is current when it fires,
     * not the one passed when the watcher was attached.
     */
    private var onTextChangeListener: ((String) -> Unit)? = null
    /**
     * Public fields: each setter below writes one of these before wiring an EditTextClickListener
     * or ChatDetailFocusListener that is given this view.
     */
    @JvmField
    @JvmSuppressWildcards
    var onTextEndClickListener: ((String) -> Unit)? = null
    @JvmField
    @JvmSuppressWildcards
    var onFocusChangeListener: ((Boolean) -> Unit)? = null
    @JvmField
    var onItemClickListener: (() -> Unit)? = null

    private var initialText: String = ""
    /**
     * -1 marks textSize and both paddings as unset; init applies them only when the attribute
     * supplied another value.
     */
    private var textSize: Float = -1f
    private var verticalPadding: Float = -1f
    private var horizontalPadding: Float = -1f
    private var title: String = ""
    private var prefixText: String = ""
    private var suffixText: String = ""
    private var hint: String = ""
    private var textColor: Int = 0
    private var inputType: Int = 0
    private var minLines = 1
    /**
     * -1 for maxLines and imeOptions likewise leaves the EditText's own value; maxLength defaults
     * to Int.MAX_VALUE, so the length filter added in init then sets no practical limit.
     */
    private var maxLines = -1
    private var maxLength: Int = Int.MAX_VALUE
    private var gravity = Gravity.START
    private var imeOptions: Int = -1
    private var hasEndIcon = false
    private var hasStartIcon = false
    private var isPassword = false
    private var isDisabled = false
    private var isAllCaps = false
    private var useDisabledBackground = false
    /**
     * Assigned only in init when attrSet is non-null; reading it after construction with null
     * attributes throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomEditTextBinding

    init {
        // The layout is only inflated when the view is created from XML attributes
        if (attrSet != null) {
            // attachToRoot is false, so the inflated root is added explicitly and then bound.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.widget_custom_edittext, this, false)
            addView(view)
            binding = CustomEditTextBinding.bind(view)
            val styledAttributes = context.obtainStyledAttributes(attrSet, R.styleable.CustomEditText)
            initialText = styledAttributes.getString(18) ?: ""
            hint = styledAttributes.getString(12) ?: ""
            title = styledAttributes.getString(22) ?: ""
            // A missing textSize stays -1 and, like the paddings, skips setTextSize below.
            textSize = styledAttributes.getDimensionPixelSize(0, -1).toFloat()
            verticalPadding = styledAttributes.getDimensionPixelSize(14, -1).toFloat()
            horizontalPadding = styledAttributes.getDimensionPixelSize(13, -1).toFloat()
            prefixText = styledAttributes.getString(21) ?: ""
            suffixText = styledAttributes.getString(19) ?: ""
            textColor = styledAttributes.getColor(20, ContextCompat.getColor(context, R.color.velvenex_black_disable))
            inputType = styledAttributes.getInt(5, 0)
            minLines = styledAttributes.getInt(3, 1)
            maxLines = styledAttributes.getInt(2, -1)
            gravity = styledAttributes.getInt(1, Gravity.START)
            maxLength = styledAttributes.getInt(4, Int.MAX_VALUE)
            hasEndIcon = styledAttributes.getBoolean(16, false)
            hasStartIcon = styledAttributes.getBoolean(17, false)
            isPassword = styledAttributes.getBoolean(15, false)
            isDisabled = styledAttributes.getBoolean(10, false)
            useDisabledBackground =
                styledAttributes.getBoolean(11, false)
            imeOptions = styledAttributes.getInt(6, -1)
            isAllCaps = styledAttributes.getBoolean(7, false)
            // This assignment replaces the filter array; the length filter is appended later with
            // +=, so with all caps on the result is [AllCaps, LengthFilter(maxLength)].
            if (isAllCaps) {
                binding.editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            }

            // The title gets a trailing asterisk, e.g. "PIN" becomes "PIN*"; an empty title
            // becomes "*" and is therefore shown by the check below.
            if (isPassword) {
                title = title + "*"
            }
            binding.editText.setText(initialText)
            if (textSize != -1f) {
                binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if (title.isEmpty()) {
                binding.title.gone()
            } else {
                binding.title.show()
            }
            binding.title.text = title

            // Each setPadding call keeps the other axis's current values, so the two attributes
            // combine; e.g. 8px vertical and 16px horizontal give padding 16, 8, 16, 8.
            if (verticalPadding != -1f) {
                binding.layout.setPadding(
                    binding.layout.paddingLeft,
                    verticalPadding.toInt(),
                    binding.layout.paddingRight,
                    verticalPadding.toInt()
                )
            }
            if (horizontalPadding != -1f) {
                binding.layout.setPadding(
                    horizontalPadding.toInt(),
                    binding.layout.paddingTop,
                    horizontalPadding.toInt(),
                    binding.layout.paddingBottom
                )
            }

            binding.editText.hint = hint
            // The prefix is written even when hasStartIcon is false; in that case the label is
            // only hidden below.
            binding.drawableStart.text = prefixText

            if (inputType != 0) {
                binding.editText.inputType = inputType
            }

            if (!isInEditMode) {
                binding.editText.typeface = ResourcesCompat.getFont(binding.editText.context, R.font.roboto_regular)
            }

            binding.editText.minLines = minLines
            if (maxLines != -1) {
                binding.editText.maxLines = maxLines
            }
            if (imeOptions != -1) {
                binding.editText.imeOptions = imeOptions
            }
            binding.editText.gravity = gravity
            // There are three cases. An end icon with no suffix text gets an EditTextClickListener
            // with code 2. An end icon with suffix text shows that text and gets no click listener
            // here. Otherwise the end label is hidden. setOnTextEndClickListener later replaces
            // this label's click listener.
            if (hasEndIcon && suffixText.isEmpty()) {
                binding.drawableEnd.show()
                binding.drawableEnd.setOnClickListener(EditTextClickListener(this, 2))
            } else if (hasEndIcon) {
                binding.drawableEnd.show()
                binding.drawableEnd.text = suffixText
            } else binding.drawableEnd.gone()
            if (hasStartIcon) {
                binding.drawableStart.show()
            } else binding.drawableStart.gone()
            binding.editText.isEnabled = !isDisabled
            if (useDisabledBackground) {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_disable_normal)
            } else {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_normal)
            }

            // Runs after any AllCaps filter has been set, so that filter is kept.
            binding.editText.filters += InputFilter.LengthFilter(maxLength)
            // The visibility of layoutClick is changed only by setOnItemClickListener, which shows
            // it.
            binding.layoutClick.setOnClickListener(EditTextClickListener(this, 1))
            // textColor colours only the end label; the edit text keeps its own colour.
            binding.drawableEnd.setTextColor(textColor)
            styledAttributes.recycle()
        }
    }

    /**
     * Hides the error label, tests the current text with the caller's predicate, and returns the
     * same boolean that applyValidationResult returns.
     */
    fun validate(validate: (String) -> Boolean): Boolean {
        binding.errorCustom.gone()
        val isValid = validate.invoke(binding.editText.text.toString())
        return applyValidationResult(isValid)
    }

    /**
     * Unlike applyValidationResult, the error background here ignores useDisabledBackground. The
     * error label also stays hidden when it has no text, even if isError is true.
     */
    fun setErrorState(isError: Boolean) {
        if (isError) {
            binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_error)
            binding.errorCustom.show()
        } else {
            binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_normal)
            binding.errorCustom.gone()
        }
        if (binding.errorCustom.text.isNullOrEmpty()) {
            binding.errorCustom.gone()
        }
    }

    /**
     * Picks one of four backgrounds from isValid and useDisabledBackground; e.g. invalid with the
     * disabled background gives bg_custom_edit_text_disable_error. On failure the error label is
     * shown whatever its text, and isValid is returned unchanged.
     */
    fun applyValidationResult(isValid: Boolean): Boolean {
        if (isValid) {
            if (useDisabledBackground) {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_disable_normal)
            } else {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_normal)
            }
            binding.errorCustom.gone()
            return true
        } else {
            if (useDisabledBackground) {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_disable_error)
            } else {
                binding.layout.setBackgroundResource(R.drawable.bg_custom_edit_text_error)
            }
            binding.errorCustom.show()
            return false
        }
    }


    fun getText(): String {
        return binding.editText.text.toString()
    }

    /**
     * setText on the EditText also notifies any text watchers attached by the setters below.
     */
    fun setText(text: String) {
        binding.editText.setText(text)
    }

    /**
     * Only sets the text; applyValidationResult or setErrorState decides whether it is shown.
     */
    fun setErrorCustomString(error: String) {
        binding.errorCustom.text = error
    }

    /**
     * Stores the lambda, then replaces the EditText's focus and click listeners with objects that
     * are given this view.
     */
    fun setOnFocusChangeListener(listener: (hasFocus: Boolean) -> Unit) {
        onFocusChangeListener = listener
        binding.editText.onFocusChangeListener = ChatDetailFocusListener(this)
        binding.editText.setOnClickListener(EditTextClickListener(this, 3))
    }

    /**
     * Shows layoutClick, whose click listener was attached in init, and stores the callback.
     */
    fun setOnItemClickListener(listener: () -> Unit) {
        binding.layoutClick.show()
        onItemClickListener = listener
    }

    /**
     * Each call attaches another debounced watcher, and every watcher invokes the current field.
     * After two calls, the latest listener therefore runs twice per debounced change.
     */
    fun setOnTextChangeListener(listener: (String) -> Unit) {
        onTextChangeListener = listener
        binding.editText.addDebouncedTextWatcher(
            onTextDebounced = { onTextChangeListener?.invoke(it) }
        )
    }

    fun setOnTextEndClickListener(listener: (String) -> Unit) {
        onTextEndClickListener = listener
        binding.drawableEnd.setOnClickListener(EditTextClickListener(this, 0))
    }


    /**
     * Also adds a new watcher on each call; the boolean only restyles the field and is then
     * discarded.
     */
    fun setValidateOnTextChange(validate: (String) -> Boolean) {
        binding.editText.addDebouncedTextWatcher(
            onTextDebounced = {
                applyValidationResult(validate.invoke(it))
            }
        )
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
