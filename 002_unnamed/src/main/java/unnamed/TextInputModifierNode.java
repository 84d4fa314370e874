/*
 * Input node that registers itself with a shared session holder while attached and draws through a
 * snapshot-backed focus cell.
 */
package unnamed;

public final class TextInputModifierNode extends Node implements InputModifier, Modifier2 {
	public SessionHolder inputSession;
	public TextFieldState textFieldValue;
	public KeyboardOptions keyboardOptions;
	public final MutableValue focusState;

	public TextInputModifierNode(SessionHolder inputSession, TextFieldState textFieldValue, KeyboardOptions keyboardOptions) {
		this.inputSession = inputSession;
		this.textFieldValue = textFieldValue;
		this.keyboardOptions = keyboardOptions;
		focusState = androidx.compose.runtime.cej.欗(null);
	}

	@Override
	public final void onAttach() {
		// A holder already pointing at another node triggers Asserts.fail, which runs before this
		// node is assigned.
		if (inputSession.attachedNode != null) {
			Asserts.fail("Expected textInputModifierNode to be null");
		}

		inputSession.attachedNode = this;
	}

	@Override
	public final void onDetach() {
		// Detaching goes through the session's detach with this node, so it pairs with the
		// registration made in onAttach.
		inputSession.detach(this);
	}

	@Override
	public final void onDraw(DrawScope2 scope) {
		((SnapshotCell) focusState).applyDraw(scope);
	}
}
