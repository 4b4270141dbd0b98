/*
 * Supplies a new AnchorViewLocator on each get() call; the nested holder keeps one shared provider
 * instance.
 */
package app.navigation.deeplink;

public final class ViewLocatorProvider implements javax.inject.Provider {
  public static final class SingletonHolder {
    public static final ViewLocatorProvider INSTANCE = new ViewLocatorProvider();
  }

  @Override public Object get() {
    return new AnchorViewLocator();
  }
}
