/*
 * Reads everything it needs from the MedicalHistoryAdapter at click time (tracker, event builder,
 * activity, fragment and member id), so changes to these after the row is bound still take effect.
 * The section item supplies the category for both the event and the screen.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

import app.lifecycle.NavigationKt;
import app.appointments.MedicalHistoryFragment;
import app.medhistory.sections.HistoryCategory;
import app.medhistory.sections.SectionItem;

/**
 * Builds an event from the action name and category and hands it to host.tracker. Then it opens
 * the edit screen for that category.
 */
public final class MedicalHistoryEditClickListener
implements View.OnClickListener {
    public final MedicalHistoryAdapter host;
    public final SectionItem medicalHistoryItem;

    public MedicalHistoryEditClickListener(MedicalHistoryAdapter medicalHistoryAdapter, SectionItem sectionItem) {
        this.host = medicalHistoryAdapter;
        this.medicalHistoryItem = sectionItem;
    }

    @Override
    public final void onClick(View view) {
        MedicalHistoryAdapter host = this.host;
        SectionItem medicalHistoryItem = this.medicalHistoryItem;
        // The event is logged before the screen opens, so it is recorded even if the launch then
        // fails.
        host.tracker.logEvent2(host.events.start("patient - medical history - opened medical information").withSection(medicalHistoryItem.category).build());
        FragmentActivity activity = host.activity;
        MedicalHistoryFragment navigator = host.fragment;
        HistoryCategory category = medicalHistoryItem.category;
        // The adapter's memberId serves as the patient id.
        String patientId = host.memberId;
        Intent intent = new Intent(activity, MedicalHistoryEditActivity.class);
        // The category travels in the intent under the key medHistoryType.
        intent.putExtra("medHistoryType", category);
        NavigationKt.startWithPatientId(intent, activity, navigator, patientId);
    }
}
