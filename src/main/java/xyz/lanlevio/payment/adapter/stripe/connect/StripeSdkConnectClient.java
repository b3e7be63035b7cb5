/*
 * Wraps the Stripe SDK's static calls as the connect client: it creates an Express account in the
 * configured country, fetches an account, creates an onboarding link and verifies webhook
 * signatures. Account results are cut down to a snapshot. @SneakyThrows lets Stripe's checked
 * exceptions pass through undeclared. The static calls use the SDK's global key and API base,
 * which must be set first.
 */
package xyz.lanlevio.payment.adapter.stripe.connect;

import com.stripe.model.Account;
import com.stripe.model.AccountLink;
import com.stripe.model.Event;
import com.stripe.net.Webhook;
import com.stripe.param.AccountCreateParams;
import com.stripe.param.AccountLinkCreateParams;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Service;

import xyz.lanlevio.payment.adapter.stripe.connect.config.StripeConnectProperties;

/**
 * Stripe Connect client over the Stripe SDK's static calls.
 */
@Service
@EnableConfigurationProperties(StripeConnectProperties.class)
@RequiredArgsConstructor
class StripeSdkConnectClient implements StripeConnectClient {

    private final StripeConnectProperties properties;

    @Override
    @SneakyThrows
    public StripeAccountSnapshot createConnectedAccount(final String merchantId, final String email) {
        // Stores the merchant id in the account's metadata under merchant_id. The country comes
        // from the bound properties, not from the caller.
        return snapshot(Account.create(AccountCreateParams.builder()
                .setType(AccountCreateParams.Type.EXPRESS)
                .setCountry(properties.getCountry())
                .setEmail(email)
                .putMetadata("merchant_id", merchantId)
                .build()));
    }

    @Override
    @SneakyThrows
    public StripeAccountSnapshot retrieveAccount(final String accountId) {
        return snapshot(Account.retrieve(accountId));
    }

    @Override
    @SneakyThrows
    public String createOnboardingLink(final String accountId, final String refreshUrl, final String returnUrl) {
        // Only the link's URL is returned, and the link object itself is dropped.
        return AccountLink.create(AccountLinkCreateParams.builder()
                .setAccount(accountId)
                .setRefreshUrl(refreshUrl)
                .setReturnUrl(returnUrl)
                .setType(AccountLinkCreateParams.Type.ACCOUNT_ONBOARDING)
                .build()).getUrl();
    }

    @Override
    @SneakyThrows
    public Event constructWebhookEvent(final String payload, final String signature, final String webhookSecret) {
        // A mismatched signature or secret throws SignatureVerificationException.
        return Webhook.constructEvent(payload, signature, webhookSecret);
    }

    /**
     * Both create and retrieve build their result here. The same account therefore gives equal
     * records.
     */
    private static StripeAccountSnapshot snapshot(final Account account) {
        return new StripeAccountSnapshot(account.getId(), CardChargeCapability.canTakeCards(account));
    }
}
