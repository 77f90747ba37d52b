// Stand-in for rd PageIndicatorView (not the real library): draws one dot per page and a selected
// dot that slides between pages with the scroll progress. Layout attributes (read by name):
// piv_count, piv_radius, piv_padding (dimensions), piv_selectedColor, piv_unselectedColor.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The library's indicator listens to a ViewPager itself and offers animation types. This view does
 * neither and has no ViewPager binding, so the host must call onPageScrolled or setSelection.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private float progress;
    private float radius;
    private float spacing;
    private int selectedColor = Color.parseColor("#FFFFFF");
    private int unselectedColor = Color.parseColor("#33FFFFFF");

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read only as raw AttributeSet entries, so values set through a style or theme
     * are ignored. The library reads them with obtainStyledAttributes, which resolves styles and
     * themes.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(6);
        spacing = dp(8);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("piv_count".equals(name)) {
                    count = Math.max(0, attrs.getAttributeIntValue(i, 0));
                } else if ("piv_selectedColor".equals(name)) {
                    selectedColor = color(attrs, i, selectedColor);
                } else if ("piv_unselectedColor".equals(name)) {
                    unselectedColor = color(attrs, i, unselectedColor);
                } else if ("piv_radius".equals(name)) {
                    radius = dimension(attrs, i, radius);
                } else if ("piv_padding".equals(name)) {
                    spacing = dimension(attrs, i, spacing);
                }
            }
        }
    }

    public int getCount() {
        return count;
    }

    /** A negative count counts as none; the selection is kept within the new count. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        progress = 0f;
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /**
     * The selected dot jumps to the new page at once, where the library animates it there.
     */
    public void setSelection(int position) {
        selection = clamp(position);
        progress = 0f;
        invalidate();
    }

    /** Moves the selected dot from page position toward the next page by positionOffset (0..1). */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selection = clamp(position);
        progress = selection + 1 < count ? Math.max(0f, Math.min(1f, positionOffset)) : 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.max(0, count);
        int width = (int) Math.ceil(dots * 2 * radius + Math.max(0, dots - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0f, (available - contentWidth) / 2f) + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(left + (selection + progress) * step, cy, radius, paint);
    }

    private int clamp(int position) {
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int color(AttributeSet attrs, int index, int fallback) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) {
            return getContext().getColor(resId);
        }
        String value = attrs.getAttributeValue(index);
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Only dp, dip and px literals or dimension resources are understood. Any other unit, such as
     * sp or mm, gives the fallback, where the library accepts any dimension.
     */
    private float dimension(AttributeSet attrs, int index, float fallback) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return fallback;
        }
        try {
            if (value.endsWith("dp") || value.endsWith("dip")) {
                return dp(Float.parseFloat(value.substring(0, value.length() - (value.endsWith("dp") ? 2 : 3))));
            }
            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return fallback;
    }
}
