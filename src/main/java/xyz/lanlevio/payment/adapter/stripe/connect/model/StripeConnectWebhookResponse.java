/*
 * JSON reply to a webhook, giving the event id and a status string under snake_case keys.
 */
package xyz.lanlevio.payment.adapter.stripe.connect.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public record StripeConnectWebhookResponse(
        @JsonProperty("event_id") String eventId,
        @JsonProperty("status") String status
) {}
