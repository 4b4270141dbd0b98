/*
 * Opens a URL from a string event: when the observed Event yields a string from
 * getContentIfNotHandled, it is passed with the fragment's context to NavigationKt.openUrl. The
 * Event<String> shape matches what SectionButtonClickListener posts for URL buttons.
 */
package app.mentalhealth2;

import android.content.Context;

import com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class SectionTitleObserver implements Observer {
    public final MentalHealthSectionFragment fragment;

    public SectionTitleObserver(MentalHealthSectionFragment mentalHealthSectionFragment) {
        this.fragment = mentalHealthSectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MentalHealthSectionFragment mentalHealthSectionFragment = this.fragment;
        Objects.requireNonNull(mentalHealthSectionFragment);
        String str = (String) ((Event) obj).getContentIfNotHandled();
        if (str != null) {
            // requireContext throws if the fragment is no longer attached when the event arrives.
            Context requireContext = mentalHealthSectionFragment.requireContext();
            NavigationKt.openUrl(requireContext, str);
        }
    }
}
