/*
 * LiveData Observer of Boolean flags for ConsultationActivity, with four kinds. Kinds 0 and 1 pass
 * camera and microphone privacy to the Connector held by the activity's ConnectorManager. Kind 2
 * marks the counter time view as selected, and kind 3 shows or dismisses the loader. Each emission
 * is applied at once, and a null Boolean fails its not-null check before anything changes.
 */
package unnamed;

import android.widget.TextView;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;
import com.mibevo.MibevoClient.Connector.Connector;

import app.mibevo.ConnectorManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ConsultationToggleConsumer<T> implements Observer {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0: {
                Boolean cameraPrivacy = (Boolean)obj;
                ConnectorManager wrapper = ((ConsultationActivity)this.target).getMibevoWrapper();
                Intrinsics.checkExpressionValueIsNotNull(cameraPrivacy, "it");
                boolean cameraPrivacyValue = cameraPrivacy;
                // When connector is null the privacy value is dropped, not stored, so a flag
                // emitted while no connector exists has no effect on it.
                Connector connector = wrapper.connector;
                if (connector != null) {
                    connector.setCameraPrivacy(cameraPrivacyValue);
                }
                break;
            }
            case 1: {
                Boolean microphonePrivacy = (Boolean)obj;
                ConnectorManager wrapper = ((ConsultationActivity)this.target).getMibevoWrapper();
                Intrinsics.checkExpressionValueIsNotNull(microphonePrivacy, "it");
                boolean microphonePrivacyValue = microphonePrivacy;
                // Same null handling as the camera branch.
                Connector connector = wrapper.connector;
                if (connector != null) {
                    connector.setMicrophonePrivacy(microphonePrivacyValue);
                }
                break;
            }
            case 2: {
                Boolean selected = (Boolean)obj;
                TextView counterView = (TitleTextView)((ConsultationActivity)this.target)._$_findCachedViewById(R.id.counter_time_text_view);
                Intrinsics.checkExpressionValueIsNotNull(counterView, "counter_time_text_view");
                Intrinsics.checkExpressionValueIsNotNull(selected, "it");
                // true selects the view and false clears it, so the latest emission wins.
                counterView.setSelected(selected);
                break;
            }
            case 3: {
                Boolean loading = (Boolean)obj;
                Intrinsics.checkExpressionValueIsNotNull(loading, "it");
                if(loading) {
                    // The loader is shown through the BaseActivity's loaderManager, with the
                    // activity itself passed in. false goes through the activity's dismissLoader()
                    // instead.
                    BaseActivity activity = (ConsultationActivity)this.target;
                    activity.loaderManager.show(activity);
                } else {
                    ((ConsultationActivity)this.target).dismissLoader();
                }
                break;
            }
            default:
                throw null;
        }

    }

    public ConsultationToggleConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
