/*
 * Sets a text view's typeface to MuseoSans700, as returned by TypefaceHelper.
 */
package app.ui.appointment.text;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.appointment.binding.TypefaceHelper;
import app.appointment.model.FontFace;

public final class MuseoTypefaceApplier {

    public MuseoTypefaceApplier(Context context) {
    }

    public void applyTypeface(TextView textView) {
        Typeface typeface = TypefaceHelper.getTypeface(FontFace.MuseoSans700);
        // Nothing changes when the view is null or the helper returns no typeface.
        if (textView != null && typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
