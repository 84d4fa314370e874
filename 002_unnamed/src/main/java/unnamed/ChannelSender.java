package unnamed;

public interface ChannelSender {
        Object send(Continuation3 continuation, Object element);

        Object trySend_JP2dKIU(Object element);
    }
