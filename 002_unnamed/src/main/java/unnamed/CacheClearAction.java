/*
 * A mode-selected callback over a Logger2 owner. Mode 0 reports whether the owner is still
 * unfinished. Mode 1 pushes the owner's edit text out as a new value and brings its cursor and
 * selection in line. Any other mode fires the optional onDone callback.
 */
package unnamed;

public final class CacheClearAction implements Function0 {
    public final byte mode;
    public final Logger2 owner;

    public CacheClearAction(Logger2 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte m = mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        
        switch (m) {
            case 0: {
                return !owner.finished;
            }
            case 1: {
                Logger2 ownerInstance = owner;
                Logger ownerState = ownerInstance.getEditState();
                
                TextAnnotatedString newText = ownerState.text;
                Logger ownerState2 = ownerInstance.getEditState();
                TextAnnotatedString textAnnotated = ownerState2.text;
                int length = textAnnotated.value.length();
                
                // The range runs from 0 to the current text length, so the whole text is replaced
                // with the edit state's text.
                long packedRange = SecurityUtils.packRange(0, length);
                TextFieldValue updatedValue = Logger2.replaceText(newText, packedRange);
                
                // onChange sees the new value before the owner's cursor, stored selection and
                // ready flag are updated.
                Logger2_Function2 callback = ownerInstance.onChange;
                callback.invoke(updatedValue);
                
                long selection = updatedValue.selection;
                Constants2 constants = new Constants2(selection);
                ownerInstance.cursor = constants;
                
                TextFieldValue oldValue = ownerInstance.value;
                long newSelection = updatedValue.selection;
                TextFieldValue copied = TextFieldValue.copy(oldValue, null, newSelection, 5);
                ownerInstance.value = copied;
                
                ownerInstance.setReady(true);
                return unit;
            }
            default: {
                Logger2 ownerInstance = owner;
                Function0 callback = ownerInstance.onDone;
                // onDone may be null, in which case nothing happens.
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            }
        }
    }
}
