/*
 * Shows a past appointment using view injection. onCreate loads the "appt" extra, registers this
 * activity for view-change notices and sets the layout, and each setContentView override then runs
 * onViewChanged. onViewChanged does the real setup: it binds the layout, creates the view model,
 * fetches the doctor and the appointment status, and observes the view model's streams for
 * details, loading, errors, actions and PDF files. The appointment must be loaded before the
 * layout is set, because onViewChanged reads its doctor id and id at once.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.ui.adapters.ContextTextPairAdapter;
import app.ui.adapters.DefaultAdvisoryDocumentAdapter;
import app.appointment.ApptDetailsErrorConsumer;
import app.appointment.ApptDetailsSuccessConsumer;
import app.appointment.PastApptDetailsViewModel;
import app.appointment.actions.DocumentDownloadCallback;
import app.appointment.detail.ConsumerEventObserver;
import app.appointment.view.AddendumTitleFormatter;
import app.appointment.details.SpecialistReviewPdfSaver;
import app.booking.BookAppointmentConfirmConsumer;
import app.booking.DoctorProfileSubscriber;
import app.booking.LoadingStateConsumer;
import app.booking.PostApptNotesActivity;
import app.booking.ServerErrorConsumer;
import app.booking.SpecialistReviewObserver;
import app.appointment.details.view.AppointmentDetailsView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

@SuppressLint({"Registered"})
public final class AppointmentDetailsPastActivity_ extends PostApptNotesActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    // Holds the listeners registered in onCreate; calling notifyViewChanged on it is what runs
    // onViewChanged after a layout is set.
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    // Leaves the current appointment untouched when the intent has no "appt" key, so a new intent
    // without one keeps the previous appointment.
    public final void loadAppointmentFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("appt")) {
            this.appointment = (DcaAppointment)bundle.getSerializable("appt");
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the appointment so a replacement intent is reflected; the views are not rebound
        // here.
        this.loadAppointmentFromIntent();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return (T) this.findViewById(viewId);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewSource) {
        this.binding = (AppointmentDetailsView) viewSource.internalFindViewById(R.id.past_appt_det_layout);
        this.pdfCallback = new DocumentDownloadCallback(this, this.loaderManager);
        // The view model must exist before its loading and status calls and before the streams
        // below are observed.
        this.presenter = this.viewModelFactory.create(PastApptDetailsViewModel.class);
        this.loaderManager.show(this);
        CompositeDisposable disposables = this.disposables;
        Single<Doctor> doctor = this.detailsRepository.doctorsManager.getDoctor(this.appointment.getDoctorId());
        DoctorProfileSubscriber observer = new DoctorProfileSubscriber(this, this);
        doctor.subscribe(observer);
        disposables.add(observer);
        AppointmentDetailsView binding = this.binding;
        this.detailsPresenter.bindHeader(this.appointment, binding.overviewView);
        this.observeSurveyEvents();
        DcaAppointment appointment = this.appointment;
        PastApptDetailsViewModel viewModel = this.presenter;
        String appointmentId = appointment.getId();
        // Loading is shown before the status request; that request's disposable goes into the view
        // model's own disposables, not the activity's.
        viewModel.showLoading();
        CompositeDisposable viewModelDisposables = viewModel.disposables;
        SpecialistReviewPdfSaver downloadPdfManager = viewModel.downloadPdfManager;
        // The last observeOn decides where results arrive, so both consumers run on the main
        // scheduler.
        Single detailsSingle = downloadPdfManager.appointmentsManager.getAppointmentStatus(appointmentId)
                .observeOn(downloadPdfManager.schedulerProvider.getIoScheduler())
                .observeOn(downloadPdfManager.schedulerProvider.getMainScheduler());
        viewModelDisposables.add(detailsSingle.subscribe(new ApptDetailsSuccessConsumer<>(viewModel), new ApptDetailsErrorConsumer<>(viewModel)));
        // Each observer is tied to this activity's lifecycle; loading, error, action and file
        // events are wrapped in ConsumerEventObserver, while details go to
        // SpecialistReviewObserver directly.
        this.presenter.details.observe(this, new SpecialistReviewObserver(this));
        this.presenter.loadingState.observe(this, new ConsumerEventObserver<>(new LoadingStateConsumer(this)));
        this.presenter.errorState.observe(this, new ConsumerEventObserver<>(new ServerErrorConsumer(this)));
        this.presenter.actionEvents.observe(this, new ConsumerEventObserver<>(new BookAppointmentConfirmConsumer(this, appointment)));
        // A produced PDF file is opened straight away.
        this.presenter.pdfFileState.observe(this, new ConsumerEventObserver<>(file -> NavigationKt.openPdf(this, (File) file)));
        this.loadAppointmentDetails(this.appointment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous currentNotifier is saved and restored after super.onCreate, so the swap covers only
        // that call.
        OnViewChangedNotifier notifier = this.viewInjector;
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapters and mapper are created before super.onCreate, so they already exist when
        // the layout triggers onViewChanged.
        this.addendumAdapter = new ContextTextPairAdapter(this);
        this.addendumMapper = new AddendumTitleFormatter(this);
        this.documentsAdapter = new DefaultAdvisoryDocumentAdapter(this);
        // The appointment is loaded before setContentView because onViewChanged dereferences it
        // immediately.
        this.loadAppointmentFromIntent();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged through the override below, which runs
        // onViewChanged.
        this.setContentView(R.layout.activity_appt_details_past);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }
}
