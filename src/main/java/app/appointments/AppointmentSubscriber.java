/*
 * Applies a full appointments payload to the fragment: upcoming, past, banners, then the mental
 * health banner. It skips the login-state step of the banner subscriber, turns any error into the
 * fragment's error state, and does nothing on completion.
 */
package app.appointments;

import app.appointment.details.AppointmentsSource;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AppointmentSubscriber extends SingleViewObserver<AppointmentsSource.FullData> {
   public final AppointmentsFragment fragment;

   public AppointmentSubscriber(AppointmentsFragment fragment, ErrorHandlingView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onValue(AppointmentsSource.FullData fullData) {
      AppointmentsFragment.updateUpcoming(fragment, fullData.upcomingAppointments, fullData.user);
      AppointmentsFragment.updatePast(fragment, fullData.pastAppointments, fullData.user);
      AppointmentsFragment.updateBanners(fragment, fullData.healthReviewAvailability, fullData.upcomingAppointments);
      AppointmentsFragment.showMentalHealthBanner(fragment, fullData.mentalHealthBannerData);
   }

   @Override
   public void onError(Throwable e) {
      fragment.showError();
   }

   @Override
   public void onComplete() {
   }
}
