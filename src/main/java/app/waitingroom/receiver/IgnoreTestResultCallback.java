/*
 * A no-op one-argument function for test results. It throws if given null and otherwise returns
 * Unit; its body matches DefaultTestResultCallback.
 */
package app.waitingroom.receiver;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreTestResultCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function1<DcaWaitingRoomTestResult, Unit> {
    public static final IgnoreTestResultCallback INSTANCE = new IgnoreTestResultCallback();

    public IgnoreTestResultCallback() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(DcaWaitingRoomTestResult dcaWaitingRoomTestResult) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dcaWaitingRoomTestResult, "it");
        return Unit.INSTANCE;
    }
}
