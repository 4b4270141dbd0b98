/*
 * Hosts a three-step appointment booking flow, with one fragment per step in the content_layout
 * container. onCreate reads the profile-completed flag, sets up the window and a
 * tap-to-hide-keyboard listener, and shows step 1. FollowUpActions callbacks move between steps:
 * editing goes to step 2, booking goes to step 3, and clearing pops back one step. Removing
 * returns the result to the caller and opens the follow-up screen. Back presses depend on the
 * visible step: step 1 asks to cancel, step 2 rechecks the booking and step 3 goes back one step.
 */
package com.syrolio.activities.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.appointment.book.listeners.FollowUpActions;
import app.appointment.book.listeners.StepTwoAppointmentFragment;
import app.appointment.book.listeners.StepTwoBooleanCallback;
import app.appointment.book.listeners.StepTwoNetworkErrorCallback;
import app.appointment.booking.BookAppointmentUseCaseHolder;
import app.booking.BookAppointmentClickListener;
import app.booking.LegacyBookAppointmentHideKeyboardListener;
import app.dialog.ExitBookApptDialog;
import app.lifecycle.NavigationKt;
import app.navigation.deeplink.AppointmentNavigation;
import app.preferences.AppPreferences;

import com.syrolio.base.BaseActivity;
import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.perkbox.medical.R;

public class LegacyBookAppointmentActivity extends BaseActivity implements FollowUpActions {
    /**
     * Defaults to false and stays false when the intent has no extras.
     */
    public boolean profileCompleted = false;
    public ExitBookApptDialog cancelDialog;
    public AppPreferences preferenceStore;
    public BookAppointmentUseCaseHolder bookingHelper;
    public AppointmentNavigation ratingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_book_appointment);
        // Stable layout drawn behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(1280);

        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatusBarPrimary));
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // A missing key also yields false.
            profileCompleted = args.getBoolean("actionProfileCompleted", false);
        }
        ViewGroup layoutView = findViewById(R.id.book_appt_layout);
        layoutView.setOnClickListener(new LegacyBookAppointmentHideKeyboardListener(this));
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // An empty bundle is used when the activity is started without extras, as the check
        // above allows.
        bundle.putBoolean("actionProfileCompleted", profileCompleted);
        // Step 1 gets every incoming extra plus the flag, and is shown with false as the last
        // argument, while the later steps pass true.
        NavigationKt.showBookAppointmentStep(this, bundle, 1, false);
    }

    @Override
    public void onFollowUpBooked(DcaBookFollowUpAppointment response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookAppt", response);
        // The booked follow-up is handed to step 3 under "bookAppt".
        NavigationKt.showBookAppointmentStep(this, bundle, 3, true);
    }

    @Override
    public void onFollowUpCleared() {
        goBackToPreviousStep();
    }

    @Override
    public void onFollowUpEdited(DcaBookFollowUpAppointment response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookAppt", response);
        // The edited follow-up is handed to step 2 under "bookAppt".
        NavigationKt.showBookAppointmentStep(this, bundle, 2, true);
    }

    public void goBackToPreviousStep() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Nothing happens when no fragment is visible or when step 1 is already shown.
        if (fragment != null && fragment.isVisible()) {
            if (fragment.getClass() != BookAppointmentStepOneFragment.class) {
                // The fragment two below the back-stack count is taken as the previous step, e.g.
                // with 2 back-stack entries it is getFragments().get(0).
                int index = getSupportFragmentManager().getBackStackEntryCount();
                Fragment previousFragment = (Fragment) getSupportFragmentManager().getFragments().get(index - 2);
                // Before popping, the previous step is scrolled to the top and its indicator is
                // set to that step's number.
                if (previousFragment.getClass() == StepTwoAppointmentFragment.class) {
                    BookAppointmentStepTwoFragment frag = (StepTwoAppointmentFragment) previousFragment;
                    frag.scrollView.smoothScrollTo(0, 0);
                    frag.stepIndicator.showSteps(2);
                } else if (previousFragment.getClass() == BookAppointmentStepOneFragment.class) {
                    BookAppointmentStepOneFragment frag = (BookAppointmentStepOneFragment) previousFragment;
                    frag.scrollView.smoothScrollTo(0, 0);
                    frag.stepIndicatorView.showSteps(1);
                }

                // popBackStack is asynchronous, so the previous fragment reappears after this
                // method returns.
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onFollowUpRetry() {
        showCancelDialog();
    }

    @Override
    public void onFollowUpsEmpty() {
        showCancelDialog();
    }

    @Override
    public void onFollowUpRemoved(DcaBookFollowUpAppointment response) {
        // The caller receives the removed follow-up under "bookAppt" with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("bookAppt", response);
        setResult(Activity.RESULT_OK, intent);
        ratingHelper.openFollowUpScreen();
        finish();
        // finish() does not end this method, so the flag asking for a rating dialog is still
        // saved.
        preferenceStore.preferences.edit().putBoolean("shouldShowRatingDialog", true).apply();
    }

    public final void showCancelDialog() {
        // A new dialog is built on each call, and its end button gets a
        // BookAppointmentClickListener.
        cancelDialog = new ExitBookApptDialog(this);
        BookAppointmentClickListener listener = new BookAppointmentClickListener(this);
        cancelDialog.endButton.setOnClickListener(listener);
        cancelDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling is never called, so back does nothing unless one of the
        // three step fragments is visible.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (currentFragment != null && currentFragment.isVisible()) {
            if (currentFragment.getClass() == BookAppointmentStepOneFragment.class) {
                showCancelDialog();
            } else if (currentFragment.getClass() == StepTwoAppointmentFragment.class) {
                StepTwoAppointmentFragment frag = (StepTwoAppointmentFragment) currentFragment;
                // For step 2 the loader is shown and the booking is checked; the two callbacks
                // handle the boolean result and network errors.
                frag.loader.show(frag.context);
                frag.followUpService.bookAppointmentChecked(frag.bookAppointment, new StepTwoBooleanCallback(frag), new StepTwoNetworkErrorCallback(frag));
            } else if (currentFragment.getClass() == BookAppointmentStepThreeFragment.class) {
                goBackToPreviousStep();
            }
        }
    }
}
