/*
 * Shared single-instance RxJava consumer whose accept reads MainActivity.TAG and does nothing with
 * the received item.
 */
package app.listeners;

import com.syrolio.activities.MainActivity;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
   public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

   @Override
   public final void accept(Object it) {
      String tag = MainActivity.TAG;
   }
}
