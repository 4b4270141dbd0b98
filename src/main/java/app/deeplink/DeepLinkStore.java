/*
 * Keeps deep-link state in SharedPreferences under fixed string keys, and every write goes out
 * asynchronously through apply. The navigation target is saved as its toString text and read back
 * with valueOf, so that text has to match an enum constant name. The string getters return an
 * empty string when nothing is stored, except the scroll-target consent, which returns null.
 */
package app.deeplink;

import android.content.SharedPreferences;

import app.navigation.deeplink.NavigationTarget;
import app.storage.preferences.BasePreferences;

public class DeepLinkStore extends BasePreferences implements DeepLinkPreferences {

    public DeepLinkStore(SharedPreferences preferences) {
        super(preferences);
    }

    @Override
    public void setDeepLinkTarget(NavigationTarget target) {
        // target must be non-null; a null target throws NullPointerException here before anything
        // is written.
        String navName = target.toString();
        preferences.edit().putString("KEY_DEEP_LINK_TARGET", navName).apply();
    }

    @Override
    public NavigationTarget getDeepLinkTarget() {
        NavigationTarget target;
        // A missing or unknown stored value falls back to APPOINTMENTS
        try {
            // valueOf throws IllegalArgumentException both for the empty default and for text that
            // matches no constant, so a cleared target also reads back as APPOINTMENTS.
            target = NavigationTarget.valueOf(
                    preferences.getString("KEY_DEEP_LINK_TARGET", "")
            );
        } catch (IllegalArgumentException e) {
            e.getMessage();
            target = NavigationTarget.APPOINTMENTS;
        }
        return target;
    }

    @Override
    public void clearDeepLinkTarget() {
        preferences.edit().remove("KEY_DEEP_LINK_TARGET").apply();
    }

    @Override
    public void removeKey(String key) {
        // key is not checked against the fixed keys above, so it can remove any entry in this
        // SharedPreferences, including those.
        preferences.edit().remove(key).apply();
    }

    @Override
    public void setAppointmentId(String appointmentId) {
        preferences.edit().putString("apptId", appointmentId).apply();
    }

    @Override
    public String getAppointmentId() {
        return preferences.getString("apptId", "");
    }

    @Override
    public void setFollowUpAppointment(String alternate) {
        preferences.edit().putString("followUpAppointment", alternate).apply();
    }

    @Override
    public String getFollowUpAppointment() {
        return preferences.getString("followUpAppointment", "");
    }

    @Override
    public void setScrollTargetConsent(String consentId){
        preferences.edit().putString("scrollTargetConsent", consentId).apply();
    }

    @Override
    public String getScrollTargetConsent() {
        // Unlike the other getters, an unset consent returns null rather than an empty string.
        return preferences.getString("scrollTargetConsent", null);
    }

}
