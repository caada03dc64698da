/*
 * Exercises SettingActivity for a user logged in by phone: log-out and identity deletion, each
 * behind its confirm dialog, plus the shared general dialog. setUp starts the servers with a mail
 * user, logs in by phone and registers this test on the default EventBus, so onLogout counts every
 * LogoutEvent. tearDown unregisters it before it clears the screens and stops the servers. Each
 * flow opens settings from tab 2, answers a dialog through answer(), and checks the logout count
 * and the tab's header.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import app.privacy.DialogUtils;
import com.csxa.mailbox.R;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.ui.basic.SettingActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MyFragment;
import events.LogoutEvent;
import kotlin.Unit;
import network.SuccessResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import repository.SettingsRepository;

/** Settings shows the user; log out and delete the identity, each after its confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private TestServers servers;
    /**
     * JUnit creates a new instance for each test method, so the count starts at 0 every time, and
     * the assertions expect exactly one event.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        servers.user("me@localhost", "secret");
        HostedScreens.reset();
        PersonalSteps.loginByPhone("13812345678");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        HostedScreens.reset();
        servers.stop();
    }

    /** Opens settings from tab 2 as the logged-in user. */
    private SettingActivity openSettings(MainActivity main, MyFragment my) {
        // Settings is opened only after the header shows the masked phone, so the tap happens in
        // the logged-in state and opens SettingActivity rather than LoginActivity.
        AppDriver.waitFor("the masked phone", () -> "138****5678".contentEquals(my.getBinding().nameView.getText()));
        AppDriver.tap(my.getBinding().mustSettingAny);
        SettingActivity settings = AppDriver.next(main, SettingActivity.class);
        TextView name = settings.findViewById(R.id.tv_name);
        // The settings screen loads the user's name on its own, so the test waits for it
        // separately.
        AppDriver.waitFor("the user on settings", () -> "138****5678".contentEquals(name.getText()));
        return settings;
    }

    /**
     * Checks that the top dialog asks the given question and that it closes after the given button
     * id is tapped, whether that button confirms or cancels.
     */
    private static void answer(String content, int button) {
        Dialog dialog = AppDriver.latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(content, ((TextView) dialog.findViewById(R.id.must_content_tv)).getText().toString());
        AppDriver.tap(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logOutAfterConfirmReturnsTab2ToLoggedOut() {
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        SettingActivity settings = openSettings(main, my);

        AppDriver.tap(settings.getBinding().mustExitAny);
        // Confirming the log-out posts one LogoutEvent, closes settings and puts the login prompt
        // back in the tab's header.
        answer("退出登录后将不再享有该账户的全部权益，是否确定？", R.id.must_confirm_tv);
        AppDriver.waitFor("settings to close", settings::isFinishing);
        assertEquals(1, logouts);
        AppDriver.waitFor("tab 2 logged out", () -> "点击登录/注册".contentEquals(my.getBinding().nameView.getText()));
        assertFalse(my.getViewModel().stateFlow.getValue().isLogin());
    }

    @Test
    public void deleteIdentityOnlyAfterConfirmAndItsMailboxesGo() throws Exception {
        // A mailbox is registered so that the identity deletion has a list to empty, which the end
        // of the test checks.
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        SettingActivity settings = openSettings(main, my);

        AppDriver.tap(settings.getBinding().mustLogoutAny);
        answer("注销账号同时删除所有数据，以及账号下的全部权益，是否确定？", R.id.must_cancel_tv);
        AppDriver.tap(settings.getBinding().mustExitAny);
        answer("退出登录后将不再享有该账户的全部权益，是否确定？", R.id.must_cancel_tv);
        // Both dialogs were cancelled; idle() runs any pending work first, so the checks below
        // would see any close or logout.
        AppDriver.idle();
        assertFalse(settings.isFinishing());
        assertTrue(my.getViewModel().stateFlow.getValue().isLogin());

        AppDriver.tap(settings.getBinding().mustLogoutAny);
        answer("注销账号同时删除所有数据，以及账号下的全部权益，是否确定？", R.id.must_confirm_tv);
        AppDriver.waitFor("settings to close", settings::isFinishing);
        // Deleting the identity also posts exactly one LogoutEvent.
        assertEquals(1, logouts);
        AppDriver.waitFor("tab 2 logged out", () -> "点击登录/注册".contentEquals(my.getBinding().nameView.getText()));

        // the same phone signs in to the same user, whose mailbox list is now empty
        PersonalSteps.loginByPhone("13812345678");
        SettingsRepository repo = KoinJavaComponent.get(SettingsRepository.class);
        // PersonalSteps.call runs the suspend listEmail to its end on this thread, and its result
        // is read as a SuccessResult.
        Object listed = PersonalSteps.call((s, c) -> repo.listEmail(c));
        assertEquals(0, ((EmailListResponse) ((SuccessResult) listed).data).getList().size());
    }

    @Test
    public void theGeneralDialogRunsTheCancelActionGivenWithoutTheDefaultBit() {
        MainActivity main = AppDriver.startMain();
        int[] cancels = {0};
        // Both trailing int arguments are 0, the case the test name describes as without the
        // default bit. The cancel action counts into a one-element array because a lambda cannot
        // assign to a local variable.
        DialogUtils.showGeneralDialog(main, "继续？", () -> Unit.INSTANCE, () -> ++cancels[0], "温馨提醒", "确定", "取消", 0, 0);
        answer("继续？", R.id.must_cancel_tv);
        // A single tap of cancel must run the given action exactly once.
        assertEquals(1, cancels[0]);
    }
}
