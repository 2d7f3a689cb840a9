// Stands in for android.databinding.adapters.TextViewBindingAdapter of the Android data binding runtime library (not served by any registry here).
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The text setter the bindings call for {@code android:text} expressions.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same plain text (so an unchanged text does
     * not reset the cursor or relayout); null counts as the empty text. Styled text is always set.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The library's adapter also skips a Spanned equal to the old text; here it is set anyway.
        boolean same = text == null
                ? oldText.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(oldText, text);
        if (!same) {
            view.setText(text);
        }
    }
}
