package com.ralterix.mail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpRepeatTest extends J19cMailCenterDrawerTest {
    @Test public void r1() throws Exception { drawerSwitchesFoldersAndMailboxes(); }
    @Test public void r2() throws Exception { drawerSwitchesFoldersAndMailboxes(); }
    @Test public void r3() throws Exception { drawerSwitchesFoldersAndMailboxes(); }
    @Test public void r4() throws Exception { drawerSwitchesFoldersAndMailboxes(); }
}
