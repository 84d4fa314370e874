/*
 * Keeps a list of the unfinished hover, focus and drag interactions from a flow, and a focus flag
 * in state. Whenever the newest unfinished entry changes, it launches a coroutine in scope on the
 * controller: an alpha animation for the new entry, or an exit task when the list empties.
 * lastInteraction carries the newest entry between emissions.
 */
package unnamed;

import java.util.ArrayList;

public final class InteractionCollector implements FlowCollector {
	public final BooleanValue2 state;
	public final InteractionController controller;
	/**
	 * Start events append, and end events remove the start they carry, so the last element is the
	 * newest unfinished interaction.
	 */
	public final ArrayList interactions;
	public final AdRef lastInteraction;
	public final CoroutineScope4 scope;

	public InteractionCollector(BooleanValue2 state, InteractionController controller,
								ArrayList interactions, AdRef lastInteraction, CoroutineScope4 scope) {
		this.state = state;
		this.controller = controller;
		this.interactions = interactions;
		this.lastInteraction = lastInteraction;
		this.scope = scope;
	}

	public final Object emit(Object value, SuspendCallback continuation) {
		Interaction interaction = (Interaction) value;

		InteractionController controller = this.controller;
		// Press starts only reach the controller: they are cancelled if a press is already active,
		// and queued otherwise.
		if (interaction instanceof PressInteractionStart) {
			if (controller.hasActivePress) {
				controller.cancelPress((PressInteractionStart) interaction);
			} else {
				controller.sendInteraction.add(interaction);
			}
		}

		Unit tmp = Unit.INSTANCE;

		// The labeled block lets the focus loop skip clearing state and still fall through to the
		// comparison below.
		collect: {
			if (interaction instanceof HoverInteraction) {
				interactions.add(interaction);
			} else if (interaction instanceof ReleaseInteraction) {
				interactions.remove(((ReleaseInteraction) interaction).value);
			} else if (interaction instanceof FocusInteraction) {
				interactions.add(interaction);
				state.value = true;
			} else if (interaction instanceof CancelInteraction) {
				// For example, with [focusA, focusB], cancelling focusA finds focusB, so state
				// stays true; with no focus entry left, state becomes false.
				interactions.remove(((CancelInteraction) interaction).value);
				int size = interactions.size();
				for (int i = 0; i < size; i++) {
					// Focus stays set while any focus interaction remains
					if ((Interaction) interactions.get(i) instanceof FocusInteraction) {
						break collect;
					}
				}
				state.value = false;
			} else if (interaction instanceof DragInteraction) {
				interactions.add(interaction);
			} else if (interaction instanceof DragStopInteraction) {
				interactions.remove(((DragStopInteraction) interaction).value);
			} else {
				// Types not matched above return before the comparison, so they launch nothing and
				// leave lastInteraction unchanged.
				if (!(interaction instanceof DragCancelInteraction)) {
					return tmp;
				}
				interactions.remove(((DragCancelInteraction) interaction).value);
			}
		}

		Interaction lastInteraction = (Interaction) CollectionUtils.last(interactions);
		IndicationState indicationState = controller.resolveState(false);
		// Nothing is launched when the newest entry is unchanged, for example when a hover ends
		// below a newer drag that stays last.
		if (AppUtils4.equalsNullable(this.lastInteraction.value, lastInteraction)) {
			return tmp;
		}

		CoroutineScope4 scope = this.scope;

		if (lastInteraction != null) {
			float alpha;
			Interaction interaction2 = lastInteraction;
			RippleSpec animationSpec = SpecDefaults.DEFAULT;
			RippleSpec animationSpec2 = animationSpec;

			boolean isHover = interaction2 instanceof HoverInteraction;
			if (isHover) {
				// Alpha is 0.08 for hover, 0.1 for focus and 0.16 for drag, each only when an
				// instanceof test on one indicationState effect field passes, and 0 otherwise.
				alpha = indicationState.hoverEffect instanceof HoverEffect ? 0.08F : 0.0F;
			} else if (interaction2 instanceof FocusInteraction) {
				alpha = indicationState.pressEffect instanceof PressEffect ? 0.1F : 0.0F;
			} else if (interaction2 instanceof DragInteraction) {
				alpha = indicationState.focusEffect instanceof FocusEffect ? 0.16F : 0.0F;
			} else {
				alpha = 0.0F;
			}

			// Hover keeps the default spec, while focus and drag use a spec built from 45.
			if (!isHover) {
				if (interaction2 instanceof FocusInteraction) {
					animationSpec2 = new RippleSpec(45, 0, PaletteDefaults.DEFAULT_ROUNDING);
				} else if (interaction2 instanceof DragInteraction) {
					animationSpec2 = new RippleSpec(45, 0, PaletteDefaults.DEFAULT_ROUNDING);
				}
			}

			AppUtils2.launchCoroutineDefault(scope, null, 0, new PressAnimation(controller, alpha, animationSpec2, null), 3);
		} else {
			// The list is empty here, so the spec follows the interaction that just ended: a spec
			// built from 150 only for a drag.
			Interaction interaction2 = (Interaction) this.lastInteraction.value;
			RippleSpec animationSpec5 = SpecDefaults.DEFAULT;

			RippleSpec animationSpec = !(interaction2 instanceof HoverInteraction) && !(interaction2 instanceof FocusInteraction)
					&& interaction2 instanceof DragInteraction
					? new RippleSpec(150, 0, PaletteDefaults.DEFAULT_ROUNDING) : animationSpec5;

			AppUtils2.launchCoroutineDefault(scope, null, 0, new SuspendableTask(controller, animationSpec, null, (byte) 22), 3);
		}

		if (interaction instanceof FinishInteraction) {
			Object effect = indicationState.pressEffect;
			AppUtils2.launchCoroutineDefault(scope, null, 0, new SuspendBlock(controller, null, (byte) 28), 3);
		}

		// Stores the new newest entry, null once the list has emptied, for the next emission's
		// comparison.
		this.lastInteraction.value = lastInteraction;
		return tmp;
	}
}
