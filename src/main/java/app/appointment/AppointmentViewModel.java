/*
 * Holds the LiveData state of an appointment screen, together with an injected appointment
 * service, a status style mapper and a CompositeDisposable for its subscriptions. showLoading and
 * hideLoading always set the loading and content flags to opposite values, each wrapped in a new
 * Event. The appointment list, title, message and both visibility fields start with no value.
 * onCleared disposes the shared composite when the ViewModel is destroyed.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.booking2.AppointmentService;
import app.appointment.detail.Event;
import app.appointment.details.AppointmentStatusStyle;
import g.a.patientmodels.InfoItemModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentViewModel extends ViewModel {
    public final AppointmentService appointmentManager;
    public final AppointmentStatusStyle mapper;
    public final CompositeDisposable disposables;

    public final MutableLiveData<Event<List<InfoItemModel>>> appointments;
    public final MutableLiveData<Event<Boolean>> content;
    public final MutableLiveData<Event<Boolean>> loading;
    public final MutableLiveData<CharSequence> title;
    public final MutableLiveData<CharSequence> message;
    public final MutableLiveData<Integer> contentVisibility;
    public final MutableLiveData<Integer> footerVisibility;

    public AppointmentViewModel(AppointmentService appointmentManager, AppointmentStatusStyle mapper,
            CompositeDisposable disposables) {
        super();
        // Each null argument fails here with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(appointmentManager, "appointmentManager");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(disposables, "disposables");

        this.appointmentManager = appointmentManager;
        this.mapper = mapper;
        this.disposables = disposables;

        this.appointments = new MutableLiveData<>();
        this.content = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.contentVisibility = new MutableLiveData<>();
        this.footerVisibility = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        // Disposing cancels every subscription added to the composite; in RxJava, anything added
        // to it afterwards is disposed at once.
        disposables.dispose();
    }

    public final void showLoading() {
        // LiveData.setValue must run on the main thread, so both methods must be called from it.
        this.loading.setValue(new Event<>(true));
        this.content.setValue(new Event<>(false));
    }

    public final void hideLoading() {
        this.loading.setValue(new Event<>(false));
        this.content.setValue(new Event<>(true));
    }
}
