/*
 * Refreshes the section list screen each time a new list of sections arrives. The adapter's items
 * are replaced and redrawn, and taps are routed to a new SectionSelectedHandler. The list gets its
 * spacing, and the survey button is wired to a SurveyButtonClickListener before its layout is
 * shown. Every step runs again on each emission.
 */
package app.mentalhealth2;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.fragments.mentalhealth.MentalHealthPageFragment;
import com.syrolio.webservice.entities.MentalHealthSection;
import com.perkbox.medical.R;

import app.ui.adapters.MentalHealthSectionAdapter;
import app.ui.spacing.SpacingDecoration;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

public final class SectionListObserver implements Observer {
    public final MentalHealthPageFragment fragment;

    public SectionListObserver(MentalHealthPageFragment mentalHealthPageFragment) {
        this.fragment = mentalHealthPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MentalHealthPageFragment mentalHealthPageFragment = this.fragment;
        List<MentalHealthSection> list = (List) obj;
        // Clearing first and then adding leaves the adapter holding exactly the new list, with
        // nothing left over from an earlier emission; the incoming list must be non-null for
        // addAll.
        mentalHealthPageFragment.adapter.items.clear();
        MentalHealthSectionAdapter mentalHealthSectionAdapter = mentalHealthPageFragment.adapter;
        List<MentalHealthSection> list2 = mentalHealthPageFragment.adapter.items;
        list2.addAll(list);
        mentalHealthSectionAdapter.notifyDataSetChanged();
        MentalHealthSectionAdapter mentalHealthSectionAdapter2 = mentalHealthPageFragment.adapter;
        SectionSelectedHandler sectionSelectedHandler = new SectionSelectedHandler(mentalHealthPageFragment);
        Objects.requireNonNull(mentalHealthSectionAdapter2);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sectionSelectedHandler, "section");
        mentalHealthSectionAdapter2.itemClickListener = sectionSelectedHandler;
        mentalHealthPageFragment.recyclerView.setAdapter(mentalHealthPageFragment.adapter);
        // Without this check each emission would add another SpacingDecoration on top of the
        // existing one, and the gaps between items would keep growing.
        if (mentalHealthPageFragment.recyclerView.getItemDecorationCount() == 0) {
            mentalHealthPageFragment.recyclerView.addItemDecoration(new SpacingDecoration(35));
        }
        ((DcaBlueButton) mentalHealthPageFragment.requireView().findViewById(R.id.survey_button)).setOnClickListener(new SurveyButtonClickListener(mentalHealthPageFragment));
        // 0 is View.VISIBLE, so the survey layout is revealed only once a section list has
        // arrived.
        mentalHealthPageFragment.requireView().findViewById(R.id.mental_health_survey_layout).setVisibility(0);
    }
}
