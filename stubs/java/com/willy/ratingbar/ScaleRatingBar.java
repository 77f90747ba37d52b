// Stand-in for com.willy.ratingbar.ScaleRatingBar (the "SimpleRatingBar" library, not served): the
// star row of BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    /**
     * There is no scale animation on a rating change here, unlike the library.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
