/*
 * Sets the text view to model followed directly by getUrl, without a separator.
 */
package ads;

import com.velvenex.android.utility.customview.view.CustomTextView;

public final class TextJoiner {
    public static final void joinAndSet(String model, String getUrl, CustomTextView customTextView){
        customTextView.setText(model+getUrl);
    }
}
