package app.mail.actions;

import com.ralterix.mail.ui.main.WhctjyMainFragment;
import util.CollectionUtils;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that shows a "current mailbox connection failed" message on the fragment and
 * never suspends.
 */
public final class WhctjyConnectFailedCoroutine extends SuspendBlock implements BinaryFunction {
    public final WhctjyMainFragment fragment;

    public WhctjyConnectFailedCoroutine(WhctjyMainFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((WhctjyConnectFailedCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // The scope argument is ignored; only the fragment is carried over to the new instance.
        return new WhctjyConnectFailedCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        CollectionUtils.showMessage(this.fragment, "当前邮箱连接失败");
        return VoidResult.INSTANCE;
    }
}
