/*
 * Keeps loading and refreshing flags as LiveData, each paired with an Event stream of the same
 * values. Every method uses postValue, so it may be called from any thread; if several posts
 * happen before delivery, observers see only the last one.
 */
package app.loader;

import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;

import androidx.lifecycle.ViewModel;

/**
 * emits API error events, handles loader dialog show/hide events
 */
public class LoaderViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    public final MutableLiveData<Event<Boolean>> loadingEvents = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> refreshEvents = new MutableLiveData<>();

    /**
     * Turns loading off before turning refreshing on. In a BaseFragment, isRefreshing becoming
     * true shows the server error toast.
     */
    public void showRefreshing() {
        isLoading.postValue(false);
        loadingEvents.postValue(new Event<>(false));
        isRefreshing.postValue(true);
        refreshEvents.postValue(new Event<>(true));
    }

    public void hideLoading() {
        isLoading.postValue(false);
        loadingEvents.postValue(new Event<>(false));
        isRefreshing.postValue(false);
        refreshEvents.postValue(new Event<>(false));
    }

    /**
     * Leaves the refreshing flags untouched. Only hideLoading resets both.
     */
    public void showLoading() {
        isLoading.postValue(true);
        loadingEvents.postValue(new Event<>(true));
    }
}
