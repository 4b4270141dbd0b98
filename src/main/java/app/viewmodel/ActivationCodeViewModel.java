/*
 * Holds state for an activation code screen, which is three one-shot event streams plus the
 * current code information and code text. The streams carry messages, whether continue is enabled,
 * and a result that pairs the code information with a string. Each stream is one MutableLiveData
 * object stored twice: once for posting and once typed as read-only LiveData for observers.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.ActivationCodeInformation;

import kotlin.jvm.internal.Intrinsics;
import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.loader.LoaderViewModel;

import kotlin.Pair;

public final class ActivationCodeViewModel extends LoaderViewModel {
    public final MutableLiveData<Event<String>> messageEvents;
    public final LiveData<Event<String>> messageEventsLiveData;

    public final MutableLiveData<Event<Boolean>> enabledEvents;
    public final LiveData<Event<Boolean>> enabledEventsLiveData;

    public final MutableLiveData<Event<Pair<ActivationCodeInformation, String>>> resultEvents;
    public final LiveData<Event<Pair<ActivationCodeInformation, String>>> resultEventsLiveData;

    public ActivationCodeInformation activationCode;

    public String code;

    public ActivationCodeViewModel(ReferralStateHolder factory) {
        Intrinsics.checkParameterIsNotNull(factory, "factory");

        // Both fields name the same object, so a value posted to messageEvents reaches observers
        // of messageEventsLiveData; the same holds for the other two pairs.
        final MutableLiveData<Event<String>> messages = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(messages, "factory.create()");
        messageEvents = messages;
        messageEventsLiveData = messageEvents;

        final MutableLiveData<Event<Boolean>> enables = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(enables, "factory.create()");
        enabledEvents = enables;
        enabledEventsLiveData = enabledEvents;

        final MutableLiveData<Event<Pair<ActivationCodeInformation, String>>> results = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(results, "factory.create()");
        resultEvents = results;
        resultEventsLiveData = resultEvents;
    }

    /**
     * The screen was opened without the activation code's information: continue stays disabled and
     * the general error is shown.
     */
    public final void onMissingActivationInformation() {
        // postValue can be called from any thread, and observers receive the false value on the
        // main thread, where it disables continue.
        enabledEvents.postValue(new Event<>(Boolean.FALSE));
        showRefreshing();
    }

}
