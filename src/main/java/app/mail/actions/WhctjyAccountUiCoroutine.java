/*
 * Coroutine body that fills the header of a WhctjyMainFragment with the fragment's current mail
 * account. invoke makes a fresh instance through create, keeping only the fragment. invokeSuspend
 * reads currentAccount at run time, not when the coroutine was created. When both the account and
 * its service bean exist, it sets the service icon, hides the add-mail image, shows the account
 * name and reveals the switch control. The add-account coroutine sets the same views the opposite
 * way.
 */
package app.mail.actions;

import android.widget.ImageView;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MailServiceBean;
import com.ralterix.mail.core.MailServiceType;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import common.ViewClickHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WhctjyAccountUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhctjyMainFragment fragment;

    public WhctjyAccountUiCoroutine(WhctjyMainFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WhctjyAccountUiCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WhctjyAccountUiCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        WhctjyMainFragment mainFragment = fragment;
        MailAccountBean mailAccountBean = mainFragment.currentAccount;
        // With no account or no service bean, nothing is touched, so the views keep whatever state
        // they had.
        if (mailAccountBean != null) {
            FragmentWhctjyMainBinding binding = mainFragment.getBinding();
            MailServiceBean mailServiceBean = mailAccountBean.getMailServiceBean();
            if (mailServiceBean != null) {
                MailServiceType type = mailServiceBean.getType();
                // A service with no type falls back to OTHER, so an icon is still set.
                if (type == null) {
                    type = MailServiceType.OTHER;
                }
                int iconResId = type.getIconResId();
                binding.mustMailIconIv.setImageResource(iconResId);
                ImageView mustMailAdIv = binding.mustMailAdIv;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustMailAdIv, "mustMailAdIv");
                // Hidden here and made visible by the add-account coroutine, so the two leave this
                // image in opposite states.
                ViewClickHelper.gone(mustMailAdIv);
                CharSequence mailAccount = mailAccountBean.getMailAccount();
                // An empty account name is shown as a dash. getMailAccount is used without a null
                // check, so it has to return a non-null value.
                binding.mustMailAccountTv.setText(mailAccount.length() == 0 ? "-" : mailAccount);
                ImageView mustMailSwitchAny = binding.mustMailSwitchAny;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustMailSwitchAny, "mustMailSwitchAny");
                // Made visible here and hidden by the add-account coroutine, so the two leave the
                // switch control in opposite states.
                ViewClickHelper.visible(mustMailSwitchAny);
            }
        }
        return Unit.INSTANCE;
    }
}
