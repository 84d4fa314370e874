/*
 * Holds an id together with a selected flag.
 */
package unnamed;

public final class TaggedValue
{
    public final String id;
    public final boolean selected;

    public TaggedValue(String id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    @Override
    public final String toString() {
        String object = this.id;
        // Formats as "{id}selected", for example "{a}true"; a null id prints "{null}".
        return new StringBuilder((int)(7 + String.valueOf(object).length())).append("{").append(object).append("}").append(this.selected).toString();
    }
}
