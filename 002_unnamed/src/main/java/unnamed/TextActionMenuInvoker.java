/*
 * Function1 whose kind picks one of two jobs. Kind 0 fills a text context menu: between two BEGIN
 * markers it adds cut, copy, paste, select-all and, on API 26 and up, autofill items, each only
 * when its test on the selection, editability and clipboard passes. Every item's action is a
 * lambda run through a WorkTaskInvoker or cache and wrapped in an ActionStateMachine. Any other
 * kind switches which Source is observed: it maps its input to a Source and, if that differs from
 * the one stored in the ErrorHolder2, detaches the old registration and registers the new Source.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextActionMenuInvoker implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 expects a WindowHelper, a ResultProvider scope and a Context in that order; any other
     * kind expects a Function1, an ErrorHolder2 and a SourceObserverRegistry.
     */
    public TextActionMenuInvoker(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        byte i = this.kind;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Unit kotlinUnit = Unit.INSTANCE;
        int i3 = 0;
        switch (i) {
            case 0:
                final WindowHelper windowHelper = (WindowHelper) obj4;
                ResultProvider coroutineScope = (ResultProvider) obj3;
                Context context = (Context) obj2;
                BufferPair2 bufferPair = (BufferPair2) obj;
                ItemBuffer mutableList = bufferPair.first;
                ItemBuffer mutableList2 = bufferPair.first;
                ItemMarker itemMarker = ItemMarker.BEGIN;
                mutableList.add(itemMarker);
                ActionSource cutSource = ActionSource.Autofill;
                // Cut needs a non-empty selection, an editable field and a clipboard.
                if (!Constants2.isSelectionEmpty(windowHelper.getInputState().selection) && windowHelper.isEditable() && windowHelper.clipboard != null) {
                    i3 = 1;
                }
                // The lambda and state machine are built even when the item is not added; only the
                // add depends on the test.
                ClipboardActionLambda cutLambda = new ClipboardActionLambda(windowHelper, null, (byte) 1);
                WorkTaskInvoker workTaskInvoker = new WorkTaskInvoker(coroutineScope, cutLambda, (byte) 6);
                Resources resources = context.getResources();
                final ActionStateMachine cutStateMachine = new ActionStateMachine(workTaskInvoker, null, (byte) 22);
                if (i3 != 0) {
                    Object icon = CoroutineLauncher.CUT;
                    string = resources.getString(android.R.string.cut);
                    mutableList2.add(new TextContextMenuItem(icon, string, android.R.attr.actionModeCutDrawable, cutStateMachine));
                }
                ActionSource copySource = ActionSource.Autofill;
                // Copy needs a non-empty selection and a clipboard but not an editable field.
                if (Constants2.isSelectionEmpty(windowHelper.getInputState().selection) || windowHelper.clipboard == null) {
                    i3 = 0;
                } else {
                    i3 = 1;
                }
                ClipboardActionLambda copyLambda = new ClipboardActionLambda(windowHelper, null, (byte) 2);
                WorkTaskInvoker workTaskInvoker2 = new WorkTaskInvoker(coroutineScope, copyLambda, (byte) 6);
                Resources resources2 = context.getResources();
                ActionStateMachine workQueue2 = new ActionStateMachine(workTaskInvoker2, null, (byte) 22);
                if (i3 != 0) {
                    Object iconB = CoroutineLauncher.COPY;
                    string = resources2.getString(android.R.string.copy);
                    mutableList2.add(new TextContextMenuItem(iconB, string, android.R.attr.actionModeCopyDrawable, workQueue2));
                }
                ActionSource pasteSource = ActionSource.Autofill;
                // Paste needs an editable field, a true clipboardState value and a clipboard; the
                // selection is not checked.
                if (!windowHelper.isEditable() || !((Boolean) ((StateValue) windowHelper.clipboardState).getValue()).booleanValue() || windowHelper.clipboard == null) {
                    i3 = 0;
                } else {
                    i3 = 1;
                }
                ClipboardActionLambda pasteLambda = new ClipboardActionLambda(windowHelper, null, (byte) 3);
                WorkTaskInvoker workTaskInvoker3 = new WorkTaskInvoker(coroutineScope, pasteLambda, (byte) 6);
                Resources resources3 = context.getResources();
                ActionStateMachine pasteStateMachine = new ActionStateMachine(workTaskInvoker3, null, (byte) 22);
                if (i3 != 0) {
                    Object value = CoroutineLauncher.PASTE;
                    string = resources3.getString(android.R.string.paste);
                    mutableList2.add(new TextContextMenuItem(value, string, android.R.attr.actionModePasteDrawable, pasteStateMachine));
                }
                ActionSource selectAllSource = ActionSource.Autofill;
                // The selection long holds one end in its low 32 bits and the other in its high 32
                // bits. Example: text length 10 with selection 2..5 gives 3, not 10, so select-all
                // is offered; a selection of 0..10 hides it.
                if (Math.abs((int) windowHelper.getInputState().selection - (int) (windowHelper.getInputState().selection >> 32)) != windowHelper.getInputState().text.value.length()) {
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                WindowHelperCache cache = new WindowHelperCache(windowHelper, (byte) 0);
                WindowHelperCache cache2 = new WindowHelperCache(windowHelper, (byte) 1);
                Resources resources4 = context.getResources();
                ActionStateMachine selectAllStateMachine = new ActionStateMachine(cache2, cache, (byte) 22);
                if (i3 != 0) {
                    Object iconC = CoroutineLauncher.SELECT_ALL;
                    string = resources4.getString(android.R.string.selectAll);
                    mutableList2.add(new TextContextMenuItem(iconC, string, android.R.attr.actionModeSelectAllDrawable, selectAllStateMachine));
                }
                // Autofill is the only item gated on API level, and it wants an empty selection,
                // the reverse of cut and copy; its icon, label and drawable come from
                // ActionSource.Autofill instead of system strings.
                if (Build.VERSION.SDK_INT >= (26)) {
                    ActionSource autofillSource = ActionSource.Autofill;
                    if (windowHelper.isEditable() && Constants2.isSelectionEmpty(windowHelper.getInputState().selection)) {
                        i3 = 1;
                    } else {
                        i3 = 0;
                    }
                    WindowHelperCache cache3 = new WindowHelperCache(windowHelper, (byte) 2);
                    Resources resources5 = context.getResources();
                    ActionStateMachine autofillStateMachine = new ActionStateMachine(cache3, null, (byte) 22);
                    if (i3 != 0) {
                        Object autofillIcon = autofillSource.icon;
                        String string2 = resources5.getString(autofillSource.labelRes);
                        int drawableRes = autofillSource.drawableRes;
                        mutableList2.add(new TextContextMenuItem(autofillIcon, string2, drawableRes, autofillStateMachine));
                    }
                }
                mutableList2.add(itemMarker);
                return kotlinUnit;
            default:
                Function1 objectFunction = (Function1) obj4;
                ErrorHolder2 contains = (ErrorHolder2) obj3;
                SourceObserverRegistry sourceObserverRegistry = (SourceObserverRegistry) obj2;
                // The first function maps the input to the Source to observe; it may return null.
                Source invoke = (Source) objectFunction.invoke(obj);
                Object element = contains.kind;
                // Compared by reference: the same Source leaves everything as is, with no detach
                // and no new registration.
                if (element != invoke) {
                    if (element != null) {
                        Registration registration = (Registration) sourceObserverRegistry.observers.get((Source) element);
                        if (registration != null) {
                            registration.kind.detach(registration);
                        }
                    }
                    // Stored even when null, so a null result just stops observing the old Source.
                    contains.kind = invoke;
                    if (invoke != null) {
                        DispatchFunction5 value5 = new DispatchFunction5(sourceObserverRegistry, (byte) 4);
                        // Only a non-null Source is registered, with the registry wrapped in a
                        // DispatchFunction5 of kind 4 inside a KeyedDelegate.
                        sourceObserverRegistry.register(invoke, new KeyedDelegate(value5, (byte) 9));
                    }
                }
                return kotlinUnit;
        }
    }
}
