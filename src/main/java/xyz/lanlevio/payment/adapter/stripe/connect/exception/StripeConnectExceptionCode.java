/*
 * Failure codes for Stripe Connect, from a disabled feature or missing account to an invalid
 * webhook signature or Stripe API error.
 */
package xyz.lanlevio.payment.adapter.stripe.connect.exception;

public enum StripeConnectExceptionCode {
    CONNECT_DISABLED,
    MERCHANT_ALREADY_LINKED,
    ACCOUNT_NOT_FOUND,
    ONBOARDING_LINK_FAILED,
    OWNERSHIP_MISMATCH,
    WEBHOOK_SIGNATURE_INVALID,
    STRIPE_API_ERROR
}
