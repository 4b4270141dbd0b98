/*
 * Loads MuseoSans weights from the assets fonts folder and caches each typeface by FontFace in a
 * static map. The span and toggle helpers both go through getTypeface, so every weight is loaded
 * at most once. A failed load is cached as null and never retried, and callers skip styling when
 * they get null.
 */
package app.appointment.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ToggleButton;

import com.syrolio.DcaApplication;

import app.appointment.detail.CustomTypefaceSpan;
import app.appointment.model.FontFace;

import java.util.HashMap;

/**
 * Applies fonts from assets directory
 */
@Deprecated
public class TypefaceHelper {

    private static final String extensionName = ".otf";
    private static final String fontFamily = "MuseoSans";
    /**
     * Public and static, so every caller shares and can change this one map.
     */
    public static HashMap<FontFace, Typeface> typefaceCache = new HashMap<>();

    @Deprecated
    public static Typeface getTypeface(FontFace weight) {
        // containsKey is used rather than a null check, so a cached null from a failed load is
        // returned without a retry.
        if (typefaceCache.containsKey(weight)) {
            return typefaceCache.get(weight);
        } else {
            Typeface typeface = null;

            String fontWeight;
            // The file suffix is chosen by ordinal. Ordinal 2 and any ordinal above 9 fall to the
            // default "_300". For example, ordinal 4 gives "fonts/MuseoSans_500.otf".
            switch (weight.ordinal()) {
                case 0:
                    fontWeight = "_100";
                    break;
                case 1:
                    fontWeight = "_100Italic";
                    break;
                case 3:
                    fontWeight = "_300Italic";
                    break;
                case 4:
                    fontWeight = "_500";
                    break;
                case 5:
                    fontWeight = "_500Italic";
                    break;
                case 6:
                    fontWeight = "_700";
                    break;
                case 7:
                    fontWeight = "_700Italic";
                    break;
                case 8:
                    fontWeight = "_900";
                    break;
                case 9:
                    fontWeight = "_900Italic";
                    break;
                default:
                    fontWeight = "_300";
                    break;
            }

            try {
                typeface = Typeface.createFromAsset(DcaApplication.getAppContext().getAssets(), "fonts/" + (fontFamily + fontWeight + extensionName).trim());
            } catch (Exception e) {
                e.getMessage();
            }
            typefaceCache.put(weight, typeface);

            return typeface;
        }
    }

    @Deprecated
    public static void applySpanTypeface(SpannableString spannableString, String target, FontFace fontWeight) {
        // The span covers the first occurrence only. target must occur in the text: a missing
        // target gives a start of -1, which setSpan rejects.
        int start = spannableString.toString().indexOf(target);
        int end = target.length() + start;
        Typeface typeface = getTypeface(fontWeight);
        if (null != typeface) {
            // With exclusive-inclusive flags, text inserted right after the span's end also takes
            // the font.
            spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Deprecated
    public static void applyToggleTypeface(ToggleButton toggleButton, FontFace fontWeight) {
        Typeface typeface = getTypeface(fontWeight);
        // A null button or a failed font leaves the button's typeface unchanged.
        if (toggleButton != null && typeface != null) {
            toggleButton.setTypeface(typeface);
        }
    }
}
