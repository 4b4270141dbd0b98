package app.navigation.directions;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

/**
 * Maps a flow state to where it leads: either a navigation target or an exit.
 */
public interface StateNavigator {

    /**
     * How a flow ends. The booking map uses CLOSE for its EXIT step and CANCEL for its CANCEL
     * step.
     */
    enum ExitType {
        CANCEL,
        CLOSE
    }

    final class DirectionsCoupling {

        public final NavDirections navDirections;
        public final ExitType exitDirections;

        public DirectionsCoupling() {
            // Mask 3 sets both bits, so both fields end up null.
            this(null, null, 3);
        }

        // Bits set in defaultsMask make the matching argument fall back to null.
        public DirectionsCoupling(NavDirections navDirections, ExitType exitDirections, int defaultsMask) {
            // Example: mask 2 keeps navDirections and nulls exitDirections, and mask 0 keeps both
            // arguments.
            this.navDirections = (defaultsMask & 1) != 0 ? null : navDirections;
            this.exitDirections = (defaultsMask & 2) != 0 ? null : exitDirections;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DirectionsCoupling)) return false;
            DirectionsCoupling directionsCoupling = (DirectionsCoupling) other;
            return Intrinsics.areEqual(navDirections, directionsCoupling.navDirections) &&
                    Intrinsics.areEqual(exitDirections, directionsCoupling.exitDirections);
        }

        @Override
        public int hashCode() {
            // Null fields hash as 0. For example, two nulls give 0, and with only exitDirections
            // set the result is that value's own hash.
            int result = navDirections != null ? navDirections.hashCode() : 0;
            result = 31 * result + (exitDirections != null ? exitDirections.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DirectionsCoupling(navDirections=");
            sb.append(navDirections);
            sb.append(", exitDirections=");
            sb.append(exitDirections);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * @param step a state of the flow
     * @return the {@link DirectionsCoupling} for that state, holding either the {@link NavDirections} to navigate with
     *         or the {@link ExitType} that closes the flow
     */
    DirectionsCoupling directionsFor(String step);
}
