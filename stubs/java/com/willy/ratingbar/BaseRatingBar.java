// Stand-in for com.willy.ratingbar.BaseRatingBar (the "SimpleRatingBar" library, not served): a
// row of five stars drawn with the empty and filled drawables, the first `rating` of them filled.
// Touching or dragging over a clickable bar sets the rating to the star under the finger.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Fixed at five here, while the library takes the star count from its srb_numStars attribute
     * or setNumStars.
     */
    private static final int NUM_STARS = 5;
    private int emptyDrawableRes;
    private int filledDrawableRes;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clickability comes from android:clickable here, while the library uses srb_clickable;
        // this stub reads none of the srb_ attributes, the drawables included.
        setClickable(attrs == null
                || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
        for (int i = 0; i < NUM_STARS; i++) {
            addView(new ImageView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawableRes = res;
        refresh();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawableRes = res;
        refresh();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        float value = Math.max(0f, Math.min(NUM_STARS, rating));
        if (this.rating == value) {
            return;
        }
        this.rating = value;
        refresh();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, value, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                for (int i = 0; i < getChildCount(); i++) {
                    View star = getChildAt(i);
                    if (x >= star.getLeft() && x < star.getRight()) {
                        setRating(i + 1, true);
                        break;
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void refresh() {
        for (int i = 0; i < NUM_STARS; i++) {
            // Only whole stars are drawn, so a rating of 2.5 fills three, while the library can
            // draw part-filled stars by its step size.
            int res = i < Math.round(rating) ? filledDrawableRes : emptyDrawableRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
