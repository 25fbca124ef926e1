/*
 * Checks NetworkImplementation's get and post against a LocalApiServer that is built before each
 * test and closed after it. Each test reads the returned NetworkResult in three parts: the status,
 * the body bytes decoded as UTF-8, and the HTTP code. A 200 gives Success with the body, a 404
 * gives Failure with the reason phrase as the body, and a server that is no longer listening gives
 * Failure with code 0. The post test also reads back the headers the server recorded.
 */
package io.anyline2.reporting;

import static org.junit.Assert.assertEquals;

import io.anyline2.core.NetworkResult;
import io.anyline2.core.NetworkStatus;
import io.anyline2.core.UnorderedMapStringString;

import java.nio.charset.StandardCharsets;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkImplementationTest {

    private LocalApiServer server;
    private final NetworkImplementation network = new NetworkImplementation();

    @Before
    public void startServer() throws Exception {
        // The answer and status calls return the server, so they chain; /config answers with a
        // JSON body and /gone with 404, and no other route is set up here.
        server = new LocalApiServer().answer("/config", "{\"a\":1}").status("/gone", 404);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void getGivesBodyAndCode() {
        NetworkResult result = network.get(server.getUrl() + "/config");

        assertEquals(NetworkStatus.Success, result.getStatus());
        assertEquals("{\"a\":1}", new String(result.getData(), StandardCharsets.UTF_8));
        assertEquals(200, result.getStatusCode());
    }

    @Test
    public void errorStatusGivesFailureWithReasonAndCode() {
        // Uses the overload that takes a header map, here empty, so the error path is checked
        // through that variant too.
        NetworkResult result = network.get(server.getUrl() + "/gone", new UnorderedMapStringString());

        assertEquals(NetworkStatus.Failure, result.getStatus());
        assertEquals("Not Found", new String(result.getData(), StandardCharsets.UTF_8));
        assertEquals(404, result.getStatusCode());
    }

    @Test
    public void postSendsPayloadWithDefaultJsonHeadersAndBearerToken() {
        UnorderedMapStringString headers = new UnorderedMapStringString();
        headers.put("Authorization", "Bearer t0ken");

        // /events has no registered answer, yet the test expects Success and reads the request
        // back through posted, so the server accepts and records posts to any path.
        NetworkResult result = network.post(server.getUrl() + "/events", "{\"e\":2}", headers);

        assertEquals(NetworkStatus.Success, result.getStatus());
        // posted returns the requests recorded for that path in order; index 0 is this test's only
        // post.
        LocalApiServer.Request request = server.posted("/events").get(0);
        assertEquals("{\"e\":2}", request.bodyText());
        // The test passes only Authorization, so these three JSON and encoding headers must come
        // from the implementation's own defaults.
        assertEquals("application/json", request.header("Content-Type"));
        assertEquals("application/json", request.header("Accept"));
        assertEquals("utf-8", request.header("Accept-Encoding"));
        assertEquals("Bearer t0ken", request.header("Authorization"));
    }

    @Test
    public void unreachableServerGivesFailureWithCodeZero() {
        String url = server.getUrl() + "/config";
        // Closing first keeps a well-formed URL with nothing listening behind it, so the call
        // fails before any HTTP status exists; the After method then closes the server a second
        // time.
        server.close();

        NetworkResult result = network.post(url, "{}");

        assertEquals(NetworkStatus.Failure, result.getStatus());
        assertEquals(0, result.getStatusCode());
    }
}
