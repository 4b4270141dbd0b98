/*
 * Turns each medical history state from the view model into the rows of the fragment's list. A
 * status of ordinal 0 shows the loading overlay. Ordinal 1 stores the history on the fragment,
 * rebuilds fragment.items section by section in a fixed order, and hands the rows to the ListView
 * adapter. Any other status changes nothing. The observer reads and writes the fragment's fields
 * directly, so the view, presenter and selectedIndex must be in place when a state arrives; this
 * holds because it is registered against the fragment's view lifecycle.
 */
package app.appointments;

import androidx.lifecycle.Observer;

import app.common.util.helpers.ActivityLauncher;
import app.medhistory.sections.BodyMeasurementsItem;
import app.medhistory.sections.TorbeVanSection;
import app.medhistory.sections.EmptyItem;
import app.medhistory.sections.FamilyMembersItem;
import app.medhistory.sections.FooterItem;
import app.medhistory.sections.HistoryCategory;
import app.medhistory.sections.HistoryEntryItem;
import app.medhistory.sections.ListItem;
import app.medhistory.sections.PastConditionsSection;
import app.medhistory.sections.SectionDividerItem;
import app.medhistory.sections.SectionHeaderItem;
import app.medhistory.sections.SocialHistorySection;
import app.order.model.TestOrder;
import app.order.result.Result;
import app.ui.adapters.MedicalHistoryAdapter;

import com.syrolio.webservice.entities.DcaBodyMeasurementsHistory;
import com.syrolio.webservice.entities.DcaCurrentMedication;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaSocialHistory;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.List;

public final class HistoryStateObserver implements Observer {

    public final MedicalHistoryFragment fragment;

    public HistoryStateObserver(MedicalHistoryFragment medicalHistoryFragment)
    {
        fragment = medicalHistoryFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        MedicalHistoryFragment historyFragment = fragment;
        Result result = (Result) obj;
        // Branches on the status position rather than its constant, so reordering the status enum
        // changes which branch runs.
        int ordinal = result.status.ordinal();
        if (ordinal == 0)
        {
            // still loading
            historyFragment.loaderLayout.setVisibility(0);
            // The setVisibility(0) above is View.VISIBLE; the overlay and animation stay until
            // hideLoader runs.
            historyFragment.loader.startLoadingAnimation();
        }
        else if (ordinal == 1)
        {
            // The loader is hidden before the rows are rebuilt; hideLoader itself does nothing
            // unless the overlay is still visible.
            historyFragment.hideLoader();
            DcaMedicalHistory history = (DcaMedicalHistory) result.data;
            // Kept on the fragment so the sections below read the same object; history and
            // fragment.medicalHistory are used interchangeably from here on.
            historyFragment.medicalHistory = history;
            // A fresh list replaces the previous one, so a refresh never appends to rows from an
            // earlier state.
            historyFragment.items = new ArrayList<>();
            historyFragment.items.add(new SectionHeaderItem());
            // One divider instance goes between every section, so the list holds the same object
            // several times.
            SectionDividerItem divider = new SectionDividerItem();

            FamilyMembersItem familyMembersItem = new FamilyMembersItem();
            // Only the patient at index 0 is flagged as having members; any other selection gets
            // false.
            familyMembersItem.hasMembers = historyFragment.selectedIndex == MedicalHistoryFragment.DEFAULT_INDEX;
            // Name and relation are looked up at selectedIndex in two presenter lists, so both
            // must hold an entry at that index or get throws.
            familyMembersItem.name = (String) historyFragment.presenter.getMedicalItemNames().get(historyFragment.selectedIndex);
            familyMembersItem.relation = (String) historyFragment.presenter.getSelectedItems().get(historyFragment.selectedIndex);
            historyFragment.items.add(familyMembersItem);

            // Each section follows the same pattern: ActivityLauncher.addHeaderItem receives a
            // title string, a category and the items list, and then the section body is appended.
            ActivityLauncher.addHeaderItem(historyFragment, R.string.med_history_medical_conditions,
                                           HistoryCategory.CURRENT_CONDITIONS, historyFragment.items);
            historyFragment.items.add(historyFragment.buildHistoryItem(HistoryCategory.CURRENT_CONDITIONS,
                                                                       historyFragment.medicalHistory.getCurrentMedicalConditions()));

            // Past conditions have no empty placeholder: with a null or empty list the section is
            // left out entirely and the next divider follows directly.
            if (historyFragment.medicalHistory.getPastMedicalConditions() != null
                    && !historyFragment.medicalHistory.getPastMedicalConditions().isEmpty())
            {
                List<DcaMedicalHistoryItem> pastConditions = historyFragment.medicalHistory.getPastMedicalConditions();
                PastConditionsSection pastConditionsSection = new PastConditionsSection();
                pastConditionsSection.pastConditions = pastConditions;
                pastConditionsSection.category = HistoryCategory.PAST_CONDITIONS;
                historyFragment.items.add(pastConditionsSection);
            }

            historyFragment.items.add(divider);
            ActivityLauncher.addHeaderItem(historyFragment, R.string.med_history_current_medication,
                                           HistoryCategory.CURRENT_MEDICATION, historyFragment.items);
            List<DcaCurrentMedication> currentMedication = historyFragment.medicalHistory.getCurrentMedication();
            // Medication is built inline instead of through buildHistoryItem because it fills
            // currentMedications rather than historyItems; medicationItem starts as the entry and
            // is swapped for an EmptyItem when there is nothing to show.
            HistoryEntryItem medicationEntry = new HistoryEntryItem();
            ListItem medicationItem = medicationEntry;
            if (currentMedication != null && !currentMedication.isEmpty())
            {
                medicationEntry.currentMedications = currentMedication;
                medicationEntry.category = HistoryCategory.CURRENT_MEDICATION;
            }
            else
            {
                EmptyItem emptyItem = new EmptyItem();
                emptyItem.message = historyFragment.getResources().getString(R.string.med_history_none_selected);
                medicationItem = emptyItem;
            }
            historyFragment.items.add(medicationItem);

            historyFragment.items.add(divider);
            ActivityLauncher.addHeaderItem(historyFragment, R.string.med_history_allergies,
                                           HistoryCategory.ALLERGIES, historyFragment.items);
            historyFragment.items.add(historyFragment.buildHistoryItem(HistoryCategory.ALLERGIES,
                                                                       historyFragment.medicalHistory.getAllergies()));

            historyFragment.items.add(divider);
            ActivityLauncher.addHeaderItem(historyFragment, R.string.med_history_family_history,
                                           HistoryCategory.FAMILY_HISTORY, historyFragment.items);
            historyFragment.items.add(historyFragment.buildHistoryItem(HistoryCategory.FAMILY_HISTORY,
                                                                       history.getFamilyHistory()));

            historyFragment.items.add(divider);
            // Social history appears only when present and canAccessSocialHistory returns true;
            // otherwise neither the section nor its trailing divider is added, and the previous
            // divider stays the last separator.
            if (history.getSocialHistory() != null && history.getSocialHistory().canAccessSocialHistory())
            {
                DcaSocialHistory socialHistory = history.getSocialHistory();
                if (socialHistory != null)
                {
                    List<DcaSocialHistoryOption> choices = historyFragment.presenter.getSocialHistoryChoices();
                    List<DcaSocialHistoryOption> options = historyFragment.presenter.getSocialHistoryOptions();
                    // Smoking is mapped from getSocialHistoryChoices and drinking from
                    // getSocialHistoryOptions, both against the same socialHistory object before
                    // the section wraps it.
                    historyFragment.socialHistoryMapper.mapSmoking(choices, socialHistory);
                    historyFragment.socialHistoryMapper.mapDrinking(options, socialHistory);
                }
                historyFragment.items.add(new SocialHistorySection(socialHistory));
                historyFragment.items.add(divider);
            }

            // Body measurements get no divider of their own; they follow the divider added after
            // family history or after social history.
            if (history.getBodyMeasurements() != null)
            {
                DcaBodyMeasurementsHistory bodyMeasurements = history.getBodyMeasurements();
                historyFragment.items.add(new BodyMeasurementsItem(bodyMeasurements));
            }

            // getDiagnosticTestGroupUiBindings is called without a null check, so it must return a
            // list, possibly empty; when it is non-empty, a divider and the test group section are
            // added.
            if (!historyFragment.medicalHistory.getDiagnosticTestGroupUiBindings().isEmpty())
            {
                historyFragment.items.add(divider);
                List<TestOrder> testGroups = historyFragment.medicalHistory.getDiagnosticTestGroupUiBindings();
                historyFragment.items.add(new TorbeVanSection(testGroups));
            }

            // The footer is always the last row, whatever sections were skipped. Example: with no
            // past conditions, no social access, no measurements and no test groups, the rows end
            // with the family history body, a divider, then the footer.
            historyFragment.items.add(new FooterItem());
            ArrayList<ListItem> listItems = historyFragment.items;
            // The label the presenter gives for selectedIndex becomes the adapter's memberId.
            String patientName = historyFragment.presenter.getItemLabel(historyFragment.selectedIndex);
            // An existing adapter is reused by swapping its items and memberId and calling
            // notifyDataSetChanged, which keeps the list in place; only the first successful state
            // creates an adapter.
            if (historyFragment.listView.getAdapter() != null)
            {
                MedicalHistoryAdapter adapter = (MedicalHistoryAdapter) historyFragment.listView.getAdapter();
                adapter.memberId = patientName;
                adapter.items = listItems;
                adapter.notifyDataSetChanged();
            }
            else
            {
                // The first adapter gets the activity, the rows, this fragment, the label, and the
                // fragment's imageLoader and imageCache fields.
                historyFragment.listView.setAdapter(new MedicalHistoryAdapter(historyFragment.getActivity(),
                                                                              listItems,
                                                                              historyFragment,
                                                                              patientName,
                                                                              historyFragment.imageLoader,
                                                                              historyFragment.imageCache));
            }
        }
    }

}
