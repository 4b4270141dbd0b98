/*
 * Loads, caches and saves a patient's medical history in two styles. Callback methods run
 * AsyncTask subclasses on AsyncTask.THREAD_POOL_EXECUTOR, so several tasks can run at once. Most
 * load methods first look in userCache under a string key, start a task only on a miss, and write
 * non-null results back under that key. Each started task is kept in its field so cancelAll can
 * stop it. A second load of the same kind overwrites that field. Single-returning methods query
 * DiagnosticResultsApi directly and never touch the cache. For task-based calls, no-network
 * failures go to errorHandler, not to the caller's callback.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaAccessiblePatient;
import com.syrolio.webservice.entities.DcaBodyMeasurements;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.syrolio.webservice.entities.DcaUpdateSocialHistory;
import com.syrolio.webservice.entities.Hl7DataSchema;
import com.syrolio.webservice.entities.ResultIdSchema;

import g.a.patientmodels.Hl7Data;
import app.diagnostics.DiagnosticTest;
import app.medhistory.sections.HistoryCategory;
import app.network.http.HttpResponse;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.webservice.api.DiagnosticResultsApi;
import app.network.rx.retry.FlowableRetryFunction;
import app.network.task.AccessiblePatientsTask;
import app.network.task.FetchMedicalHistoryItemsTask;
import app.network.task.FetchMedicalHistoryListTask;
import app.network.task.FetchMedicalHistoryTask;
import app.network.task.MedicalHistoryTask;
import app.network.task.UpdateBodyMeasurementsTask;
import app.network.task.UpdateMedicalHistoryItemsTask;
import app.network.task.UpdateSocialHistoryTask;
import app.store.ReactiveStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MedicalHistoryRepository implements MedicalHistoryService {

    /**
     * Each task field holds the latest task of its kind. It is null before the first call and
     * after cancelAll.
     */
    public UpdateBodyMeasurementsTask bodyMeasurementsTask;
    public MedicalHistoryTask allergiesTask;
    public FetchMedicalHistoryListTask medicinesTask;
    public FetchMedicalHistoryItemsTask conditionsTask;
    public FetchMedicalHistoryTask medicalHistoryTask;
    public UpdateSocialHistoryTask socialHistoryTask;
    public UpdateMedicalHistoryItemsTask updateItemsTask;
    public AccessiblePatientsTask accessiblePatientsTask;

    /**
     * Receives the no-network failure of every task started here, in place of the caller's
     * callback.
     */
    public NoNetworkListener errorHandler;

    /**
     * String-keyed cache shared with AccessiblePatientsCallback, which writes
     * "accessiblePatients". The getters below only read what is already stored.
     */
    public ReactiveStore userCache;

    public DiagnosticResultsApi remoteService;

    /**
     * Only stores the three collaborators; no task is created until a load or save method is
     * called.
     */
    public MedicalHistoryRepository(
            ReactiveStore userCache,
            NoNetworkListener errorHandler,
            DiagnosticResultsApi remoteService) {

        this.userCache = userCache;
        this.errorHandler = errorHandler;
        this.remoteService = remoteService;
    }

    /**
     * Flattens the list from getTorbeVan into single items and drops those
     * ValidDiagnosticTestFilter rejects. The rest are converted with DiagnosticTestConverter and
     * gathered back into a list in their original order. An empty source gives an empty list, and
     * an API error ends the Single with that error.
     */
    @Override
    public Single<List<DiagnosticTest>> searchPatients(
            String patientId,
            String type,
            List<String> patientIds) {

        return remoteService.
                getTorbeVan(patientId, type, patientIds)
                .flatMapObservable(Observable::fromIterable)
                .filter(ValidDiagnosticTestFilter.INSTANCE)
                .map(DiagnosticTestConverter.INSTANCE)
                .toList();
    }

    /**
     * Returns null, not an empty list, when no patients are cached. Null entries are skipped, but
     * getImage values are added without a check. For a cached list [a, null, b], the result is
     * [a.getImage(), b.getImage()].
     */
    @Override
    public ArrayList<String> getSelectedItems() {
        ArrayList<DcaAccessiblePatient> patients = (ArrayList<DcaAccessiblePatient>) userCache.get("accessiblePatients");
        ArrayList<String> names = null;
        if (patients != null) {
            names = new ArrayList<>();
            for (DcaAccessiblePatient patient : patients) {
                if (patient != null) {
                    names.add(patient.getImage());
                }
            }
        }

        return names;
    }

    /**
     * Forwards the task's DcaResponseResult straight to the caller and leaves userCache as it was.
     * responseCallback must be non-null, since onSuccess and onError call it without a check.
     */
    @Override
    public void saveBodyMeasurements(DcaBodyMeasurements body, ResponseCallback<DcaResponseResult> responseCallback) {
        bodyMeasurementsTask = new UpdateBodyMeasurementsTask(body, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaResponseResult response = (DcaResponseResult) result;
                responseCallback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        bodyMeasurementsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The task takes category before items, the reverse of this method's parameter order. Success
     * hands the raw HttpResponse to the caller, and, like the other saves, it does not update
     * userCache.
     */
    @Override
    public void saveMedicalRecord(
            String accountId,
            ArrayList<DcaMedicalHistoryItem> items,
            HistoryCategory category,
            ResponseCallback<HttpResponse> responseCallback) {

        updateItemsTask = new UpdateMedicalHistoryItemsTask(accountId, category, items, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                HttpResponse response = (HttpResponse) result;
                responseCallback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        updateItemsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * cancel(true) lets AsyncTask interrupt a task that is already running, and nulling each field
     * afterwards turns a repeated call into a no-op. Values in userCache survive, so later
     * cache-first loads still answer without starting a task.
     */
    @Override
    public void cancelAll() {
        if (medicalHistoryTask != null) {
            medicalHistoryTask.cancel(true);
            medicalHistoryTask = null;
        }

        if (updateItemsTask != null) {
            updateItemsTask.cancel(true);
            updateItemsTask = null;
        }

        if (allergiesTask != null) {
            allergiesTask.cancel(true);
            allergiesTask = null;
        }

        if (medicinesTask != null) {
            medicinesTask.cancel(true);
            medicinesTask = null;
        }

        if (conditionsTask != null) {
            conditionsTask.cancel(true);
            conditionsTask = null;
        }

        if (accessiblePatientsTask != null) {
            accessiblePatientsTask.cancel(true);
            accessiblePatientsTask = null;
        }

        if (bodyMeasurementsTask != null) {
            bodyMeasurementsTask.cancel(true);
            bodyMeasurementsTask = null;
        }

        if (socialHistoryTask != null) {
            socialHistoryTask.cancel(true);
            socialHistoryTask = null;
        }
    }

    /**
     * Always starts a fetch and ignores userCache. AccessiblePatientsCallback then caches a
     * non-null list and forwards it. loadPatients is the cache-first counterpart.
     */
    @Override
    public void loadAccessiblePatients(ResponseCallback<ArrayList<DcaAccessiblePatient>> listenerCallback) {
        accessiblePatientsTask = new AccessiblePatientsTask(
                new AccessiblePatientsCallback(this, listenerCallback));
        accessiblePatientsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A cache hit needs a non-empty list, so a cached empty list counts as a miss and is fetched
     * again. A hit answers synchronously on the calling thread.
     */
    @Override
    public void loadAllergies(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> responseCallback) {
        ArrayList<DcaMedicalHistoryItem> allergies = (ArrayList<DcaMedicalHistoryItem>) this.userCache.get("allergies");
        if (allergies != null && allergies.size() > 0) {
            responseCallback.onResponse(allergies);
            return;
        }

        allergiesTask = new MedicalHistoryTask(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // A null result neither updates "allergies" nor reaches the callback, so the
                // caller gets no reply.
                ArrayList<DcaMedicalHistoryItem> items = (ArrayList<DcaMedicalHistoryItem>) result;
                if (items != null) {
                    userCache.put("allergies", items);

                    responseCallback.onResponse(items);
                }
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        allergiesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same cache-first flow as loadAllergies, under the "medicalConditions" key and using
     * FetchMedicalHistoryItemsTask. An empty cached list is fetched again.
     */
    @Override
    public void loadConditions(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> responseCallback) {
        ArrayList<DcaMedicalHistoryItem> conditions = (ArrayList<DcaMedicalHistoryItem>) userCache.get("medicalConditions");
        if (conditions != null && conditions.size() > 0) {
            responseCallback.onResponse(conditions);
            return;
        }

        conditionsTask = new FetchMedicalHistoryItemsTask(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ArrayList<DcaMedicalHistoryItem> items = (ArrayList<DcaMedicalHistoryItem>) result;
                if (items != null) {
                    userCache.put("medicalConditions", items);

                    responseCallback.onResponse(items);
                }
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        conditionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike the list loads, any non-null cached history counts as a hit, with no emptiness check.
     * A miss delegates to loadMedicalHistory, which fetches and fills the cache.
     */
    @Override
    public void loadPatientHistory(String accountId, ResponseCallback<DcaMedicalHistory> responseCallback) {
        DcaMedicalHistory medicalHistory = (DcaMedicalHistory) userCache.get("medicalHistory");
        if (medicalHistory != null) {
            responseCallback.onResponse(medicalHistory);
            return;
        }

        loadMedicalHistory(accountId, responseCallback);
    }

    /**
     * Passes patientId unchanged to getResultByUrl and returns that Single as it is.
     */
    @Override
    public Single<String> getPatientName(String patientId) {
        return remoteService.getResultByUrl(patientId);
    }

    /**
     * Reads "drinkingOptions" from the cache without fetching. This class never stores that key,
     * and the result is null when the key holds nothing.
     */
    @Override
    public List<DcaSocialHistoryOption> getSocialHistoryOptions() {
        return (List<DcaSocialHistoryOption>) userCache.get("drinkingOptions");
    }

    /**
     * Cache-first version of loadAccessiblePatients. A non-empty cached list is returned at once;
     * otherwise the same task and callback run and refill the cache.
     */
    @Override
    public void loadPatients(ResponseCallback<ArrayList<DcaAccessiblePatient>> listenerCallback) {
        ArrayList<DcaAccessiblePatient> patients = (ArrayList<DcaAccessiblePatient>) userCache.get("accessiblePatients");
        if (patients != null && patients.size() > 0) {
            listenerCallback.onResponse(patients);
            return;
        } else {
            accessiblePatientsTask = new AccessiblePatientsTask(
                    new AccessiblePatientsCallback(this, listenerCallback));
            accessiblePatientsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Resubscribes to the API call under FlowableRetryFunction's policy, then casts the untyped
     * results to Iterable to flatten them. Items are filtered with DiagnosticTestFilter and mapped
     * with DiagnosticTestMapper, which differ from the filter and converter used by
     * searchPatients.
     */
    @Override
    public Single<List<DiagnosticTest>> searchPatientsByIds(
            String searchUrl, List<String> patientIds) {

        return remoteService
                .getPatientDiagnosticResults(searchUrl, patientIds)
                .retryWhen(new FlowableRetryFunction())
                .flatMapObservable(results -> Observable.fromIterable((Iterable) results))
                .filter(DiagnosticTestFilter.INSTANCE)
                .map(DiagnosticTestMapper.INSTANCE)
                .toList();

    }

    /**
     * Same pass-through as saveBodyMeasurements, using UpdateSocialHistoryTask. The option lists
     * read by getSocialHistoryOptions and getSocialHistoryChoices are not changed.
     */
    @Override
    public void saveSocialHistory(DcaUpdateSocialHistory history, ResponseCallback<DcaResponseResult> responseCallback) {
        socialHistoryTask = new UpdateSocialHistoryTask(history, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaResponseResult response = (DcaResponseResult) result;
                responseCallback.onResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        socialHistoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the follow-up result for url and keeps only its result id.
     */
    @Override
    public Single<String> getDocumentUrl(String url) {
        return remoteService
            .getFollowupResult(url)
            .map(ResultIdSchema::getResultId);
    }

    /**
     * Converts the fetched Hl7DataSchema into the Hl7Data model; errors pass through unchanged.
     */
    @Override
    public Single<Hl7Data> getPatientRecord(String url) {
        return remoteService
            .getHl7Data(url)
            .map(Hl7DataSchema::toHl7Data);
    }

    /**
     * Like getSelectedItems, but collects getPatientName and also drops null names. Cached [p1
     * named "X", null, p2 with no name] gives ["X"]. Returns null when nothing is cached.
     */
    @Override
    public ArrayList<String> getMedicalItemNames() {
        ArrayList<DcaAccessiblePatient> patients = (ArrayList<DcaAccessiblePatient>) userCache.get("accessiblePatients");
        ArrayList<String> names = null;
        if (patients != null) {
            names = new ArrayList<>();
            for (DcaAccessiblePatient patient : patients) {
                if (patient != null) {
                    if (patient.getPatientName() != null)
                        names.add(patient.getPatientName());
                }
            }
        }

        return names;
    }

    /**
     * Reads "smokingOptions" from the cache without fetching; the result is null when the key
     * holds nothing.
     */
    @Override
    public List<DcaSocialHistoryOption> getSocialHistoryChoices() {
        return (List<DcaSocialHistoryOption>) userCache.get("smokingOptions");
    }

    /**
     * Cache-first load under the "medicines" key using FetchMedicalHistoryListTask. As with
     * allergies, an empty cached list triggers a fetch, and a null result produces no callback.
     */
    @Override
    public void loadRecentItems(ResponseCallback<ArrayList<DcaMedicalHistoryItem>> responseCallback) {
        ArrayList<DcaMedicalHistoryItem> meds = (ArrayList<DcaMedicalHistoryItem>) userCache.get("medicines");
        if (meds != null && meds.size() > 0) {
            responseCallback.onResponse(meds);
            return;
        }

        medicinesTask = new FetchMedicalHistoryListTask(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                ArrayList<DcaMedicalHistoryItem> items = (ArrayList<DcaMedicalHistoryItem>) result;
                if (items != null) {
                    userCache.put("medicines", items);

                    responseCallback.onResponse(items);
                }
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        medicinesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the patient id at index in the cached list, or null when nothing is cached. index
     * must lie from 0 to size-1, or ArrayList throws IndexOutOfBoundsException. A null entry at
     * that index throws NullPointerException.
     */
    @Override
    public String getItemLabel(int index) {
        String text = null;

        ArrayList<DcaAccessiblePatient> patients = (ArrayList<DcaAccessiblePatient>) userCache.get("accessiblePatients");
        if (patients != null)
            text = patients.get(index).getPatientId();

        return text;
    }

    /**
     * Always fetches, even when "medicalHistory" is cached, and stores only a non-null result.
     * Unlike the list loads, it calls the callback even with a null history, so callers must
     * handle a null response.
     */
    @Override
    public void loadMedicalHistory(String accountId, ResponseCallback<DcaMedicalHistory> responseCallback) {
        medicalHistoryTask = new FetchMedicalHistoryTask(accountId, new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                DcaMedicalHistory history = (DcaMedicalHistory) result;
                if (history != null) {
                    userCache.put("medicalHistory", history);
                }
                responseCallback.onResponse(history);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onNoNetworkError() {
                errorHandler.onNoNetworkError();
            }
        });
        medicalHistoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Leaves the cancelling to TaskCanceller.cancelTask, passing it this repository and the task.
     */
    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
