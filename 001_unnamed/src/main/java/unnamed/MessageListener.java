package unnamed;

import android.os.Message;

/**
 * Receives the messages of an activity's life steps (registered, completed, cancelled, token
 * handed over), one callback per step, each with the message that reports it.
 */
public interface MessageListener {
    void onRegister(Message msg);

    void onComplete(Message msg);

    void onCancel(Message msg);

    void onToken(Message msg);
}
