/*
 * A javax.inject Provider for TestResultReceiver. get returns a new receiver on each call, while
 * the provider itself is a single instance held lazily by InstanceHolder.
 */
package app.waitingroom.receiver;

import javax.inject.Provider;

public final class ReceiverProvider implements Provider<TestResultReceiver> {

    public static final class InstanceHolder {
        public static final ReceiverProvider INSTANCE = new ReceiverProvider();
    }

    @Override
    public TestResultReceiver get() {
        return new TestResultReceiver();
    }
}
