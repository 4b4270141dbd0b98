/*
 * A provider whose get builds a new ImageLoader on each call. The holder keeps one shared factory.
 */
package app.appointment.binding;

public final class ImageLoaderFactory implements javax.inject.Provider {
    public static final class SingletonHolder {
        public static final ImageLoaderFactory instance = new ImageLoaderFactory();
    }

    @Override
    public Object get() {
        return new ImageLoader();
    }
}
