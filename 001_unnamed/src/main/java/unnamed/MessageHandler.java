package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {
	public MessageHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message message) {
		// Every message is dropped without action, whatever its what code.
		switch (message.what) {
		default:
			;
		}
	}
}
