package app.booking;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

import app.ui.adapters.CancellationReasonAdapter;

/**
 * The type Doctors list observer.
 */
public class DoctorsListObserver extends SingleViewObserver {
    /**
     * Replaces the contents of the activity's cancellation reasons adapter with each list
     * received.
     */
    public final CancelAppointmentActivity activity;

    /**
     * Instantiates a new Doctors list observer.
     *
     * @param activity    the activity
     * @param data        the data
     */
    public DoctorsListObserver(CancelAppointmentActivity activity, ErrorHandlingView data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        List data = (List) value;
        CancellationReasonAdapter adapter = activity.reasonsStore;
        // The list is cleared before the refill. A null list makes addAll throw after the clear,
        // so the adapter is left empty.
        adapter.items.clear();
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
