/*
 * Thread factory whose behaviour is chosen by a byte fixed at construction. 0 creates a
 * ManagedThread and 1 a PooledThread. 2 wraps the task in TaskRunner3 together with this factory
 * and passes it to the JDK default factory. Any other value, such as the 3 used by the shared
 * INSTANCE, gives a plain thread named ProcessStablePhenotypeFlag.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PhenotypeThreadFactory implements ThreadFactory {
    public final byte factoryType;
    public static final PhenotypeThreadFactory INSTANCE =
            new PhenotypeThreadFactory((byte) 3);

    public PhenotypeThreadFactory(byte factoryType) {
        super();
        this.factoryType = factoryType;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.factoryType) {
            case 0: {
                return new ManagedThread(runnable);
            }
            case 1: {
                return new PooledThread(runnable);
            }
            case 2: {
                return Executors.defaultThreadFactory().newThread(new TaskRunner3(this, runnable));
            }
            default: {
                // Reading the field makes sure its holder class is initialized.
                Object holder = DependencyHolder2.LOCK;
                return new Thread(runnable, "ProcessStablePhenotypeFlag");
            }
        }
    }
}
