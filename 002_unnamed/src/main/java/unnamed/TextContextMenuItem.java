/*
 * Describes one context-menu entry: a key held by the superclass plus a label, an icon value and a
 * click action.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends ValueHolder {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object value, String label, int leadingIcon, Function1 onClick) {
        super(value);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // Prints the superclass value as the key and omits onClick.
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.value);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        sb.append(this.leadingIcon);
        sb.append(")");
        return sb.toString();
    }
}
