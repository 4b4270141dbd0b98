/*
 * Holds a loading flag that is written under the instance lock.
 */
package app.booking2;

public class LoadingState {
  public static LoadingState instance;

  public boolean loading = false;

  public synchronized void setLoading(boolean isLoading) {
    loading = isLoading;
  }
}
