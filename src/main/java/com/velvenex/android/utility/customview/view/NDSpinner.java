package com.velvenex.android.utility.customview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class NDSpinner extends AppCompatSpinner {
    public NDSpinner(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Calls the onItemSelectedListener ourselves when the same item is
     * again selected.
     * @param position which is to be selected
     * @param animation if transition to this item from previously selected item
     *                  should be animated
     */
    @Override
    public void setSelection(final int position, final boolean animation) {
        // Read before super changes the position; comparing afterwards would always match.
        final int previousPosition = getSelectedItemPosition();
        final boolean callOnClickAsWell = position == previousPosition;
        super.setSelection(position, animation);

        // The spinner notifies its listener only when the position changes, so a repeated
        // selection is reported here by hand. Any exception, including one from a missing
        // listener, is discarded.
        if (callOnClickAsWell) try {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        } catch (Exception ignore) {}
    }

    /**
     * Calls the onItemSelectedListener ourselves when the same item is
     * again selected.
     * @param position which is to be selected
     */
    @Override
    public void setSelection(final int position) {
        // Same sequence as the two-argument overload: read the old position first, then select.
        final int previousPosition = getSelectedItemPosition();
        final boolean callOnClickAsWell = position == previousPosition;
        super.setSelection(position);

        if (callOnClickAsWell) try {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        } catch (Exception ignore) {}
    }
}
