/*
 * Submits prescription orders and looks up pharmacies, all through absolute URLs on one
 * prescriptions host, so the base URL is never used. The four POSTs return Completable and report
 * only success or failure. The electronic and domestic collection orders send the same body type
 * and differ only in path.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;

import io.reactivex.Completable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PrescriptionOrderApi {

    @POST("https://prescriptions.clinic-service.example/api/prescriptions/order/delivery")
    Completable submitUkDelivery(@Body DcaUKDeliveryPrescriptionFeedback ukDeliveryFeedback);

    @POST("https://prescriptions.clinic-service.example/api/prescriptions/order/collection/international")
    Completable submitInternationalCollection(@Body DcaInternationalDeliveryPrescriptionFeedback intlFeedback);

    @POST("https://prescriptions.clinic-service.example/api/prescriptions/order/electronic")
    Completable placeElectronicOrder(@Body DcaPostElectronicDeliveryOrder order);

    @POST("https://prescriptions.clinic-service.example/api/prescriptions/order/collection/domestic")
    Completable placeDomesticCollectionOrder(@Body DcaPostElectronicDeliveryOrder order);

    /**
     * Unlike the calls above, this returns a Maybe, which needs a call adapter that supports it.
     * The postcode is URL-encoded into a single path segment.
     */
    @GET("https://prescriptions.clinic-service.example/api/Pharmacies/{postcode}")
    io.reactivex.Maybe<List<DcaPharmacy>> getPharmacies(@Path("postcode") String postcode);
}
