/*
 * Function object for a TextAnnotatedStringNode with three behaviors chosen by flag. Flag 0
 * appends a copy of the node's cached AppRow to a list and returns whether a row was added. Flag 1
 * installs new TextRange text into the node's pending state, creating that state with its own
 * TextLayout on first use. Any other flag passes the pending state to onTextChanged and records
 * the focus value. Flag 1 and the other flags then invalidate the layout, refresh the node and
 * mark it changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TransitionInvoker implements Function1 {
    public final byte flag;

    public final TextAnnotatedStringNode owner;

    public TransitionInvoker(TextAnnotatedStringNode textAnnotatedStringNode, byte b) {
        this.flag = b;
        this.owner = textAnnotatedStringNode;
    }

    @Override
    public final Object invoke(Object obj) {
        AppRow row;
        boolean z;
        switch (this.flag) {
            case 0:
                List<AppRow> list = (List) obj;
                // createLayoutCache is called on every invocation. When its cachedRow is null,
                // nothing is added and the result is false.
                AppRow cachedRow = this.owner.createLayoutCache().cachedRow;
                if (cachedRow != null) {
                    AppRecord record = cachedRow.record;
                    // Every record field except the second comes from the cached record. The
                    // second becomes a copy of the node style with an all-zero color, and the
                    // row's icon and key carry over unchanged.
                    AppRecord copied = new AppRecord(record.info, AppInfoSet.copy(this.owner.style, ColorsKt.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.Unspecified), 0L, null, 0L, 0, 0L, 16777214), record.title, record.subtitle, record.packageName, record.versionCode, record.label, record.icon, record.category, record.size, record.flags);
                    long key = cachedRow.key;
                    row = new AppRow(copied, cachedRow.icon, key);
                    list.add(row);
                } else {
                    row = null;
                }
                if (row != null) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                TextRange textRange = (TextRange) obj;
                TextAnnotatedStringNode textAnnotatedStringNode = this.owner;
                PendingTextState pendingTextState = textAnnotatedStringNode.pendingState;
                DefaultConfig defaultConfig = DefaultConfig.currentConfig;
                if (pendingTextState != null) {
                    // Equal text is ignored, so the layout is updated only when the range differs.
                    // The invalidation below runs either way.
                    if (!Intrinsics.areEqual(textRange, pendingTextState.text)) {
                        pendingTextState.text = textRange;
                        TextLayout textLayout = pendingTextState.layout;
                        if (textLayout != null) {
                            textLayout.update(textRange, textAnnotatedStringNode.style, textAnnotatedStringNode.textDelegate, textAnnotatedStringNode.fontFamilyResolver, textAnnotatedStringNode.overflow, textAnnotatedStringNode.softWrap, textAnnotatedStringNode.maxLines, textAnnotatedStringNode.minLines, defaultConfig);
                        }
                    }
                } else {
                    PendingTextState pendingTextState2 = new PendingTextState(textAnnotatedStringNode.text, textRange);
                    TextLayout textLayout2 = new TextLayout(textRange, textAnnotatedStringNode.style, textAnnotatedStringNode.textDelegate, textAnnotatedStringNode.fontFamilyResolver, textAnnotatedStringNode.overflow, textAnnotatedStringNode.softWrap, textAnnotatedStringNode.maxLines, textAnnotatedStringNode.minLines, defaultConfig);
                    // The new layout is given the layout cache from createLayoutCache before it is
                    // stored as the node's pending state.
                    textLayout2.attachCache(this.owner.createLayoutCache().layoutCache);
                    pendingTextState2.layout = textLayout2;
                    this.owner.pendingState = pendingTextState2;
                }
                GlanceWidgetUtils.invalidateLayout(this.owner);
                ColorUtils3.refresh(this.owner);
                ChangeTracker.markChanged(this.owner);
                return Boolean.TRUE;
            default:
                boolean hasFocus = (Boolean) obj;
                TextAnnotatedStringNode textAnnotatedStringNode4 = this.owner;
                PendingTextState pendingTextState3 = textAnnotatedStringNode4.pendingState;
                // Without a pending state there is nothing to report, so the node is left
                // untouched and false is returned.
                if (pendingTextState3 == null) {
                    return false;
                }
                Function1 objectFunction = textAnnotatedStringNode4.onTextChanged;
                if (objectFunction != null) {
                    objectFunction.invoke(pendingTextState3);
                }
                // the callback may have replaced the pending state
                PendingTextState current = textAnnotatedStringNode4.pendingState;
                if (current != null) {
                    current.hasFocus = hasFocus;
                }
                GlanceWidgetUtils.invalidateLayout(this.owner);
                ColorUtils3.refresh(this.owner);
                ChangeTracker.markChanged(this.owner);
                return Boolean.TRUE;
        }
    }
}
