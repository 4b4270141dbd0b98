/*
 * Copies the drinking and smoking options from one emitted DcaAllSocialHistoryOptions into the
 * loader's cache under separate keys.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;

import java.util.List;

import app.lifecycle.NavigationKt;

public final class SocialHistoryConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public SocialHistoryConsumer(SocialHistoryOptionsLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object options) {
        SocialHistoryOptionsLoader loader = this.presenter;
        DcaAllSocialHistoryOptions historyOptions = (DcaAllSocialHistoryOptions) options;

        // Each list is checked on its own, and a null or empty list is skipped, so an earlier
        // cached entry for that key is not overwritten. Example: no drinking options and two
        // smoking options write only "smokingOptions".
        if (NavigationKt.isNotNullOrEmptyCollection(historyOptions.getDrinkingOptions()))
        {
            List<DcaSocialHistoryOption> drinkingOptions = historyOptions.getDrinkingOptions();
            loader.cache.put("drinkingOptions", drinkingOptions);
        }

        if (NavigationKt.isNotNullOrEmptyCollection(historyOptions.getSmokingOptions())) {
            List<DcaSocialHistoryOption> smokingOptions = historyOptions.getSmokingOptions();
            loader.cache.put("smokingOptions", smokingOptions);
        }
    }
}
