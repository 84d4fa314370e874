/*
 * Stores the config, executor, timers and callback holders it is built with, and answers every
 * createDefault request with null.
 */
package unnamed;

public final class ViewModelFactory implements ModelFactory {
    public final TimerSource secondaryTimer;
    public final ValueHolder2 callbackOne;

    public final TimerSource timer;
    public final TaskExecutor executor;
    public final ViewModelConfig config;
    public final ValueHolder2 callbackTwo;
    public final ValueHolder2 callbackThree;
    public final ValueHolder2 callbackFour;
    public final ValueHolder2 callbackFive;

    /**
     * Arguments arrive in a different order from the fields, with timers and holders mixed. All
     * five ValueHolder2 parameters share one type, so swapping two of them still compiles and only
     * changes which field gets which holder.
     */
    public ViewModelFactory(ViewModelConfig configValue,
                            TaskExecutor executorValue,
                            TimerSource timerValue,
                            ValueHolder2 first,
                            TimerSource secondaryTimerValue,
                            ValueHolder2 second,
                            ValueHolder2 third,
                            ValueHolder2 fourth,
                            ValueHolder2 fifth) {
        config = configValue;
        executor = executorValue;
        timer = timerValue;
        callbackOne = first;
        secondaryTimer = secondaryTimerValue;
        callbackTwo = second;
        callbackThree = third;
        callbackFour = fourth;
        callbackFive = fifth;
    }

    @Override
    public final NamedDiffable createDefault(DrawingHost host,
                                             BaseDrawable drawable) {
        // Host and drawable are ignored, and callers always get null.
        return null;
    }
}
