/*
 * A LoaderViewModel subclass that adds no fields or behaviour of its own.
 */
package app.viewmodel;

import app.loader.LoaderViewModel;

public final class PlaceholderViewModel extends LoaderViewModel {

}
