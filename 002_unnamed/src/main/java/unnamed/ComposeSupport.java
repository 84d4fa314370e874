/*
 * Composable entry points that all follow one restart-group protocol: open a keyed group, fold
 * per-parameter change checks into a dirty bitmask, then either run the body or skip to the group
 * end, and finally register an update scope that calls the function again with its original
 * arguments. Values that must survive recomposition are cached with rememberedValue and
 * updateRememberedValue, and rebuilt when their inputs changed or when the slot still holds EMPTY.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import kotlin.jvm.functions.Function1;

public abstract class ComposeSupport {
	public static final void ShowBanner(final ScreenState state, final ScreenHandler handler, Composer composer, int changedFlags) {
		composer.startRestartGroup(1904307118);
		boolean callerChanged = true;
		// Each parameter has a 3-bit slot: 4 in the low slot (0x0E) marks state changed and 2
		// unchanged, while 32 and 16 do the same for handler in slot 0x70; here both are checked
		// whatever the caller passed.
		int dirty = changedFlags | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(handler) ? 32 : 16);
		// (dirty & 0x13) != 18 is false only when bits 2 and 16 are set and bit 1 is clear,
		// meaning both parameters were reported unchanged; only then may the body be skipped.
		if (composer.shouldExecute(dirty & 0x01, (dirty & 0x13) != 18)) {
			Context context = null;
			// Each branch opens and closes its own keyed replaceable group; below API 28 no
			// context is read and null goes into the effect.
			if (Build.VERSION.SDK_INT >= 28) {
				composer.startReplaceableGroup(-1009482584);
				context = (Context) composer.consume(LocalKeys.LOCAL_CONTEXT);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceableGroup(-1009433480);
				composer.endReplaceGroup();
			}
			// The effect is rebuilt when handler, state (slot equal to 4) or context changed, or
			// on first composition when the slot still holds EMPTY.
			boolean invalid = (((dirty & 0x70) == 32 || composer.changedInstance(handler)) | ((dirty & 0x0E) != 4 ? false : callerChanged)) | composer.changedInstance(context);
			Object effect = composer.rememberedValue();
			if (invalid || effect == Composer.Companion.getEmpty()) {
				effect = new WorkSpecRunner(handler, context, state, (byte) 11);
				composer.updateRememberedValue(effect);
			}
			EffectHelpers.ObserveEffect(null, null, (Function1) effect, composer, 0x00, 0x03);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// The restart lambda keeps the original changedFlags rather than dirty, so the next
			// run repeats the change checks.
			scope.updateScope(new ComposeLambda4(changedFlags, state, handler, (byte) 17));
		}
	}

	public static final void ApplyStyleColor(int attr, long color, Composer composer, int changedFlags) {
		composer.startRestartGroup(-1240244237);
		int dirty = changedFlags;
		// A parameter is checked only when the caller left its slot at 0; otherwise the caller's
		// bits are kept as given.
		if ((dirty & 0x06) == 0) {
			int withAttr = changedFlags | (composer.changed(attr) ? 4 : 2);
			dirty = withAttr;
		}
		if ((dirty & 0x30) == 0) {
			int withColor = dirty | (composer.changed(color) ? 32 : 0x10);
			dirty = withColor;
		}
		if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			Context context = (Context) composer.consume(LocalKeys.LOCAL_CONTEXT);
			boolean invalid = ((dirty & 0x0E) == 4 | composer.changed(context));
			Object remembered = composer.rememberedValue();
			CleanerSettings empty = Composer.Companion.getEmpty();
			if (invalid || remembered == empty) {
				// getResourceId returns -1 when the theme gives the attribute no resource; the
				// boxed result stays cached until attr or context changes.
				TypedArray styled = context.obtainStyledAttributes(new int[]{attr});
				Object resourceId = (Object)styled.getResourceId(0, -1);
				styled.recycle();
				composer.updateRememberedValue(resourceId);
				remembered = resourceId;
			}
			int resId = ((Number)remembered).intValue();
			// With no resource the group is closed here and the method returns before painting,
			// and the restart lambda gets mode 1 instead of 0.
			if (resId == -1) {
				final ScopeUpdateScope earlyScope = composer.endRestartGroup();
				if (earlyScope != null) {
					earlyScope.updateScope(new ResumeCallback(attr, color, changedFlags, (byte) 1));
				}
				return;
			}
			painter image = BytesUtil.painterResource(resId, composer);
			boolean colorChanged = (dirty & 0x70) != 32 ? false : true;
			Object filterValue = composer.rememberedValue();
			if (colorChanged || filterValue == empty) {
				Object filter;
				// A color of exactly 16L gives a null filter, so paint gets no color filter; any
				// other value builds a BlendColorFilter with 5 and the color, cached until color
				// changes.
				if (color == 16L) {
					filter = (BlendColorFilter)null;
				} else {
					filter = (BlendColorFilter)new BlendColorFilter(5, color);
				}
				composer.updateRememberedValue(filter);
				filterValue = filter;
			}
			ComposableSupport.Content(SdkChecks.paint(Modifiers.withScheme(NoOpModifier.INSTANCE, ColorScheme.DEFAULT), image, null, SharedInstances.defaultAop, 0.0F, (BlendColorFilter)filterValue, 22), composer, 0x00);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new ResumeCallback(attr, color, changedFlags, (byte) 0));
		}
	}

	public static final void ShowContent(final Composable content, final ComposableLambda2 body, Composer composer, int changedFlags) {
		composer.startRestartGroup(1392105195);
		int dirty = changedFlags;
		if ((dirty & 0x06) == 0) {
			int withContent = changedFlags | (composer.changed(content) ? 4 : 2);
			dirty = withContent;
		}
		if ((dirty & 0x30) == 0) {
			int withBody = dirty | (composer.changedInstance(body) ? 32 : 0x10);
			dirty = withBody;
		}
		if (composer.shouldExecute(dirty & 0x01, (dirty & 0x13) != 18)) {
			// The flags are remapped for the callee: content's bits stay in 0x0E, 0x180 fills the
			// second argument's slot for the constant, and body's bits move from 0x70 up 6 bits to
			// 0x1C00, the third slot.
			Checks.CompositionLocalProvider(content, DefaultFactories.ELEMENT_CODEC, body, composer, ((dirty & 0x0E) | 0x180 | (dirty << 0x06 & 0x1C00)));
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new RoutedInvoker(content, body, changedFlags, (byte) 2));
		}
	}

	public static final void BindContent(final ScreenState state, final ContentModel model, final CallbackFunction callback, Composer composer, int changedFlags) {
		composer.startRestartGroup(-2040393164);
		int dirty = changedFlags;
		if ((dirty & 0x06) == 0) {
			boolean stateChanged;
			// Bit 0x08 in the caller's state slot selects changedInstance instead of changed for
			// the check, and 0x40 does the same for model.
			if ((changedFlags & 0x08) == 0) {
				stateChanged = composer.changed(state);
			} else {
				stateChanged = composer.changedInstance(state);
			}
			dirty |= (stateChanged ? 4 : 2);
		}
		if ((dirty & 0x30) == 0) {
			dirty |= ((changedFlags & 0x40) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 0x10;
		}
		if ((changedFlags & 0x180) == 0) {
			dirty |= (composer.changedInstance(callback) ? 256 : 0x80);
		}
		CleanerSettings empty = Composer.Companion.getEmpty();
		// Mask 0x93 adds the callback slot, so skipping also needs callback reported unchanged
		// (0x80); 146 is 0x80 | 0x10 | 0x02.
		if (composer.shouldExecute(dirty & 0x01, (dirty & 0x93) != 146)) {
			boolean modelChanged = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changed(model) || (dirty & 0x380) == 256 ? true : false;
			Object resolver = composer.rememberedValue();
			if (modelChanged || resolver == empty) {
				// The resolver wraps a DispatchLambda over model and callback and is keyed on
				// model and callback.
				resolver = new CachedSegmentResolver(new FloatBitsOps(new DispatchLambda(model, callback, (byte) 19)));
				composer.updateRememberedValue(resolver);
			}
			boolean stateInvalid = (dirty & 0x0E) == 0x04 ? true : (((dirty & 0x08) != 0) && composer.changedInstance(state)) ? true : false;
			Object onEvent = composer.rememberedValue();
			if (stateInvalid || onEvent == empty) {
				onEvent = new DispatchTask2(state, (byte) 27);
				composer.updateRememberedValue(onEvent);
			}
			ComposableLambda2 body = ComposableLambdas.composableLambda(1315155414, new ComposeLambda4(model, state, (byte) 16), composer);
			ContentHost.Content((CachedSegmentResolver) resolver, (CallbackFunction) onEvent, spec, body, composer, 0x0D80, 0x00);
		} else {
			composer.skipToGroupEnd();
		}
		final ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new SwitchLambda(state, model, callback, changedFlags));
		}
	}

	/**
	 * Created once at class load and passed to every BindContent composition.
	 */
	public static final ContentSpec spec = new ContentSpec(30, true);
}
