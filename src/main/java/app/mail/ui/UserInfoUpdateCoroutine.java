/*
 * Applies a fetched UserInfo to SettingActivity's header, showing a name and avatar by login type,
 * or logs out when the user is a tourist. create stores the user info on a fresh instance bound to
 * the same activity, invoke runs that instance at once, and invokeSuspend reads the stored value
 * back. The body has no suspension point, so all view updates happen before invoke returns.
 */
package app.mail.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.csxa.mailbox.R;
import com.ralterix.android.repository.network.api.model.UserInfo;
import com.ralterix.mail.ui.basic.SettingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;
import events.LogoutEvent;
import kotlin.ResultKt;

public final class UserInfoUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create and read only by invokeSuspend; an instance built directly by the
     * constructor leaves it null, and the body then changes nothing.
     */
    public Object userInfo;
    public final SettingActivity activity;

    public UserInfoUpdateCoroutine(SettingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object userInfo, Continuation continuation) {
        UserInfoUpdateCoroutine coroutine = new UserInfoUpdateCoroutine(this.activity, continuation);
        coroutine.userInfo = userInfo;
        return coroutine;
    }

    @Override
    public final Object invoke(Object userInfo, Object continuation) {
        UserInfoUpdateCoroutine coroutine = (UserInfoUpdateCoroutine) create((UserInfo) userInfo, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // A tourist login posts LogoutEvent on the default EventBus and then finishes the
        // activity; null user info skips every branch and leaves the views as they are.
        if (userInfo == null || !userInfo.isTouristLogin()) {
            if (userInfo != null) {
                TextView tvName = (TextView) this.activity.findViewById(R.id.tv_name);
                ImageView ivAvatar = (ImageView) this.activity.findViewById(R.id.iv_avatar);
                // Mobile login is tested before WeChat, so user info reporting both is shown as a
                // mobile user.
                if (userInfo.isMobileLogin()) {
                    if (ivAvatar != null) {
                        ivAvatar.setImageResource(R.drawable.ic_default_head);
                    }
                    // Example: "12345678901" becomes "123****8901"; a 10-digit value is shown
                    // unmasked; an empty or null number shows "手机用户" plus the id, e.g. id 42 gives
                    // "手机用户42".
                    String mobile = userInfo.getMobile();
                    if (mobile == null) {
                        mobile = "";
                    }
                    // 11 位手机号中间四位打码
                    String displayName = mobile.length() > 0
                            ? (mobile.length() == 11 ? (mobile.substring(0, 3) + "****" + mobile.substring(7)) : mobile)
                            : ("手机用户" + userInfo.getId());
                    if (tvName != null) {
                        tvName.setText(displayName);
                    }
                } else if (userInfo.isWechatLogin()) {
                    if (ivAvatar != null) {
                        // Glide loads head_img_url with a circular crop straight into the avatar
                        // view.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(ivAvatar).load(userInfo.getHead_img_url()).circleCrop();
                        request.into(ivAvatar);
                    }
                    if (tvName != null) {
                        String nickname = userInfo.getNickname();
                        if (nickname == null) {
                            nickname = "";
                        }
                        tvName.setText(nickname.length() == 0 ? ("微信用户" + userInfo.getId()) : nickname);
                    }
                } else {
                    if (ivAvatar != null) {
                        ivAvatar.setImageResource(R.drawable.ic_default_head);
                    }
                    if (tvName != null) {
                        tvName.setText("");
                    }
                }
            }
        } else {
            EventBus.getDefault().post(new LogoutEvent());
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
