/*
 * Holds the deep-link processor, navigator and data source for a deep-link screen, along with a
 * CompositeDisposable for its subscriptions and a Unit event stream. ResultConsumer and
 * DeepLinkErrorConsumer work through its public fields. onCleared clears the disposables when the
 * ViewModel is no longer used.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.booking2.SocialHistorySource;
import app.loader.LoaderViewModel;
import app.navigation.deeplink.AppointmentNavigation;
import app.navigation.deeplink.DeepLinkSource;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public final class DeepLinkViewModel extends LoaderViewModel {
    public final DeepLinkSource deepLinkingProcessor;
    public final AppointmentNavigation deepLinkNavigator;
    public final SocialHistorySource userIndependentDataManager;
    public final CompositeDisposable disposables;

    public final MutableLiveData<Event<Unit>> events;
    public final LiveData<Event<Unit>> eventsLiveData;

    public DeepLinkViewModel(DeepLinkSource deepLinkingProcessor, AppointmentNavigation deepLinkNavigator, SocialHistorySource dataManager, ReferralStateHolder factory, CompositeDisposable disposables) {
        super();
        this.deepLinkingProcessor = deepLinkingProcessor;
        this.deepLinkNavigator = deepLinkNavigator;
        this.userIndependentDataManager = dataManager;
        this.disposables = disposables;

        this.events = new MutableLiveData<>();
        // eventsLiveData is the same object as events, exposed under the read-only LiveData type
        // so observers cannot set values through it.
        this.eventsLiveData = this.events;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
