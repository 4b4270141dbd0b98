/*
 * Contract for persisting deep-link state: a navigation target, an appointment id, a follow-up
 * appointment value and a consent id to scroll to.
 */
package app.deeplink;

import app.navigation.deeplink.NavigationTarget;

public interface DeepLinkPreferences {

    //the last target from deep link
    void setDeepLinkTarget(NavigationTarget target);

    NavigationTarget getDeepLinkTarget();

    void clearDeepLinkTarget();

    /**
     * Deletes any entry by its raw preference name.
     */
    void removeKey(String key);

    void setAppointmentId(String appointmentId);

    String getAppointmentId();

    void setFollowUpAppointment(String alternate);

    String getFollowUpAppointment();

    void setScrollTargetConsent(String consentId);

    String getScrollTargetConsent();
}
