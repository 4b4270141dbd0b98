/*
 * Handles the survey button tap that SectionListObserver sets up. It posts a bundle holding the
 * survey link as a navigation event. It then records a "survey" analytics property whose value is
 * the number of loaded sections.
 */
package app.mentalhealth2;

import android.os.Bundle;
import android.view.View;

import com.syrolio.fragments.mentalhealth.MentalHealthPageFragment;
import com.syrolio.webservice.entities.MentalHealthData;
import com.syrolio.webservice.entities.MentalHealthSection;

import app.analytics.PropertySetter;
import app.appointment.detail.Event;
import app.viewmodel.MentalHealthViewModel;

import java.util.List;
import java.util.Objects;

public final class SurveyButtonClickListener implements View.OnClickListener {
    public final MentalHealthPageFragment fragment;

    public SurveyButtonClickListener(MentalHealthPageFragment mentalHealthPageFragment) {
        this.fragment = mentalHealthPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MentalHealthViewModel viewModel = this.fragment.viewModel;
        Objects.requireNonNull(viewModel);
        Bundle bundle = new Bundle();
        MentalHealthData mentalHealthData = viewModel.mentalHealthData.getValue();
        // Stays null unless both the data and its partials list exist, so the analytics call can
        // receive null.
        Integer sectionCount = null;
        // The bundle is sent even when no data has loaded, in which case urlString is null.
        bundle.putString("urlString", mentalHealthData != null ? mentalHealthData.getSurveyLink() : null);
        // WebViewObserver turns this event into a WebBrowserActivity launch.
        viewModel.navigationEvents.setValue(new Event<>(bundle));
        PropertySetter propertySetter = viewModel.mentalHealthEventBuilder;
        MentalHealthData currentData = viewModel.mentalHealthData.getValue();
        if (currentData != null) {
            List<MentalHealthSection> partials = currentData.getPartials();
            if (partials != null) {
                // For example, four partials lead to setProperty("survey", 4).
                sectionCount = partials.size();
            }
        }
        propertySetter.setProperty("survey", sectionCount);
    }
}
