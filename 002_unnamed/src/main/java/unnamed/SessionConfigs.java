/*
 * Immutable value holding five nullable session settings. The serializer-facing constructor checks
 * a presence bitmask before assigning, while the plain constructor accepts any values, null
 * included. equals, hashCode and toString all cover the same five fields, so instances with equal
 * fields behave as equal map keys.
 */
package unnamed;

/**
 * Session-related configurations.
 *
 */
public final class SessionConfigs {
    /**
     * Single shared companion, created when the class is initialized.
     */
    public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();

    /** Whether sessions are enabled. */
    public final Boolean sessionsEnabled;

    /** The rate at which sessions are sampled. */
    public final Double sessionSamplingRate;

    /** Maximum lifetime of a session. */
    public final Integer sessionTimeoutSeconds;

    /** The time-to-live for cached data. */
    public final Integer cacheDurationSeconds;

    /** The last time this object's data was updated. */
    public final Long cacheUpdatedTimeSeconds;

    /** Used by the serializer; {@code seen} holds one bit per field that was present. */
    public SessionConfigs(
            int seen,
            Boolean sessionsEnabled,
            Double sessionSamplingRate,
            Integer sessionTimeoutSeconds,
            Integer cacheDurationSeconds,
            Long cacheUpdatedTimeSeconds) {
        // 31 is binary 11111, one bit per field, and only the low five bits are compared, so any
        // higher bits are ignored. For example, seen = 15 (01111) masks to 15, which is not 31, so
        // construction fails with a missing-field error that names the serializer's descriptor.
        if (31 != (seen & 0x1f)) {
            SerializationChecks.throwMissingFieldException(
                    seen, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throw null then raises a NullPointerException,
            // so no object is built with absent fields.
            throw null;
        }
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    /**
     * Runs no presence check, so any field may be null.
     */
    public SessionConfigs(
            Boolean sessionsEnabled,
            Double sessionSamplingRate,
            Integer sessionTimeoutSeconds,
            Integer cacheDurationSeconds,
            Long cacheUpdatedTimeSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    @Override
    public boolean equals(Object other) {
        boolean eq = false;
        if (this == other) {
            eq = true;
        } else if (other instanceof SessionConfigs) {
            SessionConfigs otherSessionConfigs = (SessionConfigs) other;
            // Fields are compared in declaration order with KotlinChecks.areEqual, and the
            // comparison stops at the first mismatch.
            eq =
                    KotlinChecks.areEqual(sessionsEnabled, otherSessionConfigs.sessionsEnabled)
                            && KotlinChecks.areEqual(
                                    sessionSamplingRate, otherSessionConfigs.sessionSamplingRate)
                            && KotlinChecks.areEqual(
                                    sessionTimeoutSeconds, otherSessionConfigs.sessionTimeoutSeconds)
                            && KotlinChecks.areEqual(
                                    cacheDurationSeconds, otherSessionConfigs.cacheDurationSeconds)
                            && KotlinChecks.areEqual(
                                    cacheUpdatedTimeSeconds,
                                    otherSessionConfigs.cacheUpdatedTimeSeconds);
        }
        return eq;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and each step multiplies the running value by 31 before adding the
        // next field's hash, so field order changes the result. With every field null the hash is
        // 0.
        int result = sessionsEnabled == null ? 0 : sessionsEnabled.hashCode();
        result = 31 * result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
        result = 31 * result + (sessionTimeoutSeconds == null ? 0 : sessionTimeoutSeconds.hashCode());
        result = 31 * result + (cacheDurationSeconds == null ? 0 : cacheDurationSeconds.hashCode());
        result =
                31 * result
                        + (cacheUpdatedTimeSeconds == null ? 0 : cacheUpdatedTimeSeconds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SessionConfigs(sessionsEnabled="
                + sessionsEnabled
                + ", sessionSamplingRate="
                + sessionSamplingRate
                + ", sessionTimeoutSeconds="
                + sessionTimeoutSeconds
                + ", cacheDurationSeconds="
                + cacheDurationSeconds
                + ", cacheUpdatedTimeSeconds="
                + cacheUpdatedTimeSeconds
                + ')';
    }
}
