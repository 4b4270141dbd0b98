/*
 * Shared single-instance RxJava consumer whose accept reads MainActivity.TAG and ignores the
 * received item.
 */
package app.listeners;

import com.syrolio.activities.MainActivity;

import io.reactivex.functions.Consumer;

public final class ListLogConsumer4 implements Consumer {
   public static final ListLogConsumer4 INSTANCE = new ListLogConsumer4();

   @Override
   public final void accept(Object it) {
      String tag = MainActivity.TAG;
   }
}
