package app.appointments;

import app.ui.adapters.PrescriptionListAdapter.StringHolder;

import io.reactivex.functions.Function;

/**
 * Rx mapping step that unwraps a StringHolder and emits what lifecycleHelper.load returns for its
 * value.
 */
public final class MapFunction implements Function {

    public final PrescriptionsFragment f;

    public MapFunction(PrescriptionsFragment f) {
        this.f = f;
    }

    @Override
    public final Object apply(Object o) {
        StringHolder it = (StringHolder)o;
        return f.lifecycleHelper.getAppointment(it.value);
    }
}
