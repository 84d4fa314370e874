/*
 * Selection listener that forwards each new selection to the handler callback.
 */
package unnamed;

public final class InvokingHandler extends BaseEvent implements SelectionListener {
    @Override
    public final void onSelectionChanged(Node2 newSelection) {
        handler.invoke(newSelection);
    }

    public ObjectFunction handler; // Callback.
}
