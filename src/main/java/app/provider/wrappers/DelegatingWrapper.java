/*
 * Holds the wrapped object that subclasses forward calls to; it is set once in the constructor.
 */
package app.provider.wrappers;

public abstract class DelegatingWrapper<T> {
    public final T delegate;

    public DelegatingWrapper(T t) {
        this.delegate = t;
    }
}
