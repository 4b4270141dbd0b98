package app.booking2;

import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.DiagnosticResultsApi;

/**
 * Each get() reads all three providers and builds a new MedicalHistoryRepository. Here
 * configProvider supplies the ReactiveStore and dialogProvider the NoNetworkListener.
 */
public final class ServiceProvider implements z.a.a {
    public final z.a.a<ReactiveStore> configProvider;
    public final z.a.a<NoNetworkListener> dialogProvider;
    public final z.a.a<DiagnosticResultsApi> apiProvider;

    public ServiceProvider(z.a.a<ReactiveStore> configProvider, z.a.a<NoNetworkListener> dialogProvider, z.a.a<DiagnosticResultsApi> apiProvider) {
        this.configProvider = configProvider;
        this.dialogProvider = dialogProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ReactiveStore store = this.configProvider.get();
        NoNetworkListener errorHandler = this.dialogProvider.get();
        DiagnosticResultsApi api = this.apiProvider.get();
        return new MedicalHistoryRepository(store, errorHandler, api);
    }
}
