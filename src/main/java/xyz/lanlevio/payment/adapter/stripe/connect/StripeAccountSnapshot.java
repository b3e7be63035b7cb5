package xyz.lanlevio.payment.adapter.stripe.connect;

/**
 * A connected Stripe account as callers see it.
 */
public record StripeAccountSnapshot(String accountId, boolean canTakeCards) {}
