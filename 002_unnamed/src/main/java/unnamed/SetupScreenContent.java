/*
 * Composable body for the app setup window, chosen by switchIndex. Any index other than 0 or 1
 * builds the full setup screen from the window's view model. Index 1 wraps such an instance in
 * SetupScaffold, and index 0 draws the Lottie animation that the full screen passes into
 * setupContent. Each branch draws nothing when 艬 returns false, and every branch returns Unit.
 * Remembered objects are stored with 鸃 on the first pass and rebuilt only when their checked
 * inputs change.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetupScreenContent implements BinaryFunction {
    /**
     * Chooses the branch in invoke: 0 is the animation, 1 is the scaffold, and any other value is
     * the main content.
     */
    public final byte switchIndex;
    public final AppSetupWnd wnd;

    public SetupScreenContent(AppSetupWnd appSetupWnd, byte b) {
        this.switchIndex = b;
        this.wnd = appSetupWnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.switchIndex;
        AppSetupWnd wnd = this.wnd;
        MaterialConstraintLayout empty = ComposerConstants.EMPTY;
        // obj2 carries flag bits. Bit 0 and whether the low two bits equal 2 are passed to 艬, and
        // a false result makes the branch call only 鸔.
        int intValue = ((Integer) obj2).intValue();
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0:
                bvq composer = (bvq) obj;
                if (!composer.艬(intValue & 1, (intValue & 3) != 2)) {
                    composer.鸔();
                    break;
                } else {
                    Context context = (Context) composer.躠(LocalKeys.localContext);
                    boolean changed = composer.矘(context);
                    Object rememberedValue = composer.籗();
                    // A new ContextEffect is built when the context changed or nothing is
                    // remembered yet (the EMPTY value). It is then stored so later passes reuse
                    // it.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ContextEffect(context, (byte) 0);
                        composer.鸃(rememberedValue);
                    }
                    CoroutineLauncher.runEffect(unit, (ObjectFunction) rememberedValue, composer);
                    // The file depends on the stage: CONGRATULATIONS plays lottie_done.zip, and
                    // every other stage plays lottie_setup.zip.
                    String str = (ReviewStage) ((StateValue) wnd.getViewModel().uiState).getValue() == ReviewStage.CONGRATULATIONS ? "lottie/lottie_done.zip" : "lottie/lottie_setup.zip";
                    fdv animationSpec = Modifiers.springBouncy;
                    Object rememberedValue2 = composer.籗();
                    // The LottieSource is built with no inputs from this pass, so it is created
                    // only when nothing is remembered yet.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new LottieSource((byte) 5);
                        composer.鸃(rememberedValue2);
                    }
                    ObjectFunction sourceFunction = (ObjectFunction) rememberedValue2;
                    boolean changed2 = composer.瓘(str);
                    Object rememberedValue3 = composer.籗();
                    // The path function is rebuilt whenever str changes, so a stage switch gives
                    // the animation a new path function.
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new WorkQueryFunction(str, (byte) 3);
                        composer.鸃(rememberedValue3);
                    }
                    CornerFamilies.lottieAnimation(sourceFunction, animationSpec, (ObjectFunction) rememberedValue3, composer, 54);
                    break;
                }
            case 1:
                bvq composer2 = (bvq) obj;
                if (!composer2.艬(intValue & 1, (intValue & 3) != 2)) {
                    composer2.鸔();
                    break;
                } else {
                    // Nests an instance of the default branch inside the scaffold, so case 1 is
                    // the outer frame and the default branch supplies its content.
                    SetupScaffold.Content(ComposableLambdas.composableLambda(-1266365284, new SetupScreenContent(wnd, (byte) 2), composer2), composer2, 6);
                    break;
                }
            default:
                bvq composer3 = (bvq) obj;
                if (!composer3.艬(intValue & 1, (intValue & 3) != 2)) {
                    composer3.鸔();
                    break;
                } else {
                    ReviewStage value = (ReviewStage) ((StateValue) wnd.getViewModel().uiState).getValue();
                    String value2 = (String) ((StateValue) wnd.getViewModel().stepTitle).getValue();
                    String value3 = (String) ((StateValue) wnd.getViewModel().stepMessage).getValue();
                    boolean booleanValue = ((Boolean) ((StateValue) wnd.getViewModel().nextSteps).getValue()).booleanValue();
                    SetupWizardViewModel viewModel = wnd.getViewModel();
                    Context applicationContext = wnd.getApplicationContext();
                    // The 魙 call pairs with the 蘼(false) after the loop. Each 鬖 keyed by a step
                    // key pairs with the 蘼(false) at the end of that iteration.
                    composer3.魙(700089751);
                    SlotHolder steps = viewModel.setupSteps;
                    Iterable<SetupStep> iterable = (Iterable) (List) steps.primary;
                    // Capacity comes from the step list's size, and any result below 16 is raised
                    // to 16.
                    int initialCapacity = MapUtils.initialCapacity(CollectionSizes.sizeOrDefault(iterable, 10));
                    if (initialCapacity < 16) {
                        initialCapacity = 16;
                    }
                    Map linkedHashMap = new LinkedHashMap(initialCapacity);
                    // Maps each step's key to the action from its rememberStep. With duplicate
                    // keys, the later step's action replaces the earlier one but keeps the first
                    // key's position.
                    for (SetupStep setupStep : iterable) {
                        String key = setupStep.getKey();
                        composer3.鬖(201051204, setupStep.getKey());
                        // The SwitchTask is rebuilt when the view model, the window or the step
                        // changes. The non-short-circuit | makes all three 矘 calls run.
                        boolean changed3 = composer3.矘(viewModel) | composer3.矘(wnd) | composer3.矘(setupStep);
                        Object rememberedValue4 = composer3.籗();
                        if (changed3 || rememberedValue4 == empty) {
                            rememberedValue4 = new SwitchTask(viewModel, wnd, setupStep, (byte) 18);
                            composer3.鸃(rememberedValue4);
                        }
                        zy stepAction = setupStep.rememberStep(wnd, (zy) rememberedValue4, composer3, 512);
                        composer3.蘼(false);
                        linkedHashMap.put(key, stepAction);
                    }
                    composer3.蘼(false);
                    AtomicState phase = viewModel.phase;
                    String activeStep = viewModel.activeStep;
                    // The CoroutineAction captures the step map and is launched with the view
                    // model's phase and activeStep through CoroutineLauncher.launch.
                    boolean changed4 = composer3.矘(viewModel) | composer3.矘(linkedHashMap);
                    Object rememberedValue5 = composer3.籗();
                    if (changed4 || rememberedValue5 == empty) {
                        rememberedValue5 = new CoroutineAction(viewModel, linkedHashMap, null, (byte) 4);
                        composer3.鸃(rememberedValue5);
                    }
                    CoroutineLauncher.launch(phase, activeStep, (BinaryFunction) rememberedValue5, composer3);
                    // AppChoicesAction receives these two ResultCallback5 wrappers rather than the
                    // raw action maps.
                    ResultCallback5 updatedById = androidx.compose.runtime.bru.臠(viewModel.actionById, composer3);
                    ResultCallback5 updatedById2 = androidx.compose.runtime.bru.臠(linkedHashMap, composer3);
                    // This check uses 瓘 on viewModel and wnd only, so the wrappers do not force
                    // AppChoicesAction to be rebuilt.
                    boolean updated = composer3.瓘(viewModel) | composer3.瓘(wnd);
                    Object rememberedValue6 = composer3.籗();
                    if (updated || rememberedValue6 == empty) {
                        rememberedValue6 = new AppChoicesAction(viewModel, applicationContext, wnd, updatedById2, updatedById, (byte) 2);
                        composer3.鸃(rememberedValue6);
                    }
                    zy onAction = (zy) rememberedValue6;
                    // These reads go through wnd.getViewModel() again instead of using the
                    // viewModel local.
                    String actionState = (String) ((StateValue) wnd.getViewModel().actionState).getValue();
                    boolean backEnd = ((Boolean) ((StateValue) wnd.getViewModel().backEnd).getValue()).booleanValue();
                    List<SetupOption> options = (List) ((StateValue) wnd.getViewModel().setupItems).getValue();
                    String key2 = wnd.getViewModel().activeStep;
                    String progressMessage = (String) ((StateValue) wnd.getViewModel().progressText).getValue();
                    // An index-0 instance becomes the animation slot passed to setupContent.
                    ComposableLambda2 composableLambda = ComposableLambdas.composableLambda(-358395541, new SetupScreenContent(wnd, (byte) 0), composer3);
                    boolean changed5 = composer3.矘(wnd);
                    Object rememberedValue7 = composer3.籗();
                    if (changed5 || rememberedValue7 == empty) {
                        rememberedValue7 = new DispatchTask2(wnd, (byte) 8);
                        composer3.鸃(rememberedValue7);
                    }
                    // Passes the gathered state, the action handler, the animation slot and the
                    // DispatchTask2 callback; nulls and 0L fill the remaining parameters.
                    i6.setupContent(value, value2, value3, booleanValue, onAction, null, key2, null, 0L, null, composableLambda, options, progressMessage, actionState, backEnd, (zy) rememberedValue7, composer3, 0);
                    break;
                }
        }
        // Every branch, including the skipped ones, returns Unit.
        return unit;
    }
}
