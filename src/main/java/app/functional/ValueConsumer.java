/*
 * A callback taking one value and returning nothing.
 */
package app.functional;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
