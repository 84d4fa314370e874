/*
 * Packs ten small suspend actions into one class, with kind choosing which one runs. create copies
 * the action with a new completion, keeping kind, owner and value. invoke then calls create and
 * runs the copy's invokeSuspend at once with the unit value, returning unit whatever that call
 * gives back. Kinds 7 and 9 carry only a value and take their owner from the scope passed to
 * create, so their owner is that scope. Every other kind fixes owner and value in its constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class CoroutineAction extends LambdaBase implements BinaryFunction {
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value outside 0 to 8 acts as 9,
     * and create turns it into 9.
     */
    public final byte kind;
    /**
     * Not final because create sets it to the scope for kinds 7 and 9 after construction.
     */
    public Object owner;

    public final Object value;

    /**
     * Used by kinds 7 and 9, whose owner stays null until create assigns the scope.
     */
    public CoroutineAction(Object obj, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.value = obj;
    }

    public CoroutineAction(Object obj, Object obj1, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = obj;
        this.value = obj1;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        CoroutineAction action = null;
        switch (this.kind) {
            case 0: {
                // Each branch casts owner and value to the types its invokeSuspend branch reads,
                // so a wrong type fails here, before the action runs.
                CoroutineAction newAction = new CoroutineAction((ScopedLauncher) this.owner, (LaunchRequest) this.value, completion, (byte) 0);
                action = newAction;
                break;
            }
            case 1: {
                CoroutineAction newAction = new CoroutineAction((AdLoadHolder) this.owner, (AdLoadFailure) this.value, completion, (byte) 1);
                action = newAction;
                break;
            }
            case 2: {
                CoroutineAction newAction = new CoroutineAction((AdLoadHolder) this.owner, (dramerex.nl) this.value, completion, (byte) 2);
                action = newAction;
                break;
            }
            case 3: {
                CoroutineAction newAction = new CoroutineAction((BaseApplication) this.owner, (BaseApplication) this.value, completion, (byte) 3);
                action = newAction;
                break;
            }
            case 4: {
                CoroutineAction newAction = new CoroutineAction((SetupWizardViewModel) this.owner, (LinkedHashMap) this.value, completion, (byte) 4);
                action = newAction;
                break;
            }
            case 5: {
                CoroutineAction newAction = new CoroutineAction((InstallReferrerSource) this.owner, (BaseApplication) this.value, completion, (byte) 5);
                action = newAction;
                break;
            }
            case 6: {
                CoroutineAction newAction = new CoroutineAction((LambdaDispatcher2) this.owner, (int[]) this.value, completion, (byte) 6);
                action = newAction;
                break;
            }
            case 7: {
                CoroutineAction newAction = new CoroutineAction((WaitDialogFragment) this.value, completion, (byte) 7);
                // The scope becomes the owner, which invokeSuspend later reads as a ResultProvider
                // to check for an active job.
                newAction.owner = scope;
                action = newAction;
                break;
            }
            case 8: {
                CoroutineAction newAction = new CoroutineAction((Function0) this.owner, (Function0) this.value, completion, (byte) 8);
                action = newAction;
                break;
            }
            default: {
                CoroutineAction newAction = new CoroutineAction((UUID) this.value, completion, (byte) 9);
                // For kind 9 the scope is the KeyHolder that receives the new key.
                newAction.owner = scope;
                action = newAction;
                break;
            }
        }
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 1:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 2:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 3:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 4:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 5:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 6:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 7:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 8:
                ((CoroutineAction) this.create((Continuation) completion, (ResultProvider) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            // Only the default kind casts the scope to KeyHolder; every other kind expects a
            // ResultProvider.
            default:
                ((CoroutineAction) this.create((Continuation) completion, (KeyHolder) scope)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUnit result = null;
        switch (this.kind) {
            case 0: {
                // Rethrows when obj is a failed result, so nothing below runs after a failure;
                // each branch does this first.
                ResultKt.throwOnFailure(obj);
                // For kind 0 the launcher is the owner, and value is not read.
                ScopedLauncher launcher = (ScopedLauncher) this.owner;
                dramerex.od adState = ((dramerex.nl) launcher.resultHolder.kind).c;
                VariableSlot property = dramerex.nl.e[0];
                // Clears the ad state held by the launcher's result holder, then sets the owner's
                // state holder to false.
                adState.setValue(null);
                launcher.owner.stateHolder.update(Boolean.FALSE);
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                AdLoadHolder holder = (AdLoadHolder) this.owner;
                AdResponseCache state = (AdResponseCache) holder.cache;
                // Acts only while a load is in progress and only for the request this holder
                // started. With holder.requestId 3 and state.requestId 4, an outdated failure is
                // ignored and the state is left alone.
                if (state.loading && state.requestId == holder.requestId) {
                    state.loading = false;
                    state.response = null;
                    state.cacheTime = 0L;
                    // A failure stamps requestTime with the current time and resets cacheTime to
                    // 0, the reverse of the success branch.
                    state.requestTime = System.currentTimeMillis();
                    state.notifyCallbacks(false);
                }
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                AdLoadHolder holder = (AdLoadHolder) this.owner;
                dramerex.nl ad = (dramerex.nl) this.value;
                AdResponseCache state = (AdResponseCache) holder.cache;
                // Uses the same guard as the failure branch, so a late success for an older
                // request cannot overwrite a newer one.
                if (state.loading && state.requestId == holder.requestId) {
                    state.loading = false;
                    state.response = ad;
                    state.cacheTime = System.currentTimeMillis();
                    state.requestTime = 0L;
                    // Callbacks are told true only after response and cacheTime are set, so
                    // listeners see the stored ad.
                    state.notifyCallbacks(true);
                }
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                BaseApplication n = (BaseApplication) this.value;
                BaseApplication instance = BaseApplication.INSTANCE;
                // Opens the session named '_base_sess' for the application held in value and
                // starts it.
                ActionModeCallback2.openSession(n, "_base_sess").start();
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                SetupWizardViewModel viewModel = (SetupWizardViewModel) this.owner;
                if (viewModel.phase == ChecklistStep.STEP_DETAIL) {
                    String activeStep = viewModel.activeStep;
                    if (activeStep != null) {
                        SetupStepsState steps = viewModel.setupSteps;
                        SetupStep step = (SetupStep) ((LinkedHashMap) steps.stepsById).get(activeStep);
                    }
                }
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                try {
                    // Any throwable here, from reading the referrer data to reporting it, is
                    // caught and dropped, so the action still completes with unit.
                    Bundle bundle = (Bundle) ((InstallReferrerSource) this.owner).getReferrerData().bundle;
                    String rawReferrer = bundle.getString("install_referrer");
                    // The bundle stores seconds, and multiplying as long turns 1,700,000,000
                    // seconds into 1,700,000,000,000 milliseconds without int overflow.
                    long clickMs = bundle.getLong("referrer_click_timestamp_seconds") * 1000L;
                    long installMs = bundle.getLong("install_begin_timestamp_seconds") * 1000L;
                    String version = bundle.getString("install_version");
                    InstallReferrerHelper helper = InstallReferrerHelper.INSTANCE;
                    BaseApplication n = (BaseApplication) this.value;
                    InstallReferrerHelper.reportInstall(n, rawReferrer, clickMs, installMs, version);
                } catch (Throwable th) {
                }
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                LambdaDispatcher2 dispatcher = (LambdaDispatcher2) this.owner;
                int[] curVer = (int[]) this.value;
                // value must have at least three elements, which are passed in order as the
                // dispatcher's three integer arguments.
                int i1 = curVer[0];
                dispatcher.invoke(Integer.valueOf(i1), Integer.valueOf(curVer[1]), Integer.valueOf(curVer[2]));
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 7: {
                ResultProvider scope = (ResultProvider) this.owner;
                ResultKt.throwOnFailure(obj);
                // The wait dialog is dismissed or retried only while the scope still has an active
                // job.
                if (CommonUtils.hasActiveJob(scope)) {
                    WaitDialogFragment fragment = (WaitDialogFragment) this.value;
                    String key = WaitDialogFragment.KEY_HT_STATE;
                    fragment.dismissOrRetry();
                }
                result = KotlinUnit.INSTANCE;
                break;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                // Runs the Function0 stored as value; this kind never calls the owner Function0.
                Function0 cb = (Function0) this.value;
                cb.invoke();
                result = KotlinUnit.INSTANCE;
                break;
            }
            default: {
                KeyHolder holder = (KeyHolder) this.owner;
                ResultKt.throwOnFailure(obj);
                // The UUID is turned into its text form and set on the KeyHolder as a StringKey.
                String newKey = ((UUID) this.value).toString();
                holder.setKey(new StringKey(newKey));
                result = KotlinUnit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
