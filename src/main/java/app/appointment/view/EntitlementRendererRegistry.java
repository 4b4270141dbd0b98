/*
 * Builds the four entitlement callbacks keyed by type, around one shared ContentTextRenderer, as
 * local values within the constructor.
 */
package app.appointment.view;

import android.content.Context;
import android.util.ArrayMap;

import com.syrolio.webservice.entities.DcaEntitlementType;

import app.appointment.text.ContentTextRenderer;

import java.util.Map;

public final class EntitlementRendererRegistry extends EntitlementBase {
    public Context context;

    public EntitlementRendererRegistry(Context context) {
        this.context = context;

        ContentTextRenderer navigator = new ContentTextRenderer(context);
        // Keys and callbacks match EntitlementRendererMap: None hides the view, Capped shows
        // "remaining/limit", and Unlimited and Available show fixed texts.
        Map<DcaEntitlementType, EntitlementContentHolder.ContentCallback> listeners = new ArrayMap<DcaEntitlementType, EntitlementContentHolder.ContentCallback>();
        listeners.put(DcaEntitlementType.None, new NoneEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Capped, new CappedEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Unlimited, new UnlimitedEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Available, new AvailableEntitlementRenderer(navigator));
    }
}
