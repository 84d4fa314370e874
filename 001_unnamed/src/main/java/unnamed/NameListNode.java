/*
 * Node that stores the given list of names and passes the string and parent node to NodeBase.
 */
package unnamed;

import java.util.List;

public final class NameListNode extends NodeBase {

    public final List<String> names;

    public NameListNode(List list, String str, NameListNode parent) {
        super(str, parent);
        this.names = list;
    }
}
