/*
 * Trims the vertical space a single line of text takes beyond its font size. On each measure, a
 * throwaway one-line view estimates that extra space and stores it in the field; unless the parent
 * fixes the height, a copy of the text is measured and the height is cut by that amount. Drawing
 * then shifts the text up by a sixth of it, so it relies on a measure having run first.
 */
package com.velvenex.android.utility.customview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    public int additionalPadding;

    public NoPaddingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    private int getAdditionalPadding() {
        final float textSize = getTextSize();
        final AppCompatTextView textView = new AppCompatTextView(getContext(), null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setLines(1);
        textView.measure(0, 0);
        float difference = textView.getMeasuredHeight() - textSize;
        // A zero or negative difference keeps the previous value, which starts at 0.
        if (difference > 0)
            additionalPadding = (int) difference;
        return additionalPadding;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Integer division truncates toward zero, so a padding of 7 shifts the text up 1 pixel.
        canvas.translate(0, (-additionalPadding / 6));
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        final int additionalPadding = getAdditionalPadding();
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            final String textViewText = getText().toString();
            final float textViewTextSize = getTextSize();
            final AppCompatTextView textView = new AppCompatTextView(getContext(), null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewTextSize);
            textView.setText(textViewText);
            textView.measure(widthMeasureSpec, 0);
            // For example, a copy measuring 94 with padding 7 and view paddings 4 and 4 gives an
            // exact height of 95.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight() - additionalPadding + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
