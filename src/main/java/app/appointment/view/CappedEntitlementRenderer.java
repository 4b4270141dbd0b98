/*
 * Entitlement renderer that shows the label named by identifierId followed by the remaining count
 * and the limit as "remaining/limit".
 */
package app.appointment.view;

import com.syrolio.customcontrols.ContentTextView;

import app.appointment.text.ContentTextRenderer;

import java.util.Locale;

public final class CappedEntitlementRenderer implements EntitlementContentHolder.ContentCallback {
    public final ContentTextRenderer renderer;

    public CappedEntitlementRenderer(ContentTextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onContentChanged(int remaining, int limit, ContentTextView target, int identifierId) {
        // Example: remaining 3 and limit 5 give "3/5"; the default Locale decides which digits are
        // written.
        renderer.setHighlightedText(identifierId, String.format(Locale.getDefault(), "%d/%d", remaining, limit), target);
    }
}
