/*
 * Rx consumer that stores an emitted list in the loader's cache under the "allergies" key.
 */
package app.booking2;

import java.util.List;

public final class AllergiesConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public AllergiesConsumer(SocialHistoryOptionsLoader presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        SocialHistoryOptionsLoader presenter = this.presenter;
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        presenter.cache.put("allergies", (List) t);
    }
}
