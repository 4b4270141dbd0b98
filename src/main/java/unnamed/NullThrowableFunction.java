/*
 * Kotlin Function1 that maps any non-null Throwable to null, for both of its kinds. A null
 * argument fails the Kotlin not-null check and throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullThrowableFunction extends Lambda implements Function1 {
    /**
     * Shared instances with no per-call state, one per kind.
     */
    public static final NullThrowableFunction NULL_INSTANCE = new NullThrowableFunction(0);
    public static final NullThrowableFunction NULL_INSTANCE_ALT = new NullThrowableFunction(1);
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0:
                Throwable error = (Throwable)obj;
                Intrinsics.checkNotNullParameter(error, "it");
                return null;
            case 1:
                Throwable otherError = (Throwable)obj;
                Intrinsics.checkNotNullParameter(otherError, "it");
                return null;
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    public NullThrowableFunction(int kind) {
        super(1);
        this.kind = kind;
    }
}
