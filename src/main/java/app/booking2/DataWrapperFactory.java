/*
 * Provider that builds a new BookingTaskRunner on every get. It asks the listener provider afresh
 * each time, so runners share a listener only if that provider returns the same one.
 */
package app.booking2;

import app.ui.tags.NoNetworkListener;

import javax.inject.Provider;

public final class DataWrapperFactory implements Provider {
  public final Provider<NoNetworkListener> listenerProvider;

  public DataWrapperFactory(Provider<NoNetworkListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    NoNetworkListener noNetworkListener = (NoNetworkListener) this.listenerProvider.get();
    return new BookingTaskRunner(noNetworkListener);
  }
}
