/*
 * Receives the result of ReloadRunnable's timed fetch and refreshes only the upcoming and past
 * lists. Banners stay as they are, and errors go through SingleViewObserver.
 */
package app.appointments;

import app.appointment.details.AppointmentsSource;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class SecondaryReloadSubscriber extends SingleViewObserver<AppointmentsSource.AppointmentsData> {
   public final AppointmentsFragment fragment;

   public SecondaryReloadSubscriber(AppointmentsFragment fragment, ErrorHandlingView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onValue(AppointmentsSource.AppointmentsData fullData) {
      AppointmentsFragment.updateUpcoming(fragment, fullData.upcomingAppointments, fullData.user);
      AppointmentsFragment.updatePast(fragment, fullData.pastAppointments, fullData.user);
   }
}
