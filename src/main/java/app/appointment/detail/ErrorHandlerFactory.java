/*
 * Provider returning a new ErrorHandlerDelegate on each get call; SingletonHolder keeps one shared
 * factory.
 */
package app.appointment.detail;

public final class ErrorHandlerFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new ErrorHandlerDelegate();
    }

    public static final class SingletonHolder {
        public static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory();
    }
}
