/*
 * Wraps a URLSpan so that a tap opens its URL through the shared openUrl helper. The text is drawn
 * in the clickable-text colour and the highlighted font, with no underline.
 */
package app.appointment.binding;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.lifecycle.NavigationKt;

public final class UrlClickableSpan extends ClickableSpan {

    public final URLSpan span;
    public final Context context;

    public UrlClickableSpan(final Context context, final URLSpan span) {
        this.context = context;
        this.span = span;
    }

    @Override
    public void onClick(final View widget) {
        Context context = this.context;
        // The URL is read from the wrapped span on each tap rather than stored in this class.
        String url = span.getURL();
        NavigationKt.openUrl(context, url);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);

        ds.setUnderlineText(false);
        ds.setColor(context.getResources().getColor(R.color.colorClickableText));
        ds.setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));
    }
}
