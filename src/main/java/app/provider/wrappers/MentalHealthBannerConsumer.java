/*
 * Success handler for MentalHealthWrapper.getMentalHealthBanner. It writes the mapped
 * ValueOptional into the owner's store under mentalHealthBanner, the key that method reads first.
 */
package app.provider.wrappers;

import app.appointment.detail.ValueOptional;

public final class MentalHealthBannerConsumer implements io.reactivex.functions.Consumer {
    public final MentalHealthWrapper owner;

    @Override
    public final void accept(Object obj) {
        this.owner.cache.put("mentalHealthBanner", (ValueOptional) obj);
    }

    public MentalHealthBannerConsumer(MentalHealthWrapper mentalHealthWrapper) {
        this.owner = mentalHealthWrapper;
    }
}
