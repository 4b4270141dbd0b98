/*
 * Restricts an editable field to a plain decimal number: each proposed edit is applied to a copy
 * of the current text, and the edit is kept only if the whole result still matches the allowed
 * pattern.
 */
package app.ui.controls;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    public int maxLength = 4;
    public int decimalPlaces = 1;

    public DecimalInputFilter(int maxLength,int decimalPlaces){
        this.maxLength = maxLength;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source
                .subSequence(start, end).toString());
        // Up to maxLength digits with no leading zero, then an optional point and up to
        // decimalPlaces digits; with 4 and 1, "1234.5" and ".5" pass while "12345" and "0.5" fail.
        if (!builder.toString().matches(
                "(([1-9]{1})([0-9]{0," + (maxLength - 1) + "})?)?" +
                        "(\\.[0-9]{0,"+decimalPlaces+"})?"

        )) {
            // An empty source means a deletion, so the removed text is returned to keep it in
            // place; a rejected insertion returns empty so nothing is added.
            if(source.length()==0)
                return dest.subSequence(dstart, dend);
            return "";
        }

        return null;
    }
}
