/*
 * Wraps one shared Gson for JSON conversion: objects to an org.json JSONObject, and JSON strings
 * to plain classes or to generic types captured by a TypeToken such as PlanBenefitListType.
 */
package app.patientapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonHelper {

    public static Gson gson;
    public static GsonHelper instance;

    public GsonHelper() {
        // The Gson field is static, so each construction replaces it for all callers.
        gson = new Gson();
    }

    public static GsonHelper getInstance() {
        if (instance == null)
            instance = new GsonHelper();
        return instance;
    }

    public JSONObject toJsonObject(Object obj) throws JSONException {
        // Throws JSONException when the serialized value is not a JSON object, for example a
        // collection. MedicalHistoryClient sends collections as a JSONArray instead.
        return new JSONObject(
                gson.toJson(obj)
        );
    }

    public <T> T fromJson(String jsonStr, Class<T> entityClass) {
        return gson.fromJson(jsonStr, entityClass);
    }

    public <T extends Object> T fromJsonType(String jsonStr, TypeToken<T> entityClass) {
        Type type = entityClass.getType();
        T outputType = gson.fromJson(jsonStr, type);
        return outputType;
    }

}
