/*
 * Builds plan submission and sign-up events. It writes the plan, the mapped validation outcome and
 * the sign-up fields onto the inherited event, returning this for chaining.
 */
package app.analytics;

import com.syrolio.webservice.entities.DcaValidationResultStatus;

import kotlin.NoWhenBranchMatchedException;

public final class PlanSubmissionEventBuilder extends AnalyticsBase implements PlanSubmissionEvents {

	@Override
	public PlanSubmissionEvents withSubmissionOutcome(String plan, DcaValidationResultStatus submissionOutcome) {
		// The plan is written before the outcome is mapped, so if mapping throws, the event
		// already holds the plan.
		event.putProperty("plan", plan);
		AnalyticsEvent analyticsEvent = event;
		int ordinal = submissionOutcome.ordinal();
		String str;
		// Ordinals 0 and 2 both report "fail", 1 reports "used" and 3 reports "success". Any other
		// ordinal throws NoWhenBranchMatchedException, and reordering DcaValidationResultStatus
		// changes the mapping.
		switch (ordinal) {
			case 0:
			case 2:
				str = "fail";
				break;
			case 1:
				str = "used";
				break;
			case 3:
				str = "success";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		analyticsEvent.putProperty("submission_outcome", str);
		return this;
	}

	@Override
	public PlanSubmissionEvents start(String eventName) {
		startEvent(eventName);
		return this;
	}

	@Override
	public PlanSubmissionEvents withSignupResult(String failedSignup, String plan, String validEmail) {
		event.putProperty("plan", plan);
		event.putProperty("failed_signup", failedSignup);
		event.putProperty("valid_email", validEmail);

		return this;
	}

	@Override
	public PlanSubmissionEvents withFailedSignup(String failedSignup) {
		event.putProperty("failed_signup", failedSignup);
		return this;
	}
}
