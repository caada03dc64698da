/*
 * Checks MessageBean.parseMessages against three JavaMail messages built in memory. One is sent
 * from the current account's address written in a different case, one throws when its flags are
 * read, and one comes from elsewhere. The per-message callback records the list size and the bean,
 * and the done callback receives the count. The test runs the main looper until that count
 * arrives. AppSettings.account is static, so it is set in the test and cleared afterwards.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MessageBean;
import jalvelin.AppSettings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bean rules the mailbox, folder and message code rests on. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {
    private final Session session = Session.getInstance(new Properties());

    @After
    public void tearDown() {
        AppSettings.account = null;
    }

    /**
     * Builds an account for the given address with a fixed password and local IMAP and SMTP hosts
     * and ports; the remaining arguments are null or 0.
     */
    private static MailAccountBean account(String address, int type) {
        return new MailAccountBean(null, address, "pw", type, "127.0.0.1", "3143", "3993", 0, "127.0.0.1", "3025", "3465", 0);
    }

    private MimeMessage message(String from, String to, String subject, String text, boolean seen) throws Exception {
        MimeMessage m = new MimeMessage(session);
        m.setFrom(new InternetAddress(from));
        m.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        m.setSubject(subject);
        m.setText(text, "UTF-8");
        // A fixed send date, so getSendTime can be compared with an exact millisecond value.
        m.setSentDate(new Date(1_700_000_000_000L));
        m.setFlag(Flags.Flag.SEEN, seen);
        return m;
    }

    @Test
    public void parseMessagesReadsFirstAddressesAndLeavesOutUnreadableOnes() throws Exception {
        AppSettings.account = account("me@localhost", 0);
        MimeMessage mine = message("Me <ME@localhost>", "Ann <ann@example.com>", "hi", "hello", true);
        // isSet throws for every flag, so reading this message's seen state fails the way an
        // expunged message does.
        MimeMessage gone = new MimeMessage(session) {
            @Override
            public synchronized boolean isSet(Flags.Flag flag) throws MessagingException {
                throw new MessagingException("message expunged");
            }
        };
        MimeMessage theirs = message("bob@example.com", "me@localhost", "re", "text", false);
        List<Integer> sizes = new ArrayList<>();
        // A one-element array lets the lambda store the count; -1 means the done callback has not
        // run yet.
        int[] done = {-1};
        List<MessageBean> beans = new ArrayList<>();
        MessageBean.parseMessages(List.of(mine, gone, theirs), (list, bean) -> {
            sizes.add(list.size());
            beans.add(bean);
            return null;
        }, n -> done[0] = n);
        AppDriver.waitFor("the messages read", () -> done[0] != -1);

        // The callback saw lists of size 1 and then 2, so the failing message was left out rather
        // than added, and done received 2.
        assertEquals(List.of(1, 2), sizes);
        assertEquals(2, done[0]);
        MessageBean a = beans.get(0);
        assertEquals("hi", a.getTitle());
        assertEquals("hello", a.getContent());
        // For a "Name <address>" header the sender is the personal name, while the recipient is
        // read as the bare address.
        assertEquals("Me", a.getSender());
        assertEquals("ann@example.com", a.getRecipientAccount());
        assertEquals(1_700_000_000_000L, a.getSendTime());
        assertTrue(a.isRead());
        assertTrue("sent by the current mailbox, whatever the case", a.isSend());
        MessageBean b = beans.get(1);
        // A From header with only an address and no personal name gives an empty sender.
        assertEquals("", b.getSender());
        assertFalse(b.isRead());
        assertFalse(b.isSend());
    }
}
