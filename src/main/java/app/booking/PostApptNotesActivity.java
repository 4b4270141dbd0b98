/*
 * Shows the details of a past appointment and lets the patient download its documents. On every
 * start, and whenever a dialog is dismissed, loadAppointmentDetails fetches the doctor, the doctor
 * list, the current user, the appointment details and the diagnostic tests in parallel. It zips
 * them, fetches doctor pairs for consents and specialist referrals, and fills each screen section
 * on the main thread. Each document download runs as an AsyncTask on the shared thread pool and
 * keeps its task in its own field of pdfGenerator, and a granted permission re-enters the same
 * download methods with a null url. Survey, consent-dialog and clinic-selection events come from
 * the event bus, and their subscriptions are collected in disposables.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lifecycle.NavigationKt;
import app.analytics.EventFactory;
import app.analytics.FulfilmentEvents;
import app.messaging.ActionMessageListener;
import app.appointment.PastApptDetailsViewModel;
import app.appointment.actions.DoctorInfoAction;
import app.appointment.actions.ReferralConsentInfoClickListener;
import app.appointment.actions.ReferralConsentSwitchListener;
import app.appointment.detail.ActivityHolder;
import app.appointment.detail.AppointmentReferralClickListener;
import app.appointment.detail.AppointmentUiUtils;
import app.appointment.detail.CustomTypefaceSpan;
import app.appointment.detail.DiagnosticTestGrouper;
import app.appointment.detail.PastAppointmentActions;
import app.appointment.detail.ReferralConsentClickListener;
import app.event.bus.EventBus;
import app.event.bus.IntHolder;
import app.appointment.view.AddendumTitleFormatter;
import app.appointment.model.ReviewState;
import app.appointment.details.AppointmentDetailsCombiner;
import app.appointment.details.DoctorConsentSpecialistFetcher;
import app.appointment.details.FunctionAdapter;
import app.appointment.details.MedicalHistoryResultMapper;
import app.appointment.details.MedicalHistoryUseCase;
import app.appointment.details.PastAppointmentDataUseCase;
import app.appointment.details.PastAppointmentUi;
import app.appointment.details.view.AppointmentDetailsView;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.CompletedAppointmentPresenter;
import app.appointment.details.view.ContactUsClickListener;
import app.appointment.details.view.DocumentAdvisoriesView;
import app.appointment.details.view.NotesAddendumView;
import app.appointment.details.view.ShowDoctorDialogAction;
import referral.letter.view.ReferralListView;
import referral.letter.view.ReferralListContainerView;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.BookablePatientSource;
import app.booking2.DiagnosticResultsManager;
import app.booking2.FileCallback;
import app.booking2.FontLoader;
import app.booking2.PatientSessionApi;
import app.booking2.PharmacyService;
import app.booking2.ReferralFileForwarder;
import app.booking2.SignUpSession;
import app.consent.dialog.ConsentConfirmDialog;
import app.diagnostics.DiagnosticTest;
import app.diagnostics.DiagnosticTestGroup;
import app.network.callback.ResponseCallback;
import app.network.rx.SingleViewObserver;
import app.network.task.FileConvertTask;
import app.network.task.FileReplaceTask;
import app.network.task.FileSignTask;
import app.network.task.FileTimedTask;
import app.network.task.FileUploadTask;
import app.order.model.TestOrder;
import app.navigation.deeplink.AppointmentNavigation;
import app.specialist.review.NameValue;
import app.ui.adapters.AdvisoryDocumentAdapter;
import app.ui.adapters.AppointmentNoteAdapter;
import app.ui.adapters.DefaultReferralAdapter;
import app.ui.adapters.DefaultReferralConsentAdapter;
import app.ui.adapters.ReferralAdapter;
import app.ui.adapters.ReferralConsentAdapter;
import app.ui.adapters.TextPairAdapter;
import app.ui.diagnostics.DiagnosticsAdapter;
import app.ui.appointment.text.SpannableTextHelper;
import app.widgets.UploadItemView;

import com.syrolio.activities.prescriptionDelivery.PrescriptionDeliveryHomeActivity_;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.syrolio.views.appointment.notes.AppointmentNotesConsentView;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentDoctorReferral;
import com.syrolio.webservice.entities.DcaAppointmentGpReferral;
import com.syrolio.webservice.entities.DcaAppointmentNoteItem;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;
import com.syrolio.webservice.entities.DcaApptAddendum;
import com.syrolio.webservice.entities.DcaApptFitNote;
import com.syrolio.webservice.entities.DcaApptNotes;
import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.DcaReferralType;
import com.syrolio.webservice.entities.DcaUnFulfilledPrescription;
import com.syrolio.webservice.entities.DcaUpdateReferralConsent;
import com.syrolio.webservice.entities.DcaUpload;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import io.reactivex.Single;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

/**
 * It acts as its own dismiss, cancel and action-message listener. Of its own fields it assigns
 * only referralId, consentAdapter, specialistAdapter and the two disposables; every other
 * collaborator field is only read here.
 */
@SuppressLint("Registered")
public class PostApptNotesActivity extends BaseActivity implements
    DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, ActionMessageListener {

  /**
   * Request codes passed to startActivityForResult and matched again in onActivityResult.
   * REQUEST_FULFILMENT is the code startPrescriptionFulfilment uses.
   */
  public static final int DEFAULT_REQUEST_CODE = 0;
  public static final int REQUEST_SURVEY = 132;
  public static final int REQUEST_FULFILMENT = 151;

  /**
   * Overwritten for each consent row by showReferralConsentsUi, so after a load it holds the last
   * consent's referral id. Permission code 106 passes it to downloadReferralApprovalRequest.
   */
  public String referralId;
  public PastApptDetailsViewModel presenter;
  public AppointmentDetailsView binding;
  public DcaAppointment appointment;
  public SignUpSession userSession;
  public PatientSessionApi patientSessionApi;
  public BookablePatientSource bookablePatientSource;
  public PastAppointmentActions detailsFactory;
  public ActivityHolder specialistFactory;
  public DiagnosticResultsManager pdfGenerator;
  public AppointmentNavigation preferences;
  public PharmacyService pharmacyService;
  public PastAppointmentDataUseCase detailsRepository;
  /**
   * Every reference field below is read without a null check, so each one has to be in place
   * before onCreate and onStart run.
   */
  public ViewModelProvider.Factory viewModelFactory;
  public DiagnosticTestGrouper diagnosticMapper;
  public ReferralAdapter specialistAdapter;
  public ReferralConsentAdapter consentAdapter;
  public AppointmentNoteAdapter notesAdapter;
  public TextPairAdapter addendumAdapter;
  public AddendumTitleFormatter addendumMapper;
  public AdvisoryDocumentAdapter documentsAdapter;
  public CompletedAppointmentPresenter detailsPresenter;
  public AmplitudeTracker analytics;
  public FulfilmentEvents fulfilmentEvents;
  public EventFactory appointmentEvents;
  public EventBus eventBus;
  /**
   * Shared completion callback handed to every FileCallback, to ReferralFileForwarder and to the
   * e-prescription download, so every document kind ends in the same handler.
   */
  public ResponseCallback<File> pdfCallback;
  /**
   * Passed as the index to downloadSpecialistReferral when permission request 105 is granted.
   */
  public int specialistReferralIndex;
  /**
   * Kept separately from disposables so observeConsentEvents can dispose the previous consent
   * subscription before a reload subscribes again.
   */
  private io.reactivex.disposables.Disposable consentEventsDisposable;
  /**
   * Same role as consentEventsDisposable, but for the clinic-selection listener that
   * updateDiagnostics creates on each load with groups.
   */
  private io.reactivex.disposables.Disposable clinicSelectDisposable;

  /**
   * A null url falls back to pdfGenerator.pendingKey. The file name is fixed, so each notes
   * download writes to the same file in the download directory.
   */
  public final void downloadAppointmentNotes(String url) {
    // The loader is shown before the task starts, so it is already visible while the file is
    // fetched in the background.
    loaderManager.show(this);
    // The target is always AppointmentNotes.pdf under pdfGenerator.filesDir, whatever the url, so
    // a later download overwrites the earlier file.
    File file = new File(pdfGenerator.filesDir, "AppointmentNotes.pdf");
    String documentUrl = url == null ? pdfGenerator.pendingKey : url;
    // The task goes into pdfGenerator.loadTask instead of a local variable. Each document kind has
    // its own field (loadTask, saveTask, imageTask, refreshTask, deleteTask), so starting one kind
    // replaces only the reference held for that kind.
    pdfGenerator.loadTask = new FileUploadTask(documentUrl, file,
        new FileCallback(pdfGenerator, pdfCallback, file));
    // THREAD_POOL_EXECUTOR lets several downloads run at the same time. AsyncTask's default serial
    // executor would queue them behind one another.
    pdfGenerator.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    // The analytics event is logged when the download starts, not when it finishes, so failed
    // downloads are counted too.
    trackDocumentDownload("appointment_notes");
  }

  /**
   * Same flow as downloadAppointmentNotes, but it writes FitNote.pdf through a FileReplaceTask
   * kept in saveTask. A null url falls back to pdfGenerator.pendingKey.
   */
  public final void downloadFitNote(String url) {
    loaderManager.show(this);
    File file = new File(pdfGenerator.filesDir, "FitNote.pdf");
    String documentUrl = url == null ? pdfGenerator.pendingKey : url;
    pdfGenerator.saveTask = new FileReplaceTask(documentUrl, file,
        new FileCallback(pdfGenerator, pdfCallback, file));
    pdfGenerator.saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    trackDocumentDownload("fit_note");
  }

  /**
   * Same flow again, writing GPReferral.pdf through a FileSignTask kept in imageTask. A null url
   * falls back to pendingKey.
   */
  public final void downloadGpReferral(String url) {
    loaderManager.show(this);
    File file = new File(pdfGenerator.filesDir, "GPReferral.pdf");
    String documentUrl = url == null ? pdfGenerator.pendingKey : url;
    pdfGenerator.imageTask = new FileSignTask(documentUrl, file,
        new FileCallback(pdfGenerator, pdfCallback, file));
    pdfGenerator.imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    trackDocumentDownload("gp_referral");
  }

  @Override
  public void onActionMsgReceived(String message) {
    // A dialog appears only for a non-empty message. The survey layout below is hidden in every
    // case, including a null message.
    if (message != null && !message.isEmpty()) {
      AppUtils.showMessageDialog(this, AppUtils.getDialogTitle(this), message);
    }
    binding.overviewView.surveyLayout.setVisibility(View.GONE);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // The survey result navigates only when it returns RESULT_OK with a non-empty
      // "unverifiedUsersNavigation" extra, and the activity finishes right after handing off. This
      // assumes data is non-null whenever the result is RESULT_OK.
      case REQUEST_SURVEY:
        if (resultCode == RESULT_OK) {
          String surveyAction = data.getStringExtra("unverifiedUsersNavigation");
          if (NavigationKt.isNotNullOrEmpty(surveyAction)) {
            NavigationKt.handleNavigationAction(surveyAction, this);
            finish();
          }
        }
        break;
      // The fulfilment screen's "reviewOrderFragmentBundle" is copied into a fresh Intent and
      // returned to this activity's own caller, so the review-order data passes one level further
      // back.
      case REQUEST_FULFILMENT:
        if (resultCode == RESULT_OK) {
          final Bundle bundle = data.getBundleExtra("reviewOrderFragmentBundle");
          final Intent intent = new Intent();
          intent.putExtra("reviewOrderFragmentBundle", bundle);
          setResult(RESULT_OK, intent);
          finish();
        }
        break;
      default:
        String.format("Unexpected request code %d received in onActivityResult", requestCode);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Only the consent rows are redrawn; nothing is fetched again. The null check is needed
    // because consentAdapter is first created inside the load callback, so a dialog cancelled
    // before the first successful load finds no adapter.
    if (consentAdapter != null) {
      consentAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the viewed-notes event is logged here. Data loading waits until onStart, so it also
    // runs again each time the screen comes back.
    analytics.logEvent2(appointmentEvents.start("patient - post appointment - viewed notes").build());
  }

  @Override public void onDismiss(DialogInterface dialog) {
    // Any dismissed dialog triggers a full reload, which rebuilds every section from fresh network
    // data.
    loadAppointmentDetails(appointment);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // check whether the result is granted.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // Each request code starts its matching download. Most pass a null url, so the method falls
      // back to pendingKey. For example, a granted 104 calls downloadFitNote(null), which
      // downloads from pdfGenerator.pendingKey into FitNote.pdf.
      switch (requestCode) {
        // The prescription download has no wrapper method here, so this branch shows the loader
        // and logs the analytics event itself.
        case 101:
          loaderManager.show(this);
          pdfGenerator.downloadEPrescription(null, pdfCallback);
          trackDocumentDownload("prescription");
          break;
        case 102:
          downloadAppointmentNotes(null);
          break;
        case 103:
          downloadGpReferral(null);
          break;
        case 104:
          downloadFitNote(null);
          break;
        case 105:
          downloadSpecialistReferral(null, specialistReferralIndex);
          break;
        case 106:
          // Uses the referral id left by the last consent row. If that id is empty, the method
          // falls back to pendingKey.
          downloadReferralApprovalRequest(referralId);
          break;
        case 107:
          // This branch goes through the presenter with the appointment id and does no loader or
          // tracking of its own here.
          presenter.downloadPdf(appointment.getId());
          break;
        default:
          break;
      }
    }
  }

  @Override public void onStart() {
    super.onStart();

    // Every start adds a new survey subscription to disposables.
    observeSurveyEvents();
    // The details load again on every start, so data changed on another screen appears on return.
    loadAppointmentDetails(appointment);
  }

  @Override public void onStop() {
    // The downloads are cancelled before the superclass stop.
    pdfGenerator.cancelAll();
    super.onStop();
  }

  public final void downloadReferralApprovalRequest(String referralId) {
    loaderManager.show(this);
    File file = new File(pdfGenerator.filesDir, "ReferralApprovalRequest.pdf");
    // This one checks for an empty id as well as null, so an empty referral id also falls back to
    // pendingKey. The result goes through ReferralFileForwarder instead of FileCallback.
    String documentUrl = NavigationKt.isNullOrEmpty(referralId) ? pdfGenerator.pendingKey : referralId;
    pdfGenerator.refreshTask = new FileConvertTask(documentUrl, file,
        new ReferralFileForwarder(pdfGenerator, pdfCallback, file));
    pdfGenerator.refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    trackDocumentDownload("rar");
  }

  /**
   * Same pattern, writing SpecialistReferral.pdf. The referral index goes into the FileTimedTask
   * along with the url, and the task is kept in deleteTask.
   */
  public final void downloadSpecialistReferral(String url, int specialistIndex) {
    loaderManager.show(this);
    File file = new File(pdfGenerator.filesDir, "SpecialistReferral.pdf");
    String documentUrl = url == null ? pdfGenerator.pendingKey : url;
    pdfGenerator.deleteTask = new FileTimedTask(documentUrl, file, specialistIndex,
        new FileCallback(pdfGenerator, pdfCallback, file));
    pdfGenerator.deleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    trackDocumentDownload("specialist_referral");
  }

  public final void loadAppointmentDetails(DcaAppointment appointment) {
    // With no appointment nothing is fetched and no loader is shown.
    if (appointment == null) {
      return;
    }
    loaderManager.show(this);
    String appointmentId = appointment.getId();
    String doctorId = appointment.getDoctorId();
    String patientId = appointment.getPatientId();
    // These four requests do not depend on one another, so they can run together in the zip below.
    Single doctorSingle = detailsRepository.doctorsManager.getDoctor(doctorId);
    Single doctorsSingle = detailsRepository.doctorsManager.getDoctors();
    Single userSingle = detailsRepository.userManager.fetchCurrentUser();
    Single detailsSingle = detailsRepository.appointmentsManager.getAppointmentDetails(appointmentId);
    MedicalHistoryUseCase medicalHistoryManager = detailsRepository.torbeVanUseCase;
    // The parameters limit medical history to PUBLISHED review states for this appointment and
    // patient.
    MedicalHistoryUseCase.MedicalHistoryParams params = new MedicalHistoryUseCase.MedicalHistoryParams(appointmentId, patientId,
        AppUtils.singletonListOf(ReviewState.PUBLISHED));
    // Medical history takes two steps: first the document url for the appointment id, then
    // MedicalHistoryResultMapper turns it into the test list using the same parameters.
    Single medicalHistorySingle = medicalHistoryManager.medicalHistoryManager.getDocumentUrl(params.appointmentId)
        .flatMap(new MedicalHistoryResultMapper<>(medicalHistoryManager, params));
    // The diagnostic tests fall back to an empty list when the medical history fails
    EmptyList emptyList = EmptyList.INSTANCE;
    // Only this source has an error fallback. If the doctor, doctor list, user or details request
    // fails, the zip fails as a whole and onValue never runs.
    Single torbeVanSingle = medicalHistorySingle.onErrorReturnItem(emptyList);
    // Single.zip waits for all five results and hands them together to AppointmentDetailsCombiner
    // to build one combined value.
    Single independentDetailsSingle = Single.zip(doctorSingle, doctorsSingle, userSingle, detailsSingle,
        torbeVanSingle, AppointmentDetailsCombiner.INSTANCE);
    // The doctor lookups for consents and specialist referrals depend on the combined details, so
    // they run after the zip. observeOn moves the result to the main scheduler so onValue can
    // touch views.
    Single uiSingle = independentDetailsSingle
        .flatMap(new FunctionAdapter(new DoctorConsentSpecialistFetcher(detailsRepository)))
        .observeOn(detailsRepository.schedulerProvider.getMainScheduler());
    SingleViewObserver observer = new SingleViewObserver(this) {
      @Override public void onValue(Object value) {
        PastAppointmentUi uiObject = (PastAppointmentUi) value;
        final PostApptNotesActivity notesActivity = PostApptNotesActivity.this;
        DcaAppointment currentAppointment = notesActivity.appointment;
        // The survey prompt needs three things: feedback is requested, the patient attended, and
        // AppointmentUiUtils does not treat the current user as another user given the booker and
        // patient ids.
        if (currentAppointment.getAskForUserFeedback() && currentAppointment.hasPatientAttendedAppointment() &&
            !AppointmentUiUtils.isOtherUser(uiObject.user, currentAppointment.getBookedById(),
                currentAppointment.getPatientId())) {
          PastFeedbackAction feedbackAction = new PastFeedbackAction(notesActivity);
          AppointmentOverviewView overviewView = binding.overviewView;
          Context context = overviewView.getContext();
          String surveyMessageStart = context.getResources().getString(R.string.appt_det_past_complete_survey_msg1);
          String surveyLink = context.getResources().getString(R.string.appt_det_past_complete_survey_msg2);
          String surveyMessageEnd = context.getResources().getString(R.string.appt_det_past_complete_survey_msg3);
          // The message is start, link and end text joined by single spaces, so the link text is
          // found inside it below.
          StringBuilder builder = new StringBuilder().append(surveyMessageStart).append(" ").append(surveyLink)
              .append(" ").append(surveyMessageEnd);
          SpannableString surveyMessage = new SpannableString(builder);
          String surveyText = surveyMessage.toString();
          Typeface typeface = FontLoader.loadFontByResource(R.string.font_text_highlighted);
          CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
          // The span covers the first place the link text appears. For example, "Please take" + "
          // " + "our survey" + " " + "today" gives start 12 and end 12 + 10 = 22.
          int start = surveyText.indexOf(surveyLink);
          int end = surveyLink.length() + surveyText.indexOf(surveyLink);
          // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span is highlighted too.
          surveyMessage.setSpan(typefaceSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          // The link text becomes the clickable part, and it runs PastFeedbackAction for this
          // activity.
          overviewView.textHelper.setClickableTextWithAction(overviewView.surveyMessageView, surveyMessage, surveyLink,
              feedbackAction);
          overviewView.prepareSurvey();
          overviewView.surveyLayout.setVisibility(View.VISIBLE);
        }

        // torbeVan is never null here, because of the empty-list fallback.
        updateDiagnostics(uiObject.torbeVan);

        // The data area appears only after a successful load. The null check allows a layout
        // without data_layout.
        LinearLayout dataLayout = (LinearLayout) binding.findViewById(R.id.data_layout);
        if (dataLayout != null) {
          dataLayout.setVisibility(View.VISIBLE);
        }
        detailsPresenter.bindFollowUp(uiObject.appointmentDetails, binding.overviewView);
        // The consent layout is prepared before the notes section fills, and
        // showReferralConsentsUi resets referralId on every load.
        createAppointmentNotesConsentLayoutIfRequired(binding, uiObject.appointmentDetails);
        showAppointmentNotesUi(uiObject.appointmentDetails);
        showAdvisoryDocumentsUi(uiObject.appointmentDetails);
        showUploadsUi(uiObject.appointmentDetails);
        showDiagnosticsOrderUi(uiObject.appointmentDetails);
        showReferralConsentsUi(uiObject.doctorConsentPairs);
        showSpecialistReferralsUi(uiObject.doctorSpecialistPairs);
        showGpReferralUi(uiObject.appointmentDetails, uiObject.gpDoctor);
        showFitNoteUi(uiObject.appointmentDetails, uiObject.doctors);
        showFollowupsUi(uiObject.appointmentDetails);
        showPrescriptionUi(uiObject.appointmentDetails);

        // The global layout listener is added after all sections are bound, so it sees the filled
        // layout. A new one is added on every successful load.
        notesActivity.binding.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutFinder(notesActivity));
      }
    };
    // The observer goes into disposables, so the whole pending chain is disposed along with the
    // activity's other subscriptions.
    uiSingle.subscribe(observer);
    disposables.add(observer);
  }

  private void createAppointmentNotesConsentLayoutIfRequired(AppointmentDetailsView view, DcaAppointmentDetails appointmentDetails) {
    DcaApptNotes appointmentNotes = appointmentDetails.getAppointmentNotes();
    // Consent information does two things: it starts listening for consent-dialog dismissals and
    // sets up the view. Without it, the consent view is looked up and hidden.
    if (appointmentNotes != null && appointmentNotes.getConsentInformation() != null){
      observeConsentEvents();
      view.setupAppointmentNotesConsent(appointmentNotes.getConsentInformation());
    } else {
      view.notesConsentView =
          (AppointmentNotesConsentView) view.findViewById(R.id.appointment_notes_consent_layout);
      view.notesConsentView.setVisibility(View.GONE);
    }
  }

  private void observeConsentEvents() {
    // Each reload with consent information would otherwise stack another listener for the same
    // dismiss event.
    if (consentEventsDisposable != null) {
      consentEventsDisposable.dispose();
    }
    consentEventsDisposable =
      eventBus.listen(ConsentConfirmDialog.DismissListener.class)
          .subscribe(new RetryConsumer(PostApptNotesActivity.this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
              io.reactivex.internal.functions.Functions.emptyConsumer());
    disposables.add(consentEventsDisposable);
  }

  private void updateDiagnostics(List<DiagnosticTest> torbeVan) {
    // With no tests the method returns without touching torbeVanView, so the section keeps
    // whatever visibility it already had.
    if (!torbeVan.isEmpty()) {
      List<TestOrder> diagnosticsOrder = new ArrayList<>();
      // Tests are grouped by day, and each group becomes one TestOrder row made of a formatted
      // date and that group's test names.
      List<DiagnosticTestGroup> diagnosticGroups = diagnosticMapper.groupByDay(torbeVan);
      for (DiagnosticTestGroup diagnosticTestGroup : diagnosticGroups) {
        // The first test's orderedAt dates the whole group. Kotlin's first throws
        // NoSuchElementException on an empty group.
        Date orderedAt = kotlin.collections.CollectionsKt.first(diagnosticTestGroup.torbeVan).orderedAt;
        List<String> tests =
            new ArrayList<>(AppUtils.collectionSizeOrDefault(diagnosticTestGroup.torbeVan, 10));
        for (DiagnosticTest diagnosticTest : diagnosticTestGroup.torbeVan) {
          tests.add(diagnosticTest.testName);
        }
        // The format gives a short weekday, an unpadded day, a short month and a four-digit year,
        // always in English whatever the device locale. A missing orderedAt shows "/" instead.
        SimpleDateFormat format = new SimpleDateFormat("E, d MMM yyyy", Locale.ENGLISH);
        String orderDate;
        if (orderedAt == null) {
          orderDate = "/";
        } else {
          orderDate = format.format(orderedAt);
        }
        diagnosticsOrder.add(new TestOrder(orderDate, tests, false, 4));
      }
      // diagnosticsOrder gets one entry per group, so it is empty only when groupByDay returned no
      // groups.
      if (!diagnosticsOrder.isEmpty()) {
        DiagnosticsAdapter diagnosticsAdapter = new DiagnosticsAdapter();
        diagnosticsAdapter.items.clear();
        diagnosticsAdapter.items.addAll(diagnosticsOrder);
        diagnosticsAdapter.notifyDataSetChanged();
        binding.setTorbeVanAdapter(diagnosticsAdapter);
        binding.torbeVanView.setVisibility(View.VISIBLE);
        // The previous clinic listener is disposed so only the one holding the latest groups stays
        // active.
        if (clinicSelectDisposable != null) {
          clinicSelectDisposable.dispose();
        }
        clinicSelectDisposable =
          eventBus.listen(IntHolder.class)
            .subscribe(new ClinicSelectConsumer(this, diagnosticGroups), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
              io.reactivex.internal.functions.Functions.emptyConsumer());
        disposables.add(clinicSelectDisposable);
        // The presenter's documents come only from the first day's group, not from every group.
        presenter.documents = diagnosticMapper.buildDiagnosticGroups(diagnosticGroups.get(0).torbeVan);
      }
    }
  }

  private void showReferralConsentsUi(List<androidx.core.util.Pair<Doctor, DcaAppointmentReferralConsent>> doctorConsentPairs) {
    // A new adapter is made on every load, so rows from an earlier load never carry over.
    consentAdapter = new DefaultReferralConsentAdapter(this);
    if (NavigationKt.isNullOrEmptyCollection(doctorConsentPairs)) {
      binding.referralConsentView.setVisibility(View.GONE);
    } else {
      // The four listener lists and items grow together, one entry per consent, so position i in
      // each list belongs to consent i.
      for (androidx.core.util.Pair<Doctor, DcaAppointmentReferralConsent> doctorConsentPair : doctorConsentPairs) {
        DcaAppointmentReferralConsent patientConsent = doctorConsentPair.second;
        // Overwritten on each pass. With consents A then B, referralId ends as B's id, and that id
        // is what permission code 106 downloads.
        referralId = patientConsent.getReferralId();
        ReferralConsentClickListener consentClickListener = new ReferralConsentClickListener(detailsFactory,
            patientConsent, new DataBinderListener(this), 106);
        ReferralConsentInfoClickListener infoClickListener =
            new ReferralConsentInfoClickListener(detailsFactory.activity.get(), patientConsent);
        // The update object carries only the referral and consent ids; the switch listener gets
        // the texts and referral type separately.
        DcaUpdateReferralConsent updateConsent = new DcaUpdateReferralConsent();
        updateConsent.setReferralId(patientConsent.getReferralId());
        updateConsent.setConsentId(patientConsent.getConsentId());
        FragmentActivity activity = detailsFactory.activity.get();
        DcaReferralType consentReferralType = patientConsent.getConsentReferralType();
        boolean hasDiagnosticOrder = NavigationKt.isNotNullOrEmpty(patientConsent.getDiagnosticOrderId());
        ReferralConsentSwitchListener switchListener = new ReferralConsentSwitchListener(activity, updateConsent,
            consentReferralType, hasDiagnosticOrder, patientSessionApi, detailsFactory.referralManager,
            detailsFactory.analyticsTracker, patientConsent.getConsentConfirmationText(),
            patientConsent.getConsentDecliningText());
        Context context = detailsFactory.activity.get();
        DoctorInfoAction doctorInfoAction =
            new DoctorInfoAction(doctorConsentPair.first, context, detailsFactory.appointmentNavigator);
        consentAdapter.items.add(patientConsent);
        consentAdapter.notifyDataSetChanged();
        consentAdapter.downloadClickListeners.add(consentClickListener);
        consentAdapter.infoClickListeners.add(infoClickListener);
        consentAdapter.switchListeners.add(switchListener);
        consentAdapter.referralTexts.add(doctorInfoAction);
      }
      // A one-span grid gives a single column. Turning off nested scrolling lets the list scroll
      // with the outer page instead of on its own.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
      ReferralListView consentView = (ReferralListView) binding.findViewById(R.id.referral_consent_area);
      binding.referralConsentView = consentView;
      consentView.recyclerView.setAdapter(consentAdapter);
      consentView.recyclerView.setLayoutManager(layoutManager);
      consentView.recyclerView.setNestedScrollingEnabled(false);
    }
  }

  private void showSpecialistReferralsUi(List<androidx.core.util.Pair<Doctor, DcaAppointmentSpecialistReferral>> doctorSpecialistPairs) {
    // Same rebuild-per-load approach as the consent list. An empty or null list hides the section.
    specialistAdapter = new DefaultReferralAdapter(this);
    if (NavigationKt.isNullOrEmptyCollection(doctorSpecialistPairs)) {
      binding.specialistReferralsView.setVisibility(View.GONE);
    } else {
      for (androidx.core.util.Pair doctorSpecialistPair : doctorSpecialistPairs) {
        ((List) specialistAdapter.items).add(doctorSpecialistPair.second);
        specialistAdapter.notifyDataSetChanged();
        Doctor doctor = (Doctor) doctorSpecialistPair.first;
        DoctorInfoAction doctorInfoAction = new DoctorInfoAction(doctor,
            specialistFactory.activityRef.get(), specialistFactory.helper);
        // The doctor's info action is stored under the doctor id, not by row position.
        specialistAdapter.doctorPhotos.put(doctor.getDoctorId(), doctorInfoAction);
        // Each row's download listener holds the current appointment and the pair's referral, cast
        // to DcaAppointmentDoctorReferral.
        specialistAdapter.downloadListeners.add(new AppointmentReferralClickListener(appointment,
            new ActivityBinder(this), (DcaAppointmentDoctorReferral) doctorSpecialistPair.second));
      }
      GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
      ReferralListContainerView referralsView =
          (ReferralListContainerView) binding.findViewById(R.id.specialist_referrals_area);
      binding.specialistReferralsView = referralsView;
      referralsView.recyclerView.setAdapter(specialistAdapter);
      referralsView.recyclerView.setLayoutManager(layoutManager);
      referralsView.recyclerView.setNestedScrollingEnabled(false);
    }
  }

  private void showPrescriptionUi(final DcaAppointmentDetails appointmentDetails) {
    // An unfulfilled prescription takes priority. Fulfilled prescriptions are checked only when
    // there is none.
    if (appointmentDetails.getUnFulfilledPrescription() != null) {
      DcaUnFulfilledPrescription unFulfilledPrescription = appointmentDetails.getUnFulfilledPrescription();
      if (unFulfilledPrescription != null
          && NavigationKt.isNotNullOrEmptyCollection(unFulfilledPrescription.getPrescriptionMedications())) {
        // Only status ordinals 1 and 5 show the pending layout. Any other status, or an empty
        // medication list, hides it.
        switch (unFulfilledPrescription.getStatus().ordinal()) {

          case 1:
            // Expired: the order button is replaced by the customer support contact
            String patientName = getPatientName();
            PrescriptionItemClickListener itemClickListener =
                new PrescriptionItemClickListener(PostApptNotesActivity.this, unFulfilledPrescription);
            String expiryDate = unFulfilledPrescription.getExpiryDate();
            View prescriptionLayout = binding.pendingPrescriptionLayout;
            TextView expiredMessage = (TitleTextView) prescriptionLayout.findViewById(R.id.prescriptionExpiredMessage);
            // A missing expiry date, or one that fails to parse, leaves the date part of the
            // expired message empty.
            Date expiry = expiryDate == null ? null : AppUtils.parseIsoDate(expiryDate);
            expiredMessage.setText(binding.getContext().getString(R.string.appt_det_past_prescriptions_expired,
                expiry == null ? "" : AppUtils.formatShortDate(expiry.getTime())));
            expiredMessage.setVisibility(View.VISIBLE);
            prescriptionLayout.findViewById(R.id.pending_prescription_customer_support_title_text_view)
                .setVisibility(View.VISIBLE);
            prescriptionLayout.findViewById(R.id.pending_prescription_customer_support_box_view)
                .setVisibility(View.VISIBLE);
            TextView customerSupportText =
                (TitleTextView) prescriptionLayout.findViewById(R.id.pending_prescription_customer_support_text_view);
            customerSupportText.setOnClickListener(new ContactUsClickListener(binding));
            customerSupportText.setVisibility(View.VISIBLE);
            // The ordering controls are hidden here so that only the support contact remains as an
            // action.
            prescriptionLayout.findViewById(R.id.getPrescriptionSectionSeparator).setVisibility(View.GONE);
            prescriptionLayout.findViewById(R.id.deliveryMethodText).setVisibility(View.GONE);
            prescriptionLayout.findViewById(R.id.btnPrescription).setVisibility(View.GONE);
            prescriptionLayout.findViewById(R.id.prescription_details_your_medication_title_text_view)
                .setVisibility(View.GONE);
            prescriptionLayout.findViewById(R.id.prescriptionDesc).setVisibility(View.GONE);
            binding.showPendingPrescription(appointmentDetails, patientName, itemClickListener);
            binding.showOffLicenceWarning(appointmentDetails);
            break;

          case 5:
            // This branch shows the pending prescription with a PrescriptionClickListener instead
            // of the item listener used in the expired branch.
            binding.showPendingPrescription(appointmentDetails, getPatientName(), new PrescriptionClickListener(
              PostApptNotesActivity.this, unFulfilledPrescription));
            binding.showOffLicenceWarning(appointmentDetails);
            break;

          default:
            binding.pendingPrescriptionLayout.setVisibility(View.GONE);
            break;
        }
      } else {
        binding.pendingPrescriptionLayout.setVisibility(View.GONE);
      }
    } else if (appointmentDetails.hasFulfilledPrescriptions()) {
      final DcaPrescription prescription = appointmentDetails.getPrescription(getPatientName());
      // A null prescription returns without hiding anything, so the layout stays as it was.
      if (prescription == null) {
        return;
      }
      binding.setUpPrescriptionDetailsFragment(prescription);
    }
  }

  private void showFollowupsUi(DcaAppointmentDetails appointmentDetails) {
    if (appointmentDetails.followUpAvailable()) {
      // The text is the day count, then the singular or plural label, then the due date in
      // brackets if it parses. For example, 1 day uses the singular label, and 3 days with a due
      // date adds "(" + date + ")".
      int followUpNumberOfDays = appointmentDetails.getFollowUpNumberOfDays();
      String dueDate = appointmentDetails.getFollowUpRequest().getDueDate();
      String formattedDueDate = null;
      if (dueDate != null) {
        Date date = AppUtils.parseIsoDate(dueDate);
        if (date != null) {
          formattedDueDate = AppUtils.formatShortDate(date.getTime());
        }
      }
      StringBuilder builder = new StringBuilder();
      builder.append(followUpNumberOfDays);
      if (followUpNumberOfDays == 1) {
        builder.append(binding.getResources().getString(R.string.appt_det_past_day));
      } else {
        builder.append(binding.getResources().getString(R.string.appt_det_past_days));
      }
      if (formattedDueDate != null) {
        builder.append("(");
        builder.append(formattedDueDate);
        builder.append(")");
      }
      binding.followUpDateView.setText(builder.toString());
      binding.setFollowUpLabel(appointmentDetails.getFollowUpRequest().getPathway());
      // The follow-up button uses BookableCheckClickListener; that listener does the booking work,
      // not this method.
      binding.setBookFollowUpButtonOnClickListener(new BookableCheckClickListener(this));
    } else {
      binding.followUpLayout.setVisibility(View.GONE);
    }
  }

  private void showFitNoteUi(DcaAppointmentDetails appointmentDetails, List<Doctor> doctors) {
    DcaApptFitNote fitNote = appointmentDetails.getFitNote();
    if (fitNote == null) {
      binding.fitNoteLayout.setVisibility(View.GONE);
    } else {
      DcaApptFitNote currentFitNote = appointmentDetails.getFitNote();
      // The copy goes to the doctor dialog, so the dialog does not hold the caller's list.
      ArrayList<Doctor> doctorList = new ArrayList<>(doctors);
      String doctorName;
      String creationDate;
      if (currentFitNote != null) {
        doctorName = currentFitNote.getDoctorName();
        creationDate = currentFitNote.getCreationDate();
      } else {
        creationDate = null;
        doctorName = null;
      }
      StringBuilder builder = new StringBuilder();
      // The text is built as created label, date, by label and doctor name, joined by spaces. If
      // the date or name is missing, that part is skipped but the spaces stay.
      String createdLabel = binding.getContext().getResources().getString(R.string.appt_det_past_created);
      String byLabel = binding.getContext().getResources().getString(R.string.appt_det_past_by);
      builder.append(createdLabel);
      builder.append(" ");
      if (creationDate != null) {
        Date date = AppUtils.parseIsoDateTime(creationDate);
        if (date != null) {
          builder.append(AppUtils.formatShortDate(date.getTime()));
        }
      }
      builder.append(" ");
      builder.append(byLabel);
      builder.append(" ");
      if (doctorName != null) {
        builder.append(doctorName);
      }
      // With a doctor name, the name is coloured and made clickable to open the doctor dialog.
      // Without one, the plain text is set.
      if (doctorName != null) {
        SpannableTextHelper textHelper = binding.contextWrapper;
        textHelper.setClickableText(binding.fitNoteTextView,
            textHelper.colorSubstring(R.color.colorPrimary, builder.toString(), doctorName), doctorName,
            new ShowDoctorDialogAction(binding, doctorList));
      } else {
        binding.fitNoteTextView.setText(builder.toString());
      }
      binding.setDownloadFitNoteButtonOnClickListener(new FitNoteDownloadClickListener(this));
    }
  }

  private void showGpReferralUi(final DcaAppointmentDetails appointment, Doctor gpDoctor) {
    DcaAppointmentGpReferral gpReferral = appointment.getGpReferral();

    // The referral shows only when the GP referral exists and the GP doctor is present and not
    // empty by Doctor.isEmpty. Otherwise the view is hidden.
    if (gpReferral != null && gpDoctor != null && !gpDoctor.isEmpty()) {
      binding.gpReferralView.bindReferral(gpReferral, new DoctorInfoAction(gpDoctor, this, glideWrapper));
      binding.setDownloadGpReferralButtonOnClickListener(new ChangeAppointmentClickListener(this));
    } else {
      binding.gpReferralView.setVisibility(View.GONE);
    }
  }

  private void showDiagnosticsOrderUi(DcaAppointmentDetails appointmentDetails) {
      // With tests ordered, the binding shows them as one concatenated string from the details.
      if (NavigationKt.isNullOrEmptyCollection(appointmentDetails.getDiagnosticsTestOrderList())) {
        binding.diagnosticsOrderView.setVisibility(View.GONE);
      } else {
        binding.setDiagnosticsOrder(appointmentDetails.getConcatenatedDiagnosticsTestOrders());
      }
  }

  private void showUploadsUi(DcaAppointmentDetails appointmentDetails) {
    // The section hides when noUploadsAvailable is true, so the null and empty checks below only
    // guard the list from getUploads.
    if (appointmentDetails.noUploadsAvailable()) {
      binding.uploadsLayout.setVisibility(View.GONE);
    } else {
      List<DcaUpload> uploads = appointmentDetails.getUploads();
      String sessionToken = userSession.getToken();
      LinearLayout uploadsContent = (LinearLayout) binding.findViewById(R.id.uploads_content_layout);
      // Old item views are cleared so a reload does not add the same uploads twice.
      uploadsContent.removeAllViews();
      if (uploads != null && !uploads.isEmpty()) {
        for (DcaUpload upload : uploads) {
          if (upload != null) {
            UploadItemView uploadView = new UploadItemView(binding.getContext(), sessionToken);
            // The view id is the position indexOf returns, which is the first element equal to
            // this upload.
            uploadView.setId(uploads.indexOf(upload));
            uploadsContent.addView(uploadView);
            uploadView.setupViews(upload);
          }
        }
      }
    }
  }

  private void showAdvisoryDocumentsUi(DcaAppointmentDetails appointmentDetails) {
    // There is no else branch, so with no documents the section keeps its layout visibility.
    if (NavigationKt.isNotNullOrEmptyCollection(appointmentDetails.getAdvisoryDocuments())) {
      documentsAdapter.replaceItems(appointmentDetails.getAdvisoryDocuments());
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      binding.documentAdvisoriesView.setVisibility(View.VISIBLE);
      DocumentAdvisoriesView advisoriesView = binding.documentAdvisoriesView;
      advisoriesView.recyclerView.setNestedScrollingEnabled(false);
      advisoriesView.recyclerView.setLayoutManager(layoutManager);
      advisoriesView.recyclerView.setAdapter(documentsAdapter);
    }
  }

  private void showAppointmentNotesUi(DcaAppointmentDetails appointmentDetails) {
    if (appointmentDetails.getAppointmentNotes() == null) {
      binding.notesLayout.setVisibility(View.GONE);
    } else {
      // The consent alert is updated only for attended appointments; otherwise its views are left
      // untouched.
      if (appointmentDetails.hasPatientAttendedAppointment()) {
        boolean shareNotesWithGp = appointmentDetails.getShareNotesWithGp();
        boolean shareNotesWithGuardians = appointmentDetails.getShareNotesWithGuardians();
        // Everything is hidden first, then each flag that is false shows its own line. For
        // example, GP false and guardians true shows the alert and the GP text only. The border
        // appears only when both are false.
        binding.consentAlertLayout.setVisibility(View.GONE);
        binding.gpTextView.setVisibility(View.GONE);
        binding.guardianTextView.setVisibility(View.GONE);
        binding.findViewById(R.id.consent_alert_border).setVisibility(View.GONE);
        if (!shareNotesWithGp) {
          binding.consentAlertLayout.setVisibility(View.VISIBLE);
          binding.gpTextView.setVisibility(View.VISIBLE);
        }
        if (!shareNotesWithGuardians) {
          binding.consentAlertLayout.setVisibility(View.VISIBLE);
          binding.guardianTextView.setVisibility(View.VISIBLE);
        }
        if (!shareNotesWithGp && !shareNotesWithGuardians) {
          binding.findViewById(R.id.consent_alert_border).setVisibility(View.VISIBLE);
        }
      }

      List<DcaAppointmentNoteItem> appointmentNotes = appointmentDetails.getAppointmentNotes().getDetails();
      LinearLayoutManager notesLayoutManager = new LinearLayoutManager(this);
      notesAdapter.items.clear();
      notesAdapter.items.addAll(appointmentNotes);
      notesAdapter.notifyDataSetChanged();
      // pageName takes the id from the activity's appointment field, not from the loaded details.
      notesAdapter.pageName = appointment.getId();
      binding.notesRecyclerView.setNestedScrollingEnabled(false);
      binding.notesRecyclerView.setAdapter(notesAdapter);
      binding.notesRecyclerView.setLayoutManager(notesLayoutManager);

      List<DcaApptAddendum> addendums = appointmentDetails.getAppointmentNotes().getAddendums();
      if (NavigationKt.isNotNullOrEmptyCollection(addendums)) {
        List<NameValue> addendumItems = new ArrayList<>();
        // Each addendum becomes one name/value row, with the formatter's title as the name and the
        // addendum notes as the value.
        for (DcaApptAddendum addendum : addendums) {
          NameValue addendumItem = new NameValue();
          addendumItem.name = addendumMapper.addendumTitle(addendum);
          addendumItem.value = addendum.getNotes();
          addendumItems.add(addendumItem);
        }
        addendumAdapter.items.clear();
        addendumAdapter.items.addAll(addendumItems);
        addendumAdapter.notifyDataSetChanged();
        LinearLayoutManager addendumLayoutManager = new LinearLayoutManager(this);
        NotesAddendumView addendumView = binding.addendumView;
        addendumView.recyclerView.setNestedScrollingEnabled(false);
        addendumView.recyclerView.setLayoutManager(addendumLayoutManager);
        addendumView.recyclerView.setAdapter(addendumAdapter);
      } else {
        binding.addendumView.setVisibility(View.GONE);
      }

      // The notes download button is wired only when notes exist, inside this else branch.
      binding.setDownloadAppointmentNotesButtonOnClickListener(new ModifyAppointmentClickListener(this));
    }
  }

  public final String getPatientName() {
    // Returns null when no appointment is set. Callers pass it on to the prescription views and
    // conversions.
    if (appointment != null) {
      return appointment.getPatientName();
    }
    return null;
  }

  public final void observeSurveyEvents() {
    // Every call adds another subscription to disposables, and onStart calls this on each start.
    disposables.add(
      eventBus.listen(PostApptSurveyFragment.ValueHolder.class)
        .subscribe(new PostSurveyConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
          io.reactivex.internal.functions.Functions.emptyConsumer()));
  }

  public final void trackDocumentDownload(String docType) {
    // Every download path reports here with its own document type label, such as "fit_note" or
    // "rar".
    analytics.logEvent2(appointmentEvents.start("patient - post appointment - downloaded document")
        .setSurveyDocument(docType).build());
  }

  public final void startPrescriptionFulfilment(DcaUnFulfilledPrescription unfulfilledPrescriptionModel) {
    // The fulfilment event is logged before the screen opens.
    analytics.logEvent2(fulfilmentEvents.start("patient - prescriptions - started fulfilment")
        .withStartedFrom("appointment details screen").build());
    Bundle bundle = new Bundle();
    // The unfulfilled model is converted to a DcaPrescription with the patient name and sent as a
    // Serializable extra.
    bundle.putSerializable("prescription", unfulfilledPrescriptionModel.toDcaPrescription(getPatientName()));
    Intent intent = new Intent(this, PrescriptionDeliveryHomeActivity_.class);
    intent.putExtras(bundle);
    // REQUEST_FULFILMENT routes the result back to onActivityResult, which forwards the
    // review-order bundle and finishes.
    startActivityForResult(intent, REQUEST_FULFILMENT);
  }

  @Override
  public boolean hasTransparentStatusBar() {
    // Always true, so this screen asks the base activity for a transparent status bar.
    return true;
  }
}
