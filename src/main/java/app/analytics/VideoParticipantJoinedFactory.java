/*
 * Provider that returns a new, already-started participant joined builder on each get; Holder
 * keeps one shared factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class VideoParticipantJoinedFactory implements Provider {
    public static final class Holder {
        public static final VideoParticipantJoinedFactory instance = new VideoParticipantJoinedFactory();
    }

    @Override
    public Object get() {
        return new VideoParticipantJoinedEventBuilderImpl();
    }
}
