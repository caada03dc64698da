/*
 * A suspend lambda that takes an API response and does no work beyond completing with Unit.
 */
package network;

import kotlin.ResultKt;
import com.ralterix.android.extrainfo.network.ApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApiResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public ApiResponseHandler(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApiResponseHandler(2, completion);
    }

    @Override
    public final Object invoke(Object apiResponse, Object completion) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once;
        // the response is cast but not kept.
        return ((ApiResponseHandler) create((ApiResponse) apiResponse, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown; otherwise the lambda returns Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
