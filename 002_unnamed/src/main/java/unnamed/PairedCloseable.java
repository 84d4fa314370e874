/*
 * Closes two BaseCounter objects as one, first then second.
 */
package unnamed;

public final class PairedCloseable extends BaseCounter {
    public final BaseCounter first;
    public final BaseCounter second;

    public PairedCloseable(BaseCounter fst, BaseCounter snd) {
        super();
        first = fst;
        second = snd;
    }

    @Override
    public final void close() {
        BaseCounter snd = second;
        // The finally block closes second even if first throws; if both throw, second's exception
        // propagates and first's is lost.
        try {
            first.close();
        } finally {
            snd.close();
        }
    }
}
