/*
 * Publishes the decimal text of an int on the shared event bus. It reuses a ValueEvent from the
 * lazily created pool when one is available and otherwise allocates one.
 */
package unnamed;

public final class ValueEvent
{
    public static ObjectPool<ValueEvent> pool;
    public String value;
    public static void publish(int value)
    {
        if (pool == null)
        {
            pool = new ObjectPool<>();
        }

        ValueEvent evt = pool.acquire();
        if (evt == null)
        {
            evt = new ValueEvent();
        }

        // For example, publish(-42) posts an event whose value is "-42".
        evt.value = Integer.toString(value);
        EventBusHolder.bus.post(evt);
    }
}
