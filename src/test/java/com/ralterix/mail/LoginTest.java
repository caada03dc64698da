/*
 * Drives sign-in from tab 2 of MainActivity. It covers phone plus SMS code with its 60-second
 * resend countdown, sign-in by WeChat, and the privacy dialog that must be agreed to before either
 * completes. Successful logins are counted through an EventBus subscriber registered in setUp. The
 * main looper's clock is advanced to step the countdown.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityLoginBinding;
import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import com.ralterix.mail.ui.main.MyFragment;
import events.LoginSuccessEvent;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and SMS code from tab 2, the code countdown, WeChat and the privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private TestServers servers;
    /**
     * Counts LoginSuccessEvent posts; tests assert one after a sign-in and zero when it is
     * refused.
     */
    private int logins;

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins++;
    }

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering first keeps this instance from receiving events posted during later tests.
        EventBus.getDefault().unregister(this);
        HostedScreens.reset();
        servers.stop();
    }

    /**
     * Advances the main looper's clock by s seconds and runs every task due in that span, such as
     * the countdown's ticks.
     */
    private static void seconds(int s) {
        ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
    }

    @Test
    public void phoneAndCodeLogInAndTab2ShowsTheMaskedPhone() throws Exception {
        // this phone's user has a mailbox on the backend from an earlier login
        servers.user("me@localhost", "secret");
        HostedScreens.loginByPhone("13812345678");
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        // Reset forgets that sign-in on the device while the mailbox stays on the backend, so the
        // UI login below must bring the mailbox back.
        HostedScreens.reset();
        EventBus.getDefault().register(this);
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        AppDriver.tap(my.getBinding().mustLoginAny);
        LoginActivity login = AppDriver.next(main, LoginActivity.class);
        ActivityLoginBinding b = login.getBinding();
        assertFalse(b.mustLoginAny.isEnabled());

        b.mustPhoneEt.setText("13812345678");
        AppDriver.tap(b.mustSendCodeTv);
        // Trace: the tap starts the countdown at 60s, one second later it reads 59s, and after 60
        // more seconds the button shows its initial label again.
        assertEquals("60s", b.mustSendCodeTv.getText().toString());
        seconds(1);
        assertEquals("59s", b.mustSendCodeTv.getText().toString());
        AppDriver.waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        seconds(60);
        assertEquals("获取验证码", b.mustSendCodeTv.getText().toString());

        b.mustCodeEt.setText("1234");
        assertTrue(b.mustLoginAny.isEnabled());
        AppDriver.tap(b.mustLoginAny);
        // The tap does not log in yet: the privacy dialog opens first, and agreeing ticks the
        // consent checkbox and lets the login proceed.
        Dialog gate = AppDriver.latestDialog();
        assertTrue("the privacy terms are asked first", gate.isShowing());
        AppDriver.tap(gate.findViewById(R.id.must_agree_any));
        assertTrue(b.mustWxCb.isChecked());
        AppDriver.waitFor("the login screen to close", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Exactly one LoginSuccessEvent was posted for this sign-in.
        assertEquals(1, logins);
        // The phone 13812345678 shows as its first three and last four digits with four asterisks
        // between: 138****5678.
        AppDriver.waitFor("the masked phone on tab 2", () -> "138****5678".contentEquals(my.getBinding().nameView.getText()));
        // Tab 0 shows the mailbox added earlier for this phone's user, fetched from the backend
        // after login.
        AppDriver.waitFor("tab 0 lists the user's mailbox", () -> MailboxSteps.rows(
                MailboxSteps.fragment(main, MainFragment.class).getBinding().recyclerView).contains("me@localhost"));
    }

    @Test
    public void aSecondCodeWaitsForTheCountdownAndEmptyFieldsAreRefused() {
        MainActivity main = AppDriver.startMain();
        AppDriver.tap(PersonalSteps.myTab(main).getBinding().mustLoginAny);
        LoginActivity login = AppDriver.next(main, LoginActivity.class);
        ActivityLoginBinding b = login.getBinding();

        // With the phone empty, both send-code and login are refused with a toast and the
        // countdown does not start; with only the phone filled, login is refused with a second
        // message.
        AppDriver.tap(b.mustSendCodeTv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", b.mustSendCodeTv.getText().toString());
        AppDriver.tap(b.mustLoginAny);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        b.mustPhoneEt.setText("13812345678");
        AppDriver.tap(b.mustLoginAny);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(b.mustSendCodeTv);
        seconds(10);
        AppDriver.tap(b.mustSendCodeTv);
        // Trace: the first tap starts the countdown at 60s; ten seconds later it reads 50s, and
        // the second tap does not restart it.
        assertEquals("the running countdown goes on", "50s", b.mustSendCodeTv.getText().toString());
        assertFalse(login.isFinishing());
        assertEquals(0, logins);
    }

    @Test
    public void withoutConsentTheGateAsksFirstThenWeChatSignsIn() {
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        AppDriver.tap(my.getBinding().mustLoginAny);
        LoginActivity login = AppDriver.next(main, LoginActivity.class);
        ActivityLoginBinding b = login.getBinding();

        AppDriver.tap(b.mustLoginWxAny);
        Dialog gate = AppDriver.latestDialog();
        assertTrue(gate.isShowing());
        // Disagreeing closes the dialog, leaves the checkbox unticked and signs no one in; the
        // next tap asks again.
        AppDriver.tap(gate.findViewById(R.id.must_disagree_any));
        assertFalse(gate.isShowing());
        assertFalse(b.mustWxCb.isChecked());
        assertEquals(0, logins);

        AppDriver.tap(b.mustLoginWxAny);
        gate = AppDriver.latestDialog();
        AppDriver.tap(gate.findViewById(R.id.must_agree_any));
        assertFalse(gate.isShowing());
        assertTrue(b.mustWxCb.isChecked());
        AppDriver.waitFor("the login screen to close", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins);
        // The WeChat user's name is a fixed label followed by one or more digits.
        AppDriver.waitFor("the WeChat user on tab 2", () -> my.getBinding().nameView.getText().toString().matches("微信用户\\d+"));
    }
}
