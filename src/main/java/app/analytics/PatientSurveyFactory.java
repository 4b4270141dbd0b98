/*
 * Provider that returns a new EventFactoryImpl on each get, with Holder keeping one shared
 * factory.
 */
package app.analytics;

import javax.inject.Provider;

public final class PatientSurveyFactory implements Provider {
    public static final class Holder {
        public static final PatientSurveyFactory instance = new PatientSurveyFactory();
    }

    @Override
    public Object get() {
        return new EventFactoryImpl();
    }
}
