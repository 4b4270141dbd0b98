/*
 * Provider that builds a new ActivityHolder on each get call from the activity and the ImageLoader
 * that its two providers supply at that moment.
 */
package app.appointment.detail;

import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;

import javax.inject.Provider;

import app.appointment.binding.ImageLoader;

public final class PastAppointmentPresenterFactory implements Provider {
    public final Provider<AppointmentDetailsPastActivity_> activityProvider;
    public final Provider<ImageLoader> navigatorProvider;

    public PastAppointmentPresenterFactory(Provider<AppointmentDetailsPastActivity_> activityProvider, Provider<ImageLoader> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public ActivityHolder get() {
        // The activity is passed first and the ImageLoader second.
        return new ActivityHolder(this.activityProvider.get(), this.navigatorProvider.get());
    }
}
