/*
 * Step two booking fragment subclass that keeps its root view for AndroidAnnotations lookups and
 * handles results from the screens the step two listeners open. onCreate restores bookAppointment
 * from the "bookAppt" argument while this fragment's view notifier is installed, and onViewCreated
 * later fires that notifier. onActivityResult applies a chosen health concern for request 107, a
 * chosen follow-up appointment for request 133, and a switch to video for request 150. Each of
 * these acts only on RESULT_OK.
 */
package app.appointment.book.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaHealthConcern;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class StepTwoAppointmentFragment extends BookAppointmentStepTwoFragment implements HasViews {
    public static final int DEFAULT_INDEX = 0;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    public View rootView;

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView has run and after onDestroyView, so lookups outside the
        // view's lifetime find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 107:
                if (resultCode == Activity.RESULT_OK) {
                    // a missing result or health concern is ignored
                    try {
                        DcaHealthConcern healthConcern = (DcaHealthConcern) Parcels
                                .unwrap(data.getParcelableExtra("healthConcern"));

                        // The index falls back to -1 when the extra is missing. With a null
                        // concern, setHealthConcern still runs unless it throws itself, and only
                        // the analytics call then fails and is skipped.
                        setHealthConcern(healthConcern, data.getIntExtra("healthConcernIndex", -1));

                        bookingAnalytics.setHealthConcern(healthConcern.getName());
                    } catch (final NullPointerException ignored) {
                    }
                }
                break;
            case 133:
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras become an empty Bundle, so getInt returns 0 and the first
                    // follow-up is chosen. This requires followUpAppointments to contain that
                    // index.
                    Bundle intentData = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();

                    final int followUpAppointmentIndex = intentData
                            .getInt("followUpAppointmentIndex");

                    stepTwoView.appointmentsButton.setSelected(true);

                    final String followUpText = appointmentService
                            .getFollowUpLink(followUpAppointments.get(followUpAppointmentIndex));

                    // The chosen index is stored on the button as an Integer tag next to its
                    // visible link text.
                    stepTwoView.appointmentsButton.setTag(Integer.valueOf(followUpAppointmentIndex));
                    stepTwoView.appointmentsButton.setText(followUpText);
                    // The id and the original start time both come from the same list entry, so
                    // the booking refers to one consistent follow-up.
                    bookAppointment.setFollowUpFromAppointmentId(followUpAppointments.get(followUpAppointmentIndex)
                            .getAppointmentId());

                    bookAppointment.setFollowUpAppointmentDate(followUpAppointments.get(followUpAppointmentIndex)
                            .getOriginalStartTime());
                }
                break;
            case 150:
                if (resultCode == Activity.RESULT_OK) {
                    // The type is switched first, then the screen is refreshed so it reflects the
                    // video type.
                    bookAppointment.switchAppointmentTypeToVideo();
                    refreshAppointmentType();
                }
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // view changes during the superclass creation are reported to this fragment's notifier
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);

        final Bundle arguments = getArguments();
        // Set before super.onCreate, so the superclass creation already sees the booking passed in
        // the arguments.
        if (arguments != null && arguments.containsKey("bookAppt")) {
            bookAppointment = (DcaBookFollowUpAppointment) arguments.getSerializable("bookAppt");
        }

        super.onCreate(savedInstanceState);

        // The previous notifier is restored once creation is done, so view changes elsewhere are
        // no longer reported to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // The returned root is kept for internalFindViewById.
        return rootView = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after destruction, so lookups return null and the old view hierarchy is not
        // held.
        rootView = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the superclass so the views exist when injected listeners are notified.
        viewInjector.notifyViewChanged(this);
    }
}
