package app.booking2;

import app.webservice.api.PostcodeApi;
import app.appointment.binding.SchedulerProvider;

/**
 * Builds a new AvailabilityCheckerImpl on every get() call from the postcode API and schedulers.
 */
public final class ViewModelFactory implements z.a.a {
  public final z.a.a<PostcodeApi> serviceProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public ViewModelFactory(z.a.a<PostcodeApi> serviceProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new AvailabilityCheckerImpl(serviceProvider.get(), schedulerProvider.get());
  }
}
