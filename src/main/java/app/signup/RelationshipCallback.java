/*
 * Fills the add-dependant form's relationship picker with the names from a relationship list,
 * skipping null entries and entries without a name.
 */
package app.signup;

import com.syrolio.webservice.entities.DcaRelationship;

import java.util.ArrayList;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import app.familymember.form.FamilyMemberForm;

public class RelationshipCallback extends SingleViewObserver {
    public final AddDependantActivity activity;

    public RelationshipCallback(AddDependantActivity addDependantActivity,
                                ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = addDependantActivity;
    }

    @Override
    public void onValue(Object o) {
        ArrayList relationshipList = (ArrayList) o;
        FamilyMemberForm relationshipPickerValuesListener = activity.familyMemberForm;
        // Stays null when the list itself is null, so the picker then receives null rather than an
        // empty list. An empty input list gives an empty list.
        ArrayList<String> relationshipStringList = null;
        if (relationshipList != null) {
            relationshipStringList = new ArrayList<>();
            for (DcaRelationship relationship : (ArrayList<DcaRelationship>) relationshipList) {
                if (relationship != null && relationship.getRelationshipName() != null) {
                    relationshipStringList.add(relationship.getRelationshipName());
                }
            }
        }
        relationshipPickerValuesListener.setRelationshipPickerValues(relationshipStringList);
    }
}
