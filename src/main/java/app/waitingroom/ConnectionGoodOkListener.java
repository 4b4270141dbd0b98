/*
 * Closes the connection-good screen with result -1, which is Activity.RESULT_OK, so an activity
 * that started it for a result receives success.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomConnGoodActivity;

public final class ConnectionGoodOkListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.activity.setResult(-1);
        this.activity.finish();
    }

    public ConnectionGoodOkListener(WaitingRoomConnGoodActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomConnGoodActivity activity;

}
