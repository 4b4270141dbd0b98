/*
 * Consumer for post-appointment survey results. It passes the holder's value to the activity's
 * action-message handler, then opens the home screen.
 */
package app.listeners;

import com.syrolio.activities.MainActivity;
import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

import io.reactivex.functions.Consumer;

public final class SurveyResultConsumer implements Consumer {
   public final MainActivity activity;

   public SurveyResultConsumer(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object it) {
      // Any item that is not a ValueHolder fails here with ClassCastException before either
      // activity call runs.
      PostApptSurveyFragment.ValueHolder holder = (PostApptSurveyFragment.ValueHolder) it;
      this.activity.onActionMsgReceived(holder.value);
      this.activity.openHome();
   }
}
