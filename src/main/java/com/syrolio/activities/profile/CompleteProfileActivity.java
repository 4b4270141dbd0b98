package com.syrolio.activities.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.quavinor.RegistrationStepsIndicator;
import app.lifecycle.NavigationKt;
import app.profile.CompleteProfileCancelListener;
import app.profile.CompleteProfileKeyboardListener;
import app.profile.CompleteProfileNextListener;
import app.profile.contactdetails.ContactDetailsFragment;
import app.profile.contactdetails.EmergencyContactFragment;
import app.profile.contactdetails.GpDetailsFragment;
import app.profile.contactdetails.GpDetailsResultFragment;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.perkbox.medical.R;

/**
 * Walks the user through three profile steps: contact details, GP details and emergency contact.
 * It starts at the first incomplete step and finishes with RESULT_OK once all are done.
 */
public class CompleteProfileActivity extends BaseActivity implements ContactDetailsFragment.ContactDetailsListener,
        EmergencyContactFragment.EmergencyContactListener, GpDetailsFragment.GpDetailsListener {
    /**
     * The indicator of the profile completion steps.
     */
    public RegistrationStepsIndicator profileController;

    /**
     * The continue button.
     */
    public Button continueButton;

    /**
     * The exit button.
     */
    public Button exitButton;

    /**
     * The profile completion status reference received as an activity parameter.
     */
    public DcaProfileCompletionStatus profileStatus;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Set the activity to fullscreen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_complete_profile);

        // Find the profile completion status parameter
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            profileStatus = (DcaProfileCompletionStatus) b.getSerializable("profileStatus");
        }

        // Set up the keyboard to hide when touching anywhere else
        final ViewGroup mainContainer = findViewById(R.id.complete_profile_layout);
        mainContainer.setOnClickListener(new CompleteProfileKeyboardListener(this));
        // Set up the class that controls the profile pipline handling
        profileController = new RegistrationStepsIndicator(this);

        exitButton = findViewById(R.id.exit_button);
        exitButton.setOnClickListener(new CompleteProfileCancelListener(this));

        continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new CompleteProfileNextListener(this));
        // Steps are checked in order, so a later step opens only when every earlier one is
        // complete. The listeners above are attached even when the activity finishes here.
        if (profileStatus == null) {
            // Nothing to complete without a profile status.
            finish();
        } else if (!profileStatus.areContactDetailsComplete()) {
            // Open the contact details UI first because they haven't been filled out.
            NavigationKt.showFragment(this, null, new ContactDetailsFragment(), false);
        } else if (!profileStatus.areGpDetailsComplete()) {
            // Open on the second step if the first one has been done.
            final Bundle bundle = new Bundle();
            // The GP step receives an empty arguments bundle.
            final Fragment fragment = new GpDetailsResultFragment();
            fragment.setArguments(bundle);
            NavigationKt.showFragment(this, null, fragment, true);
        } else if (!profileStatus.areEmergencyContactDetailsComplete()) {
            // Open on the third step if the first two have been done.
            openEmergencyContact();
        } else {
            // All three stages are complete.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Hides the continue button.
     */
    public void hideContinueButton() {
        continueButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the continue button.
     */
    public void showContinueButton() {
        continueButton.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the user to the emergency contact fragment.
     */
    public void openEmergencyContact() {
        NavigationKt.showFragment(this, null, new EmergencyContactFragment(), true);
    }

    @Override
    public void onViewReady2() {
        profileController.setStepThreeActive();
    }

    /**
     * onFormIncomplete, onNoGpSelected and onInvalidInput hide the continue button; onFormComplete,
     * onGpSelected and onValidInput show it.
     */
    @Override
    public void onFormIncomplete() {
        hideContinueButton();
    }

    @Override
    public void onNoGpSelected() {
        hideContinueButton();
    }

    @Override
    public void onFormComplete() {
        showContinueButton();
    }

    @Override
    public void onGpSelected() {
        showContinueButton();
    }

    @Override
    public void onInvalidInput() {
        hideContinueButton();
    }

    @Override
    public void onSaveSuccess() {
        // Assumes profileStatus is set; onCreate opens no step without it. Only the emergency
        // contact flag is checked here.
        if (profileStatus.areEmergencyContactDetailsComplete()) {
            // The profile is complete because all three sections have been filled.
            setResult(RESULT_OK);
            finish();
        } else {
            openEmergencyContact();
        }
    }

    @Override
    public void onSubmitSucceeded() {
        // Completion needs both later steps. Otherwise the GP step opens before the emergency
        // contact step.
        if (profileStatus.areGpDetailsComplete() && profileStatus.areEmergencyContactDetailsComplete()) {
            // Complete
            setResult(RESULT_OK);
            finish();
        } else if (!profileStatus.areGpDetailsComplete()) {
            // Open on the second step if the first one has been done.
            final Bundle bundle = new Bundle();
            final Fragment fragment = new GpDetailsResultFragment();
            fragment.setArguments(bundle);
            NavigationKt.showFragment(this, null, fragment, true);
        } else {
            // Open on the third step
            openEmergencyContact();
        }
    }

    @Override
    public void onValidInput() {
        showContinueButton();
    }

    @Override
    public void onContactSaved() {
        // Finishes as complete without checking any status flag.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoadingFinished() {
        profileController.setStepTwoInactive();
    }

    @Override
    public void onViewReady() {
        // Makes step two current and clears step three on the indicator.
        profileController.setStepTwoActive();
        profileController.setStepThreeInactive();
    }
}
