/*
 * Entitlement renderer that ignores both counts and shows the label named by identifierId followed
 * by the localized "available" text.
 */
package app.appointment.view;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.appointment.text.ContentTextRenderer;

public final class AvailableEntitlementRenderer implements EntitlementContentHolder.ContentCallback {
    public final ContentTextRenderer renderer;

    public AvailableEntitlementRenderer(ContentTextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onContentChanged(int i, int i2, ContentTextView contentTextView, int identifierId) {
        // The value string is read through the shared renderer's appContext, so it comes from the
        // same Context as the label.
        renderer.setHighlightedText(identifierId, renderer.appContext.getText(R.string.diagnostics_entitlements_available), contentTextView);
    }
}
