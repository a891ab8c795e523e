/*
 * Checks the network layer through QJHttpMethod against the server Host.server sets up before each
 * test. Every call reports through one of three callbacks: success, failure or error. Each test
 * records in got which callback ran and polls it with Host.until, so a wait ends whichever path is
 * taken. The tests cover a decoded success bean, a refused connection, a 404, and a login whose
 * cookie goes back on the next request.
 */
package com.uex.robot.core.net;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cc.fenvatec.Host;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.bean.qiji.http.config.AppHomeConfig;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

/** QJHttpMethod through RestClient to the stand-in server: decoded beans, the three callbacks, the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    /**
     * Shared by the callbacks and the test. It is set to null between calls, so a wait ends only
     * on the newer answer.
     */
    final AtomicReference<Object> got = new AtomicReference<>();

    @Before
    public void server() throws Exception {
        Host.server();
    }

    @Test
    public void successReachesIHttpCallBackWithTheDecodedBean() {
        QJHttpMethod.initV122(new HashMap<>(), new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
            @Override
            public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                got.set(result);
            }
        }, () -> got.set("failure"), (code, msg) -> got.set("error"));
        Host.until(() -> got.get() != null);
        QJHttpResult<AppHomeConfig> result = (QJHttpResult<AppHomeConfig>) got.get();
        assertEquals(1, result.code);
        assertEquals("海量影视 精彩每一天", result.getData().getConfig().getWelcome_text());
    }

    @Test
    public void refusedConnectionReachesFailureAndErrorStatusReachesError() throws Exception {
        int closed;
        // A ServerSocket on port 0 takes a free port, and closing it leaves that port unbound. A
        // connection to it is therefore refused, which must go to failure.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        QJHttpMethod.getApi("http://127.0.0.1:" + closed + "/x", result -> got.set("success"),
                () -> got.set("failure"), (code, msg) -> got.set("error " + code));
        Host.until(() -> got.get() != null);
        assertEquals("failure", got.get());

        got.set(null);
        // The relative path goes to the app's server, which has no such endpoint. The 404 status
        // must reach the error callback with its code, not failure.
        QJHttpMethod.getApi("/api.php/none", result -> got.set("success"),
                () -> got.set("failure"), (code, msg) -> got.set("error " + code));
        Host.until(() -> got.get() != null);
        assertEquals("error 404", got.get());
    }

    /** The login's session cookie goes back on the next call, which then answers for that user (kept as LoginAc keeps it). */
    @Test
    public void sessionCookieOfLoginGoesBackOnTheNextRequest() {
        Map<String, Object> login = new HashMap<>();
        login.put("user_name", "demo2024");
        login.put("password", "123456");
        QJHttpMethod.appLogin(login, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {
                App.setCmsUserInfo(result.data);
                got.set(result);
            }
        }, () -> got.set("failure"), (code, msg) -> got.set("error"));
        Host.until(() -> got.get() != null);

        got.set(null);
        QJHttpMethod.mineInfo(new HashMap<>(), new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {
                got.set(result);
            }
        }, () -> got.set("failure"), (code, msg) -> got.set("error"));
        Host.until(() -> got.get() != null);
        QJHttpResult<CmsUserInfo> mine = (QJHttpResult<CmsUserInfo>) got.get();
        assertEquals(mine.msg, 1, mine.code);
        // The user name in the answer shows the server tied the second request to the logged-in
        // account.
        assertEquals("demo2024", mine.data.user.getUser_name());
    }
}
