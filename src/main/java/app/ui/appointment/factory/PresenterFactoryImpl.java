/*
 * Builds the family member form for an age group from the same AddDependantActivity, and binds its
 * views before returning it.
 */
package app.ui.appointment.factory;

import app.appointment.model.AgeGroup;
import app.familymember.form.FamilyMemberForm;
import app.familymember.form.OverEighteenMemberForm;
import app.familymember.form.UnderEighteenMemberForm;
import app.signup.AddDependantActivity;

public class PresenterFactoryImpl implements PresenterFactory {
	public AddDependantActivity dependencies;

	public PresenterFactoryImpl(AddDependantActivity viewDependencies) {
		this.dependencies = viewDependencies;
	}

	@Override
	public FamilyMemberForm create(AgeGroup ageGroup) {
		FamilyMemberForm presenter;
		// Only Under18 and Over18 are accepted. Any other constant throws
		// IllegalArgumentException, and a null group throws NullPointerException from the switch.
		switch (ageGroup) {
			case Under18:
				presenter = new UnderEighteenMemberForm(dependencies);
				break;
			case Over18:
				presenter = new OverEighteenMemberForm(dependencies);
				break;
			default:
				throw new IllegalArgumentException("Unexpected value for age group");
		}

		presenter.bindViews();
		return presenter;
	}
}
