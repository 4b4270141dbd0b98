/*
 * Fills a ContentTextView with a resource label followed by a value, styling only the label part
 * with a highlight font and then making the view visible. The entitlement renderers in this
 * document share one instance and call setHighlightedText with their own value text.
 */
package app.appointment.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.ui.appointment.text.SpannableTextHelper;
import app.ui.appointment.text.ViewSpannableTextHelper;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

public final class ContentTextRenderer {
    public Context context;
    public SpannableTextHelper highlighter;
    public Context appContext;

    public ContentTextRenderer(Context context) {
        this.context = context;
        this.highlighter = new ViewSpannableTextHelper(context);
        this.appContext = context;
    }

    /**
     * Example: if the label resource reads "Remaining" and value is "3/5", the view shows
     * "Remaining 3/5" and only "Remaining" is passed for the highlighted font.
     */
    public final void setHighlightedText(int identifierId, CharSequence value, ContentTextView target) {
        CharSequence labelText = appContext.getText(identifierId);

        // The single space separates the label from the value; the label's own string is reused
        // below to find the part to style.
        CharSequence normalText = new SpannableStringBuilder().append(labelText).append(" ").append(value);

        target.setText(normalText);
        highlighter.applyFontToSubstring(target, labelText.toString(), R.string.font_text_highlighted);
        // Visibility is set last, so a view hidden earlier, for example by
        // NoneEntitlementRenderer, is shown again.
        target.setVisibility(View.VISIBLE);
    }
}
