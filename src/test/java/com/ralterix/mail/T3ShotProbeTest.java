package com.ralterix.mail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import javax.mail.Flags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scratch: screenshots of the mail centre and detail (not kept). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class T3ShotProbeTest {
    static void shot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("/tmp/t3shots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    @Test
    public void shots() throws Exception {
        TestServers servers = TestServers.start();
        GreenMailUser me = servers.user("me@localhost", "secret");
        HostedScreens.reset();
        try {
            HostedScreens.put(servers, me, "INBOX", "first", new Flags());
            HostedScreens.put(servers, me, "INBOX", "second", new Flags(Flags.Flag.SEEN));
            HostedScreens.addMailbox(servers, "me@localhost", "secret");
            MainActivity main = AppDriver.startMain();
            MailCenterFragment centre = J8MailCenterTest.openMailCentre(main);
            for (int i = 0; i < 40; i++) {
                System.out.println("T3 t=" + i + " readAny=" + centre.getBinding().mustReadAny.getVisibility() + " rv=" + centre.getBinding().mustRecyclerView.getVisibility() + " refreshing=" + centre.getBinding().refreshLayout.isRefreshing() + " folder=" + jalvelin.AppSettings.currentFolder() + " rows=" + MailboxSteps.rows(centre.getBinding().mustRecyclerView));
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            J8MailCenterTest.waitForRows(centre, 2);
            shot(main.getWindow().getDecorView(), "1-centre");
            AppDriver.tap(MailboxSteps.row(centre.getBinding().mustRecyclerView, "first"));
            DetailActivity d = AppDriver.next(main, DetailActivity.class);
            shot(d.getWindow().getDecorView(), "2-detail");
            shot(main.getWindow().getDecorView(), "3-centre-after");
        } finally {
            HostedScreens.reset();
            servers.stop();
        }
    }
}
