/*
 * Closes activities by reflection: every listener callback reads a binder token from the message's
 * payload object and passes it to finishActivity. onRegister, onComplete and onCancel read the
 * payload's arg1 field, and onToken reads its token field. finishActivity gets the service object
 * from ActivityManager.getService and calls its finishActivity with result code 0 and no result
 * Intent. Any failure is swallowed, such as a missing field or method or a wrong cast, so a
 * message that does not fit does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityFinisher implements MessageListener {
	public final static BracketedText stateReg = new BracketedText("STATE_REG");

	public final static BracketedText stateCompleted = new BracketedText("STATE_COMPLETED");

	public final static BracketedText stateCancelled = new BracketedText("STATE_CANCELLED");

	// Finishes the activity behind the token through the hidden activity manager service.
	public static void finishActivity(IBinder token) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Method getServiceMethod = ActivityManager.class.getDeclaredMethod("getService", new Class[0]);
		Object iActivityManagerObject = getServiceMethod.invoke(null, new Object[0]);
		// The lookup needs the exact signature (IBinder, int, Intent, int) declared on the service
		// object's own class, or getDeclaredMethod throws NoSuchMethodException.
		Method finishActivityMethod = iActivityManagerObject.getClass().getDeclaredMethod("finishActivity", new Class[]{IBinder.class, int.class, Intent.class, int.class});
		finishActivityMethod.setAccessible(true);
		finishActivityMethod.invoke(iActivityManagerObject, token, 0, null, 0);
	}

	public static void finishFromMessage(Message msg) {
		try {
			Object obj = msg.obj;
			Field field = obj.getClass().getDeclaredField("arg1");
			field.setAccessible(true);
			finishActivity((IBinder) field.get(obj));
		} catch (Throwable err) {
		}

	}

	/**
	 * Null sorts before any non-null value, and the same reference, including two nulls, compares
	 * equal. For example, (null, "a") gives -1 and ("a", null) gives 1.
	 */
	public static int compareNullable(Comparable self, Comparable other) {
		if (self == other) return 0;
		if (self == null) return -1;
		if (other == null) return 1;
		return self.compareTo(other);
	}

	@Override
	public void onRegister(Message msg) {
		finishFromMessage(msg);
	}

	@Override
	public void onComplete(Message msg) {
		finishFromMessage(msg);
	}

	@Override
	public void onCancel(Message msg) {
		finishFromMessage(msg);
	}

	@Override
	public void onToken(Message msg) {
		IBinder token;
		try {
			Object obj = msg.obj;
			Field field = obj.getClass().getDeclaredField("token");
			field.setAccessible(true);
			token = (IBinder) field.get(obj);
			finishActivity(token);
		} catch (Throwable err) {
		}
	}

}
