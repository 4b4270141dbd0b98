/*
 * Injection provider that builds a new PrescriptionRepository2 from the prescription providers
 * wrapper and the scheduler provider on every get call. Nothing is kept between calls, and the
 * result is returned as a raw Object.
 */
package app.booking2;

import app.provider.wrappers.PrescriptionProvidersWrapper;
import app.appointment.binding.SchedulerProvider;

public final class HistoryProvider implements javax.inject.Provider {
	public final javax.inject.Provider<PrescriptionProvidersWrapper> sessionProvider;
	public final javax.inject.Provider<SchedulerProvider> trackerProvider;
	
	public HistoryProvider(javax.inject.Provider<PrescriptionProvidersWrapper> sessionProvider, javax.inject.Provider<SchedulerProvider> trackerProvider) {
		super();
		this.sessionProvider = sessionProvider;
		this.trackerProvider = trackerProvider;
	}
	
	@Override
	public Object get() {
		PrescriptionProvidersWrapper remote = sessionProvider.get();
		SchedulerProvider tracker = trackerProvider.get();
		return new PrescriptionRepository2(remote, tracker);
	}
}
