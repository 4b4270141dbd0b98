/*
 * Wraps an operation's outcome as a required status plus optional data and error, with value
 * equality, hashing and a readable string over all three fields.
 */
package app.order.result;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> {

    public final ResultStatus status;
    public final T data;
    public final ResultError error;

    @SuppressWarnings("unchecked")
    public Result(ResultStatus status, Object data, ResultError resultError, int i) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // bits 2 and 4 of the mask mean "data" and "error" were omitted and default to null
        T data2 = ((i & 2) != 0) ? null : (T) data;
        ResultError error2 = ((i & 4) != 0) ? null : resultError;
        this.status = status;
        this.data = data2;
        this.error = error2;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Result) {
                Result other = (Result) o;
                if (Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ResultStatus resultStatus = this.status;
        int i = 0;
        int result = (resultStatus != null ? resultStatus.hashCode() : 0) * 31;
        T t = this.data;
        // The hash is (hash(status) * 31 + hash(data)) * 31 + hash(error), with each null part
        // counting as 0, which keeps it consistent with equals.
        int result2 = (result + (t != null ? t.hashCode() : 0)) * 31;
        ResultError resultError = this.error;
        if (resultError != null) {
            i = resultError.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        return "Result(status=" + this.status + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
