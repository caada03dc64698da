/*
 * An ApiResult that wraps one BusinessException; two results are equal and hash alike when their
 * exceptions match by code and message.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements ApiResult {

    public final BusinessException error;

    public ErrorResult(BusinessException error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorResult)) return false;

        ErrorResult that = (ErrorResult) o;

        return Intrinsics.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        // Prints as Error(error=...), using the exception's own toString.
        return "Error" +
            "(error=" + error +
            ')';
    }
}
