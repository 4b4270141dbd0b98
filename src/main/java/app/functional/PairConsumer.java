/*
 * A callback taking two values and returning nothing.
 */
package app.functional;

@FunctionalInterface
public interface PairConsumer<T, U> {
    void accept(T first, U second);
}
