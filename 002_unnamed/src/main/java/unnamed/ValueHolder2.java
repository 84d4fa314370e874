/*
 * A mutable box for one Content value, which is null until assigned.
 */
package unnamed;

public final class ValueHolder2
{
    public Content value;
}
