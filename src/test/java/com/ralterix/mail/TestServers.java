package com.ralterix.mail;

import backend.BackendServer;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import network.ApiClient;

/**
 * The servers a run needs, all on 127.0.0.1: the backend stand-in (its address becomes the app's
 * base URL) and GreenMail as the IMAP and SMTP server of the mailboxes added by hand.
 */
public final class TestServers {
    public static final String HOST = "127.0.0.1";
    public BackendServer backend;
    public GreenMail mail;

    /** All on free ports, as the tests use them. */
    public static TestServers start() throws Exception {
        return new TestServers().start(0, 0, 0);
    }

    public TestServers start(int backendPort, int smtpPort, int imapPort) throws Exception {
        AppDriver.forgetScreens(); // screens of earlier tests stay subscribed to the static EventBus
        backend = new BackendServer();
        backend.start(backendPort);
        ApiClient.baseUrl = backend.baseUrl();
        ServerSetup smtp = new ServerSetup(smtpPort, HOST, ServerSetup.PROTOCOL_SMTP);
        ServerSetup imap = new ServerSetup(imapPort, HOST, ServerSetup.PROTOCOL_IMAP);
        // port 0: a free port each, so that test runs do not clash
        mail = new GreenMail(new ServerSetup[]{smtpPort == 0 ? smtp.dynamicPort() : smtp, imapPort == 0 ? imap.dynamicPort() : imap});
        mail.start();
        return this;
    }

    /** A mailbox with the four folders the mail centre lists (GreenMail makes only INBOX). */
    public GreenMailUser user(String address, String password) throws Exception {
        GreenMailUser user = mail.setUser(address, address, password);
        for (String folder : new String[]{"Sent Messages", "Drafts", "Deleted Messages"})
            mail.getManagers().getImapHostManager().createMailbox(user, folder);
        return user;
    }

    public int smtpPort() { return mail.getSmtp().getPort(); }

    public int imapPort() { return mail.getImap().getPort(); }

    public void stop() {
        if (mail != null) mail.stop();
        if (backend != null) backend.stop();
    }
}
