/*
 * Lets the user pick a cancellation reason and cancel an appointment, or leave the flow. onCreate
 * swaps in this activity's notifier, reads appointmentDetails and pastAppointmentDate from the
 * intent, and sets window flags and a window feature before the superclass onCreate. It then sets
 * the layout, which triggers onViewChanged. onViewChanged wires the exit button, which logs an
 * analytics event and finishes, the done button, which sends the cancel request, and the reasons
 * list backed by reasonsStore. The cancel request runs as an RxJava Completable whose subscriber
 * is added to the shared disposables container.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEventBuilder2;
import app.booking.CancelAppointmentActivity;
import app.booking.CancelAppointmentSuccessAction;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaCancelAppointment;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import io.reactivex.disposables.CompositeDisposable;

import androidx.recyclerview.widget.DividerItemDecoration;

@SuppressLint("Registered")
public final class CancelAppointmentActivity_ extends CancelAppointmentActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    /**
     * Set from the "pastAppointmentDate" extra when present; null otherwise.
     */
    public String pastAppointmentDate;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view notifications to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window flags and the window feature are applied before super.onCreate and
        // setContentView, because window features cannot be requested once content has been added.
        getWindow().setFlags(1024, 1024);
        loadExtrasFromIntent();
        supportRequestWindowFeature(1);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_cancel_appointment);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtrasFromIntent();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.cancelButton = (Button) viewFinder.internalFindViewById(R.id.done_button);
        this.recyclerView = (RecyclerView) viewFinder.internalFindViewById(R.id.cancellation_reason_recycler_view);
        // The exit button is looked up locally; if the layout lacks it, no exit listener is
        // attached.
        View cancelView = viewFinder.internalFindViewById(R.id.cancel_button);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancelAppointmentActivity_ cancelAppointmentActivity = CancelAppointmentActivity_.this;
                    // Logs the exit event with the non-refundable flag taken from
                    // appointmentDetails, then hides the keyboard and finishes.
                    AnalyticsEventBuilder2 eventBuilder = cancelAppointmentActivity.tracker;
                    eventBuilder.setEventName("patient - cancellation - exited cancellation process");
                    eventBuilder.setEntitlementNonRefundable(cancelAppointmentActivity.appointmentDetails.isEntitlementNonRefundableOnCancelation());
                    cancelAppointmentActivity.cancelRequest.logEvent2(eventBuilder.build());
                    cancelAppointmentActivity.hideKeyboard();
                    cancelAppointmentActivity.finish();
                }
            });
        }
        Button button = this.cancelButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancelAppointmentActivity_ cancelAppointmentActivity = CancelAppointmentActivity_.this;
                    cancelAppointmentActivity.hideKeyboard();
                    // Nothing is sent when appointmentDetails is missing; otherwise the request
                    // carries the appointment ID and the selected reason's ID.
                    if (cancelAppointmentActivity.appointmentDetails != null) {
                        DcaCancelAppointment dcaCancelAppointment = new DcaCancelAppointment(cancelAppointmentActivity.appointmentDetails.getAppointmentId(), cancelAppointmentActivity.selectedReason.getId());
                        cancelAppointmentActivity.loaderManager.show(cancelAppointmentActivity);
                        CompositeDisposable disposables = cancelAppointmentActivity.disposables;
                        // schedulerTransformer from the cancel adapter is composed onto the call
                        // before subscribing, so the adapter decides the threading.
                        io.reactivex.Completable completable = cancelAppointmentActivity.cancelAdapter.cancelAppointment(dcaCancelAppointment).compose(cancelAppointmentActivity.cancelAdapter.schedulerTransformer());
                        CancelAppointmentSuccessAction cancelAppointmentSuccessAction = new CancelAppointmentSuccessAction(cancelAppointmentActivity, cancelAppointmentActivity);
                        // CancelAppointmentSuccessAction is both the subscriber and a disposable;
                        // adding it to disposables lets the container dispose the pending request
                        // along with the others.
                        completable.subscribe(cancelAppointmentSuccessAction);
                        disposables.add(cancelAppointmentSuccessAction);
                    }
                }
            });
        }
        // Lays the reasons out in a linear list with a divider decoration, with reasonsStore
        // acting as the adapter.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.reasonsStore);
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        this.recyclerView.addItemDecoration(divider);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.notifyViewChanged(this);
    }

    /**
     * Each key is read only when present, so a missing key keeps the field's earlier value.
     */
    public final void loadExtrasFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("appointmentDetails")) {
                this.appointmentDetails = (DcaAppointmentDetails) extras.getSerializable("appointmentDetails");
            }
            if (extras.containsKey("pastAppointmentDate")) {
                this.pastAppointmentDate = extras.getString("pastAppointmentDate");
            }
        }
    }
}
