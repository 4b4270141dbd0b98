/*
 * Backs a PIN screen. verifyPin compares a hash of the entered PIN with the alias held by the
 * fingerprint gateway, and showErrorMessage turns a string resource id into text on the error
 * stream. Results reach observers through three event streams, each a MutableLiveData paired with
 * a read-only LiveData view of the same object.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.loader.LoaderViewModel;
import app.resources.StringProvider;

public final class PinViewModel extends LoaderViewModel {
    public final FingerprintGateway securityManager;

    public final StringProvider resourceProvider;

    public final MutableLiveData<Event<Boolean>> pinResult;
    public final LiveData<Event<Boolean>> pinResultLiveData;

    public final MutableLiveData<Event<Boolean>> pinValidation;
    public final LiveData<Event<Boolean>> pinValidationLiveData;

    public final MutableLiveData<Event<String>> errorMessage;
    public final LiveData<Event<String>> errorMessageLiveData;

    public PinViewModel(FingerprintGateway manager, StringProvider resMngr, ReferralStateHolder factory) {
        super();
        this.securityManager = manager;
        this.resourceProvider = resMngr;
        this.pinResult = new MutableLiveData<>();
        this.pinResultLiveData = this.pinResult;
        this.pinValidation = new MutableLiveData<>();
        this.pinValidationLiveData = this.pinValidation;
        this.errorMessage = new MutableLiveData<>();
        this.errorMessageLiveData = this.errorMessage;
    }

    /**
     * Hashes the pin with sha256Base64 and returns Intrinsics.areEqual applied to that hash and the stored
     * alias; any throwable propagates unchanged.
     */
    public final boolean verifyPin(String pin) {
        try {
            // areEqual treats two nulls as equal and otherwise uses equals, so a null alias
            // compared with a non-null hash gives false.
            return kotlin.jvm.internal.Intrinsics.areEqual(NavigationKt.sha256Base64(pin), this.securityManager.getAlias());
        } catch (Throwable thrown) {
            // Because sneakyThrow always throws, the throw in front only keeps the method's return
            // path complete; nothing is ever returned from this branch.
            throw sneakyThrow(thrown);
        }
    }

    public final void showErrorMessage(int messageRes) {
        // postValue lets callers on any thread report an error. The text is resolved from
        // messageRes through the StringProvider before it is posted.
        this.errorMessage.postValue(new Event<>(this.resourceProvider.getString(messageRes)));
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
