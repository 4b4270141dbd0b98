/*
 * Injection provider that creates a DoctorRepository from a ReactiveStore, a DoctorApi and a
 * SchedulerProvider.
 */
package app.booking2;

import app.store.ReactiveStore;
import app.webservice.api.DoctorApi;
import app.appointment.binding.SchedulerProvider;

public final class ModelProvider implements javax.inject.Provider {
	public final javax.inject.Provider<ReactiveStore> sessionProvider;
	public final javax.inject.Provider<DoctorApi> apiProvider;
	public final javax.inject.Provider<SchedulerProvider> trackerProvider;
	
	public ModelProvider(javax.inject.Provider<ReactiveStore> sessionProvider, javax.inject.Provider<DoctorApi> apiProvider, javax.inject.Provider<SchedulerProvider> trackerProvider) {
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
