/*
 * Writes the upcoming and past appointments from an AppointmentsData result into the fragment.
 * Unlike the full-data subscribers it leaves banners alone, and errors are handled by
 * SingleViewObserver's view.
 */
package app.appointments;

import app.appointment.details.AppointmentsSource;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class ReloadSubscriber extends SingleViewObserver<AppointmentsSource.AppointmentsData> {
   public final AppointmentsFragment fragment;

   public ReloadSubscriber(AppointmentsFragment fragment, ErrorHandlingView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onValue(AppointmentsSource.AppointmentsData fullData) {
      AppointmentsFragment.updateUpcoming(fragment, fullData.upcomingAppointments, fullData.user);
      AppointmentsFragment.updatePast(fragment, fullData.pastAppointments, fullData.user);
   }
}
