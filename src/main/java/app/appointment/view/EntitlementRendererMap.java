package app.appointment.view;

import android.content.Context;
import android.util.ArrayMap;

import com.syrolio.webservice.entities.DcaEntitlementType;

import app.appointment.text.ContentTextRenderer;

/**
 * Fills the inherited navigator and listeners fields: one ContentTextRenderer built from the
 * Context, shared by four callbacks keyed by entitlement type in an ArrayMap.
 */
public final class EntitlementRendererMap extends EntitlementContentHolder {
    public Context context;

    public EntitlementRendererMap(Context context) {
        this.context = context;
        navigator = new ContentTextRenderer(context);
        listeners = new ArrayMap<DcaEntitlementType, ContentCallback>();
        // None hides the view, Capped shows "remaining/limit", Unlimited and Available show fixed
        // localized texts; all four write through the same renderer.
        listeners.put(DcaEntitlementType.None, new NoneEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Capped, new CappedEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Unlimited, new UnlimitedEntitlementRenderer(navigator));
        listeners.put(DcaEntitlementType.Available, new AvailableEntitlementRenderer(navigator));
    }
}
