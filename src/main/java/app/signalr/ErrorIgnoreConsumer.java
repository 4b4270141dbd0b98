/*
 * Shared stateless consumer used as the final onError handler in NotificationHubManager and
 * StartServiceAction.
 */
package app.signalr;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer implements Consumer {
  public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer();

  @Override
  public final void accept(Object obj) {
    // errors are ignored
  }
}
