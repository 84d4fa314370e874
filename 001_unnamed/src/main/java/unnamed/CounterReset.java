/*
 * Task that, when run, sets the scanner's listener processed count back to zero.
 */
package unnamed;

public final class CounterReset extends RunnableTask2 {

    public final LargeCacheScanner scanner;

    public CounterReset(LargeCacheScanner largeCacheScanner, int i) {
        this.scanner = largeCacheScanner;
    }

    @Override
    public final void execute() {
        this.scanner.statsListener.processed = 0;
    }
}
