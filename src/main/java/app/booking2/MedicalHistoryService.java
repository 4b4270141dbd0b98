/*
 * Declares the medical history operations in three styles. Load and save methods return nothing
 * and report through a ResponseCallback. Queries such as getDocumentUrl, searchPatients and
 * getPatientRecord return a Single. The item and social-history getters return their values
 * directly. Extending Cancellable brings that contract's members into every implementation. Some
 * pairs share identical signatures, such as loadPatients and loadAccessiblePatients, and
 * loadPatientHistory and loadMedicalHistory, so only the method chosen tells them apart.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAccessiblePatient;
import com.syrolio.webservice.entities.DcaBodyMeasurements;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.syrolio.webservice.entities.DcaUpdateSocialHistory;

import app.ui.tags.ResponseCallback;
import app.network.http.HttpResponse;
import app.diagnostics.DiagnosticTest;
import app.medhistory.sections.HistoryCategory;
import g.a.patientmodels.Hl7Data;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface MedicalHistoryService extends Cancellable {
    void loadAllergies(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> callback);

    void loadConditions(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> callback);

    void loadRecentItems(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> callback);

    void loadPatients(ResponseCallback<ArrayList<DcaAccessiblePatient>> callback);

    void loadAccessiblePatients(ResponseCallback<ArrayList<DcaAccessiblePatient>> callback);

    void loadPatientHistory(String patientId, ResponseCallback<DcaMedicalHistory> callback);

    Single<String> getDocumentUrl(String url);

    String getItemLabel(int index);

    void loadMedicalHistory(String patientId, ResponseCallback<DcaMedicalHistory> callback);

    Single<List<DiagnosticTest>> searchPatients(String id, String token, List<String> data);

    Single<String> getPatientName(String patientId);

    ArrayList<String> getMedicalItemNames();

    ArrayList<String> getSelectedItems();

    List<DcaSocialHistoryOption> getSocialHistoryOptions();

    List<DcaSocialHistoryOption> getSocialHistoryChoices();

    /**
     * Besides the patient id and items, this save is tagged with a HistoryCategory. It answers
     * with the raw HttpResponse, while the social history and body measurement saves answer with a
     * DcaResponseResult.
     */
    void saveMedicalRecord(String patientId, ArrayList<DcaMedicalHistoryItem> items, HistoryCategory category, ResponseCallback<HttpResponse> callback);

    void saveSocialHistory(DcaUpdateSocialHistory history, ResponseCallback<DcaResponseResult> callback);

    void saveBodyMeasurements(DcaBodyMeasurements measurements, ResponseCallback<DcaResponseResult> callback);

    Single<Hl7Data> getPatientRecord(String patientId);

    Single<List<DiagnosticTest>> searchPatientsByIds(String firstName, List<String> ids);
}
