/*
 * Provider that hands out a new SignalRLogger on every get; the provider itself is a single shared
 * instance created when Holder is first loaded.
 */
package app.signalr;

import javax.inject.Provider;

public final class LoggerProvider implements Provider {

  public static final class Holder {
    public static final LoggerProvider instance = new LoggerProvider();
  }

  @Override public Object get() {
    return new SignalRLogger();
  }
}
