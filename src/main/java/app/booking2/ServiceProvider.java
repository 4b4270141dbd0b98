/*
 * Dependency provider that, on each get, pulls a store, a NoNetworkListener and a
 * DiagnosticResultsApi from its providers and builds a new MedicalHistoryRepository. The providers
 * are consulted only then, not at construction.
 */
package app.booking2;

import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.DiagnosticResultsApi;

public final class ServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ReactiveStore> configProvider;
    public final javax.inject.Provider<NoNetworkListener> dialogProvider;
    public final javax.inject.Provider<DiagnosticResultsApi> apiProvider;

    public ServiceProvider(javax.inject.Provider<ReactiveStore> configProvider, javax.inject.Provider<NoNetworkListener> dialogProvider, javax.inject.Provider<DiagnosticResultsApi> apiProvider) {
        this.configProvider = configProvider;
        this.dialogProvider = dialogProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ReactiveStore store = this.configProvider.get();
        NoNetworkListener errorHandler = this.dialogProvider.get();
        DiagnosticResultsApi api = this.apiProvider.get();
        // The argument order is store, error handler, then API.
        return new MedicalHistoryRepository(store, errorHandler, api);
    }
}
