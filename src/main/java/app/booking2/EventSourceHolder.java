package app.booking2;

public final class EventSourceHolder implements io.reactivex.functions.Function4 {
    /**
     * Shared instance. The class holds no fields, so one instance serves every caller.
     */
    public static final EventSourceHolder INSTANCE = new EventSourceHolder();

    /**
     * Builds the session state from the user, the benefits, the user properties and the Braze
     * attributes, in that order.
     */
    @Override
    public final Object apply(Object user, Object benefits, Object userProperties, Object brazeAttributes) {
        return new BookingSessionManager.SessionState((com.syrolio.webservice.entities.DcaUser) user,
                (java.util.List) benefits, (com.syrolio.webservice.entities.AmplitudeUserProperties) userProperties,
                (com.syrolio.webservice.entities.BrazeUserAttributes) brazeAttributes);
    }
}
