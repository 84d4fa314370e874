/*
 * Connects a host view's semantics tree to the platform autofill framework. The constructor marks
 * the host for autofill and requires an AutofillId from its context. accept takes two focus
 * targets: it reports the first one's autofill node through onNodeDetached and sends the second
 * one's stored bounds through onBoundsChanged. onAutofillValues applies values arriving from the
 * framework by invoking each target node's SetText and SetAutofillValue semantics actions.
 */
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillDelegate extends AutofillBase implements AutofillCallback, PairConsumer {
    public final Host view;
    public final AutofillListener listener;
    public final SemanticsTreeUpdater treeUpdater;
    public final SemanticsNodeMap virtualViews;
    public final AutofillId autofillId;
    public final String viewId;
    public final AutofillSessionState sessionState;
    public final Rect tempBounds;
    public boolean hasChanges;

    public AutofillDelegate(AutofillListener autofillListener, SemanticsTreeUpdater semanticsTreeUpdater, Host view, SemanticsNodeMap semanticsNodeMap, String str) {
        this.listener = autofillListener;
        this.treeUpdater = semanticsTreeUpdater;
        this.view = view;
        this.virtualViews = semanticsNodeMap;
        this.viewId = str;
        this.tempBounds = new Rect();
        this.view.setImportantForAutofill(1);
        Host host = this.view;
        ContextHelper2 findContext = BaseSelector.findContext(host);
        // If findContext returns nothing, the id is null and the constructor throws a
        // NullPointerException with the message shown.
        AutofillId autofillId = findContext != null ? (AutofillId) findContext.context : null;
        if (autofillId != null) {
            this.autofillId = autofillId;
            this.sessionState = new AutofillSessionState();
            return;
        }
        throw AnchorTypeUtil.createNpe("Required value was null.");
    }

    /**
     * Either argument may be null, and nodes without a semantics configuration or not marked for
     * autofill are ignored.
     */
    @Override
    public final void accept(FocusTargetNode2 focusTargetNode, FocusTargetNode2 focusTargetNode2) {
        Host host = this.view;
        AutofillListener autofillListener = this.listener;
        if (focusTargetNode != null) {
            Direction node = AdSdkInitializer.getDirection(focusTargetNode);
            if (node != null) {
                Paintable config = node.getPaintable();
                if (config != null && SemanticsOwners.isAutofillNode(config)) {
                    autofillListener.onNodeDetached(host, node.nodeId);
                }
            }
        }
        if (focusTargetNode2 != null) {
            Direction node2 = AdSdkInitializer.getDirection(focusTargetNode2);
            if (node2 != null) {
                Paintable paintable = node2.getPaintable();
                if (paintable != null && SemanticsOwners.isAutofillNode(paintable)) {
                    int i = node2.nodeId;
                    SemanticsNodeMap semanticsNodeMap = this.virtualViews;
                    Direction wrapper = (Direction) semanticsNodeMap.nodes.get(i);
                    // The node is looked up again by id in virtualViews; a missing entry, or one
                    // whose state is -4, gets no bounds report.
                    if (!(wrapper == null || wrapper.state == -4)) {
                        BoundsStore boundsStore = semanticsNodeMap.boundsStore;
                        int index = semanticsNodeMap.getIndex(wrapper);
                        // Bounds are packed as two longs per node, at index and index + 1, each
                        // holding two 32-bit ints in its high and low halves: left and top, then
                        // right and bottom. For example, a first long of (10 << 32) | 20 gives a
                        // left of 10 and a top of 20.
                        long[] values = (long[]) boundsStore.values;
                        long j = values[index];
                        long j2 = values[index + 1];
                        Rect rect = new Rect((int) (j >> 32), (int) j, (int) (j2 >> 32), (int) j2);
                        autofillListener.onBoundsChanged(host, i, rect);
                    }
                }
            }
        }
    }

    /**
     * For each autofill id in the array, the matching node is found in treeUpdater.callback; ids
     * with no node or no semantics configuration are skipped.
     */
    public final void onAutofillValues(SparseArray a) {
        SparseArray sparseArray = a;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            AutofillValue value = AutofillApi.asAutofillValue(sparseArray.get(keyAt));
            Direction wrapper = (Direction) this.treeUpdater.callback.get(keyAt);
            if (wrapper != null) {
                Paintable config = wrapper.getPaintable();
                if (config != null) {
                    ReadOnlyCollection2 properties = config.properties;
                    // The SetText and SetAutofillValue actions are tried independently, so a node
                    // exposing both receives the text first and then the raw value.
                    Object setTextEntry = properties.get(SemanticsActionKeys.SetText);
                    ikh setTextAction = (ikh) setTextEntry;
                    if (setTextAction != null) {
                        ObjectFunction action = (ObjectFunction) setTextAction.闥;
                        if (action != null) {
                            action.invoke(new Text(value.getTextValue().toString()));
                        }
                    }
                    // Reads the SetAutofillValue entry, leaving null when the node does not have
                    // one.
                    Object obj = null;
                    Object setAutofillEntry = properties.get(SemanticsActionKeys.SetAutofillValue);
                    if (setAutofillEntry != null) {
                        obj = setAutofillEntry;
                    }
                    ikh setAutofillAction = (ikh) obj;
                    if (setAutofillAction != null) {
                        ObjectFunction objectFunction = (ObjectFunction) setAutofillAction.闥;
                        if (objectFunction != null) {
                            objectFunction.invoke(new AutofillValueText(value));
                        }
                    }
                }
            }
        }
    }
}
