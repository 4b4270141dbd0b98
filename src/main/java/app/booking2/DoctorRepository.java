/*
 * Doctor lookup that reads the cached doctor list from the ReactiveStore under "doctors" and
 * fetches it from DoctorApi when nothing is stored. The first fetch saves the result. Public
 * results are delivered on the main scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.Doctor;

import app.webservice.api.DoctorApi;
import app.network.rx.retry.FlowableRetryFunction;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import app.common.util.helpers.ActivityLauncher;

public class DoctorRepository implements DoctorService {
	public final DoctorApi service;
	public final ReactiveStore preferences;
	public final SchedulerProvider scheduler;

	public DoctorRepository(ReactiveStore preferences, DoctorApi service, SchedulerProvider scheduler) {
		this.preferences = preferences;
		this.service = service;
		this.scheduler = scheduler;
	}

	@Override
	public Single<Doctor> getDoctor(String doctorId) {
		// Flattens the list into single doctors and keeps only those that pass both
		// HasDoctorIdFilter and a DoctorIdFilter for the requested id.
		Observable observable = loadDoctors().flatMapObservable(Observable::fromIterable).filter(HasDoctorIdFilter.INSTANCE).filter(new DoctorIdFilter(doctorId));
		Doctor doctor = Doctor.emptyDoctor();
		Objects.requireNonNull(doctor, "defaultItem is null");
		// First matching doctor, or the empty doctor when none matches
		return new io.reactivex.internal.operators.observable.ObservableSingleSingle<>(observable, doctor).observeOn(this.scheduler.getMainScheduler());
	}

	@Override
	public Single<List<DcaAvailableDoctor>> getAvailableDoctors() {
		// Failed requests are resubscribed according to FlowableRetryFunction before the list
		// reaches the main scheduler.
		return service.getAvailableDoctorResources().retryWhen(new FlowableRetryFunction()).observeOn(this.scheduler.getMainScheduler());
	}

	@Override
	public Single<List<Doctor>> getDoctors() {
		return loadDoctors().observeOn(this.scheduler.getMainScheduler());
	}

	public final Single<List<Doctor>> loadDoctors(){
		// If the store holds no "doctors" entry, the fallback fetches every doctor and passes the
		// list to DoctorsSaver on success. A later call can then be answered from the store.
		return preferences.<List<Doctor>>flow("doctors").switchIfEmpty(ActivityLauncher.g(service.getAllDoctors()).doOnSuccess(new DoctorsSaver(this)).observeOn(this.scheduler.getMainScheduler()));
	}

	@Override
	public void cancelAll() {}
}
