/*
 * Joins the loaded slots list and the doctor gender into one call to the step-one booking view.
 * That call passes new slots-loaded and gender-refresh consumers, both bound to the same view. The
 * first value must be a List and the second a DcaDoctorGender, because both are cast without
 * checks.
 */
package app.booking;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

import java.util.List;

import app.book.steps.GenderRefreshConsumer;
import app.book.steps.SlotsLoadedConsumer;
import app.functional.PairConsumer;

public final class StepOneDataConsumer implements PairConsumer {
	public final DcaBookStepOneView stepView;

	@Override
	public final void accept(Object obj1, Object obj2) {
		List slots = (List)obj1;
		DcaDoctorGender gender = (DcaDoctorGender)obj2;
		DcaBookStepOneView view = stepView;
		view.handleSlotsResult(slots, gender, new SlotsLoadedConsumer(view),
		                       new GenderRefreshConsumer(view));
	}

	public StepOneDataConsumer(DcaBookStepOneView stepView) {
		this.stepView = stepView;
	}
}
