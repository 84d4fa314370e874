package unnamed;

import dramerex.z11$a;

public final class MessageBuilder extends z11$a {
	public MessageBuilder(dramerex.z11 newCallbackHandler) {
		super(newCallbackHandler);
	}
}
