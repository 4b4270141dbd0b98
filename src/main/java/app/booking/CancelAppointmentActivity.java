/*
 * Screen for cancelling an appointment. On start it connects the reason list's click stream to a
 * consumer and loads the cancellation reasons from the appointment service. When the appointment's
 * entitlement is non-refundable on cancellation, it also loads brand data for the terms. Each
 * request shows the loader first, and every subscription goes into the shared disposables so all
 * of them can be disposed together.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaBrand;
import com.syrolio.webservice.entities.DcaCancellationReason;

import app.analytics.AnalyticsEventBuilder2;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentService;
import app.booking2.BrandPresenter;
import app.booking2.ReferralListContract;
import app.ui.adapters.CancellationReasonAdapter;
import app.ui.appointment.text.SpannableTextHelper;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.CancelledAppointmentEvent;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

@SuppressLint({"Registered"})
public class CancelAppointmentActivity extends BaseActivity {
    public static final String TAG = CancelAppointmentActivity.class.getSimpleName();
    public String appointmentId;
    public Button cancelButton;
    public androidx.localbroadcastmanager.content.LocalBroadcastManager analytics;
    public DcaAppointmentDetails appointmentDetails;
    public RecyclerView recyclerView;
    public SpannableTextHelper loaderPresenter;
    public DcaCancellationReason selectedReason;
    public BrazeUserUpdater reasonsRepository;
    public AppointmentService cancelAdapter;
    public CancellationReasonAdapter reasonsStore;
    public ReferralListContract cancelFlow;
    public AnalyticsEventBuilder2 tracker;
    public CancelledAppointmentEvent dialogHelper;
    public AmplitudeTracker cancelRequest;

    @Override
    public void dismissLoader() {
        this.loaderManager.releaseDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Errors from the click stream go to IgnoreErrorConsumer instead of RxJava's global error
        // handler. Completion and subscription use empty callbacks.
        this.disposables.add(this.reasonsStore.itemClicks.subscribe(new CancellationReasonConsumer(this), IgnoreErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        // Only non-refundable entitlements need the brand data read by BrandTermsDataObserver. For
        // refundable ones this request is skipped.
        if (this.appointmentDetails.isEntitlementNonRefundableOnCancelation()) {
            this.loaderManager.show(this);
            CompositeDisposable compositeDisposable = this.disposables;
            Single<DcaBrand> loadBrand = ((BrandPresenter) this.cancelFlow).loadBrand();
            BrandTermsDataObserver errorToastClickListener = new BrandTermsDataObserver(this, this);
            loadBrand.subscribe(errorToastClickListener);
            compositeDisposable.add(errorToastClickListener);
        }
        // The loader is shown again here even if the brand request already showed it. When both
        // run, the two requests are in flight at the same time.
        this.loaderManager.show(this);
        CompositeDisposable compositeDisposable2 = this.disposables;
        Single<List<DcaCancellationReason>> cancellationReasons = this.cancelAdapter.getCancellationReasons();
        DoctorsListObserver doctorsListObserver = new DoctorsListObserver(this, this);
        cancellationReasons.subscribe(doctorsListObserver);
        compositeDisposable2.add(doctorsListObserver);
    }
}
