package app.booking2;

import app.provider.wrappers.PrescriptionProvidersWrapper;
import app.appointment.binding.SchedulerProvider;

/**
 * Creates a new PrescriptionRepository2 on each get() from the current wrapper and scheduler;
 * instances are not shared.
 */
public final class HistoryProvider implements z.a.a {
	public final z.a.a<PrescriptionProvidersWrapper> sessionProvider;
	public final z.a.a<SchedulerProvider> trackerProvider;
	
	public HistoryProvider(z.a.a<PrescriptionProvidersWrapper> sessionProvider, z.a.a<SchedulerProvider> trackerProvider) {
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
