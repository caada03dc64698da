/*
 * Fills MyFragment's avatar and name from a UserInfo value, as a Kotlin suspend lambda run once
 * per value it receives. invoke casts the value, create builds a fresh instance holding it, and
 * invokeSuspend picks the display by login type. Phone users get the default head and a masked
 * number, WeChat users their remote avatar and nickname, and anyone else a login prompt. A null
 * user leaves the views unchanged.
 */
package app.mail.actions;

import com.csxa.mailbox.R;
import com.ralterix.android.repository.network.api.model.UserInfo;
import com.ralterix.mail.databinding.FragmentMyBinding;
import com.ralterix.mail.ui.main.MyFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class MyFragmentUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object userInfo;
    public final MyFragment fragment;

    public MyFragmentUserInfoCoroutine(MyFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Each call gets its own instance, so a run reads only the userInfo it was created with and
     * never a later one.
     */
    public final Continuation create(Object value, Continuation continuation) {
        MyFragmentUserInfoCoroutine coroutine = new MyFragmentUserInfoCoroutine(this.fragment, continuation);
        coroutine.userInfo = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object continuation) {
        return ((MyFragmentUserInfoCoroutine)this.create((UserInfo)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the result the coroutine resumed with carries a failure, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        UserInfo info = (UserInfo)this.userInfo;
        if (info != null) {
            boolean mobileLogin = info.isMobileLogin();
            String name = "";
            MyFragment fragment = this.fragment;
            if (mobileLogin) {
                fragment.getBinding().avatarView.setImageResource(R.drawable.ic_default_head);
                String mobile = info.getMobile();
                if (mobile != null) {
                    name = mobile;
                }

                // An empty number, including a null mobile, falls back to the label plus the user
                // id.
                if (name.length() > 0) {
                    // Mask the middle digits of an 11-digit phone number
                    if (name.length() == 11) {
                        String prefix = name.substring(0, 3);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                        // substring(7) keeps the last four digits, so 13812345678 becomes
                        // 138****5678; numbers of any other length are shown whole.
                        String suffix = name.substring(7);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                        name = prefix + "****" + suffix;
                    }
                } else {
                    name = "手机用户" + info.getId();
                }

                fragment.getBinding().nameView.setText(name);
            } else if (info.isWechatLogin()) {
                // Glide loads the URL into the avatar view, cropped to a circle.
                com.bumptech.glide.Glide.with(fragment.getBinding().avatarView).load(info.getHead_img_url()).circleCrop().into(fragment.getBinding().avatarView);
                FragmentMyBinding binding = fragment.getBinding();
                String nickname = info.getNickname();
                if (nickname != null) {
                    name = nickname;
                }

                // A null or empty nickname falls back to the label plus the user id, as for phone
                // users.
                String displayName = name.length() == 0 ? "微信用户" + info.getId() : name;
                binding.nameView.setText(displayName);
            } else {
                // Reached for a tourist (login_type 0) and any unknown type.
                fragment.getBinding().avatarView.setImageResource(R.drawable.ic_default_head);
                fragment.getBinding().nameView.setText("点击登录/注册");
            }
        }

        return Unit.INSTANCE;
    }
}
