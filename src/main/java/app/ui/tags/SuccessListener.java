/*
 * Single-method callback that receives a request's typed result on success.
 */
package app.ui.tags;

public interface SuccessListener<T> {
   void onSuccess(T responseOutput);

}
