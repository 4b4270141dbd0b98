package app.booking2;

public final class EventSourceHolder implements y.b.y.f {
    /**
     * Shared instance. The class holds no fields, so one instance serves every caller.
     */
    public static final EventSourceHolder INSTANCE = new EventSourceHolder();
}
