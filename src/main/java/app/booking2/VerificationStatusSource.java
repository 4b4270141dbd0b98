/*
 * Fetches the user's verification status from VerificationApi and delivers it on the main
 * scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaVerificationStatus;

import app.webservice.api.VerificationApi;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Single;

public class VerificationStatusSource implements MarkerInterface {
	public final VerificationApi service;
	public final CountryRepository session;
	public final SchedulerProvider scheduler;

	public VerificationStatusSource(CountryRepository session, VerificationApi service, SchedulerProvider scheduler) {
		this.session = session;
		this.service = service;
		this.scheduler = scheduler;
	}

	public Single<DcaVerificationStatus> getVerificationStatus() {
		// Each call makes a new request, and no result is cached between calls.
		return service.getVerificationStatus().observeOn(this.scheduler.getMainScheduler());
	}
}
