/*
 * Posted by SlotScrollListener when the list comes to rest on its last item after a forward
 * scroll. It runs beforeLoad, then shows the listener's current appointment.
 */
package app.booking.slots;

public final class BottomLoadRunnable implements Runnable {
    public final SlotScrollListener listener;

    @Override
    public final void run() {
        SlotScrollListener t = listener;
        t.beforeLoad.invoke();
        t.bookingView.showAppointment(t.appointment);
    }

    public BottomLoadRunnable(SlotScrollListener listener) {
        this.listener = listener;
    }
}
