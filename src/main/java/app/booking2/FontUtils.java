package app.booking2;

import android.text.SpannableString;

/**
 * Applies a font to part of a text; the fonts come from FontLoader.
 */
public class FontUtils extends FontLoader {

    public static void applyFontToSubstring(SpannableString spannableString, String faceText, int fontId) {
        applyFontToSpan(spannableString, faceText, fontId);
    }
}
