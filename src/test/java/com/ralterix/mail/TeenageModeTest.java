/*
 * Walks teenage mode through TeenageActivity, TeenagePasswordActivity and
 * TeenageLockScreenActivity, with PasswordStore.INSTANCE as the state they share. setUp clears the
 * stored password and the lock flag, so each test starts with no password set. openPassword taps
 * the open button and checks the title of the password screen, which tells whether it is setting,
 * checking or unlocking. enter types digits, confirms and compares the newest toast. After the
 * store changes, the test pauses and resumes a controller so that an already open screen shows the
 * new state.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.ralterix.mail.teenage.TeenageActivity;
import com.ralterix.mail.teenage.TeenageLockScreenActivity;
import com.ralterix.mail.teenage.TeenagePasswordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import store.PasswordStore;

/** Teenage mode, as the host starts it: set a password, then a later visit needs it to turn the mode off. */
@RunWith(RobolectricTestRunner.class)
public class TeenageModeTest {

    @Before
    public void setUp() {
        // This test starts no servers, so it clears earlier screens itself, as TestServers.start
        // does for the other tests.
        AppDriver.forgetScreens();
        PasswordStore.INSTANCE.setPassword("");
        PasswordStore.INSTANCE.setLocked(false);
    }

    private static TeenagePasswordActivity openPassword(TeenageActivity teenage, String title) {
        AppDriver.tap(teenage.getBinding().mustOpenAny);
        // The open button starts a password screen; AppDriver.next returns that screen.
        TeenagePasswordActivity password = AppDriver.next(teenage, TeenagePasswordActivity.class);
        assertEquals(title, password.getBinding().mustTitleTv.getText().toString());
        return password;
    }

    private static void enter(TeenagePasswordActivity password, String digits, String answer) {
        // Clearing toasts first ensures the toast compared is the one this confirm produced, not
        // one left over.
        ShadowToast.reset();
        password.getBinding().mustPasswordEt.setText(digits);
        AppDriver.tap(password.getBinding().mustConfirmAny);
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the "联系客服" link of a "忘记密码？请联系客服" line: the contact dialog opens. */
    private static void forgotPassword(TextView line) {
        assertEquals("忘记密码？请联系客服", line.getText().toString());
        // Collects every clickable span over the whole text. Exactly one is expected: the link
        // part of the line.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calls the span's onClick with the line as its view, as a tap on the link would.
        links[0].onClick(line);
        AppDriver.idle();
        assertTrue(AppDriver.latestDialog().isShowing());
        assertNotNull(AppDriver.findText(AppDriver.latestDialog().getWindow().getDecorView(), "保存二维码到相册"));
        // Dismissing the contact dialog returns the screen to its normal state before the caller
        // goes on.
        AppDriver.latestDialog().dismiss();
    }

    @Test
    public void setThenUnlockWithThePassword() {
        ActivityController<TeenageActivity> first = Robolectric.buildActivity(TeenageActivity.class).setup();
        TeenageActivity teenage = first.get();
        assertTrue(teenage.getBinding().mustNoticeTv.getText().toString().contains("长期密码"));
        assertEquals("开启青少年模式", teenage.getBinding().mustOpenAny.getText().toString());

        TeenagePasswordActivity set = openPassword(teenage, "设置青少年模式密码");
        // The first password setting shows no forgot-password line, because no password exists
        // yet.
        assertEquals(View.GONE, set.getBinding().mustForgetTv.getVisibility());
        // Two digits are refused and the screen stays open; four digits are accepted and close it.
        enter(set, "12", "请输入4位数字密码");
        assertFalse(set.isFinishing());
        enter(set, "1234", "青少年模式已开启");
        assertTrue(set.isFinishing());
        // Pausing and resuming makes the first screen show the stored state, so its button now
        // offers to turn the mode off.
        first.pause().resume();
        assertEquals("关闭青少年模式", teenage.getBinding().mustOpenAny.getText().toString());

        // a later visit (a new start of the screen) asks for the password to turn the mode off
        TeenageActivity again = Robolectric.buildActivity(TeenageActivity.class).setup().get();
        assertEquals("关闭青少年模式", again.getBinding().mustOpenAny.getText().toString());
        TeenagePasswordActivity unlock = openPassword(again, "输入密码关闭青少年模式");
        forgotPassword(unlock.getBinding().mustForgetTv);
        // A wrong password keeps the screen open and the lock flag true; the right one clears the
        // flag and closes the screen.
        enter(unlock, "4321", "密码错误，请重新输入");
        assertFalse(unlock.isFinishing());
        assertTrue(PasswordStore.INSTANCE.isLocked());
        enter(unlock, "1234", "青少年模式已关闭");
        assertTrue(unlock.isFinishing());
        assertFalse(PasswordStore.INSTANCE.isLocked());

        // the password stays: turning the mode on again checks it
        TeenagePasswordActivity check = openPassword(again, "输入密码开启青少年模式");
        enter(check, "1234", "青少年模式已开启");
        assertTrue(PasswordStore.INSTANCE.isLocked());
    }

    @Test
    public void lockScreenLinkAndUnlock() {
        // Presets the store as if a password had been set and the mode were on, so the lock screen
        // has something to unlock.
        PasswordStore.INSTANCE.setPassword("2468");
        PasswordStore.INSTANCE.setLocked(true);
        ActivityController<TeenageLockScreenActivity> lockController = Robolectric.buildActivity(TeenageLockScreenActivity.class).setup();
        TeenageLockScreenActivity lock = lockController.get();
        forgotPassword(lock.getBinding().mustForgetTv);

        AppDriver.tap(lock.getBinding().mustUnlockAny);
        TeenagePasswordActivity unlock = AppDriver.next(lock, TeenagePasswordActivity.class);
        assertEquals("输入密码关闭青少年模式", unlock.getBinding().mustTitleTv.getText().toString());
        enter(unlock, "2468", "青少年模式已关闭");
        // After the unlock clears the flag, resuming the lock screen makes it finish.
        lockController.pause().resume();
        assertTrue("the lock screen goes once the mode is off", lock.isFinishing());
    }
}
