package app.booking2;

import app.store.ReactiveStore;
import app.webservice.api.DoctorApi;
import app.appointment.binding.SchedulerProvider;

/**
 * Builds a new DoctorRepository on every get(), fetching each dependency from its provider at that
 * moment. Nothing is kept between calls.
 */
public final class ModelProvider implements z.a.a {
	public final z.a.a<ReactiveStore> sessionProvider;
	public final z.a.a<DoctorApi> apiProvider;
	public final z.a.a<SchedulerProvider> trackerProvider;
	
	public ModelProvider(z.a.a<ReactiveStore> sessionProvider, z.a.a<DoctorApi> apiProvider, z.a.a<SchedulerProvider> trackerProvider) {
		super();
		this.sessionProvider = sessionProvider;
		this.apiProvider = apiProvider;
		this.trackerProvider = trackerProvider;
	}
	
	@Override
	public Object get() {
		ReactiveStore cache = sessionProvider.get();
		DoctorApi apiService = apiProvider.get();
		SchedulerProvider tracker = trackerProvider.get();
		return new DoctorRepository(cache, apiService, tracker);
	}
}
