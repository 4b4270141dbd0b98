/*
 * Shared single-instance RxJava consumer whose accept reads MainActivity.TAG and does nothing else
 * with the received item.
 */
package app.listeners;

import com.syrolio.activities.MainActivity;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2 implements Consumer {
   public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

   @Override
   public final void accept(Object it) {
      String tag = MainActivity.TAG;
   }
}
