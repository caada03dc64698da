/*
 * An ApiResult that wraps any data object, which may be null.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements ApiResult {

    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessResult)) return false;

        SuccessResult that = (SuccessResult) o;

        // Equal when both data values are equal or both are null; hashCode gives 0 for null so it
        // stays consistent with equals.
        return Intrinsics.areEqual(data, that.data);
    }

    @Override
    public int hashCode() {
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "Success" +
            "(data=" + data +
            ')';
    }
}
