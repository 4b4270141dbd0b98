/*
 * Lazily created HttpHelper subclass that builds medical-history URLs and posts objects as JSON
 * through postJson. Its authManager field holds the shared AuthManager, which
 * refreshAndFetchBenefits uses to build the refresh body.
 */
package app.patientapi;

import net.quavotia.ApiException;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;

import com.google.gson.Gson;

import java.util.Collection;

import org.json.JSONArray;

public class MedicalHistoryClient extends HttpHelper {

    public AuthService authManager = AuthManager.getInstance();

    public static MedicalHistoryClient getInstance() {
        if (instance == null) {
            instance = new MedicalHistoryClient();
        }
        return instance;
    }

    public static MedicalHistoryClient instance = null;


    public final String buildMedicalHistoryUrl(String sourceName, String patientId) {
        // The path has the form /api/patient/medicalHistory/<sourceName>/?patientId=<patientId>.
        // For sourceName "lab" and patientId "42" it ends in /medicalHistory/lab/?patientId=42.
        // Both values are inserted as given, without URL encoding.
        return String.format("%s%s%s/%s/?%s=%s",
                "https://api.clinic.example",
                "/api", "/patient/medicalHistory", sourceName, "patientId", patientId);
    }

    // Collections are sent as a JSON array, any other object as a JSON object.
    public HttpResponse sendRequest(String url, Object object, boolean httpSecure, String contentType)
            throws ApiException {
        HttpResponse responseOutput;
        try {
            // A null object stays null and is passed to postJson as the body.
            Object jsonObject = null;
            if (object != null) {
                if (object instanceof Collection) {
                    Gson gson = GsonHelper.getInstance().gson;
                    jsonObject = new JSONArray(gson.toJson(object));
                } else {
                    jsonObject = GsonHelper.getInstance().toJsonObject(object);
                }
            }
            responseOutput = postJson(url, jsonObject, httpSecure, contentType);
        } catch (Exception ex) {
            throw new ApiException(ex.getMessage());
        }
        return responseOutput;
    }

}
