/*
 * Supplies a new QuaviNorScreen on each get() call, with one shared provider instance in
 * SingletonHolder.
 */
package app.quavinor;

public final class QuaviNorScreenProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new QuaviNorScreen();
    }

    public static final class SingletonHolder {
        public static final QuaviNorScreenProvider INSTANCE = new QuaviNorScreenProvider();
    }
}
