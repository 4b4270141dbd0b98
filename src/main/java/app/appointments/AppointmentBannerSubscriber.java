/*
 * Pushes a full appointments payload into the fragment in a fixed order: upcoming list, past list,
 * banners, an optional login-state step, then the mental health banner. The login state runs only
 * when it reports itself handled. Error handling is inherited from SingleViewObserver with the
 * view given to the constructor.
 */
package app.appointments;

import android.content.Context;

import app.appointment.details.AppointmentsSource;
import app.loader.AppointmentsView;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AppointmentBannerSubscriber extends SingleViewObserver<AppointmentsSource.FullData> {
   public final AppointmentsFragment fragment;

   public AppointmentBannerSubscriber(AppointmentsFragment fragment, ErrorHandlingView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   public void onValue(AppointmentsSource.FullData fullData) {
      AppointmentsFragment.updateUpcoming(fragment, fullData.upcomingAppointments, fullData.user);
      AppointmentsFragment.updatePast(fragment, fullData.pastAppointments, fullData.user);
      AppointmentsFragment.updateBanners(fragment, fullData.healthReviewAvailability, fullData.upcomingAppointments);
      // The fragment's context is cast to AppointmentsView here, so a context that does not
      // implement it throws ClassCastException.
      if (fragment.loginState.isHandled()) {
         Context context = fragment.context;
         fragment.loginState.execute((AppointmentsView) context, context);
      }
      AppointmentsFragment.showMentalHealthBanner(fragment, fullData.mentalHealthBannerData);
   }
}
