/*
 * Composable body that, when the composer decides this group must run, bundles its captured
 * dependencies into an ActionArguments, wraps that in a composable lambda and hands it to the
 * stored $function; otherwise it skips the group. All captured values are set once in the
 * constructor and passed on unchanged, except $autostartComparison, which is stored as a boolean
 * and turned back into an int.
 */
package unnamed;

public final class RetryableFlowAction implements BinaryFunction {
    public final TextFieldValue $accountUserData;
    public final AppInfoSet $actionQueue;
    public final Registry $autofillEnabled;
    public final boolean $authToCompare;
    public final int $autofillPosition;
    public final OffsetState $autofillValues;
    public final boolean $autostartComparison;
    public boolean $autostartTranslation;
    public Composable $backPressDispatcher;
    public final ArrayDispatcher $clazz;
    public Composable $clipboardService;
    public final boolean $compareOnlyOnRegistrationSuccess;
    public final Composable $contentCaptureManager;
    public final DensityScope $density;
    public final ExecutorPool $dispatchers;
    public final Composable $dragAndDropManager;
    public final MetricsSink $eventTracker;
    public final ComposableLambda2 $function;
    public final KeyDispatcher $handler;
    public final ObjectFunction $layoutDirection;
    public final Logger2 $logger;
    public final Composable $pinnedDevicesForCurrentUser;
    public final ResultProvider $privateImplContainer;
    public final boolean $shouldAddDrawerWrapToLayer;
    public Composable $viewConfiguration;
    public final Composable $windowInfo;

    /**
     * autostartComparison arrives as an int and is kept as a boolean: any nonzero value, such as
     * 5, becomes true and is later passed on as 1, so the original number is lost.
     */
    public RetryableFlowAction(ComposableLambda2 composableLambda2, AppInfoSet appInfoSet, Registry registry, int autostartComparison, int autofillPosition, boolean compareOnlyOnRegistrationSuccess, boolean shouldAddDrawerWrapToLayer, OffsetState offsetState, TextFieldValue textFieldValue, KeyDispatcher keyDispatcher, Composable composable, Composable composable2, Composable composable3, Composable composable4, ArrayDispatcher arrayDispatcher, Logger2 logger2, boolean authToCompare, ExecutorPool executorPool, ResultProvider resultProvider, ObjectFunction objectFunction, MetricsSink metricsSink, DensityScope density) {
        this.$function = composableLambda2;
        this.$actionQueue = appInfoSet;
        this.$autofillEnabled = registry;
        this.$autostartComparison = autostartComparison != 0;
        this.$autofillPosition = autofillPosition;
        this.$compareOnlyOnRegistrationSuccess = compareOnlyOnRegistrationSuccess;
        this.$shouldAddDrawerWrapToLayer = shouldAddDrawerWrapToLayer;
        this.$autofillValues = offsetState;
        this.$accountUserData = textFieldValue;
        this.$handler = keyDispatcher;
        this.$dragAndDropManager = composable;
        this.$windowInfo = composable2;
        this.$contentCaptureManager = composable3;
        this.$pinnedDevicesForCurrentUser = composable4;
        this.$clazz = arrayDispatcher;
        this.$logger = logger2;
        this.$authToCompare = authToCompare;
        this.$dispatchers = executorPool;
        this.$privateImplContainer = resultProvider;
        this.$layoutDirection = objectFunction;
        this.$eventTracker = metricsSink;
        this.$density = density;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldCompose(changed & 1, ((changed & 3) ^ 2) != 0)) {
            // ActionArguments receives the stored values in the order the constructor took them,
            // minus $function, and 6 is passed through as the last argument to $function.
            this.$function.invoke(ComposableLambdas.composableLambda(-44346382, new ActionArguments(this.$actionQueue, this.$autofillEnabled, this.$autostartComparison ? 1 : 0, this.$autofillPosition, this.$compareOnlyOnRegistrationSuccess, this.$shouldAddDrawerWrapToLayer, this.$autofillValues, this.$accountUserData, this.$handler, this.$dragAndDropManager, this.$windowInfo, this.$contentCaptureManager, this.$pinnedDevicesForCurrentUser, this.$clazz, this.$logger, this.$authToCompare, this.$dispatchers, this.$privateImplContainer, this.$layoutDirection, this.$eventTracker, this.$density), composer), composer, 6);
        } else {
            // No arguments are built and $function is not called on this path.
            composer.skipCurrent();
        }
        // Both paths return KotlinUnit.INSTANCE, so callers get no result value.
        return KotlinUnit.INSTANCE;
    }
}
