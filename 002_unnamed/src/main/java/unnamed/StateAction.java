/*
 * Producer whose invoke branches on kind against its SelectionState owner. Kind 1 takes the whole
 * text: for "hello", packStartEnd(0, 5) builds the range and onValueChange receives the new value.
 * The selection it carries is then stored in pendingCursor and lastValue before setActive(true).
 * Kind 0 returns whether readOnly is false, and any other kind runs onAction if it is set.
 */
package unnamed;

public final class StateAction implements Producer {
  public final byte kind;
  public final SelectionState owner;

  public StateAction(SelectionState owner, byte b) {
    this.kind = b;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    byte b = this.kind;
    Unit unit = Unit.INSTANCE;
    SelectionState state = this.owner;
    switch (b) {
        case 1: {
            int n = state.getCurrentValue().content.text.length();
            long l = TextUtils.packStartEnd(0, n);
            SeekPosition seekPosition = SelectionState.createValue(state.getCurrentValue().content, l);
            state.onValueChange.invoke(seekPosition);
            l = seekPosition.selection;
            state.pendingCursor = new CursorFlag(l);
            state.lastValue = SeekPosition.copy(state.lastValue, null, l, 5);
            state.setActive(true);
            return unit;
        }
        case 0: {
            return !state.readOnly;
        }
    }
    Producer producer = state.onAction;
    if (producer != null) {
      producer.invoke();
    }
    return unit;
  }
}
