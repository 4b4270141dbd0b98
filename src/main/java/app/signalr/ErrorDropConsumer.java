/*
 * Shared stateless consumer that discards each item; StartServiceAction uses it as a doOnError
 * side effect on the token fetch.
 */
package app.signalr;

import io.reactivex.functions.Consumer;

public final class ErrorDropConsumer implements Consumer {
  public static final ErrorDropConsumer instance = new ErrorDropConsumer();

  @Override
  public final void accept(Object obj) {
    // errors are ignored
  }
}
