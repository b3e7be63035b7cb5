package xyz.lanlevio.payment.adapter.stripe.connect;

import com.stripe.model.Account;

/**
 * Central predicate for whether a connected Stripe account is ready to take card
 * payments.
 */
final class CardChargeCapability {

    private static final String ACTIVE = "active";

    private CardChargeCapability() {
    }

    /**
     * Null account, or chargesEnabled false or null, means no; both the flag and an "active"
     * card_payments capability are required.
     */
    static boolean canTakeCards(final Account account) {
        if (account == null || !Boolean.TRUE.equals(account.getChargesEnabled())) {
            return false;
        }
        final Account.Capabilities capabilities = account.getCapabilities();
        return capabilities != null && ACTIVE.equals(capabilities.getCardPayments());
    }
}
