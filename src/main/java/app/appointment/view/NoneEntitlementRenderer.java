/*
 * Entitlement renderer for the None type: hides the target view and ignores the counts and the
 * label id.
 */
package app.appointment.view;

import android.view.View;

import com.syrolio.customcontrols.ContentTextView;

import app.appointment.text.ContentTextRenderer;

public final class NoneEntitlementRenderer implements EntitlementContentHolder.ContentCallback {
    public final ContentTextRenderer renderer;

    public NoneEntitlementRenderer(ContentTextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onContentChanged(int i, int i2, ContentTextView contentTextView, int identifierId) {
        // GONE also frees the view's layout space; setHighlightedText sets the view visible again
        // on a later render.
        contentTextView.setVisibility(View.GONE);
    }
}
