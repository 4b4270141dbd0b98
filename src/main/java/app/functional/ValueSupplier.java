/*
 * Supplies a value of type T with no input.
 */
package app.functional;

@FunctionalInterface
public interface ValueSupplier<T> {
    T get();
}
