/*
 * Error-fallback function for Rx streams: whatever Throwable it receives, it answers with
 * BrazeUserAttributes.empty(), turning a failure into an empty result.
 */
package app.booking2;

import com.syrolio.webservice.entities.BrazeUserAttributes;

public final class EmptyBrazeAttributesMapper implements io.reactivex.functions.Function {

    public static final EmptyBrazeAttributesMapper INSTANCE = new EmptyBrazeAttributesMapper();

    @Override
    public final Object apply(Object object) {
        // The cast requires a Throwable input; the error itself is otherwise ignored.
        Throwable it = (Throwable)object;
        return BrazeUserAttributes.empty();
    }
}
