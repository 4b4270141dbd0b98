/*
 * Rx Action that copies a saved address into the Braze user profile: the phone number goes on the
 * current Appboy user, the city becomes the home city and the stored tag becomes the country.
 */
package app.user.address;

import kotlin.jvm.internal.Intrinsics;

import com.appboy.AppboyUser;
import com.syrolio.webservice.entities.DcaAddress;

import analytics.braze.BrazeUserUpdater;

public final class BrazeUpdateRunnable implements io.reactivex.functions.Action {
    public final DcaAddress address;
    public final AddressUpdateUseCase addressUpdateUseCase;
    public final String brazeTag;

    public BrazeUpdateRunnable(AddressUpdateUseCase addressUpdateUseCase, DcaAddress dcaAddress, String str) {
        this.addressUpdateUseCase = addressUpdateUseCase;
        this.address = dcaAddress;
        this.brazeTag = str;
    }

    @Override
    public final void run() {
        BrazeUserUpdater brazeManager = this.addressUpdateUseCase.brazeManager;
        String phoneNumber = this.address.getPhoneNumber();
        AppboyUser currentUser = brazeManager.appboy.getCurrentUser();
        // With no current user, only the phone step is skipped; the city and country are still set
        // through brazeManager.
        if (currentUser != null) {
            Intrinsics.checkExpressionValueIsNotNull(currentUser, "appboy.currentUser ?: return");
            // A null phone number means no setPhoneNumber call, so this step leaves the stored
            // number alone rather than clearing it.
            if (phoneNumber != null) {
                currentUser.setPhoneNumber(phoneNumber);
            }
        }
        brazeManager.setHomeCity(this.address.getCity());
        // brazeTag is passed on exactly as the caller supplied it.
        brazeManager.setCountry(this.brazeTag);
    }
}
