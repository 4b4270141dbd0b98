/*
 * RxJava consumer that casts each received value to a raw List and puts it into the loader's cache
 * under the "medicines" key. A value that is not a List throws ClassCastException.
 */
package app.booking2;

import java.util.List;

public final class MedicinesConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public MedicinesConsumer(SocialHistoryOptionsLoader profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        SocialHistoryOptionsLoader profilePresenter = this.presenter;
        List list = (List) obj;
        profilePresenter.cache.put("medicines", list);
    }
}
