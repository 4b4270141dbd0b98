/*
 * Empty class with no members, so extending it adds no state.
 */
package app.di.providers;

public class BaseHolder {
}
