package app.waitingroom.receiver;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same no-op body as DefaultTestResultCallback. The result is accepted but not otherwise used.
 */
public final class IgnoreTestResultCallback extends a0.m.c.i implements Function1<DcaWaitingRoomTestResult, Unit> {
    public static final IgnoreTestResultCallback INSTANCE = new IgnoreTestResultCallback();

    public IgnoreTestResultCallback() {
        super(1);
    }

    @Override
    public Unit invoke(DcaWaitingRoomTestResult dcaWaitingRoomTestResult) {
        a0.m.c.h.e(dcaWaitingRoomTestResult, "it");
        return Unit.a;
    }
}
