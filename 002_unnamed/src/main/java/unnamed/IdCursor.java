/*
 * Final cursor type that passes its parent and index to BaseCursor and also implements Cursor2.
 */
package unnamed;

public final class IdCursor
    extends BaseCursor
    implements Cursor2
{
    public IdCursor(Parent parent, int idx) {
        super(parent, idx);
    }
}
