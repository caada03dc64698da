package com.ralterix.mail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.core.view.GravityCompat;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.FragmentContainerActivity;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.main.*;
import java.io.File;
import java.io.FileOutputStream;
import javax.mail.Flags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TmpShotsTest {
    static void shot(String name, Activity a) throws Exception {
        AppDriver.idle();
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("/tmp/t6shots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
    }

    @Test
    public void shots() throws Exception {
        TestServers s = TestServers.start();
        try {
            GreenMailUser me = s.user("me@localhost", "secret");
            HostedScreens.reset();
            HostedScreens.loginByPhone("13800138000");
            HostedScreens.put(s, me, "INBOX", "hello inbox", new Flags());
            HostedScreens.put(s, me, "Drafts", "my draft", new Flags(Flags.Flag.DRAFT));
            HostedScreens.put(s, me, "Deleted Messages", "old trash", new Flags(Flags.Flag.SEEN));
            HostedScreens.addMailbox(s, "me@localhost", "secret");

            StubActivity cscm = HostedScreens.open(CscmMainFragment.class);
            AppDriver.waitFor("c", () -> jalvelin.AppSettings.store != null && jalvelin.AppSettings.store.isConnected());
            shot("1-cscm", cscm);
            AppDriver.tap(HostedScreens.fragment(cscm, CscmMainFragment.class).getBinding().btn3);
            StubActivity center = AppDriver.next(cscm, StubActivity.class);
            AppDriver.waitFor("t", () -> AppDriver.findText(center.getWindow().getDecorView(), "old trash") != null);
            shot("2-cscm-trash-center", center);

            StubActivity wh = HostedScreens.open(WhctjyMainFragment.class);
            WhctjyMainFragment wf = HostedScreens.fragment(wh, WhctjyMainFragment.class);
            AppDriver.waitFor("w", () -> wf.getHasMailAccount() && !wf.draftFolder.isEmpty());
            shot("3-whctjy", wh);
            AppDriver.tap(wf.getBinding().mustDeletedAny);
            FragmentContainerActivity trash = AppDriver.next(wh, FragmentContainerActivity.class);
            AppDriver.waitFor("tr", () -> AppDriver.findText(trash.getWindow().getDecorView(), "old trash") != null);
            shot("4-trash-box", trash);
            AppDriver.tap(HostedScreens.row(HostedScreens.fragment(trash, BoxFragment.class).getBinding().mustRecyclerView, "old trash"));
            DetailActivity d = AppDriver.next(trash, DetailActivity.class);
            shot("5-detail-trash", d);

            StubActivity dr = HostedScreens.open(MailCenterDrawerFragment.class);
            FragmentMailCenterDrawerBinding b = HostedScreens.fragment(dr, MailCenterDrawerFragment.class).getBinding();
            AppDriver.waitFor("d", () -> AppDriver.findText(dr.getWindow().getDecorView(), "hello inbox") != null);
            shot("6-drawer", dr);
            AppDriver.tap(b.menuIcon);
            AppDriver.waitFor("open", () -> HostedScreens.frame(dr) && b.drawerLayout.isDrawerOpen(GravityCompat.START));
            shot("7-drawer-open", dr);

            StubActivity db = HostedScreens.open(DraftBoxFragment.class);
            AppDriver.waitFor("db", () -> AppDriver.findText(db.getWindow().getDecorView(), "my draft") != null);
            shot("8-draftbox", db);
        } finally {
            HostedScreens.reset();
            s.stop();
        }
    }
}
