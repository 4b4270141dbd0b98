/*
 * Maps each DirectionsCoupling flowing through an RxJava Function to its exitDirections value. The
 * kind field picks the branch, and kinds 0 and 1 do the same lookup.
 */
package unnamed;

import app.navigation.directions.StateNavigator.DirectionsCoupling;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ActionTypeMapper<T, R> implements Function {
    /**
     * Shared instances that hold no per-call state, so one instance can be reused across any
     * number of streams.
     */
    public static final ActionTypeMapper EXIT_TYPE_MAPPER = new ActionTypeMapper<>(0);
    public static final ActionTypeMapper EXIT_TYPE_MAPPER_ALT = new ActionTypeMapper<>(1);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        Object exitType;
        switch(this.kind) {
            case 0:
                DirectionsCoupling firstCoupling = (DirectionsCoupling)obj;
                Intrinsics.checkParameterIsNotNull(firstCoupling, "it");
                exitType = firstCoupling.exitDirections;
                break;
            case 1:
                DirectionsCoupling secondCoupling = (DirectionsCoupling)obj;
                Intrinsics.checkParameterIsNotNull(secondCoupling, "it");
                exitType = secondCoupling.exitDirections;
                break;
            default:
                // Any kind other than 0 or 1 lands here, and throw null raises a
                // NullPointerException.
                throw null;
        }

        return exitType;
    }

    public ActionTypeMapper(int kind) {
        this.kind = kind;
    }
}
