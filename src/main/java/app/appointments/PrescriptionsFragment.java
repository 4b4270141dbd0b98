/*
 * Prescriptions screen. It shows a list of prescriptions and, for logged-out users, an NHS
 * repeat-benefits section. onAttach wires three event bus streams: StringHolder clicks show the
 * loader and open a past appointment, LabelHolder clicks request storage permission before a
 * download, and BundleHolder clicks open prescription delivery. onCreateView sets up the list and
 * pull-to-refresh, then starts the first load on an AsyncTask through presenter cast to
 * PrescriptionRepository. The load callback stores prescriptionData and calls refreshItems.
 * onDestroyView cancels pending service work, hides the loader and drops the view references.
 */
package app.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.DcaPrescriptionData;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.CacheStore;
import app.analytics.FulfilmentEvents;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.AppointmentService;
import app.booking2.ClinicService;
import app.booking2.DiagnosticResultsManager;
import app.booking2.PrescriptionLoadTask;
import app.booking2.PrescriptionRepository;
import app.booking2.TooltipManager;
import app.booking2.UserRepository;
import app.loader.AppointmentsView;
import app.loader.BaseFragment;
import app.medhistory.viewtype.NhsRepeatItem;
import app.medhistory.viewtype.NhsSpacerItem;
import app.medhistory.viewtype.NoPrescriptionsItem;
import app.medhistory.viewtype.PrescriptionItem;
import app.medhistory.viewtype.SectionHeaderItem;
import app.medhistory.viewtype.SpacerBottomItem;
import app.medhistory.viewtype.SpacerTopItem;
import app.messaging.MessageItem;
import app.messaging.MessageMarker;
import net.quavotia.ApiException;
import app.patientapi.AuthService;
import app.network.rx.SingleViewObserver;
import app.network.task.PrescriptionTask;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.ui.adapters.PrescriptionListAdapter;
import app.event.bus.EventBus;
import app.waitingroom.receiver.ActivityRefreshReceiver;
import app.refreshview.RefreshHeaderView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Objects;

public class PrescriptionsFragment extends BaseFragment implements MessageMarker {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Instance variables.
     */

    // UI:
    public DcaLargeDarkLoaderView loader2;
    /**
     * Assigned only in onCreateView; refreshItems works through listView.getAdapter(), so any
     * adapter created there is not stored in this field.
     */
    public PrescriptionListAdapter adapter;
    /**
     * Overlay shown during the first load; hideLoader acts only while it is visible.
     */
    public FrameLayout loaderLayout;
    /**
     * Cleared in onDestroyView; PrescriptionsRefreshCallback checks it for null before stopping
     * the spinner.
     */
    public DcaCustomSwipeRefreshLayout swipeRefresh;
    public ListView listView;

    // Data:
    public ArrayList<MessageItem> items;
    /**
     * Latest data from the load or refresh callback. It is null until the first non-null response,
     * and refreshItems does nothing while it is null. PrescriptionsLoadCallback uses that null
     * state to decide whether to play the fade-in.
     */
    public DcaPrescriptionData prescriptionData;

    // Dependencies:
    public BrazeUserUpdater analytics;
    /**
     * Set from the context in onAttach, so the host activity must implement AppointmentsView; it
     * is the anchor container for the prescriptions tooltip.
     */
    public AppointmentsView hostView;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each registration is tied
     * to one view lifetime.
     */
    public ActivityRefreshReceiver broadcastReceiver;
    public androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    public CacheStore cacheStore;
    public FulfilmentEvents cache;
    public AmplitudeTracker resourceHelper;
    public EventBus eventBus;
    /**
     * Handles storage permission requests and e-prescription downloads for this screen; its
     * pending work is cancelled in onDestroyView.
     */
    public DiagnosticResultsManager actionHandler;
    public AppointmentService lifecycleHelper;
    /**
     * isLoggedIn decides whether refreshItems appends the NHS repeat-benefits rows.
     */
    public UserRepository userSession;
    public AuthService navigator;
    /**
     * Typed as ClinicService but cast to PrescriptionRepository wherever prescriptions are loaded,
     * refreshed or cancelled, so at runtime it must be that type or the cast throws
     * ClassCastException.
     */
    public ClinicService presenter;
    public TooltipManager tooltipHelper;
    public DefaultEvent imageLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement AppointmentsView fails at attach time with
            // IllegalArgumentException, wrapping the ClassCastException.
            hostView = (AppointmentsView) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("This fragment must be attached to a BaseActivityView!", e);
        }

        // Open the appointment, or fail when it can't be found
        Observable appointmentClicks = eventBus
                .listenThrottling(PrescriptionListAdapter.StringHolder.class, 1000L)
                .doOnNext(new ShowLoaderConsumer(this));
        // Each click is turned into a lookup through MapFunction, which yields a Maybe. A click
        // that finds no appointment is not dropped: switchIfEmpty turns the empty result into an
        // ApiException("Appointment not found") error on the stream.
        Observable appointments = appointmentClicks.flatMap(new io.reactivex.functions.Function<Object, Observable>() {
            @Override
            public Observable apply(Object click) {
                Observable clicked = Observable.just(click);
                return new io.reactivex.internal.operators.observable.ObservableFlatMapMaybe<>(clicked, new MapFunction(PrescriptionsFragment.this), false)
                        .switchIfEmpty(new io.reactivex.internal.operators.observable.ObservableError<>(io.reactivex.internal.functions.Functions.justCallable(new ApiException("Appointment not found"))));
            }
        });
        // The observer receives this fragment as its error-handling view; onValue opens the
        // details screen for the appointment that was found.
        SingleViewObserver appointmentObserver = new SingleViewObserver(this) {
            @Override
            public void onValue(Object value) {
                DcaAppointment appointment = (DcaAppointment) value;
                NavigationKt.openPastAppointmentDetails(PrescriptionsFragment.this.requireActivity(), appointment);
            }
        };
        appointments.subscribe(appointmentObserver);
        // Kept in disposables so it ends together with the fragment's other subscriptions.
        disposables.add(appointmentObserver);

        // LabelHolder events, throttled with the same 1000L window, go to
        // PermissionRequestConsumer. Errors reach RxJava's ON_ERROR_MISSING, which reports them
        // through RxJavaPlugins as OnErrorNotImplementedException.
        disposables.add(eventBus
                .listenThrottling(PrescriptionListAdapter.LabelHolder.class, 1000L)
                .subscribe(new PermissionRequestConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));

        // BundleHolder events open the delivery screen through PrescriptionDeliveryConsumer, with
        // the same throttle and error handling.
        disposables.add(eventBus
                .listenThrottling(PrescriptionListAdapter.BundleHolder.class, 1000L)
                .subscribe(new PrescriptionDeliveryConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate layout
        final View view = inflater.inflate(R.layout.fragment_prescriptions, null);

        // Initialize views
        loader2 = view.findViewById(R.id.loader);
        loaderLayout = view.findViewById(R.id.loader_layout);
        listView = view.findViewById(R.id.prescriptions_list_view);

        // Initialize ListView
        items = new ArrayList<>();
        // The adapter starts with the empty items list and gets the same eventBus that onAttach
        // listens on; refreshItems later swaps in the built rows.
        adapter = new PrescriptionListAdapter(eventBus, cache, cacheStore, resourceHelper, analytics, imageLoader);
        adapter.items = items;
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        // Row clicks are ignored here; actions come through the event bus streams set up in
        // onAttach.
        listView.setOnItemClickListener(NoOpItemClickListener.INSTANCE);

        // Initialize refresh
        swipeRefresh = view.findViewById(R.id.swipelayout);
        Activity activity = requireActivity();
        // Each resource dimension is converted with AppUtils.pxToDp before use. The trigger
        // distance is the loader size plus one margin, so converted values of 40 and 16 give a
        // pull distance of 56.
        int progressBarHeight = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.progress_bar_height));
        swipeRefresh.setProgressBarHeight(progressBarHeight);
        int loaderSize = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.pull_to_refresh_loader_size));
        int margin = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.margin));
        swipeRefresh.setTriggerDistance(loaderSize + margin);
        swipeRefresh.setCustomHeadview(new RefreshHeaderView(activity));
        swipeRefresh.setOnRefreshListener(new PrescriptionsRefreshListener(this));

        // Show the loader and load the prescriptions
        Objects.requireNonNull(presenter);
        // The overlay is shown before the task starts; PrescriptionsLoadCallback hides it on
        // success, on a null result and on error.
        loaderLayout.setVisibility(View.VISIBLE);
        loader2.startLoadingAnimation();
        PrescriptionsLoadCallback loadCallback = new PrescriptionsLoadCallback(this);
        // The new task is stored in repository.task and run on AsyncTask.THREAD_POOL_EXECUTOR, so
        // it does not wait behind other AsyncTasks queued on the serial executor.
        PrescriptionRepository repository = (PrescriptionRepository) presenter;
        Objects.requireNonNull(repository);
        (repository.task = new PrescriptionTask(new PrescriptionLoadTask(repository, loadCallback))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        IntentFilter filter = new IntentFilter("com.syrolio.WRITE_FILE_PERMISSION_GRANTED_BROADCAST");
        broadcastReceiver = new ActivityRefreshReceiver(this);
        // The local broadcast receiver is given this fragment and listens for the
        // write-file-permission-granted action named in the filter.
        broadcastManager.registerReceiver(broadcastReceiver, filter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Any exception from unregistering is swallowed so the rest of the teardown still runs.
        try {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
        // The pending work of each service is cancelled before the view references below are
        // cleared.
        lifecycleHelper.cancelAll();
        actionHandler.cancelAll();
        ((PrescriptionRepository) presenter).cancelAll();
        actionHandler.cancelAll();
        userSession.cancelAll();
        // Must run before loaderLayout is set to null, because hideLoader reads loaderLayout and
        // loader2.
        hideLoader();
        loader2 = null;
        loaderLayout = null;
        swipeRefresh = null;
        hostView = null;
        listView = null;
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole row list from prescriptionData and hands it to the list's adapter; it
     * does nothing while prescriptionData is null. For a logged-in user with 2 prescriptions the
     * rows are: top spacer, header, 2 prescription rows and bottom spacer, which is 5 rows. A
     * logged-out user also gets the NHS header, the NHS repeat item and the NHS spacer, for 8
     * rows. Index 2 is therefore the first prescription row.
     */
    public final void refreshItems() {
        if (prescriptionData != null) {

            // Build the list of all elements here...
            ArrayList<MessageItem> items = new ArrayList<>();

            // Top spacer
            SpacerTopItem spacer = new SpacerTopItem();
            items.add(spacer);

            // Section header - 'Prescriptions'
            SectionHeaderItem prescriptionsHeader = new SectionHeaderItem();
            prescriptionsHeader.title = getResources().getString(R.string.prescriptions_section);
            items.add(prescriptionsHeader);

            // Prescriptions list
            if (prescriptionData.getPrescriptions() != null && !prescriptionData.getPrescriptions().isEmpty()) {
                for (DcaPrescription prescription : prescriptionData.getPrescriptions()) {
                    PrescriptionItem prescriptionItem = new PrescriptionItem();
                    prescriptionItem.prescription = prescription;
                    items.add(prescriptionItem);
                }
            } else {
                NoPrescriptionsItem noPrescriptionsItem = new NoPrescriptionsItem();
                noPrescriptionsItem.message = getResources().getString(R.string.prescriptions_no_prescriptions_message);
                items.add(noPrescriptionsItem);
            }

            // Bottom spacer
            SpacerBottomItem bottomSpacer = new SpacerBottomItem();
            items.add(bottomSpacer);

            // NHS repeat benefits section (only if we're not logged in)
            if (!userSession.isLoggedIn()) {

                // Section header - 'NHS Repeat Benefits'
                SectionHeaderItem nhsRepeatHeader = new SectionHeaderItem();
                nhsRepeatHeader.title = getResources().getString(R.string.prescriptions_nhs_section_title);
                items.add(nhsRepeatHeader);

                // NHS repeat item
                NhsRepeatItem nhsRepeatItem = new NhsRepeatItem();
                nhsRepeatItem.repeatBenefits = prescriptionData.isNHSRepeatBenefits();
                items.add(nhsRepeatItem);

                // Bottom spacer
                NhsSpacerItem nhsSpacer = new NhsSpacerItem();
                items.add(nhsSpacer);
            }

            // The field is replaced, not cleared, so the field and the adapter end up pointing at
            // the same new list.
            this.items = items;

            // The existing adapter is reused when one is set; otherwise a new one is created with
            // the same dependencies and installed.
            if (listView.getAdapter() != null) {
                PrescriptionListAdapter adapter = (PrescriptionListAdapter) listView.getAdapter();
                adapter.items = items;
                adapter.notifyDataSetChanged();
            } else {
                PrescriptionListAdapter adapter = new PrescriptionListAdapter(eventBus, cache, cacheStore, resourceHelper, analytics, imageLoader);
                adapter.items = items;
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void bindViewModel() {
    }

    /**
     * Acts only when the fragment is added and the overlay is visible, so a second call after the
     * overlay is hidden does nothing.
     */
    public final void hideLoader() {
        if (isAdded() && loaderLayout.getVisibility() == View.VISIBLE) {
            loaderLayout.setVisibility(View.GONE);
            loader2.loaderImageView.clearAnimation();
        }
    }

}
