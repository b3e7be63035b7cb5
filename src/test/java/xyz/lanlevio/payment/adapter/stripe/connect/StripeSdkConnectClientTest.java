/*
 * Starts a Spring context with only the client, its properties and a country of " us ". It points
 * the global Stripe SDK at a local Node stub and checks account onboarding and webhook
 * verification.
 */
package xyz.lanlevio.payment.adapter.stripe.connect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stripe.Stripe;
import com.stripe.exception.SignatureVerificationException;
import com.stripe.net.Webhook;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import xyz.lanlevio.payment.adapter.stripe.connect.config.StripeConnectProperties;

/**
 * The client through Spring, against stubs/stripe.js.
 */
@SpringBootTest(classes = StripeSdkConnectClient.class, properties = "stripe.connect.country= us ")
class StripeSdkConnectClientTest {

    @Autowired
    private StripeConnectClient client;

    @Autowired
    private StripeConnectProperties properties;

    @BeforeAll
    static void startStub() throws Exception {
        final Process stub = new ProcessBuilder("node", "stubs/stripe.js").start();
        // With no @AfterAll, the stub process is stopped only when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
        // Blocks until the stub writes its first byte to stdout, which is taken to mean it is
        // ready.
        stub.getInputStream().read();
        // These are static globals, so they must be set before any test calls the client.
        Stripe.apiKey = "sk_test_1";
        Stripe.overrideApiBase("http://localhost:12111");
    }

    @Test
    void onboarding() {
        // The padded, lower-case " us " must reach the client as "US".
        assertEquals("US", properties.getCountry());
        final StripeAccountSnapshot account = client.createConnectedAccount("m1", "m1@x.test");
        final String id = account.accountId();
        // Record equality compares the id and the card flag, so retrieve must report the same
        // capability as create.
        assertEquals(account, client.retrieveAccount(id));
        assertTrue(client.createOnboardingLink(id, "http://r", "http://r").endsWith(id));
    }

    @Test
    void webhook() throws Exception {
        final String payload = "{\"id\":\"evt_1\"}";
        final long now = Webhook.Util.getTimeNow();
        // Builds Stripe's signature header. With now=1000, the signed text is "1000." followed by
        // the payload.
        final String header = "t=" + now + ",v1=" + Webhook.Util.computeHmacSha256("whsec_1", now + "." + payload);
        assertEquals("evt_1", client.constructWebhookEvent(payload, header, "whsec_1").getId());
        assertThrows(SignatureVerificationException.class, () -> client.constructWebhookEvent(payload, header, "whsec_2"));
    }
}
