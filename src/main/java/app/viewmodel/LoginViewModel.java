/*
 * Holds the fingerprint gateway and sign-up session for a login screen and exposes two event
 * streams: an AuthMethod result and a Unit event. Each stream is a MutableLiveData paired with a
 * field that refers to the same object under the read-only LiveData type. The mutable field is for
 * writers and the LiveData field is for observers.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.FingerprintGateway;
import app.booking2.SignUpSession;
import app.fingerprint.AuthMethod;
import app.loader.LoaderViewModel;

import kotlin.Unit;

public final class LoginViewModel extends LoaderViewModel {
    public final FingerprintGateway securityManager;
    public final SignUpSession loginManager;

    public final MutableLiveData<Event<AuthMethod>> loginResult;
    public final LiveData<Event<AuthMethod>> loginResultLiveData;

    public final MutableLiveData<Event<Unit>> events;
    public final LiveData<Event<Unit>> eventsLiveData;

    public LoginViewModel(FingerprintGateway manager, SignUpSession loginManager, ReferralStateHolder factory) {
        super();
        this.securityManager = manager;
        this.loginManager = loginManager;

        this.loginResult = new MutableLiveData<>();
        this.loginResultLiveData = this.loginResult;
        this.events = new MutableLiveData<>();
        this.eventsLiveData = this.events;
    }
}
