/*
 * Immutable holder for a list of context-menu components, with a shared EMPTY instance built from
 * ICABIdentity.EMPTY_LIST.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(ICABIdentity.EMPTY_LIST);
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        // Components are joined with newline-tab separators so each prints on its own indented
        // line.
        return MessageFormatter.format("TextContextMenuData(components=", JoinUtils.join(this.components, "\n\t", null, 56), ")");
    }
}
