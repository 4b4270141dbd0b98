/*
 * Shared base for the prescription fulfilment screens: it exposes LiveData fields for a view to
 * observe and keeps the order that a subclass builds. A subclass's populate writes texts, string
 * resource ids and View visibility constants into these fields and stores the order. Its submit
 * hands that order to a PharmacyService call that returns a Completable. trackFulfilmentType logs
 * which fulfilment option was shown.
 */
package g.a.j1.prescriptions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.booking2.PharmacyService;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPrescription;

public abstract class FulfilmentViewModel<T> {
    public final MutableLiveData<CharSequence> prescriptionName = new MutableLiveData<>();
    /**
     * Integer text fields like this one hold string resource ids for the view to resolve, while
     * the CharSequence fields hold finished text.
     */
    public final MutableLiveData<Integer> typeTitle = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> addressText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> pharmacyAddress = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> infoText = new MutableLiveData<>();
    public final MutableLiveData<Integer> linkText = new MutableLiveData<>();
    public final MutableLiveData<Integer> deliveryTitle = new MutableLiveData<>();
    public final MutableLiveData<Integer> buttonText = new MutableLiveData<>();
    /**
     * These three hold View.VISIBLE or View.GONE, as set by each subclass's populate.
     */
    public final MutableLiveData<Integer> primaryVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondaryVisibility = new MutableLiveData<>();
    public final MutableLiveData<Integer> tertiaryVisibility = new MutableLiveData<>();

    public final SpannableTextHelper applicationConfig;
    public final PharmacyService interactor;
    public final Context context;
    /**
     * Null until a subclass's populate assigns it; submit passes it on as it is.
     */
    public T order;
    public final AmplitudeTracker tracker;
    public final AnalyticsEventFactory eventFactory;

    public FulfilmentViewModel(PharmacyService interactor, Context context, SpannableTextHelper applicationConfig, AmplitudeTracker tracker, AnalyticsEventFactory eventFactory) {
        this.interactor = interactor;
        this.context = context;
        this.applicationConfig = applicationConfig;
        this.tracker = tracker;
        this.eventFactory = eventFactory;
    }

    /**
     * Each subclass calls a different service method on the interactor passed in here, not on the
     * stored field.
     */
    public abstract io.reactivex.Completable submit(PharmacyService interactor);

    public abstract void populate(DcaAddress address, DcaPharmacy pharmacy, DcaPrescription prescription, CountryRepositoryApi countryRepository, DcaContactNumber contactNumber);

    /**
     * Every subclass's populate calls this once at its end, so each populate logs exactly one
     * event.
     */
    public void trackFulfilmentType(String type) {
        tracker.logEvent2(eventFactory.start("patient - prescriptions - selected fulfilment type")
                .setFulfilmentType(type)
                .build());
    }
}
