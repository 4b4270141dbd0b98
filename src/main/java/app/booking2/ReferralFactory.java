/*
 * Injection provider that builds a new DiagnosticResultsManager on each get call from the
 * no-network listener, the context and the download API.
 */
package app.booking2;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.DownloadApi;

public final class ReferralFactory implements javax.inject.Provider {
  /**
   * Despite its name, supplies the NoNetworkListener passed first to DiagnosticResultsManager.
   */
  public final javax.inject.Provider<NoNetworkListener> repositoryProvider;

  /**
   * Supplies the Context passed second to DiagnosticResultsManager.
   */
  public final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the DownloadApi passed third to DiagnosticResultsManager.
   */
  public final javax.inject.Provider<DownloadApi> configProvider;

  public final javax.inject.Provider<SchedulerProvider> preferencesProvider;

  public ReferralFactory(
      javax.inject.Provider<NoNetworkListener> repositoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DownloadApi> configProvider,
      javax.inject.Provider<SchedulerProvider> preferencesProvider) {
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
    return new DiagnosticResultsManager(listener, context, api);
  }
}
