/*
 * Rx Action that calls the fragment's hideLoaderAndAnimate; it serves as the doFinally step of the
 * action-message reload.
 */
package app.appointments;


public final class RefreshAction implements io.reactivex.functions.Action {
    public final AppointmentsFragment fragment;

    public RefreshAction(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void run() {
        fragment.hideLoaderAndAnimate();
    }
}
