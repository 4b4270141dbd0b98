/*
 * Handles a tap on the section's action button by choosing an outcome from the button type of the
 * currently selected section, then recording the section id for analytics. A URL button posts its
 * value as a string event on stringEvents. A PLATFORM_URL button posts a bundle flagged
 * navigateToBookAppointment on bundleEvents. Every other case posts nothing. The analytics call
 * runs in all cases, even when no section is selected.
 */
package app.mentalhealth2;

import android.os.Bundle;
import android.view.View;

import com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment;
import com.syrolio.webservice.entities.MentalHealthSection;
import com.syrolio.webservice.entities.MentalHealthSectionButton;
import com.syrolio.webservice.entities.MentalHealthSectionButtonType;

import app.analytics.PropertySetter;
import app.appointment.detail.Event;
import app.viewmodel.MentalHealthViewModel;

public final class SectionButtonClickListener implements View.OnClickListener {
    public final MentalHealthSectionFragment fragment;

    public SectionButtonClickListener(MentalHealthSectionFragment mentalHealthSectionFragment) {
        this.fragment = mentalHealthSectionFragment;
    }

    @Override
    public final void onClick(View view) {
        MentalHealthSectionFragment mentalHealthSectionFragment = this.fragment;
        MentalHealthViewModel mentalHealthViewModel = mentalHealthSectionFragment.viewModel;
        MentalHealthSection mentalHealthSection = mentalHealthViewModel.selectedSection.getValue();
        MentalHealthSectionButtonType type = null;
        MentalHealthSectionButton button = mentalHealthSection != null ? mentalHealthSection.getButton() : null;
        // A missing section or button makes this compare null with URL, which is false; type below
        // then stays null, so neither event is posted.
        if ((button != null ? button.getButtonType() : null) == MentalHealthSectionButtonType.URL) {
            mentalHealthViewModel.stringEvents.setValue(new Event<>(button.getValue()));
        } else {
            if (button != null) {
                type = button.getButtonType();
            }
            if (type == MentalHealthSectionButtonType.PLATFORM_URL) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("navigateToBookAppointment", true);
                mentalHealthViewModel.bundleEvents.setValue(new Event<>(bundle));
            }
        }
        PropertySetter propertySetter = mentalHealthViewModel.mentalHealthEventBuilder;
        MentalHealthSection section = mentalHealthViewModel.selectedSection.getValue();
        // The id is null when no section is selected, and it is recorded even when the button type
        // matched neither branch.
        propertySetter.setText(section != null ? section.getId() : null);
    }
}
