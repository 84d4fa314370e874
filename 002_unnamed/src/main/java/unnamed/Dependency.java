package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public final CountDownLatch latch;
    /**
     * Mutable and part of equals and hashCode, so changing it alters the hash of an instance
     * already stored in a hashed collection.
     */
    public CrashlyticsAppQualitySessionsSubscriber subscriber;

    /**
     * latch must be non-null, because equals and hashCode dereference it.
     */
    public Dependency(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return this.latch.equals(dependency.latch) && AppUtils4.equalsNullable(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // Equals latch hash times 31, plus the subscriber's hash, or plus 0 when subscriber is
        // null.
        int hashCode = this.latch.hashCode() * 31;
        if (this.subscriber == null) {
            return hashCode;
        }
        return this.subscriber.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        CountDownLatch countDownLatch = this.latch;
        CrashlyticsAppQualitySessionsSubscriber crashlyticsAppQualitySessionsSubscriber = this.subscriber;
        return "Dependency(latch=" + countDownLatch + ", subscriber=" + crashlyticsAppQualitySessionsSubscriber + ")";
    }
}
