/*
 * Handles a tap on a section in the list; SectionListObserver sets it as the adapter's item click
 * callback. It posts a copy of the section to selectedSection with <strong> tags turned into <b>.
 * It then records the section id and its position among the loaded partials for analytics. Finally
 * it navigates to the section detail screen with the title as an argument, and it always returns
 * null.
 */
package app.mentalhealth2;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.mentalhealth.MentalHealthPageFragment;
import com.syrolio.webservice.entities.MentalHealthData;
import com.syrolio.webservice.entities.MentalHealthSection;
import com.perkbox.medical.R;

import app.analytics.PropertySetter;
import app.viewmodel.MentalHealthViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class SectionSelectedHandler implements Function1 {
    public final MentalHealthPageFragment fragment;

    public SectionSelectedHandler(MentalHealthPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MentalHealthPageFragment fragment = this.fragment;
        MentalHealthSection mentalHealthSection = (MentalHealthSection) obj;
        MentalHealthViewModel viewModel = fragment.viewModel;
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mentalHealthSection, "section");
        MutableLiveData<MentalHealthSection> mutableLiveData = viewModel.selectedSection;
        String description = mentalHealthSection.getDescription();
        String updatedDescription;
        // The match is case-sensitive (ignoreCase false), so "<strong>Tip</strong> now" becomes
        // "<b>Tip</b> now", while upper-case tags are left as they are.
        if (kotlin.text.StringsKt.contains(description, "<strong>", false)) {
            updatedDescription = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(description, "<strong>", "<b>", false), "</strong>", "</b>", false);
        } else {
            updatedDescription = description;
        }
        // A new section object is posted, so the tapped item held by the adapter keeps its
        // original description.
        mutableLiveData.setValue(new MentalHealthSection(mentalHealthSection.getId(), mentalHealthSection.getTitle(), updatedDescription, mentalHealthSection.getImgUrl(), mentalHealthSection.getImgText(), mentalHealthSection.getButton()));
        PropertySetter propertySetter = viewModel.mentalHealthEventBuilder;
        String text = mentalHealthSection.getId();
        MentalHealthData mentalHealthData = viewModel.mentalHealthData.getValue();
        Integer num = null;
        List<MentalHealthSection> partialsList = mentalHealthData != null ? mentalHealthData.getPartials() : null;
        if (partialsList != null) {
            // The tapped original, not the rewritten copy, is searched, so the index is its place
            // in partials; indexOf gives -1 if it is absent, and num stays null when no data is
            // loaded.
            num = partialsList.indexOf(mentalHealthSection);
        }
        propertySetter.setProperty(text, num);
        Bundle args = new Bundle();
        args.putString("mentalHealthFragmentTitle", mentalHealthSection.getTitle());

        NavHostFragment.findNavController(fragment).navigate(R.id.action_healthAndWellbeingToolsFragment_to_mentalHealthSectionFragment, args, null);
        return null;
    }
}
