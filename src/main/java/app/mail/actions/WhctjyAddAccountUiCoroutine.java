/*
 * Coroutine body that puts the header of a WhctjyMainFragment into its no-account state. invoke
 * makes a fresh instance through create, keeping only the fragment. invokeSuspend sets the
 * add-mail icon, shows the add-mail image, puts a fixed prompt in the account text and hides the
 * switch control. It touches the same four views as the account coroutine but reads no account, so
 * it applies without conditions.
 */
package app.mail.actions;

import android.widget.ImageView;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import common.ViewClickHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WhctjyAddAccountUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhctjyMainFragment fragment;

    public WhctjyAddAccountUiCoroutine(WhctjyMainFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WhctjyAddAccountUiCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WhctjyAddAccountUiCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any view is changed.
        ResultKt.throwOnFailure(result);
        FragmentWhctjyMainBinding binding = fragment.getBinding();
        binding.mustMailIconIv.setImageResource(R.drawable.ic_add_mail);
        ImageView mustMailAdIv = binding.mustMailAdIv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustMailAdIv, "mustMailAdIv");
        ViewClickHelper.visible(mustMailAdIv);
        // A literal Chinese prompt meaning go add a mailbox, set directly rather than from string
        // resources.
        binding.mustMailAccountTv.setText("去添加邮箱");
        ImageView mustMailSwitchAny = binding.mustMailSwitchAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustMailSwitchAny, "mustMailSwitchAny");
        // Hiding the switch undoes the visible state the account coroutine may have left on it.
        ViewClickHelper.gone(mustMailSwitchAny);
        return Unit.INSTANCE;
    }
}
