package app.store;

import io.reactivex.Observable;

import io.reactivex.Maybe;

/**
 * Key-value store whose reads are typed by the caller. A wrong T fails with ClassCastException
 * where the result is used.
 */
public interface ReactiveStore {

  /**
   * Retrieves an object saved to the Store with key.
   * @param key Identifier of the value.
   * @param <T> Type of object/value.
   * @return Object with key.
   */
  public <T> T get (final String key);
  /**
   * Saves object to the Store.
   * @param key Identifier of the value.
   * @param value Object/value to be saved.
   * @param <T> Type of object/value.
   */
  public <T> void put (final String key,
                       final T value);

  /**
   * Observes the value stored under a route.
   * @param route Identifier of the value.
   * @param <T> Type of object/value
   */
  public <T> Observable<T> observe (final String route);

  /**
   * Takes the same route as observe, returning j instead of Observable.
   */
  public <T> Maybe<T> flow (final String route);

}
