/*
 * Function whose behaviour is chosen by mode. Mode 0 wraps a Payload in a TimestampedEvent with
 * the next IdGenerator counter value. That value is read and incremented under IdGenerator.LOCK,
 * so concurrent calls get distinct values. Any other mode treats the input as nanoseconds,
 * converts it to milliseconds and passes it to next.
 */
package unnamed;

public final class TimestampMapper implements ObjectFunction {
    public final byte mode;
    public final ObjectFunction next;

    public TimestampMapper(ObjectFunction next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object invoke(Object v) {
        switch (mode) {
            case 0: {
                Payload responseBase = (Payload) v;
                long ts;
                Object lock = IdGenerator.LOCK;
                synchronized (lock) {
                    ts = IdGenerator.counter++;
                }
                return new TimestampedEvent(ts, responseBase, next);
            }
            default: {
                long nanos = ((Number) v).longValue();
                // Integer division truncates: 2,999,999 ns gives 2 ms.
                long millis = nanos / 1000000L;
                return this.next.invoke(millis);
            }
        }
    }
}
