/*
 * Applies the full appointments data from an action-message reload in a fixed order: upcoming,
 * past, banners, then the mental health banner. Errors and completion fall to SingleViewObserver.
 */
package app.appointments;

import app.appointment.details.AppointmentsSource;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class RefreshSubscriber extends SingleViewObserver<AppointmentsSource.FullData> {
   public final AppointmentsFragment fragment;

   public RefreshSubscriber(AppointmentsFragment fragment, ErrorHandlingView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onValue(AppointmentsSource.FullData fullData) {
      AppointmentsFragment.updateUpcoming(fragment, fullData.upcomingAppointments, fullData.user);
      AppointmentsFragment.updatePast(fragment, fullData.pastAppointments, fullData.user);
      // The banners are given the same upcoming list that was just shown.
      AppointmentsFragment.updateBanners(fragment, fullData.healthReviewAvailability, fullData.upcomingAppointments);
      AppointmentsFragment.showMentalHealthBanner(fragment, fullData.mentalHealthBannerData);
   }
}
