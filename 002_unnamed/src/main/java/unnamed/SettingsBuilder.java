package unnamed;

/**
 * Message builder for RetrySettingsMessage.
 */
public final class SettingsBuilder extends LiteBuilderBase {

    /**
     * Constructs a new SettingsBuilder around a message instance.
     *
     * @param instance source message instance
     */

    public SettingsBuilder(LiteMessageBase instance) {
        super(instance);
    }

    /**
     * Sets the retry count.
     *
     * @param count retry count value
     */

    public void setRetryCount(int count) {
        ensureMutable();
        RetrySettingsMessage.setRetryCount((RetrySettingsMessage) instance, count);
    }

    /**
     * Sets the extra data.
     *
     * @param data extra data builder
     */

    public void setExtra(ExtraBuilder data) {
        ensureMutable();
        RetrySettingsMessage.setExtra((RetrySettingsMessage) instance, (ExtraMessage) data.build());
    }

    /**
     * Sets the payload data.
     *
     * @param payload payload data builder
     */

    public void setPayload(PayloadSectionBuilder payload) {
        ensureMutable();
        RetrySettingsMessage.setPayload((RetrySettingsMessage) instance, (PayloadSection) payload.build());
    }
}
