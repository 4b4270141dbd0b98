/*
 * Rx consumer that stores each emitted map in the loader's cache under "timezones". An emission
 * that is not a Map throws ClassCastException.
 */
package app.booking2;

import java.util.Map;

public final class TimezonesConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public TimezonesConsumer(SocialHistoryOptionsLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.cache.put("timezones", (Map) obj);
    }
}
