/*
 * Declares the Stripe Connect calls: creating and fetching connected accounts as snapshots, making
 * onboarding links, and building an Event from a signed webhook payload.
 */
package xyz.lanlevio.payment.adapter.stripe.connect;

import com.stripe.model.Event;

public interface StripeConnectClient {

    StripeAccountSnapshot createConnectedAccount(String merchantId, String email);

    StripeAccountSnapshot retrieveAccount(String accountId);

    String createOnboardingLink(String accountId, String refreshUrl, String returnUrl);

    Event constructWebhookEvent(String payload, String signature, String webhookSecret);
}
