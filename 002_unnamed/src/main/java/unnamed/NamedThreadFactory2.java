/*
 * Creates threads through the platform default factory and renames them. The constructor that was
 * used sets the name, with an AnalyticsClient giving type 0 and an SgtmEvents giving type 1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte type;
    public final ThreadFactory delegate;

    public NamedThreadFactory2(AnalyticsClient analyticsClient) {
        this.type = 0;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte b = this.type;
        ThreadFactory factory = this.delegate;
        // Type 0 names threads ScionFrontendApi and any other type names them ScionClientUpload.
        // The constructor arguments only choose the type.
        switch (b) {
            case 0:
                Thread newThread = factory.newThread(runnable);
                newThread.setName("ScionFrontendApi");
                return newThread;
            default:
                Thread newThread2 = factory.newThread(runnable);
                newThread2.setName("ScionClientUpload");
                return newThread2;
        }
    }

    public NamedThreadFactory2(SgtmEvents sgtmEvents) {
        this.type = 1;
        this.delegate = Executors.defaultThreadFactory();
    }
}
