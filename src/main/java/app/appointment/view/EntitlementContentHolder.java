/*
 * Holds a text renderer and a map of content callbacks keyed by entitlement type. getListener
 * returns the callback stored for the given type, or null when none is stored.
 */
package app.appointment.view;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.webservice.entities.DcaEntitlementType;

import java.util.Map;

import app.appointment.text.ContentTextRenderer;

public class EntitlementContentHolder {
    public ContentTextRenderer navigator;
    public Map<DcaEntitlementType, ContentCallback> listeners;

    public ContentCallback getListener(final DcaEntitlementType entitlementType) {
        return listeners.get(entitlementType);
    }

    @FunctionalInterface
    public interface ContentCallback {
        /**
         * The callback receives the used and max counts, the text view to update, and a spendable
         * value.
         */
        void onContentChanged(final int used, final int max, final ContentTextView textView, final int spendable);
    }
}
