/*
 * Holds a row's root layout and its single text view, given directly by a caller rather than
 * inflated here.
 */
package ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvenex.android.utility.customview.view.CustomTextView;

public final class TextRowBinding {
  public final LinearLayoutCompat rootView;

  public final CustomTextView mText;

  public TextRowBinding(LinearLayoutCompat rootView, CustomTextView mText) {
    this.rootView = rootView;
    this.mText = mText;
  }
}
