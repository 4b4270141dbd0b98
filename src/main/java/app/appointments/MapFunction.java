/*
 * RxJava mapping step that turns each StringHolder into the appointment that the fragment's
 * lifecycleHelper returns for the holder's value, so a stream of holders becomes a stream of
 * appointments.
 */
package app.appointments;

import app.ui.adapters.PrescriptionListAdapter.StringHolder;

import io.reactivex.functions.Function;

public final class MapFunction implements Function {

    public final PrescriptionsFragment fragment;

    public MapFunction(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        StringHolder it = (StringHolder)o;
        return fragment.lifecycleHelper.getAppointment(it.value);
    }
}
