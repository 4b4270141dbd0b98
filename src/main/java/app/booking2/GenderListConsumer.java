/*
 * Puts each emitted list into the loader's cache under "genders". A value that is not a List fails
 * the cast.
 */
package app.booking2;

import java.util.List;

public final class GenderListConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public GenderListConsumer(SocialHistoryOptionsLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object genders) {
        SocialHistoryOptionsLoader loader = this.presenter;
        loader.cache.put("genders", (List) genders);
    }
}
