package app.mail.actions;

import android.widget.ImageView;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import views.ViewClickHelper;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Puts the header into its "no account" state: add-mail icon and badge, a "go add a mailbox"
 * label, and no switch icon.
 */
public final class WhctjyAddAccountUiCoroutine extends SuspendBlock implements BinaryFunction {

    public final WhctjyMainFragment fragment;

    public WhctjyAddAccountUiCoroutine(WhctjyMainFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhctjyAddAccountUiCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new WhctjyAddAccountUiCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        int cspt = WhctjyMainFragment.stableCode;
        FragmentWhctjyMainBinding binding = (FragmentWhctjyMainBinding) fragment.getBinding();
        // Replaces the service icon with the add-mail drawable.
        binding.mustMailIconIv.setImageResource(R.drawable.ic_add_mail);
        ImageView mustMailAdIv = binding.mustMailAdIv;
        com.bumptech.glide.d.k(mustMailAdIv, "mustMailAdIv");
        ViewClickHelper.show(mustMailAdIv);
        binding.mustMailAccountTv.setText("去添加邮箱");
        ImageView shapealbeImageView = binding.mustMailSwitchAny;
        com.bumptech.glide.d.k(shapealbeImageView, "mustMailSwitchAny");
        // Hides the switch icon, which WhctjyAccountUiCoroutine shows again once an account is
        // present; the two must stay in step.
        ViewClickHelper.hide(shapealbeImageView);
        return VoidResult.INSTANCE;
    }
}
