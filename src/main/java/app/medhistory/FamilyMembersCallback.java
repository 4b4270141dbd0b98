/*
 * Fills the family member list once the member request answers. The loader is hidden on both
 * outcomes; on success the list view is looked up, shown, and given one visible LabelledItem per
 * name, with a FamilyMemberItemClickListener that shares the same item list and adapter. On error
 * the general server error is shown instead.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;
import com.perkbox.medical.R;

import app.medhistory.sections.LabelledItem;
import app.ui.tags.ResponseCallback;
import app.ui.adapters.FamilyMemberListAdapter;

import java.util.ArrayList;

public class FamilyMembersCallback implements ResponseCallback {

    public final SelectFamilyMemberActivity activity;

    public FamilyMembersCallback(SelectFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        ArrayList patients = (ArrayList) response;

        SelectFamilyMemberActivity.hideLoader(activity);

        activity.membersList = activity.findViewById(R.id.family_members_list_view);
        activity.membersList.setVisibility(View.VISIBLE);

        final ArrayList<LabelledItem> frequentlyUserPatients = new ArrayList<>();
        // Rows come from memberRepository.getMedicalItemNames(); the response list itself is not
        // read.
        for (String patientItem : activity.memberRepository.getMedicalItemNames()) {
            LabelledItem frequentlyUserItem = new LabelledItem();
            frequentlyUserItem.label = patientItem;
            frequentlyUserItem.hidden = false;
            frequentlyUserPatients.add(frequentlyUserItem);
        }

        // With no names the list view stays visible but gets no adapter and no item click
        // listener.
        if (frequentlyUserPatients.size() > 0) {
            final FamilyMemberListAdapter adapter = new FamilyMemberListAdapter(activity, frequentlyUserPatients);
            activity.membersList.setAdapter(adapter);

            activity.membersList.setOnItemClickListener(new FamilyMemberItemClickListener(activity, frequentlyUserPatients, adapter));
        }
    }

    @Override
    public void onError(String error) {

        SelectFamilyMemberActivity.hideLoader(activity);

        activity.showGeneralServerError();
    }
}
