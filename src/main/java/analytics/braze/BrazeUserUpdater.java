/*
 * Forwards analytics events and user profile data to the Appboy instance it is given. logEvent
 * sends a custom event built from a BrazeEvent's name and properties. updateUserAttributes first
 * switches the SDK's current user to the attributes' reference number, then writes profile fields
 * and a fixed user_type attribute. setCountry and setHomeCity change one field on whichever user
 * is current, so they act on the user picked by the last changeUser call.
 */
package analytics.braze;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.models.outgoing.AppboyProperties;
import com.syrolio.webservice.entities.BrazeUserAttributes;

import app.analytics.AnalyticsEvent;
import app.analytics.PatientType;
import app.braze.BrazeTracker;
import app.braze.event.BrazeEvent;

import java.util.Objects;

public final class BrazeUserUpdater implements BrazeTracker {
    public final Appboy appboy;

    public BrazeUserUpdater(Appboy appboy) {
        this.appboy = appboy;
    }

    @Override
    public final void logEvent(AnalyticsEvent event) {
        if (event == null) return;

        Appboy brazeSDK = appboy;
        // The cast requires every event reaching this tracker to be a BrazeEvent; any other
        // AnalyticsEvent type throws ClassCastException here.
        BrazeEvent brazeEvent = (BrazeEvent) event;
        String eventName = brazeEvent.eventName;

        brazeSDK.logCustomEvent(eventName, new AppboyProperties(brazeEvent.properties));
    }

    public final void updateUserAttributes(BrazeUserAttributes attributes) {
        // Attributes equal to the Companion's empty value are skipped entirely, so no user switch
        // happens.
        if (Objects.equals(attributes, BrazeUserAttributes.Companion.empty())) return;

        Appboy brazeSDK  = appboy;
        String appboyId = attributes.getDcaReferenceNumber();
        brazeSDK.changeUser(appboyId);

        final AppboyUser appboyUser = brazeSDK.getCurrentUser();
        if (appboyUser == null) return;

        appboyUser.setCountry(attributes.getCountry());
        appboyUser.setHomeCity(attributes.getCity());
        appboyUser.setFirstName(attributes.getFirstName());
        appboyUser.setPhoneNumber(attributes.getPhone());
        appboyUser.setEmail(attributes.getEmail());

        String key = "user_type";
        String userType = PatientType.PATIENT.toString();
        // The current user is looked up again here; if it is null, only user_type is skipped, and
        // the profile fields above stay written.
        AppboyUser customAttributeUser = brazeSDK.getCurrentUser();
        if (customAttributeUser == null) return;

        customAttributeUser.setCustomUserAttribute(key, userType);
    }

    public final void setCountry(String country) {
        Appboy brazeSDK = appboy;
        AppboyUser appboyUser = brazeSDK.getCurrentUser();
        if (appboyUser == null) return;

        // A null country leaves the stored value as it is.
        if (country != null) {
            appboyUser.setCountry(country);
        }

    }

    public final void setHomeCity(String city) {
        Appboy brazeSDK = appboy;
        AppboyUser appboyUser = brazeSDK.getCurrentUser();
        if (appboyUser == null) return;

        if (city != null) {
            appboyUser.setHomeCity(city);
        }
    }
}
