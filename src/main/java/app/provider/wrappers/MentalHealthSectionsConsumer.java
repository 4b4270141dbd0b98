/*
 * Success handler that stores a loaded MentalHealthData in the owner MentalHealthWrapper's
 * ReactiveStore under mentalHealthSections. As a doOnSuccess consumer it runs before the value
 * reaches the subscriber, so the store is updated first.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.MentalHealthData;

public final class MentalHealthSectionsConsumer implements io.reactivex.functions.Consumer {
    public final MentalHealthWrapper owner;

    @Override
    public final void accept(Object obj) {
        MentalHealthWrapper mentalHealthWrapper = this.owner;
        MentalHealthData mentalHealthData = (MentalHealthData) obj;
        mentalHealthWrapper.cache.put("mentalHealthSections", mentalHealthData);
    }

    public MentalHealthSectionsConsumer(MentalHealthWrapper mentalHealthWrapper) {
        this.owner = mentalHealthWrapper;
    }
}
