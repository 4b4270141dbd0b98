/*
 * Builds the profile-completion card of the get-started screen from a DcaProfileCompletionStatus.
 * It looks up the title, three tick images, the complete-profile button and the booking button,
 * and stores each in a fragment field so other fragment code can reach them. It then wires their
 * click listeners, shows one tick per finished section, and switches between the completed and
 * incomplete layouts.
 */
package app.getstarted;

import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.perkbox.medical.R;

import app.ui.controls.TextButtonView;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class ProfileCompletionSubscriber extends SingleViewObserver<DcaProfileCompletionStatus> {
    public final GetStartedFragment fragment;

    public ProfileCompletionSubscriber(GetStartedFragment fragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = fragment;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(DcaProfileCompletionStatus status) {
        GetStartedFragment getStartedFragment = this.fragment;
        // These lookups must run before the listener and visibility steps below, which read the
        // fragment fields rather than local variables.
        getStartedFragment.titleView = (TextView) getStartedFragment.rootView.findViewById(R.id.complete_profile_message);
        GetStartedFragment getStartedFragment2 = this.fragment;
        getStartedFragment2.titleView.setText(getStartedFragment2.getResources().getString(R.string.get_started_more_details));
        GetStartedFragment getStartedFragment3 = this.fragment;
        getStartedFragment3.firstImage = (ImageView) getStartedFragment3.rootView.findViewById(R.id.step_one_tick);
        GetStartedFragment getStartedFragment4 = this.fragment;
        getStartedFragment4.secondImage = (ImageView) getStartedFragment4.rootView.findViewById(R.id.step_two_tick);
        GetStartedFragment getStartedFragment5 = this.fragment;
        getStartedFragment5.thirdImage = (ImageView) getStartedFragment5.rootView.findViewById(R.id.step_three_tick);
        GetStartedFragment getStartedFragment6 = this.fragment;
        getStartedFragment6.textButtonView = (TextButtonView) getStartedFragment6.rootView.findViewById(R.id.complete_profile_button);
        // The listener keeps this status object, so each new value installs a fresh listener
        // carrying the latest status.
        this.fragment.textButtonView.setOnClickListener(new ProfileStatusClickListener(this.fragment, status));
        GetStartedFragment getStartedFragment7 = this.fragment;
        getStartedFragment7.bottomButton = (DcaBottomButton) getStartedFragment7.rootView.findViewById(R.id.book_appointment_button);
        this.fragment.bottomButton.setupButtonText(this.fragment.getResources().getString(R.string.get_started_book_appointment));
        this.fragment.bottomButton.setOnClickListener(new BookAppointmentClickListener(this.fragment));
        // The ticks map in order to contact details, GP details and emergency contact details; the
        // fragment's setImageVisible decides how a false flag is shown.
        this.fragment.setImageVisible(status.areContactDetailsComplete(), this.fragment.firstImage);
        this.fragment.setImageVisible(status.areGpDetailsComplete(), this.fragment.secondImage);
        this.fragment.setImageVisible(status.areEmergencyContactDetailsComplete(), this.fragment.thirdImage);
        // For a complete profile, the booking button is shown (0 is View.VISIBLE), the
        // complete-profile button is removed (8 is View.GONE) and the title is replaced; the
        // return skips the incomplete branch.
        if (status.isProfileComplete()) {
            this.fragment.bottomButton.setVisibility(0);
            this.fragment.textButtonView.setVisibility(8);
            this.fragment.titleView.setText(this.fragment.getResources().getString(R.string.get_started_profile_completed));
            return;
        }
        // An incomplete profile keeps the "more details" title set above and swaps the two buttons
        // the other way.
        this.fragment.bottomButton.setVisibility(8);
        this.fragment.textButtonView.setVisibility(0);
    }
}
