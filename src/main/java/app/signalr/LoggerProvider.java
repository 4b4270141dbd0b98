package app.signalr;

import z.a.a;

public final class LoggerProvider implements a {

  /**
   * The holder class defers creating the shared instance until Holder is first accessed.
   */
  public static final class Holder {
    public static final LoggerProvider instance = new LoggerProvider();
  }

  /**
   * Each call returns a new SignalRLogger.
   */
  @Override public Object get() {
    return new SignalRLogger();
  }
}
