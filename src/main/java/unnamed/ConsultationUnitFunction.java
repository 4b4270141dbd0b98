/*
 * Kotlin Function1 that, when invoked with Unit, runs one of six ConsultationActivity actions
 * chosen by kind. The actions are: dismiss the leave dialog, attach the video frame to the
 * ConnectorManager, disconnect the connector, release the manager, finish the activity, or show
 * the end-consultation dialog. Every branch returns Unit, so callers use it only for its side
 * effect.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.syrolio.views.VideoFrameLayout;
import com.perkbox.medical.R;
import com.mibevo.MibevoClient.Connector.Connector;

import app.dialog.EndConsultationDialog;
import app.consultation.CallEndAction;
import app.mibevo.ConnectorManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsultationUnitFunction extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        ConnectorManager wrapper;
        switch(this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                // The leave dialog may be absent, and only an existing one is dismissed.
                androidx.fragment.app.DialogFragment leaveDialog = ((ConsultationActivity)this.target).leaveDialog;
                if(leaveDialog != null) {
                    leaveDialog.dismiss();
                }
                break;
            case 1:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                wrapper = ((ConsultationActivity)this.target).getMibevoWrapper();
                ViewGroup videoFrame = (VideoFrameLayout)((ConsultationActivity)this.target)._$_findCachedViewById(R.id.video_frame);
                Intrinsics.checkExpressionValueIsNotNull(videoFrame, "video_frame");
                Intrinsics.checkParameterIsNotNull(videoFrame, "videoView");
                // The frame is held through a WeakReference, so the manager's reference alone does
                // not keep the view from being garbage collected.
                wrapper.containerRef = new WeakReference<>(videoFrame);
                ViewTreeObserver treeObserver = videoFrame.getViewTreeObserver();
                // A null or dead observer cannot take listeners, so in that case only containerRef
                // is updated.
                if (treeObserver != null && treeObserver.isAlive()) {
                    // Remove first so the layout listener is registered only once.
                    treeObserver.removeOnGlobalLayoutListener(wrapper.layoutListener);
                    treeObserver.addOnGlobalLayoutListener(wrapper.layoutListener);
                }
                break;
            case 2:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                Connector connector = ((ConsultationActivity)this.target).getMibevoWrapper().connector;
                if(connector != null) {
                    // A null connector leaves nothing to disconnect, so the call is skipped.
                    connector.disconnect();
                }
                break;
            case 3:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                ((ConsultationActivity)this.target).getMibevoWrapper().release();
                break;
            case 4:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                ((ConsultationActivity)this.target).finish();
                break;
            case 5:
                Intrinsics.checkParameterIsNotNull((Unit)value, "it");
                ConsultationActivity activity = (ConsultationActivity)this.target;
                // CallEndAction gets the same activity, so the dialog's action runs against the
                // activity that opened it.
                new EndConsultationDialog(activity, new CallEndAction(activity)).show();
                break;
            default:
                // Kinds outside 0 to 5 throw.
                throw null;
        }

        return result;
    }

    public ConsultationUnitFunction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
