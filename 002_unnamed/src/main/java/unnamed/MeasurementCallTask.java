/*
 * Wraps one of five read calls on an AnalyticsClient's consentState as an ExceptionReportingTask,
 * with kind choosing the call and param passed to it. execute picks the call from kind after
 * checking consentState through Preconditions6, and onFinally sets a null result on param. The
 * constructor stores the same fields whatever the kind.
 */
package unnamed;

import java.util.Objects;

public final class MeasurementCallTask extends ExceptionReportingTask {
    /**
     * Selector read by execute and onFinally; the constructor switches on it but stores identical
     * values in every case.
     */
    public final byte kind;
    public final ResultSource param;
    public final AnalyticsClient appService;

    public MeasurementCallTask(AnalyticsClient appService, ResultSource resultSource, byte kind) {
        // The base constructor receives appService before the requireNonNull check below runs.
        super(appService, true);
        this.kind = kind;
        // Every case stores the same two fields, so kind only matters later in execute.
        switch (kind) {
            case 1:
                this.param = resultSource;
                Objects.requireNonNull(appService);
                this.appService = appService;
                return;
            case 2:
                this.param = resultSource;
                Objects.requireNonNull(appService);
                this.appService = appService;
                return;
            case 3:
                this.param = resultSource;
                Objects.requireNonNull(appService);
                this.appService = appService;
                return;
            case 4:
                this.param = resultSource;
                Objects.requireNonNull(appService);
                this.appService = appService;
                return;
            default:
                this.param = resultSource;
                Objects.requireNonNull(appService);
                this.appService = appService;
                return;
        }
    }

    @Override // unnamed.ExceptionReportingTask
    public final void execute() {
        // Mapping: 0 getGmpAppId, 1 getCachedAppInstanceId, 2 generateEventId, 3
        // getCurrentScreenName; any other value, such as 4 or 7, falls to getCurrentScreenClass.
        // Each call receives param.
        switch (this.kind) {
            case 0:
                AppMeasurementApi measurementApi = this.appService.consentState;
                Preconditions6.checkNotNull(measurementApi);
                measurementApi.getGmpAppId(this.param);
                return;
            case 1:
                AppMeasurementApi measurementApi2 = this.appService.consentState;
                Preconditions6.checkNotNull(measurementApi2);
                measurementApi2.getCachedAppInstanceId(this.param);
                return;
            case 2:
                AppMeasurementApi measurementApi3 = this.appService.consentState;
                Preconditions6.checkNotNull(measurementApi3);
                measurementApi3.generateEventId(this.param);
                return;
            case 3:
                AppMeasurementApi measurementApi4 = this.appService.consentState;
                Preconditions6.checkNotNull(measurementApi4);
                measurementApi4.getCurrentScreenName(this.param);
                return;
            default:
                AppMeasurementApi measurementApi6 = this.appService.consentState;
                Preconditions6.checkNotNull(measurementApi6);
                measurementApi6.getCurrentScreenClass(this.param);
                return;
        }
    }

    @Override // unnamed.ExceptionReportingTask
    public final void onFinally() {
        // Every kind does the same thing, so param gets setResult(null) from this hook regardless
        // of kind.
        switch (this.kind) {
            case 0:
                this.param.setResult(null);
                return;
            case 1:
                this.param.setResult(null);
                return;
            case 2:
                this.param.setResult(null);
                return;
            case 3:
                this.param.setResult(null);
                return;
            default:
                this.param.setResult(null);
                return;
        }
    }
}
