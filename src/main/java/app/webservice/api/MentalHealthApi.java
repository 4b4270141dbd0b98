package app.webservice.api;

import com.syrolio.webservice.entities.MentalHealthBannerData;
import com.syrolio.webservice.entities.MentalHealthData;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface MentalHealthApi {
    @GET("healthandwellbeing/content/wellbeingtoolkit")
    Single<MentalHealthData> getWellbeingToolkit();

    /**
     * Returns io.reactivex.Maybe rather than Single; Retrofit needs a registered call adapter for that type or
     * building the interface fails.
     */
    @GET("healthandwellbeing/content/navigationbanner")
    io.reactivex.Maybe<MentalHealthBannerData> getNavigationBanner();
}
