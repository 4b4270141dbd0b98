/*
 * Works like ActionClickableSpan, but the caller picks the background colour resource. Each tap
 * calls the listener, and each draw removes the underline and fills the background with that
 * colour.
 */
package app.appointment.binding;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.messaging.ActionListener;

public final class ColoredActionClickableSpan extends ClickableSpan {

    public final ActionListener listener;
    /**
     * A colour resource id, resolved through the context's resources each time the span is drawn.
     */
    public final int colorRes;
    public final Context context;

    public ColoredActionClickableSpan(final ActionListener listener, final Context context, int colorRes) {
        this.listener = listener;
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(final View widget) {
        listener.onAction();
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.bgColor = context.getResources().getColor(colorRes);
    }
}
