/*
 * Gathers matching nodes from a tree into a traversal order. It groups children into rows by
 * overlapping vertical spans, orders the rows and the nodes within them, and splices each sorted
 * subtree's results in after its parent. collectMatchingNodes and collectSortedNodes recurse into
 * each other. A node tagged Keys.SORTED has its children ordered by collectSortedNodes and stored
 * in the position cache under its key, while other nodes are descended directly into the shared
 * output list. The static comparator pair is indexed by layout direction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class NodeSorter {
    /**
     * Two composite comparators: index 0 is built on RTL_ORDER and index 1 on LTR_ORDER, each
     * wrapped twice in SortComparator3, with mode 3 and then mode 4.
     */
    public static final Comparator[] comparators;
    public static final SortSupport fallbackComparator;

    static {
        Comparator[] result = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            ProviderComparator base = (i == 0) ? ProviderComparator.RTL_ORDER : ProviderComparator.LTR_ORDER;
            SortComparator3 byReverse = new SortComparator3(base, (byte) 3);
            SortComparator3 composite = new SortComparator3(byReverse, (byte) 4);
            result[i] = composite;
        }
        comparators = result;
        fallbackComparator = new SortSupport((byte) 3);
    }

    public static final void collectMatchingNodes(TargetHandle node, ArrayList output, LambdaDispatcher predicate, NodePredicate extraPredicate, ConfigHolder2 positionCache) {
        NodeData data = node.data;
        Key key = Keys.SORTED;
        Object val = data.values.get(key);
        Object boolTag = val == null ? Boolean.FALSE : val;
        boolean sortedFlag = (Boolean) boolTag;
        // A missing SORTED value counts as false. A node is a candidate when it is sorted or
        // extraPredicate accepts it, and it is added only if predicate also accepts it.
        boolean includesCurrent = (sortedFlag || (Boolean) extraPredicate.invoke(node));
        if (includesCurrent && (Boolean) predicate.invoke(node)) {
            output.add(node);
        }
        // A sorted node hands its children to collectSortedNodes and caches the resulting list
        // instead of adding them to output, so they reach the final order only when the parent is
        // expanded later.
        if (sortedFlag) {
            List entries = TargetHandle.getChildren(7, node);
            List sorted = collectSortedNodes(node, predicate, extraPredicate, entries);
            Key nodeKey = node.key;
            positionCache.put(nodeKey, sorted);
        } else {
            List children = TargetHandle.getChildren(7, node);
            int limit = ((Collection) children).size();
            for (int i = 0; i < limit; i++) {
                List nested = children;
                Object child = nested.get(i);
                collectMatchingNodes((TargetHandle) child, output, predicate, extraPredicate, positionCache);
            }
        }
    }

    public static final ArrayList collectSortedNodes(TargetHandle node, LambdaDispatcher predicate, NodePredicate extraPredicate, List children) {
        ConfigHolder2 defaults = ConfigDefaults.DEFAULT;
        // Collects the lists produced by sorted descendants, keyed by node key, for the splice at
        // the end.
        ConfigHolder2 cache = new ConfigHolder2();
        ArrayList matched = new ArrayList();
        int s1 = ((Collection) children).size();
        for (int i = 0; i < s1; i++) {
            List entries = children;
            Object childHandle = entries.get(i);
            collectMatchingNodes((TargetHandle) childHandle, matched, predicate, extraPredicate, cache);
        }
        int dirIndex = (node.layout.direction == AppStorage.RTL ? 1 : 0);
        ArrayList grouped = new ArrayList<>(matched.size() / 2);
        int last = Logger6.lastIndex(matched);
        if (last >= 0) {
            int idx = 0;
            while (true) {
                List nodes = matched;
                Object obj = nodes.get(idx);
                TargetHandle current = (TargetHandle) obj;
                grouping: {
                    // The first node always opens a new group; later nodes try the existing groups
                    // first.
                    if (idx != 0) {
                        float topY = current.bounds().top;
                        float bottomY = current.bounds().bottom;
                        boolean verticallyClamped = (topY >= bottomY);
                        int groupEnd = Logger6.lastIndex(grouped);
                        if (groupEnd >= 0) {
                            int g = 0;
                            // Merges the node into the first group whose vertical span overlaps it.
                            while (true) {
                                List existing = grouped;
                                PositionedItem group = (PositionedItem) existing.get(g);
                                Rect2 groupRect = (Rect2) group.rect;
                                float groupTop = groupRect.top;
                                float groupBottom = groupRect.bottom;
                                // A node or group with top >= bottom never merges. Otherwise the
                                // spans overlap when the larger top is below the smaller bottom: a
                                // node spanning 10..30 against a group spanning 20..40 overlaps
                                // because 20 < 30, and the group's vertical span shrinks to
                                // 20..30.
                                if (!verticallyClamped && !(groupTop >= groupBottom)
                                        && Math.max(topY, groupTop) < Math.min(bottomY, groupBottom)) {
                                    Rect2 merged = new Rect2(
                                            Math.max(groupRect.left, 0.0F),
                                            Math.max(groupRect.top, topY),
                                            Math.min(groupRect.right, Float.POSITIVE_INFINITY),
                                            Math.min(groupBottom, bottomY));
                                    PositionedItem replacement = new PositionedItem(merged, ((PositionedItem) existing.get(g)).nodes);
                                    existing.set(g, replacement);
                                    ((List) ((PositionedItem) existing.get(g)).nodes).add(current);
                                    break grouping;
                                }
                                if (g == groupEnd) break;
                                g++;
                            }
                        }
                    }
                    // A node that matches no group starts its own group with its own bounds.
                    Rect2 placement = current.bounds();
                    PositionedItem newGroup = new PositionedItem(placement, Logger6.of(new TargetHandle[]{current}));
                    grouped.add(newGroup);
                }
                if (idx == last) break;
                idx++;
            }
        }
        // Groups are ordered by BY_START, then each group's nodes are sorted with the direction
        // comparator and appended in turn.
        ListSorting.sort(grouped, ProviderComparator.BY_START);
        ArrayList flattened = new ArrayList<>();
        // Maps the direction to a comparator: RTL gives dirIndex 1 and so index 0, while LTR gives
        // index -1 and then 1 - 0 = 1, so each direction uses the comparator built on its own
        // order.
        int comparatorIndex = dirIndex - 1;
        if (comparatorIndex < 0) comparatorIndex = 1 - dirIndex;
        Comparator comparator = comparators[comparatorIndex];
        int size = grouped.size();
        for (int i = 0; i < size; i++) {
            Object entryObj = grouped.get(i);
            PositionedItem entry = (PositionedItem) entryObj;
            ListSorting.sort((List) entry.nodes, comparator);
            flattened.addAll((Collection) entry.nodes);
        }
        // The flattened list is sorted once more with OrderComparator mode 11 before the cached
        // subtrees are spliced in.
        ListSorting.sort(flattened, new OrderComparator((byte) 11));
        int index = 0;
        // Expands cached lists in place. A node with a cached list keeps its slot only if
        // extraPredicate accepts it, and its list is inserted right after it, or in its place. The
        // index then steps past the inserted nodes, and the bound is reread on each pass because
        // the list grows.
        while (index <= Logger6.lastIndex(flattened)) {
            Object handleObj = flattened.get(index);
            TargetHandle node2 = (TargetHandle) handleObj;
            Key handleKey = node2.key;
            Object children2 = cache.get(handleKey);
            if (children2 != null) {
                Object predicateInput = flattened.get(index);
                boolean shouldRemove = !((Boolean) extraPredicate.invoke(predicateInput));
                if (shouldRemove) {
                    flattened.remove(index);
                } else {
                    index++;
                }
                List childList = (List) children2;
                flattened.addAll(index, childList);
                int childLength = ((List) children2).size();
                index += childLength;
            } else {
                index++;
            }
        }
        return flattened;
    }
}
