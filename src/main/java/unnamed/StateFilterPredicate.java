/*
 * RxJava Predicate over DirectionsCoupling values, with three shared instances. One keeps
 * couplings whose exitDirections is CANCEL, one keeps those marked CLOSE, and one keeps those
 * carrying a non-null navDirections. Each test starts from true and clears it when its condition
 * fails.
 */
package unnamed;

import app.navigation.directions.StateNavigator.DirectionsCoupling;
import app.navigation.directions.StateNavigator.ExitType;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class StateFilterPredicate<T> implements Predicate {
    public static final StateFilterPredicate CANCEL_FILTER = new StateFilterPredicate<>(0);
    public static final StateFilterPredicate CLOSE_FILTER = new StateFilterPredicate<>(1);
    public static final StateFilterPredicate HAS_DIRECTIONS_FILTER = new StateFilterPredicate<>(2);
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        boolean matches = true;
        switch(this.kind) {
            case 0:
                DirectionsCoupling cancelCoupling = (DirectionsCoupling)obj;
                Intrinsics.checkParameterIsNotNull(cancelCoupling, "it");
                // The comparison is by reference, so a null exitDirections does not throw and
                // simply fails the match.
                if (ExitType.CANCEL != cancelCoupling.exitDirections) {
                    matches = false;
                }
                break;
            case 1:
                DirectionsCoupling closeCoupling = (DirectionsCoupling)obj;
                Intrinsics.checkParameterIsNotNull(closeCoupling, "it");
                if (ExitType.CLOSE != closeCoupling.exitDirections) {
                    matches = false;
                }
                break;
            case 2:
                DirectionsCoupling navCoupling = (DirectionsCoupling)obj;
                Intrinsics.checkParameterIsNotNull(navCoupling, "it");
                // Only nullness is checked here; the directions themselves are not inspected.
                if (navCoupling.navDirections == null) {
                    matches = false;
                }
                break;
            default:
                // Kinds beyond 2 throw.
                throw null;
        }

        return matches;
    }

    public StateFilterPredicate(int kind) {
        this.kind = kind;
    }
}
