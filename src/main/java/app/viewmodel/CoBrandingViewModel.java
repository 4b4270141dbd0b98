/*
 * Keeps the cobranding settings loader and three one-shot event streams for loading state, success
 * and messages. Each stream is a MutableLiveData used for posting, paired with the same object
 * typed as read-only LiveData for observers. Construction throws if either argument is null.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.CobrandingSettingsLoader;
import app.loader.LoaderViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CoBrandingViewModel extends LoaderViewModel {
    /**
     * The interface to the cobranding data.
     */
    public final CobrandingSettingsLoader coBrandingManager;

    public final MutableLiveData<Event<Boolean>> isLoading;
    public final LiveData<Event<Boolean>> loadingEventsLiveData;

    public final MutableLiveData<Event<Boolean>> success;
    public final LiveData<Event<Boolean>> successEventsLiveData;

    public final MutableLiveData<Event<String>> message;
    public final LiveData<Event<String>> messageEventsLiveData;

    public CoBrandingViewModel(CobrandingSettingsLoader coBrandingManager, ReferralStateHolder factory) {
        Intrinsics.checkParameterIsNotNull(coBrandingManager, "coBrandingManager");
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        this.coBrandingManager = coBrandingManager;

        // A new MutableLiveData holds no value, so observers receive nothing from a stream until
        // something is posted to it.
        final MutableLiveData<Event<Boolean>> loadings = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(loadings, "factory.create()");
        isLoading = loadings;
        this.loadingEventsLiveData = isLoading;

        final MutableLiveData<Event<Boolean>> successes = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(successes, "factory.create()");
        this.success = successes;
        this.successEventsLiveData = success;

        final MutableLiveData<Event<String>> messages = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(messages, "factory.create()");
        this.message = messages;
        messageEventsLiveData = message;
    }


}
