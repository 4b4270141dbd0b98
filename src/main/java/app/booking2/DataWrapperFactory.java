package app.booking2;

import app.ui.tags.NoNetworkListener;

import z.a.a;

/**
 * Each get() builds a new BookingTaskRunner rather than reusing one.
 */
public final class DataWrapperFactory implements a {
  public final a<NoNetworkListener> listenerProvider;

  public DataWrapperFactory(a<NoNetworkListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    // The listener is fetched from its provider on every call.
    NoNetworkListener noNetworkListener = (NoNetworkListener) this.listenerProvider.get();
    return new BookingTaskRunner(noNetworkListener);
  }
}
