/*
 * Turns a bundle event into a restart of the main activity: when an observed Event yields a Bundle
 * from getContentIfNotHandled, that bundle is passed with the fragment's activity to
 * NavigationKt.restartMainActivity.
 */
package app.mentalhealth2;

import android.os.Bundle;

import com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class BundleNavigationObserver implements Observer {
    public final MentalHealthSectionFragment fragment;

    public BundleNavigationObserver(MentalHealthSectionFragment mentalHealthSectionFragment) {
        this.fragment = mentalHealthSectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MentalHealthSectionFragment mentalHealthSectionFragment = this.fragment;
        Event event = (Event) obj;
        Objects.requireNonNull(mentalHealthSectionFragment);
        // Only a non-null bundle triggers the restart. The content is cast straight to Bundle, so
        // the observed LiveData must carry Event<Bundle>, the shape SectionButtonClickListener
        // posts on bundleEvents.
        Bundle bundle = (Bundle) event.getContentIfNotHandled();
        if (bundle != null) {
            NavigationKt.restartMainActivity(mentalHealthSectionFragment.getActivity(), bundle);
        }
    }
}
