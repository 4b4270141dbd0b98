/*
 * Tests one value and returns true or false.
 */
package app.functional;

@FunctionalInterface
public interface ValuePredicate<T> {
    boolean test(T value);
}
