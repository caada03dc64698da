/*
 * A checked exception carrying a numeric error code and a message, with value equality over both
 * fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

/**
 * 业务异常
 */
public final class BusinessException extends Exception {

    public final int errorCode;
    public final String errorMessage;

    public BusinessException(int errorCode, String errorMessage) {
        // Passing the message to super makes getMessage return the same text as errorMessage.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BusinessException)) return false;

        BusinessException that = (BusinessException) o;

        if (errorCode != that.errorCode) return false;
        return Intrinsics.areEqual(errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        int result = errorCode;
        // Combines both fields as 31 * code + message hash, using 0 for a null message; code 3
        // with a null message gives 93.
        result = 31 * result + (errorMessage == null ? 0 : errorMessage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusinessException(" +
            "errorCode=" + errorCode +
            ", errorMessage=" + errorMessage +
            ')';
    }
}
