package app.mail.actions;

import com.ralterix.mail.ui.main.WhctjyMainFragment;
import util.CollectionUtils;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that shows a "failed to fetch mailbox folders" message on the fragment and never
 * suspends.
 */
public final class WhctjyFolderLoadFailedCoroutine extends SuspendBlock implements BinaryFunction {

    public final WhctjyMainFragment fragment;

    public WhctjyFolderLoadFailedCoroutine(WhctjyMainFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((WhctjyFolderLoadFailedCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // The scope argument is ignored; only the fragment is carried over to the new instance.
        return new WhctjyFolderLoadFailedCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);

        CollectionUtils.showMessage(fragment, "获取邮箱目录失败");
        return VoidResult.INSTANCE;
    }
}
