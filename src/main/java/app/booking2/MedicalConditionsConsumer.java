/*
 * Rx consumer that stores each emitted list in the loader's cache under "medicalConditions". An
 * emission that is not a List throws ClassCastException.
 */
package app.booking2;

import java.util.List;

public final class MedicalConditionsConsumer implements io.reactivex.functions.Consumer {
    public final SocialHistoryOptionsLoader presenter;

    public MedicalConditionsConsumer(SocialHistoryOptionsLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.cache.put("medicalConditions", (List) obj);
    }
}
