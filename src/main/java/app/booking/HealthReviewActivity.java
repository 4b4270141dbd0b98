/*
 * Health review booking screen. On start it builds two profile-completion callbacks that differ
 * only in the BookingLoader each receives. It then turns part of the info text into a clickable
 * link and attaches a click handler to the book button. Both the link and the button get
 * profile-completion handlers.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBlueButton;
import com.perkbox.medical.R;

import app.appointment.actions.ProfileCompletionCallback;
import app.booking.presenter.BookingLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.BookablePatientSource;
import app.booking2.ProfileRepository2;
import app.dialog.CompleteYourProfileDialog;
import app.widgets.DualButtonView;
import app.ui.appointment.text.SpannableTextHelper;
import analytics.braze.BrazeUserUpdater;

@SuppressLint({"Registered"})
public class HealthReviewActivity extends BaseActivity {
    public ProfileRepository2 infoPresenter;
    public BookablePatientSource toolbar;
    public ProfileCompletionCallback healthReviewDisposable;
    public SpannableTextHelper textPresenter;
    public BookingLoader infoDisposable;
    public DualButtonView dialogRouter;
    public BookingLoader infoSubscriber;
    public BrazeUserUpdater patientInfo;
    public AmplitudeTracker appointmentInfo;
    public ProfileCompletionCallback healthReviewSubscriber;

    @Override
    public void onStart() {
        super.onStart();
        // Both callbacks are rebuilt on every onStart, so handlers that read these fields pick up
        // the current instances.
        this.healthReviewSubscriber = new ProfileCompletionCallback(this.toolbar, this.appointmentInfo, this, new CompleteYourProfileDialog(this), null, this.infoDisposable, this.patientInfo, null, null, this);
        // ProfileCompletionClickListener2 subscribes this callback to the completion-status
        // request.
        this.healthReviewDisposable = new ProfileCompletionCallback(this.toolbar, this.appointmentInfo, this, new CompleteYourProfileDialog(this), null, this.infoSubscriber, this.patientInfo, null, null, this);
        // The click-here string is the part of the description turned into a link, and tapping it
        // runs ProfileCompletionAction.
        this.textPresenter.setClickableText((TextView) findViewById(R.id.book_appointment_info_text_view), getText(R.string.health_review_is_this_right_for_me_description), getString(R.string.health_review_is_this_right_for_me_description_click_here), new ProfileCompletionAction(this));
        ((DcaBlueButton) findViewById(R.id.book_a_health_review_button)).setOnClickListener(new ProfileCompletionClickListener(this));
    }
}
