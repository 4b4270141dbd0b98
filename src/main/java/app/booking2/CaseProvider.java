/*
 * Injection provider that builds a new SignUpRepository from six other providers each time get is
 * called.
 */
package app.booking2;

import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.provider.wrappers.AccountWrapper;
import app.appointment.binding.SchedulerProvider;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;

public final class CaseProvider implements javax.inject.Provider {
	/**
	 * Each provider's type, not its name, tells what it supplies. In order, these are the store,
	 * network listener, account wrapper, scheduler provider, Braze updater and default event.
	 */
	public final javax.inject.Provider<ReactiveStore> sessionProvider;
	public final javax.inject.Provider<NoNetworkListener> patientProvider;
	public final javax.inject.Provider<AccountWrapper> dataProvider;
	public final javax.inject.Provider<SchedulerProvider> trackerProvider;
	public final javax.inject.Provider<BrazeUserUpdater> analyticsProvider;
	public final javax.inject.Provider<DefaultEvent> httpProvider;
	
	public CaseProvider(javax.inject.Provider<ReactiveStore> sessionProvider, javax.inject.Provider<NoNetworkListener> patientProvider, javax.inject.Provider<AccountWrapper> dataProvider, javax.inject.Provider<SchedulerProvider> trackerProvider, javax.inject.Provider<BrazeUserUpdater> analyticsProvider, javax.inject.Provider<DefaultEvent> httpProvider) {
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
		return new SignUpRepository(preferences, errorHandler, apiService, scheduler, analytics, analyticsEvent);
	}
}
