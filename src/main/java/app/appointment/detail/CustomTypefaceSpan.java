/*
 * Text span that draws and measures text in a given Typeface, faking any bold or italic the paint
 * had that the new typeface lacks.
 */
package app.appointment.detail;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint({"ParcelCreator"})
public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    // Compares style bits, where 1 is bold and 2 is italic. Example: the paint is bold-italic (3)
    // and the new typeface is normal (0), so missing is 3 & ~0 = 3 and both fake bold and a -0.25
    // skew are set. A paint with no typeface counts as style 0 and gets neither.
    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface currentTypeface = paint.getTypeface();
        int style = currentTypeface == null ? 0 : currentTypeface.getStyle();
        int missingStyle = style & (~typeface.getStyle());
        if ((missingStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    // Applies the same change as for drawing, so the measured width matches the drawn text.
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    // Uses an empty family name.
    public CustomTypefaceSpan(Typeface typeface) {
        this("", typeface);
    }
}
