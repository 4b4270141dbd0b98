/*
 * Passes a waiting-room test result carried in a broadcast to a replaceable callback, which
 * defaults to a no-op.
 */
package app.waitingroom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TestResultReceiver extends BroadcastReceiver {
    /**
     * Assign a different function to handle results; the default accepts them and ignores them.
     */
    public Function1<? super DcaWaitingRoomTestResult, Unit> callback = DefaultTestResultCallback.INSTANCE;

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Serializable serializable = extras.getSerializable("wrTestResult");
            // True only when the "wrTestResult" extra is a non-null DcaWaitingRoomTestResult. A
            // missing extra, another type or absent extras leave the callback uncalled.
            if (!(serializable == null || !(serializable instanceof DcaWaitingRoomTestResult))) {
                serializable.toString();
                this.callback.invoke((DcaWaitingRoomTestResult) serializable);
            }
        }
    }
}
