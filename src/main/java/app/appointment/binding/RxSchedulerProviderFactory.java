/*
 * A provider that creates a new RxSchedulerProvider on each get. The holder keeps one shared
 * factory.
 */
package app.appointment.binding;

public final class RxSchedulerProviderFactory implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final RxSchedulerProviderFactory instance = new RxSchedulerProviderFactory();
    }

    @Override
    public Object get() {
        return new RxSchedulerProvider();
    }
}
