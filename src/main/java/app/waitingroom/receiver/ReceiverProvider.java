package app.waitingroom.receiver;

import z.a.a;

public final class ReceiverProvider implements a<TestResultReceiver> {

    public static final class InstanceHolder {
        public static final ReceiverProvider INSTANCE = new ReceiverProvider();
    }

    @Override
    public TestResultReceiver get() {
        // Creates a new receiver on every call, so instances are never shared.
        return new TestResultReceiver();
    }
}
