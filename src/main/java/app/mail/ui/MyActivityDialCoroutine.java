/*
 * Suspend lambda that opens the dialer from MyActivity. invoke builds a new instance through
 * create and runs its body once, synchronously. The activity is the only shared state: it supplies
 * serviceNumber, starts the intent and serves as the toast context.
 */
package app.mail.ui;

import android.content.Intent;
import android.net.Uri;

import com.ralterix.mail.ui.basic.MyActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Opens the phone dialer with the activity's serviceNumber filled in as the number.
 */
public final class MyActivityDialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyActivity activity;

    public MyActivityDialCoroutine(MyActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MyActivityDialCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MyActivityDialCoroutine coroutine = (MyActivityDialCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MyActivity myActivity = this.activity;
        ResultKt.throwOnFailure(result);
        // Any exception while building or starting the intent, such as no app handling
        // ACTION_DIAL, shows a "cannot make a call" toast and prints the stack trace; the lambda
        // still returns Unit.
        try {
            // ACTION_DIAL only prefills the dialer and leaves placing the call to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is appended as is after "tel:". A null number gives "tel:null".
            intent.setData(Uri.parse("tel:" + myActivity.serviceNumber));
            myActivity.startActivity(intent);
        } catch (Exception e) {
            toast.ToastUtils.showToast(myActivity, "无法拨打电话");
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
