/*
 * Progress states stored in a Result's required status field.
 */
package app.order.result;

public enum ResultStatus {
    LOADING,
    SUCCESS,
    ERROR
}
