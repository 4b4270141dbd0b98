/*
 * Posted by SlotScrollListener when the list comes to rest on its first item after a backward
 * scroll. It runs beforeLoad, then passes the current appointment to showNextStep.
 */
package app.booking.slots;

public final class TopLoadRunnable implements Runnable {
    public final SlotScrollListener listener;

    @Override
    public final void run() {
        SlotScrollListener t = this.listener;
        t.beforeLoad.invoke();
        t.bookingView.showNextStep(t.appointment);
    }

    public TopLoadRunnable(SlotScrollListener listener) {
        this.listener = listener;
    }
}
