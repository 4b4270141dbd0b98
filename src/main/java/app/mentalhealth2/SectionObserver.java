/*
 * Renders the selected section on the section detail screen whenever selectedSection emits. The
 * description is shown as parsed HTML. An extra MentalHealthSectionView is added when the section
 * has image text. The action button gets its label and a SectionButtonClickListener. A null
 * section leaves the screen untouched.
 */
package app.mentalhealth2;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.fragments.mentalhealth.MentalHealthSectionFragment;
import com.syrolio.webservice.entities.MentalHealthSection;
import com.syrolio.webservice.entities.MentalHealthSectionButton;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.adapters.MentalHealthSectionView;

import androidx.lifecycle.Observer;

public final class SectionObserver implements Observer {
    public final MentalHealthSectionFragment fragment;

    public SectionObserver(MentalHealthSectionFragment mentalHealthSectionFragment) {
        this.fragment = mentalHealthSectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MentalHealthSectionFragment mentalHealthSectionFragment = this.fragment;
        MentalHealthSection selectedSection = (MentalHealthSection) obj;
        int i = MentalHealthSectionFragment.DEFAULT_PAGE_INDEX;
        View view = mentalHealthSectionFragment.requireView();
        if (selectedSection != null) {
            // When the section was set through SectionSelectedHandler, its <strong> tags were
            // already rewritten to <b> before Html.fromHtml parses them here.
            String contentText = selectedSection.getDescription();
            ((TextView) view.findViewById(R.id.mental_health_section_content_text_view)).setText(Html.fromHtml(contentText));
            LinearLayout sectionImageContainer = (LinearLayout) view.findViewById(R.id.mental_health_section_image_view);
            // The image container is shown only when image text is present; otherwise its
            // visibility stays as the layout defined it.
            if (NavigationKt.isNotNullOrEmpty(selectedSection.getImgText())) {
                MentalHealthSectionView mentalHealthSectionView = new MentalHealthSectionView(mentalHealthSectionFragment.requireContext(), null, 0, 6);
                mentalHealthSectionView.bind(selectedSection, mentalHealthSectionFragment.binding);
                sectionImageContainer.addView(mentalHealthSectionView);
                sectionImageContainer.setVisibility(View.VISIBLE);
            }
            // The section must carry a button, since its text is read without a null check; when
            // tapped, the listener reads the selected section again rather than using this one.
            MentalHealthSectionButton button = selectedSection.getButton();
            DcaBlueButton sectionButton = (DcaBlueButton) view.findViewById(R.id.mental_health_section_button);
            sectionButton.setupText(button.getButtonText());
            sectionButton.setOnClickListener(new SectionButtonClickListener(mentalHealthSectionFragment));
        }
    }
}
