/*
 * Wraps a loaded MentalHealthBannerData in a ValueOptional, so that getMentalHealthBanner can
 * cache and return a value even when no banner is present.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.MentalHealthBannerData;

import app.appointment.detail.ValueOptional;

public final class MentalHealthBannerMapper implements io.reactivex.functions.Function {
    public final MentalHealthWrapper owner;

    @Override
    public final Object apply(Object obj) {
        MentalHealthBannerData mentalHealthBannerData = (MentalHealthBannerData) obj;
        // A null banner gives ValueOptional(null), the same shape ErrorToEmptyResultMapper returns
        // on error.
        return mentalHealthBannerData == null ? new ValueOptional(null) : new ValueOptional(mentalHealthBannerData);
    }

    public MentalHealthBannerMapper(MentalHealthWrapper mentalHealthWrapper) {
        this.owner = mentalHealthWrapper;
    }
}
