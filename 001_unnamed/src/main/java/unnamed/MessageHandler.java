package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorsaza.gphone.acc.group.RebuildPkgsSuspendKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MessageHandler extends Handler {
	public MessageHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message message) {
		// Message 10 comes a second after the last package added or removed broadcast
		// (PackageChangeReceiver, which has already counted the change in the stored sequence
		// number): the apps database's package table is rebuilt from the package manager. Other
		// messages are dropped.
		switch (message.what) {
		case 10:
			BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT,
					(scope, cont) -> RebuildPkgsSuspendKt.rebuildPkgsSuspend(scope, (kotlin.coroutines.Continuation) cont));
			break;
		default:
			;
		}
	}
}
