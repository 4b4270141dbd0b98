/*
 * Fluent contract for plan submission events: name the event, then record a validated outcome, a
 * full sign-up result, or only the failed sign-up value.
 */
package app.analytics;

import com.syrolio.webservice.entities.DcaValidationResultStatus;

public interface PlanSubmissionEvents extends EventBuilder {

	PlanSubmissionEvents withSubmissionOutcome(String plan, DcaValidationResultStatus submissionOutcome);

	PlanSubmissionEvents start(String eventName);

	PlanSubmissionEvents withSignupResult(String failedSignup, String plan, String validEmail);

	PlanSubmissionEvents withFailedSignup(String failedSignup);
}
