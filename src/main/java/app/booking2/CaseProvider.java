package app.booking2;

import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.provider.wrappers.AccountWrapper;
import app.appointment.binding.SchedulerProvider;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;

/**
 * Creates a new SignUpRepository on each get(). Go by the provider types, not their field names;
 * for example patientProvider supplies the NoNetworkListener.
 */
public final class CaseProvider implements z.a.a {
	public final z.a.a<ReactiveStore> sessionProvider;
	public final z.a.a<NoNetworkListener> patientProvider;
	public final z.a.a<AccountWrapper> dataProvider;
	public final z.a.a<SchedulerProvider> trackerProvider;
	public final z.a.a<BrazeUserUpdater> analyticsProvider;
	public final z.a.a<DefaultEvent> httpProvider;
	
	public CaseProvider(z.a.a<ReactiveStore> sessionProvider, z.a.a<NoNetworkListener> patientProvider, z.a.a<AccountWrapper> dataProvider, z.a.a<SchedulerProvider> trackerProvider, z.a.a<BrazeUserUpdater> analyticsProvider, z.a.a<DefaultEvent> httpProvider) {
		super();
		this.sessionProvider = sessionProvider;
		this.patientProvider = patientProvider;
		this.dataProvider = dataProvider;
		this.trackerProvider = trackerProvider;
		this.analyticsProvider = analyticsProvider;
		this.httpProvider = httpProvider;
	}
	
	@Override
	public Object get() {
		ReactiveStore preferences = sessionProvider.get();
		NoNetworkListener errorHandler = patientProvider.get();
		AccountWrapper apiService = dataProvider.get();
		SchedulerProvider scheduler = trackerProvider.get();
		BrazeUserUpdater analytics = analyticsProvider.get();
		DefaultEvent analyticsEvent = httpProvider.get();
		// Argument order must match SignUpRepository's constructor: store, listener, account
		// wrapper, scheduler, then the two analytics objects.
		return new SignUpRepository(preferences, errorHandler, apiService, scheduler, analytics, analyticsEvent);
	}
}
