/*
 * Declares the operations of a contact-preferences screen: binding it to an activity in
 * communications or offers mode, loading preferences into it, reading back the changed ones and
 * the consent values, reporting whether an update is pending, and clearing recorded changes.
 */
package app.quavinor;

import android.app.Activity;

import app.functional.VoidAction;

import com.syrolio.webservice.entities.CommunicationPreference;
import com.syrolio.webservice.entities.ConsentValue;

import java.util.List;

public interface QuaviNorContract {
    List<CommunicationPreference> getCommunicationPreferences();

    List<ConsentValue> getConsentValues();

    void resetOffersChanges();

    void resetCommunicationChanges();

    List<CommunicationPreference> getOffersPreferences();

    boolean isUpdateEnabled();

    void applyPreferences(List<? extends CommunicationPreference> preferences);

    void showOffers(Activity activity, VoidAction onOffersConfirmed);

    void setCustomerId(String customerId);

    void showCommunication(Activity activity, QuaviNorScreen.Callback callback);
}
