// Stand-in for com.willy.ratingbar.ScaleRatingBar (the "SimpleRatingBar" library, not served): a
// row of five stars drawn with the empty and filled drawables, the first `rating` of them filled.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private int emptyDrawableRes;
    private int filledDrawableRes;
    private float rating;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
        this.rating = rating;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < NUM_STARS; i++) {
            int res = i < Math.round(rating) ? filledDrawableRes : emptyDrawableRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
