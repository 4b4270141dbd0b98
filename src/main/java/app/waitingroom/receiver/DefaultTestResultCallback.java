/*
 * A one-argument function that TestResultReceiver uses as its default callback. It checks that the
 * result is non-null, then returns Unit, so each result is accepted and dropped.
 */
package app.waitingroom.receiver;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultTestResultCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function1<DcaWaitingRoomTestResult, Unit> {
    public static final DefaultTestResultCallback INSTANCE = new DefaultTestResultCallback();

    public DefaultTestResultCallback() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(DcaWaitingRoomTestResult dcaWaitingRoomTestResult) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dcaWaitingRoomTestResult, "it");
        return Unit.INSTANCE;
    }
}
