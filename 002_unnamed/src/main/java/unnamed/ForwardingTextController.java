/*
 * After requireField, sets the wrapped message's title to the given text.
 */
package unnamed;

public final class ForwardingTextController extends FieldHolder {

	public ForwardingTextController(OneofMessage message) {
		super(message);
	}

	public final void sendText(String text) {
		requireField();
		((TextMessage) message).setTitle(text);
	}

}
