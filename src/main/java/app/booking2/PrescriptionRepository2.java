/*
 * Fetches the enabled pharmacy groups and converts each schema into a PrescriptionProvider,
 * delivering the finished list on the main scheduler. The wrapper's delegate is cast to
 * PharmacyGroupApi on every call, so it must hold one.
 */
package app.booking2;

import com.syrolio.webservice.entities.PrescriptionProviderSchema;

import app.medhistory.provider.PrescriptionProvider;
import app.webservice.api.PharmacyGroupApi;
import app.provider.wrappers.PrescriptionProvidersWrapper;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PrescriptionRepository2 implements PrescriptionSource {

    public PrescriptionProvidersWrapper remote;
    public final SchedulerProvider scheduler;

    public PrescriptionRepository2(
          PrescriptionProvidersWrapper schemasWrapper,
          SchedulerProvider scheduler) {

      this.remote = schemasWrapper;

      this.scheduler = scheduler;
    }

    @Override
    public Single<List<PrescriptionProvider>> getPrescriptions() {
      // observeOn comes last, so only the finished list or an error moves to the main scheduler;
      // the conversion runs on whatever thread the API Single emits on.
      return ((PharmacyGroupApi) remote.delegate).getEnabledPharmacyGroups()
          .flatMapObservable(Observable::fromIterable)
          .map(PrescriptionProviderSchema::toPrescriptionProvider)
          .toList()
          .observeOn(scheduler.getMainScheduler());
    }
}
