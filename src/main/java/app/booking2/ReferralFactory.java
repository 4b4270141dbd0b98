package app.booking2;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.DownloadApi;

/**
 * Builds a new DiagnosticResultsManager on each get() from the no-network listener, the context
 * and the download API.
 */
public final class ReferralFactory implements z.a.a {
  public final z.a.a<NoNetworkListener> repositoryProvider;

  public final z.a.a<Context> contextProvider;

  public final z.a.a<DownloadApi> configProvider;

  public final z.a.a<SchedulerProvider> preferencesProvider;

  public ReferralFactory(
      z.a.a<NoNetworkListener> repositoryProvider,
      z.a.a<Context> contextProvider,
      z.a.a<DownloadApi> configProvider,
      z.a.a<SchedulerProvider> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    NoNetworkListener listener = repositoryProvider.get();
    Context context = contextProvider.get();
    DownloadApi api = configProvider.get();
    SchedulerProvider scheduler = preferencesProvider.get();
    // Argument order must follow the DiagnosticResultsManager constructor: listener, context, API.
    return new DiagnosticResultsManager(listener, context, api);
  }
}
