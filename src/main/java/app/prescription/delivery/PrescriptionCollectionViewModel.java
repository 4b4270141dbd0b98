/*
 * Holds the state and one-shot events for a prescription collection screen. Four LiveData fields
 * carry Event-wrapped signals to the view, and the constructor only stores the injected
 * collaborators. subscribeToLocation shows the loader, then subscribes CompletionObserver and
 * PrescriptionErrorObserver, each given this view model, to the result of locationClient.submit,
 * so those observers receive the outcome. selectedPharmacyId and locationClient are mutable fields
 * that callers set from outside, and locationClient must be assigned before subscribeToLocation
 * runs.
 */
package app.prescription.delivery;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEventFactory;
import app.analytics.FunnelEventBuilder;
import app.appointment.detail.Event;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.booking2.PharmacyService;
import app.loader.LoaderViewModel;
import g.a.j1.prescriptions.FulfilmentViewModel;
import app.ui.appointment.text.SpannableTextHelper;

public class PrescriptionCollectionViewModel extends LoaderViewModel {
    public final MutableLiveData<Event<Object>> loadEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Object>> showDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Object>> navigateBackEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Object>> refreshEvent = new MutableLiveData<>();
    public final SpannableTextHelper textFormatter;
    public final Context context;
    public final PharmacyService pharmacyRepository;
    public final AmplitudeTracker preferences;
    public final AnalyticsEventFactory analytics;
    public final CountryRepositoryApi deliveryRepository;
    public final FunnelEventBuilder navigator;
    public String selectedPharmacyId;
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public FulfilmentViewModel locationClient;

    public PrescriptionCollectionViewModel(PharmacyService pharmacyRepository,
        SpannableTextHelper textFormatter, Context context, AmplitudeTracker preferences,
        AnalyticsEventFactory analytics, FunnelEventBuilder navigator,
        CountryRepositoryApi deliveryRepository) {
        this.textFormatter = textFormatter;
        this.context = context;
        this.pharmacyRepository = pharmacyRepository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.deliveryRepository = deliveryRepository;
        this.navigator = navigator;
    }

    public void subscribeToLocation() {
        showLoading();
        CompletionObserver onSuccess = new CompletionObserver(this);
        PrescriptionErrorObserver onError = new PrescriptionErrorObserver(this);
        // The client's own interactor field is passed back into its submit method, and each call
        // starts a new subscription.
        locationClient.submit(locationClient.interactor).subscribe(onSuccess, onError);
    }

    public void emitRetry() {
        // setValue must run on the main thread; a new Event around a new Object makes every call a
        // distinct value for observers.
        refreshEvent.setValue(new Event<>(new Object()));
    }

    public void emitNavigateBack() {
        navigateBackEvent.setValue(new Event<>(new Object()));
    }
}
