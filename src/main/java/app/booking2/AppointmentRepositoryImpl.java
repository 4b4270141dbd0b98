/*
 * Serves appointment data in two styles. Callback methods start an AsyncTask on the thread pool
 * and pass its success, error message or missing-network signal to a ResponseCallback and the
 * shared NoNetworkListener. Rx methods read through the cache wrapper or its delegate API and
 * deliver results on the main scheduler. Each started task is stored in a field so cancelAll can
 * stop it. The ReactiveStore holds the upcoming and past appointment lists:
 * checkBookingEligibility writes them, saveAppointment edits the upcoming one in place, and
 * isBookingEnabled tests whether both are present.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentProgressStatus;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;
import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaCancelAppointment;
import com.syrolio.webservice.entities.DcaCancellationReason;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;
import com.syrolio.webservice.entities.DcaHospitalAppointmentDetails;
import com.syrolio.webservice.entities.DcaSpecialistAppointmentDetails;
import com.syrolio.webservice.entities.Doctor;
import com.syrolio.webservice.entities.SpecialistReviewSchema;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;

import app.lifecycle.NavigationKt;
import app.network.task.AppointmentDetailsTask;
import app.network.task.AppointmentStatusTask;
import app.network.task.BookAppointmentTask;
import app.network.task.BookAppointmentTask2;
import app.network.task.DataLoadTask;
import app.network.task.FetchFollowUpAppointmentsTask;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.store.ReactiveStore;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.appointment.binding.SchedulerProvider;
import app.specialist.review.AppointmentLists;
import app.specialist.review.SpecialistReviewModel;
import app.webservice.api.AppointmentApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import androidx.core.util.Pair;
import app.common.util.helpers.ActivityLauncher;

public class AppointmentRepositoryImpl implements AppointmentService {
    public final ReactiveStore cache;
    public final DoctorService service;
    public final NoNetworkListener networkErrorListener;
    public final SignUpSession session;
    public final AppointmentsCacheWrapper dataSource;
    public final SchedulerProvider tracker;
    /**
     * Each task field holds only the most recent request of its kind. A second call replaces the
     * reference, so cancelAll can no longer reach the earlier task.
     */
    public BookAppointmentTask bookTask;
    public BookAppointmentTask2 bookingTask;
    /**
     * Held weakly, so this reference does not keep the eligibility task alive; once the referent
     * is gone or cleared, cancelAll skips it.
     */
    public WeakReference<DataLoadTask> appointmentsTask;
    public FetchFollowUpAppointmentsTask followUpTask;
    public AppointmentStatusTask progressTask;
    public AppointmentDetailsTask appointmentDetailsTask;

    public AppointmentRepositoryImpl(ReactiveStore cache, SignUpSession session, DoctorService service, NoNetworkListener networkErrorListener, AppointmentsCacheWrapper dataSource, SchedulerProvider tracker) {
        this.cache = cache;
        this.service = service;
        this.networkErrorListener = networkErrorListener;
        this.session = session;
        this.dataSource = dataSource;
        this.tracker = tracker;
    }

    @Override
    public void saveAppointment(DcaAppointment appointment) {
        List list = (List) cache.get("upcomingAppointments");
        if (list == null) {
            list = Collections.emptyList();
        }
        if (appointment != null) {
            String id = appointment.getId();
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(((DcaAppointment) list.get(i)).getId())) {
                    index = i;
                    break;
                }
            }
            // A match is written over the old entry; appointments not already cached are never
            // appended.
            if (index != -1) {
                List upcoming = (List) cache.get("upcomingAppointments");
                (upcoming == null ? Collections.emptyList() : upcoming).set(index, appointment);
            }
        }
    }

    @Override
    public void checkBookingEligibility(ResponseCallback<Boolean> callback) {
        if (!session.isLoggedIn()) {
            callback.onResponse(true);
            return;
        }
        final DataLoadTask task =
                new DataLoadTask(new app.network.http.ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        AppointmentLists response = (AppointmentLists) result;
                        ArrayList<DcaAppointment> appointments = response.appointments;
                        ArrayList<DcaAppointment> upcoming = appointments != null ? appointments : new ArrayList<>();
                        // The cache write and the thread start happen under the repository lock.
                        // The list and its map key go to AppointmentMapRunnable on a new thread,
                        // so the callback below may run before that work finishes.
                        synchronized (AppointmentRepositoryImpl.this) {
                            cache.put("upcomingAppointments", upcoming);
                            new Thread(new AppointmentMapRunnable(AppointmentRepositoryImpl.this, upcoming, "upcomingAppointmentsMap")).start();
                        }
                        ArrayList<DcaAppointment> otherAppointments = response.otherAppointments;
                        ArrayList<DcaAppointment> past = otherAppointments != null ? otherAppointments : new ArrayList<>();
                        synchronized (AppointmentRepositoryImpl.this) {
                            cache.put("pastAppointments", past);
                            new Thread(new AppointmentMapRunnable(AppointmentRepositoryImpl.this, past, "pastAppointmentsMap")).start();
                        }
                        callback.onResponse(otherAppointments != null && appointments != null);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        callback.onError(errorMessage);
                    }

                    @Override
                    public void onNoNetworkError() {
                        networkErrorListener.onNoNetworkError();
                    }
                });
        // Stored before execution so cancelAll can cancel a load that is still running.
        appointmentsTask = new WeakReference<DataLoadTask>(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void cancelAll() {
        cancelTask(appointmentDetailsTask);
        if (appointmentsTask != null && appointmentsTask.get() != null) {
            appointmentsTask.get().cancel(true);
            appointmentsTask.clear();
        }
        cancelTask(followUpTask);
        cancelTask(bookingTask);
        cancelTask(bookTask);
        cancelTask(progressTask);
    }

    @Override
    public void bookAppointment(final ResponseCallback<DcaBookingResponse> callback, DcaBookAppointment appointment) {
        bookingTask = new BookAppointmentTask2(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaBookingResponse response = (DcaBookingResponse) result;
                callback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                networkErrorListener.onNoNetworkError();
            }
        }, appointment);
        bookingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public io.reactivex.Maybe<DcaAppointment> getAppointment(String appointmentId) {
        Observable observable = dataSource.getPastAppointments()
                .observeOn(tracker.getMainScheduler())
                .observeOn(tracker.getNewThreadScheduler())
                .flatMapObservable(Observable::fromIterable)
                .filter(new AppointmentIdPredicate(appointmentId));

        // Element index 0 with no default gives the first item that passes the filter, or an empty
        // Maybe.
        io.reactivex.Maybe<DcaAppointment> completed = new io.reactivex.internal.operators.observable.ObservableElementAtMaybe<>(observable, 0L);
        return completed.observeOn(tracker.getMainScheduler());
    }

    @Override
    public Observable<Pair<Doctor, DcaAppointmentReferralConsent>> getReferralConsents(List<DcaAppointmentReferralConsent> list) {
        if (NavigationKt.isNullOrEmptyCollection(list)) {
            return (Observable<Pair<Doctor, DcaAppointmentReferralConsent>>) (Observable) io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE;
        }
        Objects.requireNonNull(list, "source is null");
        Observable<DcaAppointmentReferralConsent> source = new io.reactivex.internal.operators.observable.ObservableFromIterable<>(list);
        Observable<Pair<Doctor, DcaAppointmentReferralConsent>> pairs = source.observeOn(tracker.getNewThreadScheduler())
                .flatMapSingle(new ReferralConsentMapper2(this))
                .filter(PairPresencePredicate.INSTANCE)
                .observeOn(tracker.getMainScheduler());

        return pairs;
    }

    @Override
    public void loadAppointmentDetails(final String appointmentId, final ResponseCallback<DcaAppointmentDetails> callback) {
        appointmentDetailsTask = new AppointmentDetailsTask(appointmentId, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaAppointmentDetails response = (DcaAppointmentDetails) result;
                callback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                networkErrorListener.onNoNetworkError();
            }
        });
        appointmentDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Observable<Pair<Doctor, DcaAppointmentSpecialistReferral>> getSpecialistReferrals(List<DcaAppointmentSpecialistReferral> list) {
        if (NavigationKt.isNullOrEmptyCollection(list)) {
            return (Observable<Pair<Doctor, DcaAppointmentSpecialistReferral>>) (Observable) io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE;
        }
        Objects.requireNonNull(list, "source is null");
        Observable<DcaAppointmentSpecialistReferral> source = new io.reactivex.internal.operators.observable.ObservableFromIterable<>(list);
        Observable<Pair<Doctor, DcaAppointmentSpecialistReferral>> pairs = source.observeOn(tracker.getNewThreadScheduler())
                .flatMapSingle(new SpecialistReferralMapper(this))
                .filter(NonNullPairFilter.INSTANCE)
                .observeOn(tracker.getMainScheduler());

        return pairs;
    }

    @Override
    public Single<DcaSpecialistAppointmentDetails> getSpecialistAppointmentDetails(String appointmentId) {
        Single<DcaSpecialistAppointmentDetails> detailsSingle = ActivityLauncher.g(((AppointmentApi)dataSource.delegate).getSpecialistAppointmentDetails(appointmentId));
        return detailsSingle.observeOn(tracker.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable cancelAppointment(DcaCancelAppointment cancelAppointment) {
        io.reactivex.Completable completable = dataSource.delegate.cancelAppointment(cancelAppointment);
        return completable.observeOn(tracker.getMainScheduler());
    }

    @Override
    public void loadProgressStatus(String appointmentId, final ResponseCallback<DcaAppointmentProgressStatus> callback) {
        progressTask = new AppointmentStatusTask(appointmentId, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaAppointmentProgressStatus response = (DcaAppointmentProgressStatus) result;
                callback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                networkErrorListener.onNoNetworkError();
            }
        });
        progressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public String getFollowUpLink(DcaFollowUpAppointment followUpAppointment) {
        return String.format("%s %s",
                followUpAppointment.getDoctorName(),
                AppUtils.formatDateTimeStr(followUpAppointment.getOriginalStartTime()));
    }

    @Override
    public Single<List<DcaAppointment>> getAppointments() {
        return dataSource.upcomingAppointments2().observeOn(tracker.getMainScheduler());
    }

    @Override
    public Single<List<DcaAppointment>> getPastAppointments() {
        return dataSource.getPastAppointments().observeOn(tracker.getMainScheduler());
    }

    @Override
    public Single<DcaHospitalAppointmentDetails> getHospitalAppointmentDetails(String appointmentId) {
        Single<DcaHospitalAppointmentDetails> detailsSingle = ActivityLauncher.g(((AppointmentApi)dataSource.delegate).getHospitalAppointmentDetails(appointmentId));
        return detailsSingle.observeOn(tracker.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable updateNotesConsent(UpdateAppointmentNotesConsent updateAppointmentNotesConsent) {
        io.reactivex.Completable completable = dataSource.delegate.updateNotesConsent(updateAppointmentNotesConsent);
        return completable.observeOn(tracker.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable syncAppointments() {
        Single single = Single.zip(
                dataSource.upcomingAppointments2(),
                dataSource.pastAppointments2(),
                EmptyListCombiner.INSTANCE);
        io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
        return completable.observeOn(tracker.getMainScheduler());
    }

    @Override
    public Single<SpecialistReviewModel> getAppointmentStatus(String appointmentId) {
        Single<SpecialistReviewSchema> reviewSchemaSingle = ActivityLauncher.g(((AppointmentApi)dataSource.delegate).getSpecialistReview(appointmentId));
        Single<SpecialistReviewModel> reviewModelSingle = reviewSchemaSingle.map(SpecialistReviewSchema::mapToSpecialistReviewModel);
        return reviewModelSingle.observeOn(tracker.getMainScheduler());
    }

    @Override
    public void bookAppointmentWithCallback(DcaBookAppointment appointment, final ResponseCallback<DcaBookingResponse> callback) {
        bookTask = new BookAppointmentTask(appointment, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaBookingResponse response = (DcaBookingResponse) result;
                callback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                networkErrorListener.onNoNetworkError();
            }
        });
        bookTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void loadFollowUpAppointments(String followUpId, final ResponseCallback<DcaAppointmentsForFollowUp> callback) {
        followUpTask = new FetchFollowUpAppointmentsTask(followUpId, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaAppointmentsForFollowUp response = (DcaAppointmentsForFollowUp) result;
                callback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                networkErrorListener.onNoNetworkError();
            }
        });
        followUpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Single<List<DcaCancellationReason>> getCancellationReasons() {
        Single<List<DcaCancellationReason>> reasonsSingle = ActivityLauncher.g(((AppointmentApi)dataSource.delegate).getCancellationReasons());
        return reasonsSingle.observeOn(tracker.getMainScheduler());
    }

    @Override
    public io.reactivex.CompletableTransformer schedulerTransformer() {
        return upstream -> upstream.subscribeOn(tracker.getIoScheduler()).observeOn(tracker.getMainScheduler());
    }

    @Override
    public boolean isBookingEnabled() {
        return cache.get("upcomingAppointments") == null || cache.get("pastAppointments") == null;
    }

    @Override
    public Single<DcaAppointmentDetails> getAppointmentDetails(String appointmentId) {
        Single<DcaAppointmentDetails> detailsSingle = ActivityLauncher.g(((AppointmentApi)dataSource.delegate).getAppointmentDetails(appointmentId));
        return detailsSingle.observeOn(tracker.getMainScheduler());
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
