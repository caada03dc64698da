package network;

import com.bumptech.glide.f;
import com.ralterix.android.extrainfo.network.ApiResponse;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import function.BinaryAction;
import intrinsics.CoroutineState;

public final class ApiResponseHandler extends SuspendLambda implements BinaryAction {

    public ApiResponseHandler(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored. Each call builds a fresh handler of arity 2 bound to the
        // given completion.
        return new ApiResponseHandler(2, completion);
    }

    @Override
    public final Object invoke(Object apiResponse, Object completion) {
        return ((ApiResponseHandler) create((ApiResponse) apiResponse, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
        // The body never suspends and always completes with Unit.
        f.k(result);
        return Unit.INSTANCE;
    }
}
