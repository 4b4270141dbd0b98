/*
 * Holds the collaborators for past-appointment actions: the past appointment activity, held
 * weakly, plus a results manager, an image loader, a user repository and two trackers. Click
 * listeners such as ReferralConsentClickListener read its activity and downloadPdfManager fields
 * directly.
 */
package app.appointment.detail;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;

import app.analytics.AnalyticsTracker;
import app.appointment.binding.ImageLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.DiagnosticResultsManager;
import app.booking2.UserRepository;

import java.lang.ref.WeakReference;

public class PastAppointmentActions {
    /**
     * Weak reference, so get can return null once the activity has been collected.
     */
    public final WeakReference<FragmentActivity> activity;
    public final ImageLoader appointmentNavigator;
    public final AnalyticsTracker analyticsTracker;
    public final DiagnosticResultsManager downloadPdfManager;
    public final UserRepository torbeVanManager;
    public final AmplitudeTracker referralManager;

    /**
     * Declares no methods; SetReferralIdAction casts an ActivityHost to DataBinderListener to
     * reach the activity.
     */
    public interface ActivityHost {
    }

    /**
     * Argument and field names differ. The ImageLoader is stored as appointmentNavigator and the
     * UserRepository as torbeVanManager.
     */
    public PastAppointmentActions(AppointmentDetailsPastActivity_ appointmentDetailsPastActivity_, DiagnosticResultsManager diagnosticResultsManager, ImageLoader imageLoader, UserRepository userRepository, AmplitudeTracker amplitudeTracker, AnalyticsTracker analyticsTracker) {
        this.activity = new WeakReference<>(appointmentDetailsPastActivity_);
        this.downloadPdfManager = diagnosticResultsManager;
        this.appointmentNavigator = imageLoader;
        this.torbeVanManager = userRepository;
        this.referralManager = amplitudeTracker;
        this.analyticsTracker = analyticsTracker;
    }
}
