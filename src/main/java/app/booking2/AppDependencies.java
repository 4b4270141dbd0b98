/*
 * Empty marker interface; ScreenPresenter casts it to AppDependenciesImpl to reach its services.
 */
package app.booking2;

public interface AppDependencies {

}
