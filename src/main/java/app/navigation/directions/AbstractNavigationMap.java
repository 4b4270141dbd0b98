/*
 * Resolves a flow state name to the DirectionsCoupling that says where to go next: either a global
 * navigation action or an exit of type CLOSE or CANCEL. The map is keyed by the string form of
 * each BookAppointmentStep. It is filled lazily on the first directionsFor call, by casting the
 * instance to BookAppointmentDefaults and writing into its own map. The constructor's defaultsMask
 * decides whether the map is created.
 */
package app.navigation.directions;

import kotlin.jvm.internal.Intrinsics;

import app.booking.appointment.BookAppointmentFlow.BookAppointmentDefaults;
import app.booking.appointment.BookAppointmentFlow.BookAppointmentStep;

import androidx.navigation.ActionOnlyNavDirections;

import com.perkbox.medical.R;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractNavigationMap implements StateNavigator {
    public final Map<String, DirectionsCoupling> navigationMap;

    /**
     * navigationMap depends on defaultsMask alone: with bit 1 set an empty LinkedHashMap is
     * created, and without it the null fails checkParameterIsNotNull and construction throws.
     */
    public AbstractNavigationMap(Map map, int defaultsMask) {
        LinkedHashMap<String, DirectionsCoupling> initialMap;
        if ((defaultsMask & 1) != 0) {
            initialMap = new LinkedHashMap<>();
        } else {
            initialMap = null;
        }
        Intrinsics.checkParameterIsNotNull(initialMap, "navigationMap");
        navigationMap = initialMap;
    }

    @Override
    public DirectionsCoupling directionsFor(String state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // The instance must be a BookAppointmentDefaults, or the cast throws ClassCastException.
        // After the fill the map is non-empty, so later calls go straight to the lookup.
        if (navigationMap.isEmpty()) {
            // The map is filled with the booking flow's directions on first use.
            AbstractNavigationMap bookingMap = (BookAppointmentDefaults) this;
            // Mask 1 drops the navDirections argument and mask 2 drops the exit type, so EXIT
            // becomes (null, CLOSE) and each step entry becomes (action, null).
            bookingMap.navigationMap.put(BookAppointmentStep.EXIT.toString(),
                    new DirectionsCoupling(null, StateNavigator.ExitType.CLOSE, 1));
            bookingMap.navigationMap.put(BookAppointmentStep.CANCEL.toString(),
                    new DirectionsCoupling(null, StateNavigator.ExitType.CANCEL, 1));
            bookingMap.navigationMap.put(BookAppointmentStep.BEFORE_YOU_BOOK.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_beforeYouBookFragment), null, 2));
            bookingMap.navigationMap.put(BookAppointmentStep.SCHEDULING.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_bookAppointmentStepOneFragment), null, 2));
            bookingMap.navigationMap.put(BookAppointmentStep.CLINICAL_INFORMATION.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_bookAppointmentStepTwoFragment), null, 2));
            bookingMap.navigationMap.put(BookAppointmentStep.PAYMENT.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_bookAppointmentStepThreeFragment), null, 2));
            bookingMap.navigationMap.put(BookAppointmentStep.CONFIRMATION.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_bookAppointmentConfirmationFragment2), null, 2));
            bookingMap.navigationMap.put(BookAppointmentStep.RESCHEDULE.toString(),
                    new DirectionsCoupling(new ActionOnlyNavDirections(R.id.action_global_rescheduleAppointmentFragment), null, 2));
        }
        // Keys are enum toString values, so state must match one of them exactly; an unknown state
        // gives null and checkNotNull throws.
        DirectionsCoupling coupling = navigationMap.get(state);
        Intrinsics.checkNotNull(coupling);
        return coupling;
    }
}
