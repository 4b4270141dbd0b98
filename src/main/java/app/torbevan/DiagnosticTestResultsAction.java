/*
 * Handles a tap on a diagnostic test document and takes the row title and the document as its two
 * arguments. It stores the title on the fragment's TorbeVanViewModel, then logs an analytics event
 * naming the document's attachment type and the test type of the group that holds it. It then
 * routes by the document type's ordinal: posting the URL to a LiveData, loading Hl7Data, resolving
 * a document link, or posting an error Result. A missing view model or group list throws
 * UninitializedPropertyAccessException.
 */
package app.torbevan;

import androidx.lifecycle.MutableLiveData;

import app.booking2.AmplitudeTracker;
import app.diagnostics.DiagnosticTestDocument;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.diagnostics.DiagnosticTestTypeSubgroup;
import app.analytics.AnalyticsEventBuilder3;
import app.onboarding.MedicalHistoryHolder;
import app.appointment.model.AttachmentType;
import app.order.result.Result;
import app.order.result.ResultError;
import app.order.result.ResultStatus;
import app.viewmodel.TorbeVanViewModel;
import app.viewmodel.Hl7DataConsumer;
import app.viewmodel.Hl7ErrorConsumer;
import app.viewmodel.Hl7LoadingConsumer;
import app.viewmodel.LoadingConsumer;
import app.viewmodel.StringConsumer;
import app.viewmodel.CimarScanErrorConsumer;
import app.common.util.helpers.ActivityLauncher;

import g.a.patientmodels.Hl7Data;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiagnosticTestResultsAction extends Lambda<Unit> implements Function2<String, DiagnosticTestDocument, Unit> {
    public final TorbeVanFragment fragment;

    public DiagnosticTestResultsAction(TorbeVanFragment fragment) {
        // The 2 passed to Lambda is its arity, matching the two parameters of invoke.
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(String str, DiagnosticTestDocument diagnosticTestDocument) {
        String title = str;
        DiagnosticTestDocument document = diagnosticTestDocument;
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(document, "document");
        TorbeVanViewModel torbeVanViewModel = this.fragment.viewModel;
        if (torbeVanViewModel != null) {
            Intrinsics.checkParameterIsNotNull(title, "<set-?>");
            torbeVanViewModel.title = title;
            TorbeVanViewModel torbeVanViewModel2 = this.fragment.viewModel;
            if (torbeVanViewModel2 != null) {
                Intrinsics.checkParameterIsNotNull(document, "document");
                // The view model's loading flag only picks the event name: the medical history
                // name when true, the post-appointment name when false.
                String eventName = torbeVanViewModel2.loading ? "patient - medical history - opened test results" : "patient - post appointment - opened test results";
                Object obj = torbeVanViewModel2.groups;
                if (obj != null) {
                    // Find the group that has a subgroup containing this document
                    Iterator it = ((Iterable) obj).iterator();
                    // The first group with any subgroup listing the document wins, and the labeled
                    // break leaves obj pointing at it; if the iterator runs out, obj becomes null.
                    search:
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        Iterator<DiagnosticTestTypeSubgroup> it2 = ((DiagnosticTestTypeGroup) obj).diagnosticTestTypeSubgroups.iterator();
                        while (it2.hasNext()) {
                            // List.contains uses equals, so an equal but distinct document object
                            // also matches.
                            if (it2.next().documents.contains(document)) {
                                break search;
                            }
                        }
                    }
                    DiagnosticTestTypeGroup group = (DiagnosticTestTypeGroup) obj;
                    AmplitudeTracker amplitudeManager = torbeVanViewModel2.amplitudeManager;
                    AnalyticsEventBuilder3 start = torbeVanViewModel2.eventBuilder.start(eventName);
                    AttachmentType attachmentType = document.type;
                    // A document found in no group is logged with an empty test type name rather
                    // than failing.
                    String testTypeName = group != null ? group.testTypeName : null;
                    if (testTypeName == null) {
                        testTypeName = "";
                    }
                    amplitudeManager.logEvent2(start.setCategoryAndDetail(attachmentType, testTypeName).build());
                    // Routing follows declaration order in AttachmentType, so reordering its
                    // constants changes which branch a type takes.
                    int ordinal = document.type.ordinal();
                    // Ordinal 0 needs no request: the document URL goes straight into the lazily
                    // created MutableLiveData behind titleFactory$delegate, and setValue requires
                    // the main thread.
                    if (ordinal == 0) {
                        ((MutableLiveData) torbeVanViewModel2.titleFactory$delegate.getValue()).setValue(document.url);
                    } else if (ordinal == 1) {
                        String url = document.url;
                        CompositeDisposable compositeDisposable = torbeVanViewModel2.disposables;
                        MedicalHistoryHolder medicalHistoryHolder = torbeVanViewModel2.torbeVanUseCase;
                        Objects.requireNonNull(medicalHistoryHolder);
                        // A null URL fails here with NoSuchElementException before any request is
                        // made.
                        if (url == null) {
                            throw new NoSuchElementException("No value present");
                        }
                        Single<Hl7Data> patientRecord = medicalHistoryHolder.medicalHistoryManager.getPatientRecord(url);
                        Intrinsics.checkExpressionValueIsNotNull(patientRecord, "medicalHistoryManager.getHl7Data(params.get())");
                        // The record is fetched on the I/O scheduler and delivered on the main
                        // scheduler. The loading consumer runs at subscription, and the
                        // subscription is kept in the view model's disposables.
                        compositeDisposable.add(patientRecord.subscribeOn(torbeVanViewModel2.schedulerProvider.getIoScheduler()).observeOn(torbeVanViewModel2.schedulerProvider.getMainScheduler()).doOnSubscribe(new Hl7LoadingConsumer(torbeVanViewModel2)).subscribe(new Hl7DataConsumer(torbeVanViewModel2), new Hl7ErrorConsumer(torbeVanViewModel2)));
                    } else if (ordinal != 2) {
                        StringBuilder sb = ActivityLauncher.newStringBuilder("Document with type ");
                        sb.append(document.type);
                        sb.append(" is not implemented yet");
                        sb.toString();
                        // Any ordinal other than 0, 1 or 2 posts an ERROR Result with
                        // GENERAL_ERROR and a null value.
                        torbeVanViewModel2.createData().setValue(new Result<>(ResultStatus.ERROR, null, ResultError.GENERAL_ERROR, 2));
                    } else {
                        String url2 = document.url;
                        CompositeDisposable compositeDisposable2 = torbeVanViewModel2.disposables;
                        MedicalHistoryHolder medicalHistoryHolder2 = torbeVanViewModel2.torbeVanUseCase;
                        Objects.requireNonNull(medicalHistoryHolder2);
                        // In this branch a null URL throws from Kotlin's parameter null check
                        // rather than NoSuchElementException.
                        Intrinsics.checkParameterIsNotNull(url2, "url");
                        Single<String> imageLink = medicalHistoryHolder2.medicalHistoryManager.getDocumentUrl(url2);
                        Intrinsics.checkExpressionValueIsNotNull(imageLink, "medicalHistoryManager.getImageLink(url)");
                        // Unlike the Hl7 branch, only observeOn is applied here, moving results to
                        // the main scheduler. The string consumer receives the link, and the scan
                        // error consumer receives any failure.
                        compositeDisposable2.add(imageLink.observeOn(torbeVanViewModel2.schedulerProvider.getMainScheduler()).doOnSubscribe(new LoadingConsumer(torbeVanViewModel2)).subscribe(new StringConsumer(torbeVanViewModel2), new CimarScanErrorConsumer(torbeVanViewModel2)));
                    }
                    // Unit is returned once the request is started, not when it finishes.
                    return Unit.INSTANCE;
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same holds for the two viewModel checks below.
                Intrinsics.throwUninitializedPropertyAccessException("diagnosticTestTypeGroups");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
