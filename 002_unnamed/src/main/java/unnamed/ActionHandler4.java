/*
 * Function over an ActionOwner whose mode byte picks one of four edits to the owner's registry. It
 * can mark state and set text from a banner's content, collect the current value into a list, set
 * text to a category name, or insert a category into the text field. Every result comes back as a
 * Boolean.
 */
package unnamed;

import java.util.List;

public final class ActionHandler4 implements ObjectFunction {
    public final ActionOwner owner;
    public final byte mode;

    public ActionHandler4(ActionOwner actionOwner, byte b) {
        mode = b;
        this.owner = actionOwner;
    }

    /**
     * This form fixes mode 3, the category-insert path handled by the default branch.
     */
    public ActionHandler4(ActionOwner actionOwner, ScopedAction scopedAction) {
        mode = 3;
        this.owner = actionOwner;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        byte b = mode;
        ActionOwner actionOwner = owner;
        boolean z = false;
        switch (b) {
            case 0:
                adContent$delegate$1 content = (adContent$delegate$1) ((BannerAdInfo) obj);
                // The same TRUE marks both the callback and the state slot before the text is set
                // from the banner content, and it is also returned.
                Boolean bool = Boolean.TRUE;
                ((MutableStateValue) actionOwner.registry.callback).setValue(bool);
                ((MutableStateValue) actionOwner.registry.state).setValue(bool);
                ActionOwner.updateText(actionOwner.registry, (String) content.getText(), actionOwner.enabled);
                return bool;
            case 1:
                List list = (List) obj;
                // Returns true only when a current value existed and was appended; otherwise the
                // list is left unchanged and false is returned.
                if (actionOwner.registry.getCurrent() != null) {
                    list.add(actionOwner.registry.getCurrent().value);
                    z = true;
                }
                break;
            case 2:
                PackageKey.Category category = (PackageKey.Category) obj;
                ActionOwner.updateText(actionOwner.registry, category.name, actionOwner.enabled);
                return Boolean.TRUE;
            default:
                PackageKey.Category category2 = (PackageKey.Category) obj;
                // A disabled owner rejects the insert with false before any edit is made.
                if (!actionOwner.enabled) {
                    return Boolean.FALSE;
                }
                GuardedCallback guardedCallback = actionOwner.registry.guardedCallback;
                // With a guarded callback, the edit runs as two commands, finish composing and
                // then commit the category with cursor 1, applied through the slot holder; the
                // resulting value goes to the callback and then to the sink.
                if (guardedCallback != null) {
                    List listOf = Logger6.listOf(new EventListener[]{new FinishComposingTextCommand(), new CommitTextCommand(category2, 1)});
                    Registry registry = actionOwner.registry;
                    SlotHolder slotHolder = registry.slotHolder;
                    Sink sink = registry.sink;
                    TextFieldValue textFieldValue = slotHolder.applyEditCommands(listOf);
                    guardedCallback.dispatch(null, textFieldValue);
                    sink.invoke(textFieldValue);
                    z = true;
                    break;
                } else {
                    TextFieldValue textFieldValue2 = actionOwner.textValue;
                    String currentText = textFieldValue2.text.name;
                    long selection = textFieldValue2.selection;
                    int rangeValue = TextRangeHolder.value;
                    // The selection long packs the start in the high 32 bits and the end in the
                    // low 32; for example, start 3 and end 5 is (3 << 32) | 5, and that range of
                    // the current text is replaced by the category.
                    String replaceRange = Constants2.replaceRange(currentText, (int) (selection >> 32), (int) (selection & 4294967295L), category2).toString();
                    int i = (int) (actionOwner.textValue.selection >> 32);
                    // The cursor lands right after the inserted name: start 3 plus a 4-letter name
                    // gives the collapsed range 7..7.
                    int length = category2.name.length() + i;
                    actionOwner.registry.sink.invoke(new TextFieldValue(SecurityUtils.packRange(length, length), replaceRange, 4));
                    return Boolean.TRUE;
                }
        }
        return z;
    }
}
