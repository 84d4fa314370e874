/*
 * Searches an accessibility node tree for nodes that match a view id, label text, class name or
 * index in parent, and returns one node to act on. create fills the search fields.
 * findClickableNode or findByParentClass then calls filterNodes, which gathers candidates with
 * collectChildren and narrows them criterion by criterion. Each finder maps the survivors to nodes
 * to act on, and pickMatchedView chooses one. state records the last search started: 0 after
 * create, 2 for findClickableNode, 1 for findByParentClass. filterNodes and pickMatchedView report
 * no match as null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class ViewFinder {
    /**
     * Node whose descendants are searched; the root itself is never a candidate.
     */
    public AccessibilityNodeInfo rootNode;
    /**
     * Passed to pickMatchedView as its Context for the multi-match log.
     */
    public AutoAccessSrvc service;
    /**
     * Required index of a node within its parent, or -1 to skip that filter; any other value also
     * makes collectChildren take every descendant, labelled or not.
     */
    public int resourceIndex;
    /**
     * View id resource name to match: empty or null skips the filter, "_any_" accepts any node,
     * and a value containing "*" or wrapped in parentheses is tried as a regex.
     */
    public String viewId;
    public String text;
    public String className;
    /**
     * Layout class names a match's parent may have in findByParentClass, tried in order; create
     * chooses the list by API level.
     */
    public String[] parentClassNames;
    /**
     * Which labels the text is tested against: 0 is the node text, 1 is the content description,
     * and any other value tests both.
     */
    public int labelMode;
    /**
     * Clickable state wanted in the result; true also lets findClickableNode fall back to
     * clickable areas, parents and siblings.
     */
    public boolean clickable;
    /**
     * With clickable set, this allows a clickable parent of a non-clickable match.
     */
    public boolean useParent;
    /**
     * With clickable set, this allows a clickable previous sibling of a non-clickable match.
     */
    public boolean searchSibling;
    public int state;

    /**
     * Collects candidates under rootNode and removes those failing each non-empty criterion, in
     * the order index in parent, class name, label text, view id. Every filter removes from the
     * same list, so a node must pass all of them. Returns null when nothing is collected or
     * nothing survives.
     */
    public static LinkedList filterNodes(AccessibilityNodeInfo rootNode, String viewId, String text,
                                         String className, int labelMode, int resourceIndex) {
        LinkedList<AccessibilityNodeInfo> nodeList = new LinkedList<AccessibilityNodeInfo>();
        collectChildren(rootNode, nodeList, resourceIndex);
        if (nodeList.isEmpty()) {
            return null;
        }

        AccessibilityNodeInfo node;
        Iterator<AccessibilityNodeInfo> iterator;
        boolean nodeRemoved = false;

        // resource index
        if (resourceIndex != -1) {
            // Keeps only nodes at exactly that child position; for example, resourceIndex 0 keeps
            // only first children.
            iterator = nodeList.iterator();
            while (iterator.hasNext()) {
                node = iterator.next();
                if ((node == null) || (UiUtils.INSTANCE.indexInParent(node) != resourceIndex)) {
                    if (node != null && AutoAccessSrvc.sTurbo) {
                        nodeRemoved = true;
                    }
                    iterator.remove();
                }
            }
        }

        // class name
        if (!TextUtils.isEmpty(className)) {
            // Class names must be equal in full, e.g. "android.widget.Button"; a node reporting no
            // class name is removed.
            iterator = nodeList.iterator();
            while (iterator.hasNext()) {
                node = iterator.next();
                if ((node == null)
                        || (node.getClassName() == null)
                        || !className.equals(node.getClassName().toString())) {
                    if (node != null && AutoAccessSrvc.sTurbo) {
                        nodeRemoved = true;
                    }
                    iterator.remove();
                }
            }
        }

        // text
        if (!TextUtils.isEmpty(text)) {
            Pattern pattern = null;
            // A text wrapped in parentheses is a case-insensitive regex that must match the whole
            // label, e.g. "(ok|yes)". If it fails to compile, the error is logged and the text
            // goes to LocaleTextUtils.matchesPattern with its parentheses included.
            if (text.startsWith("(") && text.endsWith(")")) {
                try {
                    pattern = Pattern.compile(text, Pattern.CASE_INSENSITIVE);
                } catch (PatternSyntaxException e) {
                    Random random = CoreApp.random;
                    LogFacade.logError(CoreApp.Companion.getInstance(),
                            "failed to parse [" + text + "] as a reg exp", e);
                }
            }

            iterator = nodeList.iterator();
            boolean bFound;
            // Reused for every node. Slot 1 holds the content description only when labelMode
            // tests both labels, and is cleared otherwise so an earlier node's value is not tested
            // again.
            CharSequence strArray[] = new CharSequence[2];
            while (iterator.hasNext()) {
                node = iterator.next();
                bFound = false;
                if (node != null) {
                    if (labelMode == 0) {
                        strArray[0] = node.getText();
                        strArray[1] = null;
                    } else if (labelMode == 1) {
                        strArray[0] = node.getContentDescription();
                        strArray[1] = null;
                    } else {
                        strArray[0] = node.getText();
                        strArray[1] = node.getContentDescription();
                    }

                    // A node passes if either tested label matches; null labels are skipped, so a
                    // node whose tested labels are all null is removed.
                    for (int i = 0; i < strArray.length; ++i) {
                        if (strArray[i] == null) {
                            continue;
                        }

                        if (pattern == null) {
                            if (LocaleTextUtils.matchesPattern(text, strArray[i].toString(), false)) {
                                bFound = true;
                            }
                        } else {
                            if (pattern.matcher(strArray[i]).matches()) {
                                bFound = true;
                            }
                        }
                    }
                }
                if (!bFound) {
                    if (AutoAccessSrvc.sTurbo) {
                        nodeRemoved = true;
                    }
                    iterator.remove();
                }
            }
        }

        // view id
        if (!TextUtils.isEmpty(viewId)) {
            Pattern pattern = null;
            // Unlike the label regex, this one is case-sensitive and is also used for ids
            // containing "*". A compile error is logged and exact comparison is used instead.
            // Example: "android:id/button.*" must match the whole id, so it accepts
            // "android:id/button1".
            if ((viewId.contains("*")) || (viewId.startsWith("(") && viewId.endsWith(")"))) {
                try {
                    pattern = Pattern.compile(viewId);
                } catch (PatternSyntaxException e) {
                    Random random = CoreApp.random;
                    LogFacade.logError(CoreApp.Companion.getInstance(),
                            "failed to parse [" + viewId + "] as a reg exp", e);
                }
            }

            // any view id matches
            boolean ignoreViewId = viewId.equals("_any_");
            iterator = nodeList.iterator();
            boolean bFound;
            while (iterator.hasNext()) {
                node = iterator.next();
                bFound = false;
                if (node != null) {
                    // With "_any_" the node is kept even when it has no view id.
                    if (ignoreViewId) {
                        bFound = true;
                    } else {
                        String vid = node.getViewIdResourceName();
                        // A node with no view id is removed whenever a real id is required.
                        if (vid != null) {
                            if (pattern == null) {
                                if (viewId.equals(vid)) {
                                    bFound = true;
                                }
                            } else {
                                if (pattern.matcher(vid).matches()) {
                                    bFound = true;
                                }
                            }
                        }
                    }
                }
                if (!bFound) {
                    if (AutoAccessSrvc.sTurbo) {
                        nodeRemoved = true;
                    }
                    iterator.remove();
                }
            }
        }

        return nodeList.isEmpty() ? null : nodeList;
    }

    /**
     * Runs filterNodes with this finder's criteria and maps each match to a node to act on, then
     * lets pickMatchedView choose. A match whose clickable state equals the wanted one is taken
     * itself. If clickable is wanted but the match is not clickable, it is taken when
     * AutoAccessSrvc.isClickableArea accepts it. Failing that, its clickable parent is taken if
     * useParent is set, then its clickable previous sibling if searchSibling is set; otherwise the
     * match yields nothing.
     */
    public final AccessibilityNodeInfo findClickableNode() {
        // Set before filtering, so state shows this search even when it returns null.
        state = 2;
        LinkedList nodeList = filterNodes(rootNode, viewId, text, className, labelMode, resourceIndex);
        if (nodeList == null) {
            return null;
        }

        ArrayList<AccessibilityNodeInfo> clickableList = new ArrayList<AccessibilityNodeInfo>();
        Iterator iterator = nodeList.iterator();
        AccessibilityNodeInfo node;
        boolean nodeRemoved = false;

        // clickable node
        while (iterator.hasNext()) {
            node = (AccessibilityNodeInfo) iterator.next();
            if (node == null) {
                continue;
            }
            // check clickable
            if (node.isClickable() == clickable) {
                clickableList.add(node);
                iterator.remove();
                continue;
            }
            // When a non-clickable node is wanted, a clickable match is skipped outright; the
            // fallbacks below only look for clickable nodes.
            if (!clickable) {
                continue;
            }
            if (AutoAccessSrvc.isClickableArea(node)) {
                clickableList.add(node);
                iterator.remove();
                continue;
            }

            if (useParent) {
                // check parent
                AccessibilityNodeInfo parentNode = node.getParent();
                // A parent shared by two matches is added twice, which pickMatchedView then treats
                // as several matches.
                if ((parentNode != null) && (parentNode.isClickable())) {
                    clickableList.add(parentNode);
                    continue;
                }
            }

            if (searchSibling) {
                // check the previous sibling
                AccessibilityNodeInfo parentNode = node.getParent();
                AccessibilityNodeInfo previousSibling = null;
                if (parentNode != null) {
                    int childCnt = parentNode.getChildCount();
                    int childIndex = -1;
                    // Finds the match's position among its parent's children by equals. At
                    // position 0, or when it is not found, there is no previous sibling. Example:
                    // a match at index 3 checks child 2.
                    for (int i = 0; i < childCnt; ++i) {
                        if (node.equals(parentNode.getChild(i))) {
                            childIndex = i;
                            break;
                        }
                    }
                    if (childIndex > 0) {
                        previousSibling = parentNode.getChild(childIndex - 1);
                    }
                }
                if (previousSibling != null) {
                    if (previousSibling.isClickable()) {
                        clickableList.add(previousSibling);
                        continue;
                    }
                    if (AutoAccessSrvc.sTurbo) {
                        nodeRemoved = true;
                    }
                    continue;
                }
            }
        }

        return pickMatchedView(service, nodeList, clickableList, viewId, text);
    }

    /**
     * Runs filterNodes and maps each match to its parent. The parent is taken when its class name
     * equals one of parentClassNames and its clickable state equals the wanted one, or it is a
     * clickable area. pickMatchedView then chooses among these parents, so a match itself is never
     * returned.
     */
    public final AccessibilityNodeInfo findByParentClass() {
        state = 1;
        LinkedList nodeList = filterNodes(rootNode, viewId, text, className,
                labelMode, resourceIndex);
        if (nodeList == null) {
            return null;
        }

        ArrayList<AccessibilityNodeInfo> matchedList = new ArrayList<AccessibilityNodeInfo>();
        Iterator iterator = nodeList.iterator();
        AccessibilityNodeInfo node;
        boolean nodeRemoved = false;

        // clickable node
        node_while:
        while (iterator.hasNext()) {
            node = (AccessibilityNodeInfo) iterator.next();
            if (node == null) {
                continue;
            }
            // check parent node class name
            AccessibilityNodeInfo parentNode = node.getParent();
            if (parentNode != null) {
                // The first equal class name decides: if that parent fails the clickable test, the
                // loop stops and the match contributes nothing, without trying later names.
                for (String parentClsName : parentClassNames) {
                    if (parentClsName.contentEquals(parentNode.getClassName())) {
                        if ((parentNode.isClickable() == clickable)
                                || AutoAccessSrvc.isClickableArea(parentNode)) {
                            matchedList.add(parentNode);
                            continue node_while;
                        }
                        break;
                    }
                } // for
            }
            if (parentNode != null && AutoAccessSrvc.sTurbo) {
                nodeRemoved = true;
            }
        } // while

        // check view id, label, class name
        AccessibilityNodeInfo parentNode = pickMatchedView(service, nodeList, matchedList, viewId, text);
        if (parentNode != null) {
            return parentNode;
        }

        return null;
    }

    // pick one of the matched views; when several match, log them
    public static AccessibilityNodeInfo pickMatchedView(Context context, LinkedList nodeList,
                                                        ArrayList matchedList, String viewId, String text) {
        // The candidate list is cleared on every call, including when one node or none matched, so
        // callers cannot reuse it afterwards.
        nodeList.clear();
        int size = matchedList.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return (AccessibilityNodeInfo) matchedList.get(0);
        }

        String targetName = AutoAccessSrvc.getLastPkg(context);
        // An unknown last package adds nothing to the header; a known one adds " for " and its
        // name.
        String forTarget = targetName == null ? "" : " for ".concat(targetName);
        LogFacade.isAllowed(context, "=== " + AutoAccessSrvc.cmdName(AutoAccessSrvc.getCmd(context))
                + " matched multi views" + forTarget + " ===");
        if (viewId == null && text == null) {
            LogFacade.isAllowed(context, "find view: both id and label are null");
        } else {
            LogFacade.isAllowed(context, "find view (" + viewId + ", [" + text + "])");
        }
        StringBuilder builder = new StringBuilder();
        // Each non-null match is dumped with its own index into one shared builder, so the dump
        // numbering agrees with the "#" index logged below.
        for (int i = 0; i < size; ++i) {
            AccessibilityNodeInfo node = (AccessibilityNodeInfo) matchedList.get(i);
            if (node != null) {
                AutoAccessSrvc.dumpNode(context, i, node, builder);
            }
        }

        // prefer the first node without a radio button child
        String[] skipChildClassNames = {RadioButton.class.getName()};
        // Stays 0 when every non-null match has a RadioButton child, or when all matches are null,
        // so the first entry is returned then, even if it is null. Example: if matches 0 and 1
        // hold a RadioButton and match 2 does not, index 2 is picked.
        int pickedIndex = 0;
        node_for:
        for (int i = 0; i < size; ++i) {
            AccessibilityNodeInfo node = (AccessibilityNodeInfo) matchedList.get(i);
            if (node == null) {
                continue;
            }
            int childCnt = node.getChildCount();
            for (int j = 0; j < childCnt; ++j) {
                AccessibilityNodeInfo child = null;
                try {
                    child = node.getChild(j);
                } catch (Exception ignored) {
                }
                if (child != null) {
                    CharSequence childClassName = child.getClassName();
                    // Only direct children are checked, and the class name must equal
                    // android.widget.RadioButton in full.
                    if (childClassName != null && childClassName.equals(skipChildClassNames[0])) {
                        continue node_for;
                    }
                }
            }
            pickedIndex = i;
            break;
        }
        LogFacade.isAllowed(context, "return the #" + pickedIndex + " node");
        LogFacade.isAllowed(context, "=== end of matched multi views ===");
        return (AccessibilityNodeInfo) matchedList.get(pickedIndex);
    }

    // collect descendant nodes with a text, description or view id; all of them when a resource index is given
    public static void collectChildren(AccessibilityNodeInfo rootNode,
                                       LinkedList<AccessibilityNodeInfo> childNodeList, int resrcIndex) {
        AccessibilityNodeInfo node;

        // Walks the tree depth first in pre-order, so a node is listed before its descendants and
        // earlier siblings before later ones. The filters keep that order, so pickMatchedView's
        // fallback to the first entry favours the earliest node in it. Children are visited even
        // when their parent is not accepted.
        int childCnt = rootNode.getChildCount();
        for (int i = 0; i < childCnt; ++i) {
            node = null;
            try {
                // A child that throws while being read is skipped along with its whole subtree.
                node = rootNode.getChild(i);
            } catch (Exception ignored) {
            }
            if (node == null) {
                continue;
            }

            boolean accepted = false;
            if (resrcIndex != -1) {
                accepted = true;
            } else if (!TextUtils.isEmpty(node.getText())) {
                accepted = true;
            } else if (!TextUtils.isEmpty(node.getContentDescription())) {
                accepted = true;
            } else if (!TextUtils.isEmpty(node.getViewIdResourceName())) {
                accepted = true;
            }

            // node accepted
            if (accepted) {
                childNodeList.add(node);
            }
            // recurse into descendants
            if (node.getChildCount() > 0) {
                collectChildren(node, childNodeList, resrcIndex);
            }
        }
    }

    /**
     * Builds a finder holding every search criterion plus the service used for logging, with state
     * 0. When DeviceChecks.isAtLeastAndroid14 returns true, parentClassNames also accepts a plain
     * View and the Compose view interop holder class, besides LinearLayout, FrameLayout,
     * RelativeLayout and ViewGroup.
     */
    public static ViewFinder create(AutoAccessSrvc service,
                                    AccessibilityNodeInfo rootNode, int resrcIndex, String viewId,
                                    String text, String className, int labelMode, boolean clickable,
                                    boolean useParent, boolean searchSibling) {
        ViewFinder fndr = new ViewFinder();
        fndr.rootNode = rootNode;
        fndr.service = service;
        fndr.resourceIndex = resrcIndex;
        fndr.viewId = viewId;
        fndr.text = text;
        fndr.className = className;
        fndr.labelMode = labelMode;
        fndr.clickable = clickable;
        fndr.useParent = useParent;
        fndr.searchSibling = searchSibling;
        if (DeviceChecks.isAtLeastAndroid14()) {
            fndr.parentClassNames = new String[]{
                    LinearLayout.class.getName(), FrameLayout.class.getName(),
                    RelativeLayout.class.getName(), ViewGroup.class.getName(),
                    View.class.getName(),
                    "androidx.compose.ui.viewinterop.ViewFactoryHolder",
            };
        } else {
            fndr.parentClassNames = new String[]{
                    LinearLayout.class.getName(), FrameLayout.class.getName(),
                    RelativeLayout.class.getName(), ViewGroup.class.getName()
            };
        }

        fndr.state = 0;
        return fndr;
    }
}
