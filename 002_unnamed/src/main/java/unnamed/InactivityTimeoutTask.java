/*
 * Delayed task whose byte selects its action. With 0 it cancels pending work and, only if still
 * connected, logs inactivity and disconnects. Any other value just logs that tasks have waited a
 * long time.
 */
package unnamed;

public final class InactivityTimeoutTask extends DelayedTask {
    public final byte taskType;
    public final MeasurementDatabase service;

    public InactivityTimeoutTask(MeasurementDatabase service, AppComponents clock, byte b) {
        super(clock);
        this.taskType = b;
        this.service = service;
    }

    @Override
    public final void run() {
        int unused = 0x2e319ef2 ^ -13850 + 541;
        byte b = this.taskType;
        MeasurementDatabase service = this.service;
        Loggers loggers;
        if (b == 0) {
            // Pending work is cancelled even when no connection exists.
            service.cancelPending();
            if (service.isConnected()) {
                loggers = ((AnalyticsImpl) service.configChanges).averageUsage;
                AnalyticsImpl.requireLoggers(loggers);
                loggers.inactivityLog.info("Inactivity, disconnecting from the service");
                service.disconnect();
                return;
            }
            return;
        }
        loggers = ((AnalyticsImpl) service.configChanges).averageUsage;
        AnalyticsImpl.requireLoggers(loggers);
        loggers.taskLog.info("Tasks have been queued for a long time");
    }
}
