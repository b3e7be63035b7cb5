/*
 * Binds settings under the stripe.connect prefix: an on/off flag, the onboarding redirect URLs,
 * the webhook signing secret and a country code normalized once after binding.
 */
package xyz.lanlevio.payment.adapter.stripe.connect.config;

import jakarta.annotation.PostConstruct;

import java.util.Locale;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "stripe.connect")
@Data
public class StripeConnectProperties {

    private boolean enabled;
    private String refreshUrl;
    private String returnUrl;
    private String webhookSecret;
    /**
     * Country code; trimmed and upper-cased after binding.
     */
    private String country;

    @PostConstruct
    void normalize() {
        if (country != null && !country.isBlank()) {
            // Locale.ROOT keeps the casing independent of the server's default locale, so " us "
            // becomes "US"; null or blank values are left as bound.
            country = country.trim().toUpperCase(Locale.ROOT);
        }
    }
}
