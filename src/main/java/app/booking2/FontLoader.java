/*
 * Loads Museo Sans typefaces from the app's "fonts/" assets and memoizes them in static maps, so a
 * key already cached skips the asset read. Numeric ids 0 to 9 map to fixed file names and may
 * yield null, while string resource ids resolve to a file name and fall back to MuseoSans_300. The
 * apply helpers load a face and set it on a view or span.
 */
package app.booking2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.DcaApplication;

import app.appointment.detail.CustomTypefaceSpan;

import java.util.HashMap;

public class FontLoader {

    /**
     * Keyed by numeric id. It can hold null for an unknown id or a failed load, and containsKey
     * still counts that null as a hit, so the load is not retried.
     */
    public static HashMap<Integer, Typeface> typefaceCacheById = new HashMap();
    public static HashMap<String, Typeface> typefaceCacheByName = new HashMap();
    public static HashMap<String, Integer> fontIdByName = new HashMap();

    public static Typeface loadFontById(Context context, int fontId) {
        if (typefaceCacheById.containsKey(fontId)) {
            return (Typeface) typefaceCacheById.get(fontId);
        }
        String fontName = null;
        // Font ids match the values in fontIdByName.
        switch (fontId) {
            case 0:
                fontName = "MuseoSans_100.otf";
                break;
            case 1:
                fontName = "MuseoSans_100Italic.otf";
                break;
            case 2:
                fontName = "MuseoSans_300.otf";
                break;
            case 3:
                fontName = "MuseoSans_300Italic.otf";
                break;
            case 4:
                fontName = "MuseoSans_500.otf";
                break;
            case 5:
                fontName = "MuseoSans_500Italic.otf";
                break;
            case 6:
                fontName = "MuseoSans_700.otf";
                break;
            case 7:
                fontName = "MuseoSans_700Italic.otf";
                break;
            case 8:
                fontName = "MuseoSans_900.otf";
                break;
            case 9:
                fontName = "MuseoSans_900Italic.otf";
                break;
            default:
                break;
        }

        Typeface font = null;
        // An id outside 0 to 9 leaves fontName null, so nothing loads and null is cached; e.g. id
        // 12 returns null on every call.
        if (fontName != null && !fontName.trim().equals("")) {
            try {
                font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (Exception e) {
                // missing font asset: null is cached
            }
        }

        typefaceCacheById.put(fontId, font);

        return font;
    }

    public static void applyFont(TextView view, int fontId) {
        if (view != null) {
            // A null face is skipped, so an unknown id leaves the view's current typeface
            // unchanged.
            Typeface typeface = loadFontById(view.getContext(), fontId);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        }
    }

    public static Typeface loadFontByResource(int fontResId) {

        // getString throws Resources.NotFoundException for an unknown id, before any cache lookup.
        String fontResource = DcaApplication.getAppContext().getResources().getString(fontResId);
        if (typefaceCacheByName.containsKey(fontResource)) {
            return typefaceCacheByName.get(fontResource);
        }
        Typeface font = null;
        if (fontResource != null && !fontResource.trim().equals("")) {
            try {
                font = Typeface.createFromAsset(DcaApplication.getAppContext().getAssets(), "fonts/" + fontResource);
            } catch (Exception e) {
                // If this fallback asset also fails to load, the exception reaches the caller.
                font = Typeface.createFromAsset(DcaApplication.getAppContext().getAssets(), "fonts/MuseoSans_300.otf");
            }
        } else {
            font = Typeface.createFromAsset(DcaApplication.getAppContext().getAssets(), "fonts/MuseoSans_300.otf");
        }

        // The fallback face is cached under the requested name, so a missing file is not looked up
        // again.
        typefaceCacheByName.put(fontResource, font);

        return font;
    }

    public static void applyFontToEditText(EditText tview, int fontId) {
        // The face is loaded before the null check, so even a null view fills the cache.
        Typeface typface = loadFontByResource(fontId);
        if (tview != null) {
            tview.setTypeface(typface);
        }
    }

    public static void applyFontToTextView(TextView tview, int fontId) {
        Typeface typface = loadFontByResource(fontId);
        if (tview != null) {
            tview.setTypeface(typface);
        }
    }

    public static void applyFontToToggleButton(ToggleButton tview, int fontId) {
        Typeface typface = loadFontByResource(fontId);
        if (tview != null) {
            tview.setTypeface(typface);
        }
    }

    public static void applyFontToSpan(SpannableString spannableString, String faceText, int fontId) {

        // Only the first occurrence is styled. If faceText is absent, indexOf gives -1; e.g. a
        // missing 4-character faceText yields start -1 and end 3, a range setSpan rejects with an
        // exception.
        int startIndex = spannableString.toString().indexOf(faceText);
        int endIndex = startIndex + faceText.length();

        Typeface typeface = loadFontByResource(fontId);
        // SPAN_EXCLUSIVE_INCLUSIVE: text later typed right after the match takes this face, while
        // text typed before it does not.
        spannableString.setSpan(new CustomTypefaceSpan(typeface), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    }

    static {
        // Same ids as the switch in loadFontById; e.g. "Museo Sans 500 Italic" is 5, which loads
        // MuseoSans_500Italic.otf.
        fontIdByName.put("Museo Sans 100", 0);
        fontIdByName.put("Museo Sans 100 Italic", 1);
        fontIdByName.put("Museo Sans 300", 2);
        fontIdByName.put("Museo Sans 300 Italic", 3);
        fontIdByName.put("Museo Sans 500", 4);
        fontIdByName.put("Museo Sans 500 Italic", 5);
        fontIdByName.put("Museo Sans 700", 6);
        fontIdByName.put("Museo Sans 700 Italic", 7);
        fontIdByName.put("Museo Sans 900", 8);
        fontIdByName.put("Museo Sans 900 Italic", 9);
    }
}
