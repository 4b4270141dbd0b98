/*
 * Hosts the profile completion flow and acts as the listener for its contact-details, GP-details
 * and emergency-contact fragments. Validity callbacks toggle progressView, a button, between
 * visible and invisible; view-ready and loading callbacks move the step indicator; save callbacks
 * decide the next step from profileCompletionStatus, showing GpDetailsResultFragment or
 * EmergencyContactFragment, or leaving through proceedToNextScreen. Back and exit both restart the
 * main activity.
 */
package app.signup2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import app.lifecycle.NavigationKt;
import app.profile.contactdetails.ContactDetailsFragment.ContactDetailsListener;
import app.profile.contactdetails.EmergencyContactFragment;
import app.profile.contactdetails.EmergencyContactFragment.EmergencyContactListener;
import app.profile.contactdetails.GpDetailsFragment.GpDetailsListener;
import app.profile.contactdetails.GpDetailsResultFragment;
import app.quavinor.RegistrationStepsIndicator;

@SuppressLint("Registered")
public class ProfileCompletionActivity extends BaseActivity implements ContactDetailsListener, GpDetailsListener, EmergencyContactListener {

    public RegistrationStepsIndicator presenter;
    public Button nextButton;
    public Button progressView;
    public ViewGroup contentContainer;

    /**
     * When true, finishing the flow goes to openIxsafenKeyVerification instead of restarting the
     * main activity.
     */
    public boolean returnToHome;
    /**
     * Must be set before onSubmitSucceeded or onSaveSuccess run; a null value makes them throw
     * NullPointerException.
     */
    public DcaProfileCompletionStatus profileCompletionStatus;

    @Override public void onNoGpSelected() {
        hideProgress();
    }

    @Override public void onGpSelected() {
        showProgress();
    }

    @Override
    public boolean shouldDisableLogout() {
        return true;
    }

    @Override
    public void onViewReady() {
        // Marks step two active and step three inactive; onLoadingFinished later clears step two
        // and onViewReady2 activates step three.
        presenter.setStepTwoActive();
        presenter.setStepThreeInactive();
    }

    @Override
    public void onInvalidInput() {
        hideProgress();
    }

    @Override
    public void onValidInput() {
        showProgress();
    }

    @Override public void onContactSaved() {
        proceedToNextScreen();
    }

    @Override
    public void onBackPressed() {
        // Back never pops a fragment here; it restarts the main activity like ExitClickListener.
        NavigationKt.restartMainActivity(this, null);
    }

    @Override public void onFormComplete() {
        showProgress();
    }

    @Override public void onFormIncomplete() {
        hideProgress();
    }

    @Override public void onSubmitSucceeded() {
        // Cases: both complete moves on; missing GP details shows the GP result screen whatever
        // the emergency state; GP done but emergency contact missing opens the emergency contact
        // form.
        if(profileCompletionStatus.areGpDetailsComplete() && profileCompletionStatus.areEmergencyContactDetailsComplete()) {
            proceedToNextScreen();
        } else if(!profileCompletionStatus.areGpDetailsComplete()) {
            int fragmentId = GpDetailsResultFragment.FRAGMENT_ID;
            // The result fragment gets an empty Bundle as its arguments.
            Bundle bundle = new Bundle();
            Fragment fragment = new GpDetailsResultFragment();
            fragment.setArguments(bundle);
            NavigationKt.showFragment(this, null, fragment, true);
        } else {
            openCompletionFragment();
        }
    }

    @Override
    public void onLoadingFinished() {
        presenter.setStepTwoInactive();
    }

    @Override
    public void onViewReady2() {
        presenter.setStepThreeActive();
    }

    @Override public void onSaveSuccess() {
        // Only emergency contact status is checked here; complete moves on, otherwise the
        // emergency contact form opens.
        if(profileCompletionStatus.areEmergencyContactDetailsComplete()) {
            proceedToNextScreen();
        } else {
            openCompletionFragment();
        }
    }

    public final void hideProgress() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it reappears.
        progressView.setVisibility(View.INVISIBLE);
    }

    public final void proceedToNextScreen() {
        if(returnToHome) {
            NavigationKt.openIxsafenKeyVerification(this);
        } else {
            NavigationKt.restartMainActivity(this, null);
        }
    }

    public final void openCompletionFragment() {
        NavigationKt.showFragment(this, null, new EmergencyContactFragment(), true);
    }

    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }
}
