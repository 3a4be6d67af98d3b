/*
 * Starts a local JDK HttpServer that records each request's raw query and answers with a
 * successful empty envelope. The account API is then built through NetworkModule against that
 * server. The same call is made before and after a user is saved, showing that the token query
 * parameter is appended only once the settings report a login.
 */
package com.jalmevio.sht.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.SharedPrefsSettings;
import com.jalmevio.sht.model.UserProfile;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    private HttpServer server;
    private final List<String> queries = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // Error and code both 0 make the envelope a success, so blockingFirst returns instead
            // of failing.
            byte[] body = "{\"error\":0,\"code\":0,\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void tokenIsAddedOnlyOnceLoggedIn() throws Exception {
        AppSettings settings = new SharedPrefsSettings(RuntimeEnvironment.getApplication(), false);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        NetworkModule module = new NetworkModule();
        // Made before any user is saved, so no token is available.
        module.createAccountApi(module.createRetrofit(settings, false, base)).markAllRead().blockingFirst();

        UserProfile user = new UserProfile();
        user.userId = "7";
        // The space in the token shows that the value is URL-encoded in the query, as %20.
        user.token = "tk 1";
        settings.saveUser(user);
        module.createAccountApi(module.createRetrofit(settings, false, base)).markAllRead().blockingFirst();

        // String.valueOf keeps this check working even if the recorded query is null.
        assertFalse(String.valueOf(queries.get(0)).contains("token="));
        assertEquals("pf=agent&app=dis_message&act=all_read&token=tk%201", queries.get(1));
    }
}
