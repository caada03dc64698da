package com.ralterix.mail;

import static com.ralterix.mail.PersonalSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.ralterix.android.repository.network.api.model.EmailAddResponse;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse;
import com.ralterix.android.repository.network.api.model.UserInfo;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;
import java.util.Collections;
import java.util.HashMap;
import network.BusinessException;
import network.ErrorResult;
import network.SuccessResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's backend calls through RequestViewModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestViewModelBackendTest {
    private TestServers servers;
    private RequestViewModel vm;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
        vm = new RequestViewModel();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    private static HashMap<String, String> form(String mobile, String code) {
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("code", code);
        return form;
    }

    private static boolean loggedIn(RequestViewModel model) {
        UserInfo user = model.stateFlow.getValue();
        return user != null && user.isLogin();
    }

    @Test
    public void phoneLoginIsKeptAcrossARestartAndLogoutClearsIt() throws Exception {
        Object login = call((s, c) -> vm.login(form("13812345678", "1234"), c));
        UserInfo user = ((UserInfoResponse) ((SuccessResult) login).data).getInfo();
        assertEquals("13812345678", user.getMobile());
        assertTrue(user.isMobileLogin());
        AppDriver.waitFor("the state to say logged in", () -> loggedIn(vm));
        assertEquals(user, vm.stateFlow.getValue());

        RequestViewModel restarted = new RequestViewModel();
        AppDriver.waitFor("a new view model to read the kept user", () -> loggedIn(restarted));

        assertTrue(call((s, c) -> vm.logout(c)) instanceof SuccessResult);
        AppDriver.waitFor("the state to say logged out", () -> vm.stateFlow.getValue() != null && !loggedIn(vm));
        assertTrue("the app goes on as a tourist", vm.stateFlow.getValue().isTouristLogin());

        // the same phone signs in as the same user again
        Object again = call((s, c) -> vm.login(form("13812345678", "9999"), c));
        assertEquals(user.getId(), ((UserInfoResponse) ((SuccessResult) again).data).getInfo().getId());
    }

    @Test
    public void aMailboxAddedIsListedWithItsFieldsAndGoesAfterDelete() throws Exception {
        call((s, c) -> vm.login(form("13900001111", "1234"), c));
        EmailListResponse.EmailInfo sent = new EmailListResponse.EmailInfo(0, "me@localhost", "secret", 5,
                "127.0.0.1", "3143", "3993", 0, "127.0.0.1", "3025", "3465", 1);
        Object added = call((s, c) -> vm.addAccount(sent, c));
        int id = ((EmailAddResponse) ((SuccessResult) added).data).getInfo().getId();
        assertTrue(id > 0);

        EmailListResponse listed = (EmailListResponse) ((SuccessResult) call((s, c) -> vm.fetchData(c))).data;
        assertEquals(Collections.singletonList(sent.copy(id, sent.getMail_account(), sent.getMail_password(), sent.getMail_type(),
                sent.getImap_host(), sent.getImap_port(), sent.getImap_port_ssl(), sent.getImap_encryption(),
                sent.getSmtp_host(), sent.getSmtp_port(), sent.getSmtp_port_ssl(), sent.getSmtp_encryption())), listed.getList());

        assertTrue(call((s, c) -> vm.syncAccount(id, c)) instanceof SuccessResult);
        listed = (EmailListResponse) ((SuccessResult) call((s, c) -> vm.fetchData(c))).data;
        assertEquals(Collections.emptyList(), listed.getList());
    }

    @Test
    public void serviceNumberIsTheBackendsAndAnUnreachableBackendIsAnError() throws Exception {
        Object number = call((s, c) -> vm.loadServiceNumber(c));
        assertEquals(BackendServer.SERVICE_NUMBER, ((GetServiceNumberResponse) ((SuccessResult) number).data).getInfo().getService_number());

        servers.backend.stop();
        Object down = call((s, c) -> vm.loadServiceNumber(c));
        assertEquals(-1, ((ErrorResult) down).error.errorCode);
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedAndNobodyIsLoggedIn() throws Exception {
        for (HashMap<String, String> empty : new HashMap[]{form("", "1234"), form("13812345678", "")}) {
            Object refused = call((s, c) -> vm.login(empty, c));
            BusinessException error = ((ErrorResult) refused).error;
            assertEquals(1001, error.errorCode);
            assertEquals("请输入手机号和验证码", error.errorMessage);
        }
        AppDriver.idle();
        assertNull("nobody was kept", vm.stateFlow.getValue());
        assertFalse(loggedIn(new RequestViewModel()));
    }
}
