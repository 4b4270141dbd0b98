/*
 * Creates the family member form that matches a given age group.
 */
package app.ui.appointment.factory;

import app.appointment.model.AgeGroup;
import app.familymember.form.FamilyMemberForm;

public interface PresenterFactory {
	FamilyMemberForm create(AgeGroup ageGroup);
}
