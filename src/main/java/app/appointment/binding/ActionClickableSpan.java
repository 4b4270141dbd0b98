/*
 * A clickable text span that calls its ActionListener on each tap and draws its text with no
 * underline on the white background colour from resources.
 */
package app.appointment.binding;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.perkbox.medical.R;

import app.messaging.ActionListener;

public final class ActionClickableSpan extends ClickableSpan {

    public final ActionListener listener;
    public final Context context;

    public ActionClickableSpan(final ActionListener listener, final Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(final View widget) {
        listener.onAction();
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        // Clearing the underline after the super call overrides the underlined link styling that
        // ClickableSpan applies by default.
        ds.setUnderlineText(false);
        ds.bgColor = context.getResources().getColor(R.color.colorWhite);
    }
}
