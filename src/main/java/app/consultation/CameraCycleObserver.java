/*
 * Switches the call to the next camera each time the observed LiveData changes, ignoring the value
 * itself; while no connector exists, the change is dropped.
 */
package app.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.mibevo.MibevoClient.Connector.Connector;

import androidx.lifecycle.Observer;

public final class CameraCycleObserver implements Observer {

    @Override
    public void onChanged(Object t) {
        Connector connector = this.activity.getMibevoWrapper().connector;
        if (connector != null) {
            connector.cycleCamera();
        }

    }

    public CameraCycleObserver(ConsultationActivity activity) {
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
