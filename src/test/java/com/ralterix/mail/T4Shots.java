package com.ralterix.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.ralterix.mail.teenage.TeenageActivity;
import com.ralterix.mail.teenage.TeenageLockScreenActivity;
import com.ralterix.mail.teenage.TeenagePasswordActivity;
import com.ralterix.mail.ui.add.AddMaiHelpActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T4Shots {
    static void shot(String name, Activity a) throws Exception {
        AppDriver.idle();
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("/tmp/t4/" + name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    @Test
    public void shots() throws Exception {
        TestServers s = TestServers.start();
        s.user("me@localhost", "secret");
        s.user("you@localhost", "secret");
        HostedScreens.reset();
        try {
            MainActivity main = AppDriver.startMain();
            AppDriver.tap(AppDriver.findText(MailboxSteps.fragment(main, MainFragment.class).getView(), "添加邮箱"));
            AddMailActivity add = AppDriver.next(main, AddMailActivity.class);
            shot("add", add);
            AppDriver.tap(add.getBinding().e);
            HandMovementAddMailActivity hand = AppDriver.next(add, HandMovementAddMailActivity.class);
            shot("hand", hand);
            MailboxSteps.fillByHand(hand, s, "me@localhost", "secret");
            AppDriver.waitFor("closed", hand::isFinishing);
            HostedScreens.addMailbox(s, "you@localhost", "secret");
            MainFragment f = MailboxSteps.fragment(main, MainFragment.class);
            f.fetchAccounts();
            AppDriver.waitFor("rows", () -> MailboxSteps.rows(f.getBinding().recyclerView).size() == 4);
            shot("tab0", main);
            AppDriver.tap(add.getBinding().d);
            shot("help", AppDriver.next(add, AddMaiHelpActivity.class));
            MailAccountActivity.PAGE_ID.launch(main);
            MailAccountActivity acc = AppDriver.next(main, MailAccountActivity.class);
            AppDriver.waitFor("rows", () -> acc.mailList.size() == 4);
            shot("accounts", acc);
            TeenageActivity t = Robolectric.buildActivity(TeenageActivity.class).setup().get();
            shot("teenage", t);
            TeenagePasswordActivity p = Robolectric.buildActivity(TeenagePasswordActivity.class, new Intent().putExtra("type", 2)).setup().get();
            shot("password2", p);
            shot("lock", Robolectric.buildActivity(TeenageLockScreenActivity.class).setup().get());
        } finally {
            s.stop();
        }
    }
}
