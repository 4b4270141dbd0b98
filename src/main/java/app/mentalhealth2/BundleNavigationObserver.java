package app.mentalhealth2;

import android.os.Bundle;

import com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;

import java.util.Objects;

import v.r.p;

/**
 * Restarts the main activity with the event's bundle, such as the navigateToBookAppointment flag
 * from SectionButtonClickListener.
 */
public final class BundleNavigationObserver implements p {
    public final MentalHealthSectionFragment fragment;

    public BundleNavigationObserver(MentalHealthSectionFragment mentalHealthSectionFragment) {
        this.fragment = mentalHealthSectionFragment;
    }

    @Override
    public final void d(Object obj) {
        MentalHealthSectionFragment mentalHealthSectionFragment = this.fragment;
        Event event = (Event) obj;
        Objects.requireNonNull(mentalHealthSectionFragment);
        Bundle bundle = (Bundle) event.getContentIfNotHandled();
        if (bundle != null) {
            NavigationKt.restartMainActivity(mentalHealthSectionFragment.getActivity(), bundle);
        }
    }
}
