/*
 * Reacts to a profile-completion status. A missing or incomplete status shows a dialog whose
 * button leads to profile completion, while a complete one starts the booking loader and logs
 * events to Amplitude and Braze. The dialog's click listener reads this object's weak context and
 * page references when it navigates, so those references are part of the shared state between the
 * two classes.
 */
package app.appointment.actions;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import app.appointments.AppointmentsFragment;
import app.booking.presenter.BookingLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.BookablePatientSource;
import app.braze.event.BrazeEvent;
import app.dialog.CompleteYourProfileDialog;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import analytics.braze.BrazeUserUpdater;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import java.lang.ref.WeakReference;

public class ProfileCompletionCallback extends SingleViewObserver {
    /**
     * Context and page are held weakly so the pending observer does not keep them reachable;
     * ProfileCompletionClickListener reads both at click time.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<AppointmentsFragment> pageRef;
    public final BookingLoader profileManager;
    public final BookablePatientSource profileService;
    public final AmplitudeTracker tracker;
    public final BrazeUserUpdater analytics;
    public final BrazeEvent analyticsConfig;
    public final AnalyticsEvent eventSource;
    public final CompleteYourProfileDialog dialog;

    public ProfileCompletionCallback(BookablePatientSource source,
                                     AmplitudeTracker tracker,
                                     Context context,
                                     CompleteYourProfileDialog dialog,
                                     AppointmentsFragment appointmentsPage,
                                     BookingLoader profileManager,
                                     BrazeUserUpdater analytics,
                                     BrazeEvent analyticsConfig,
                                     AnalyticsEvent eventSource,
                                     ErrorHandlingView errorView) {
        super(errorView);
        this.profileService = source;
        this.tracker = tracker;
        this.contextRef = new WeakReference<>(context);
        this.dialog = dialog;
        this.pageRef = new WeakReference<>(appointmentsPage);
        this.profileManager = profileManager;
        this.analytics = analytics;
        this.analyticsConfig = analyticsConfig;
        this.eventSource = eventSource;
    }

    @Override
    public void onValue(Object value) {
        DcaProfileCompletionStatus status = (DcaProfileCompletionStatus) value;
        // An incomplete profile must be completed before going on
        if (status == null || !status.isProfileComplete()) {
            // The button's listener is replaced on every incomplete result, so only the latest
            // status reaches navigation.
            dialog.completeButton.setOnClickListener(new ProfileCompletionClickListener(this, dialog, status));
            dialog.show();
        } else {
            // Loading, then Amplitude logging, then Braze logging run in that order, and only for
            // a complete profile.
            profileManager.load(profileService, false);

            tracker.logEvent2(eventSource);
            analytics.logEvent(analyticsConfig);
        }
    }
}
