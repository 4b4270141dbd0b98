package app.webservice.api;

import com.syrolio.webservice.entities.PrescriptionProviderSchema;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface PharmacyGroupApi {
    /**
     * An empty JSON array yields an empty list, not an error.
     */
    @GET("patient/pharmacyGroups/enabled")
    Single<List<PrescriptionProviderSchema>> getEnabledPharmacyGroups();
}
