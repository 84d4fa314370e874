/*
 * A single Function1 whose behavior is chosen by the byte $switch_field, with up to four captured
 * objects cast to branch-specific types on each call. Branches 0, 3 and 7 work on a
 * TransitionState and can end it by setting visibleState to false and invoking onEnd. Branch 1
 * launches an AdRefreshCoroutine, branches 2 and 6 set up a seek job or a StatsEditor and return a
 * result object, branch 4 computes scale and origin values for a TransformWriter, and branch 5
 * advances the children of a FrameClock. The default branch takes one touch sample and reports
 * whether it got one. Branch 7 also reads the captures of another BranchingSuspendLambda passed as
 * capture3, so that instance must hold a ScrollSource, AdRef, LongRef and BooleanValue2 in that
 * order.
 */
package unnamed;

import android.content.Context;

public final class BranchingSuspendLambda implements Function1 {
    /**
     * Selects the branch invoke runs: values 0 to 7 each have their own case, and any other value,
     * negative bytes included, falls to the default branch.
     */
    public final byte $switch_field;
    /**
     * The runtime type of each capture depends on $switch_field; invoke casts them, so a non-null
     * capture of the wrong type throws ClassCastException.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    public BranchingSuspendLambda(Object o, Object obj, Object obj2, Object obj3, byte b) {
        this.$switch_field = b;
        this.capture0 = o;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture3 = obj3;
    }

    @Override
    public final Object invoke(Object it) {
        byte b = this.$switch_field;
        // Set to 1 in branch 7 and in the default branch only when a touch sample was received.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object obj = this.capture3;
        Object obj2 = this.capture2;
        Object obj3 = this.capture1;
        Object obj4 = this.capture0;
        switch (b) {
            case 0: {
                RangeHolder rangeHolder = (RangeHolder) obj4;
                TargetAnimationController targetAnimationController = (TargetAnimationController) obj3;
                Function1 handler = (Function1) obj2;
                BooleanValue2 changed = (BooleanValue2) obj;
                TransitionState host = (TransitionState) it;
                // Binds host to the range holder's own state before host's value is read and
                // mapped.
                CacheCleaner2.bindTransition(host, rangeHolder.state);
                MutableState valueState = (MutableState) host.valueState;
                Object rangeValue = rangeHolder.map(valueState.getValue());
                // A value that map changes is written to both the range state and the controller's
                // timeFrame, then handler runs, the transition ends and changed is set. An
                // unchanged value only passes rangeHolder to handler.
                if (!AppUtils4.equalsNullable(rangeValue, valueState.getValue())) {
                    ((MutableState) rangeHolder.state.valueState).setValue(rangeValue);
                    ((MutableState) targetAnimationController.timeFrame).setValue(rangeValue);
                    if (handler != null) {
                        handler.invoke(rangeHolder);
                    }
                    MutableValue visibleState = host.visibleState;
                    Boolean bool = Boolean.FALSE;
                    ((MutableState) visibleState).setValue(bool);
                    host.onEnd.invoke();
                    changed.value = true;
                } else if (handler != null) {
                    handler.invoke(rangeHolder);
                }
                return unit;
            }
            case 1: {
                CoroutineScope4 cs = (CoroutineScope4) obj4;
                Context ctx = (Context) obj3;
                String slotKey = (String) obj2;
                MutableValue cacheHolder = (MutableValue) obj;
                boolean visible = (Boolean) it;
                // Passes the visibility flag, slot key and cache holder to a new
                // AdRefreshCoroutine launched in cs; whatever the launcher returns is discarded.
                CoroutineLauncher.launchCoroutineDefault(cs, null, 0, new AdRefreshCoroutine(ctx, visible, slotKey, cacheHolder, null), 3);
                return unit;
            }
            case 2: {
                SeekHolder sctx = (SeekHolder) obj4;
                SeekRunner self2 = (SeekRunner) obj3;
                SeekPosition position = (SeekPosition) obj2;
                SeekInput input = (SeekInput) obj;
                Host host2 = (Host) it;
                // A new seek starts only when sctx reports it needs one; either way the branch
                // returns a SeekResult built from byte 1.
                if (sctx.needsStart()) {
                    MultiHolder jobRef = sctx.holder;
                    SeekStep host3 = sctx.step1;
                    SeekStep progress = sctx.step2;
                    // ref is handed to the CapturingLambda while still empty, and it holds the
                    // SeekJob only once launcherRef.start has returned.
                    AdRef ref = new AdRef();
                    CapturingLambda capturingLambda = new CapturingLambda(jobRef, host3, ref, (byte) 29);
                    SeekLauncher launcherRef = self2.launcher;
                    launcherRef.start(position, input, capturingLambda, progress);
                    SeekJob activeJob = new SeekJob(self2, launcherRef);
                    // The same SeekJob is published in three places: the runner's pendingRef, the
                    // ref captured by the lambda, and sctx.job.
                    self2.pendingRef.set(activeJob);
                    ref.value = activeJob;
                    sctx.job = activeJob;
                }
                return new SeekResult((byte) 1);
            }
            case 3: {
                FloatHolder lastValue = (FloatHolder) obj4;
                FlingDecayer decayer = (FlingDecayer) obj3;
                FloatHolder velocity = (FloatHolder) obj2;
                FlingEnd update = (FlingEnd) obj;
                TransitionState host4 = (TransitionState) it;
                float num = ((Number) ((MutableState) host4.valueState).getValue()).floatValue();
                // dv is how far the value moved since the last call, and rest is what decayFling
                // returns for it. The transition ends when they differ by more than 0.5. Example:
                // value 10 and lastValue 8 give dv 2; if rest is 1, the gap of 1 ends it.
                float dv = num - lastValue.value;
                float rest = decayer.decayFling(dv);
                // lastValue and velocity are refreshed on every call, whether or not the
                // transition ends.
                lastValue.value = ((Number) ((MutableState) host4.valueState).getValue()).floatValue();
                velocity.value = ((Number) host4.transition.valueFunction.invoke(host4.chain)).floatValue();
                if (Math.abs(dv - rest) > 0.5f) {
                    MutableValue visibleState2 = host4.visibleState;
                    Boolean bool2 = Boolean.FALSE;
                    ((MutableState) visibleState2).setValue(bool2);
                    host4.onEnd.invoke();
                }
                // getClass throws NullPointerException when update is null; its result is not
                // used.
                update.getClass();
                return unit;
            }
            case 4: {
                MutationController controller = (MutationController) obj4;
                ValueHolder translationCtlY = controller.spring5;
                ValueHolder translationCtlX = controller.spring2;
                ValueHolder rotationCtl = controller.spring1;
                SpringTarget xTarget = (SpringTarget) obj3;
                SpringTarget yTarget = (SpringTarget) obj2;
                SpringTarget originTarget = (SpringTarget) obj;
                TransformWriter writer = (TransformWriter) it;
                // X scale, Y scale and origin each follow one pattern. Each starts from its
                // target's value or a default. While the controller is mutating and pending has
                // that channel, the pending state value replaces it, and when catching up with a
                // range present the range value is added as an offset.
                float f = xTarget != null ? ((Number) xTarget.getValue()).floatValue() : 1.0f;
                MutationTargets getVisible = controller.pending;
                MutableNumberState xState = (MutableNumberState) getVisible.xState;
                MutableNumberState yState = (MutableNumberState) getVisible.yState;
                controller.rotationY = f;
                boolean x = controller.isMutating() && getVisible.hasX();
                MutationState stateMutating = MutationState.Mutating;
                MutationState stateCatchingUp = MutationState.MutatingCatchingUp;
                if (x && controller.getState() == stateCatchingUp && ((RangeHolder) rotationCtl.getValue()).getHasRange()) {
                    float rangeValue = ((Number) ((RangeHolder) rotationCtl.getValue()).getRangeValue()).floatValue();
                    // Example: xState 3.0, translation 1.0 and range value 0.5 give f = 3.0 - 1.0
                    // + 0.5 = 2.5.
                    f = xState.getFloatValue() - controller.translation + rangeValue;
                } else if (x && (controller.getState() == stateCatchingUp || controller.getState() == stateMutating)) {
                    f = xState.getFloatValue();
                }
                // While mutating, the value written is recorded on the controller even when X is
                // not pending.
                if (controller.isMutating()) {
                    controller.scaleX = f;
                }
                writer.writeScaleX(f);
                // Y mirrors X, but translationCtlX supplies the range and pendingScaleY is the
                // baseline that is subtracted.
                float scaleY = yTarget != null ? ((Number) yTarget.getValue()).floatValue() : 1.0f;
                controller.rotationZ = scaleY;
                boolean y = controller.isMutating() && getVisible.hasY();
                if (y && controller.getState() == stateCatchingUp && ((RangeHolder) translationCtlX.getValue()).getHasRange()) {
                    scaleY = ((Number) ((RangeHolder) translationCtlX.getValue()).getRangeValue()).floatValue() + (yState.getFloatValue() - controller.pendingScaleY);
                } else if (y && (controller.getState() == stateCatchingUp || controller.getState() == stateMutating)) {
                    scaleY = yState.getFloatValue();
                }
                if (controller.isMutating()) {
                    controller.scaleY = scaleY;
                    // rotationX takes the pending Y state value, or 1.0 when Y is not pending.
                    controller.rotationX = y ? yState.getFloatValue() : 1.0f;
                    if (y) {
                        MotionBuffer buffer = controller.dataSource;
                        // The motion buffer is created on the first pending-Y frame and then kept
                        // on the controller.
                        if (buffer == null) {
                            buffer = new MotionBuffer();
                            controller.dataSource = buffer;
                        }
                        long snapCreatedNanos = controller.createdAt;
                        // offset is TimeMath.delta from createdAt to now, rounded by roundToFrame.
                        // When createdAt is at either extreme, toMaxFrame supplies the value
                        // instead.
                        long nanos = ClockSource.nowNanos();
                        // the check holds for Long.MAX_VALUE and Long.MIN_VALUE
                        long offset = DurationMath.roundToFrame((snapCreatedNanos - 1L | 1L) == Long.MAX_VALUE ? DurationMath.toMaxFrame(TimeMath.unitsOf(snapCreatedNanos)) : TimeMath.delta(nanos, snapCreatedNanos));
                        // scaleY's raw float bits go in the upper 32 bits of the sample and the
                        // lower 32 bits stay zero.
                        long packed = (long) Float.floatToRawIntBits(scaleY) << 32;
                        buffer.samples.append(offset, packed);
                    }
                }
                writer.writeScaleY(scaleY);
                writer.writeRotation(scaleY);
                // Without an origin target, the starting origin is CornerUtils.center(0.5f, 0.5f).
                long origin = originTarget != null ? ((TransformOrigin) originTarget.getValue()).packedValue : CornerUtils.center(0.5f, 0.5f);
                controller.pendingOrigin = origin;
                // Origin counts as pending when visibleFlag's value is true, not through a
                // has-check as for X and Y.
                boolean o = controller.isMutating() && (Boolean) ((MutableState) (MutableValue) getVisible.visibleFlag).getValue();
                if (o && controller.getState() == stateCatchingUp && ((RangeHolder) translationCtlY.getValue()).getHasRange()) {
                    origin = ((TransformOrigin) ((RangeHolder) translationCtlY.getValue()).getRangeValue()).packedValue;
                } else if (o && (controller.getState() == stateCatchingUp || controller.getState() == stateMutating)) {
                    origin = ((TransformOrigin) ((MutableState) (MutableValue) getVisible.originState).getValue()).packedValue;
                }
                if (controller.isMutating()) {
                    controller.transformOrigin = origin;
                }
                writer.writeOrigin(origin);
                return unit;
            }
            case 5: {
                PrefState frameTimeSource = (MutableValue) obj4;
                FrameClock clock = (FrameClock) obj3;
                FloatHolder baseTime = (FloatHolder) obj2;
                CoroutineScope4 frameClock = (CoroutineScope4) obj;
                long frameTimeNanos = (Long) it;
                PrefState prefState = (PrefState) frameTimeSource.getValue();
                // A non-null PrefState held in frameTimeSource overrides the frame time for
                // elapsed-time math, while startNanos is always reset from the real
                // frameTimeNanos.
                long frameTime = prefState != null ? ((Number) prefState.getValue()).longValue() : frameTimeNanos;
                long ep = clock.startNanos;
                ObjectArrayBuffer childrenBuffer = clock.children;
                // A startNanos of Long.MIN_VALUE marks a clock that has not started. Starting, or
                // a change in the scale read from frameClock, restarts the clock and makes every
                // child take a new start offset.
                if (ep == Long.MIN_VALUE || baseTime.value != CacheCleaner2.frameTimeOf(frameClock.getFrameTime())) {
                    clock.startNanos = frameTimeNanos;
                    Object[] buffer2 = childrenBuffer.elements;
                    int itemCount = childrenBuffer.size;
                    for (int child = 0; child < itemCount; child++) {
                        AnimatedChild fc = (AnimatedChild) buffer2[child];
                        fc.needsReset = true;
                    }
                    baseTime.value = CacheCleaner2.frameTimeOf(frameClock.getFrameTime());
                }
                float floatValue = baseTime.value;
                // A scale of 0 snaps every child straight to its spec's target value and never
                // divides.
                if (floatValue == 0.0f) {
                    Object[] buffer3 = childrenBuffer.elements;
                    int itemCount2 = childrenBuffer.size;
                    for (int child = 0; child < itemCount2; child++) {
                        AnimatedChild fc = (AnimatedChild) buffer3[child];
                        Object finalValue = fc.spec.targetValue;
                        ((MutableState) fc.valueRef).setValue(finalValue);
                        fc.needsReset = true;
                    }
                } else {
                    // Example: frameTime 3,000,000, startNanos 1,000,000 and scale 2.0 give
                    // elapsed 1,000,000.
                    long elapsed = (long) ((frameTime - clock.startNanos) / floatValue);
                    Object[] buffer4 = childrenBuffer.elements;
                    int itemCount3 = childrenBuffer.size;
                    boolean done = true;
                    for (int child = 0; child < itemCount3; child++) {
                        AnimatedChild fc = (AnimatedChild) buffer4[child];
                        // Finished children are skipped. Each other child gets timeline.ended
                        // cleared and, after a reset, a new start offset. It is then set to its
                        // spec's value at its own elapsed time, and its finished flag is
                        // recomputed.
                        boolean active = fc.finished;
                        if (!active) {
                            MutableValue ended = fc.timeline.ended;
                            Boolean bool3 = Boolean.FALSE;
                            ((MutableState) ended).setValue(bool3);
                            if (fc.needsReset) {
                                fc.needsReset = false;
                                fc.startOffset = elapsed;
                            }
                            long elapsed2 = elapsed - fc.startOffset;
                            Object value2 = fc.spec.valueAt(elapsed2);
                            ((MutableState) fc.valueRef).setValue(value2);
                            active = fc.spec.isFinishedAt(elapsed2);
                            fc.finished = active;
                        }
                        if (!active) {
                            done = false;
                        }
                    }
                    MutableValue finishedFlag = clock.finishedFlag;
                    // finishedFlag is true while any child is still running and false once all
                    // have finished, including when there are no children.
                    Boolean finished = Boolean.valueOf(!done);
                    ((MutableState) finishedFlag).setValue(finished);
                }
                return unit;
            }
            case 6: {
                StatsHolder sharedState = (StatsHolder) obj4;
                StatsSource snapshotA = (StatsSource) obj3;
                StatsSink snapshotB = (StatsSink) obj2;
                EventAction callback2 = (EventAction) obj;
                Host host6 = (Host) it;
                // Installs a new StatsEditor on the shared holder and returns an ActionResult that
                // wraps the holder.
                sharedState.statsEditor = new StatsEditor(snapshotA, snapshotB, callback2);
                return new ActionResult(sharedState, (byte) 10);
            }
            case 7: {
                ScrollSource refreshSource = (ScrollSource) obj4;
                LongRef baseValue = (LongRef) obj3;
                AnimationSpec invalidator2 = (AnimationSpec) obj2;
                BranchingSuspendLambda thisRef = (BranchingSuspendLambda) obj;
                TransitionState host5 = (TransitionState) it;
                MutableValue valueHolder = host5.valueState;
                Producer onEndCallback = host5.onEnd;
                MutableValue visibleState = host5.visibleState;
                Object current = ((MutableState) valueHolder).getValue();
                // from is the current value in metric units, and adding baseValue gives sum, the
                // candidate position.
                long from = refreshSource.metric.toLong(current);
                long offsetValue = baseValue.value;
                ScrollMetric metric = refreshSource.metric;
                long sum = metric.add(from, offsetValue);
                // If sum and the decay projection from it both stay in bounds, the transition ends
                // at once and no sample is read. If only the projection leaves bounds,
                // metric.select updates baseValue. If sum itself is out of bounds, baseValue is
                // kept.
                if (!metric.isOutOfBounds(sum)) {
                    long delta = metric.distanceTo(sum);
                    FlingAnimation flingAnim = invalidator2.decay;
                    if (!metric.isOutOfBounds(metric.add(sum, metric.toStep(flingAnim.valueAt(flingAnim.friction, delta, 1))))) {
                        Boolean bool4 = Boolean.FALSE;
                        ((MutableState) visibleState).setValue(bool4);
                        onEndCallback.invoke();
                        return unit;
                    }
                    baseValue.value = metric.select(baseValue.value, sum);
                }
                long anchor = baseValue.value;
                // thisRef is another instance of this class, and its captures supply the scroll
                // source, the merged sample, the consumed step and the continue flag.
                ScrollSource scrollSource = (ScrollSource) thisRef.capture0;
                AdRef refreshTriggered = (AdRef) thisRef.capture1;
                LongRef consumedPx = (LongRef) thisRef.capture2;
                BooleanValue2 shouldContinue = (BooleanValue2) thisRef.capture3;
                SampleChannel sampleChannel = scrollSource.channel;
                OffsetMetric metricA = scrollSource.metric;
                // At most one sample is taken per call.
                TouchSample sample = ScrollSource.tryReceive(sampleChannel);
                if (sample != null) {
                    MultiHolder container2 = scrollSource.holder;
                    long timeNanos = sample.timeNanos;
                    long packed = sample.packed;
                    VelocityTracker2 tracker = (VelocityTracker2) container2.first;
                    // The packed sample carries x as float bits in its upper 32 bits and y in its
                    // lower 32 bits. Each goes to its own velocity tracker along with the sample
                    // time.
                    tracker.addSample(Float.intBitsToFloat((int) (packed >> 32)), timeNanos);
                    VelocityTracker2 tracker2 = (VelocityTracker2) container2.second;
                    tracker2.addSample(Float.intBitsToFloat((int) (packed & 4294967295L)), timeNanos);
                    // The new sample is merged into the one held in refreshTriggered, and
                    // consumedPx is derived from the merged result.
                    TouchSample merged = ((TouchSample) refreshTriggered.value).merge(sample);
                    refreshTriggered.value = merged;
                    consumedPx.value = metricA.toStep(merged.packed);
                    // shouldContinue is true when the consumed step plus anchor stays in bounds.
                    shouldContinue.value = !metricA.isOutOfBounds(metricA.add(consumedPx.value, anchor));
                    i = 1;
                }
                // Receiving a sample ends the transition; with no sample it keeps running.
                if (i != 0) {
                    Boolean bool5 = Boolean.FALSE;
                    ((MutableState) visibleState).setValue(bool5);
                    onEndCallback.invoke();
                }
                return unit;
            }
            default: {
                ScrollSource tracker3 = (ScrollSource) obj4;
                AdRef refreshTimestamp = (AdRef) obj3;
                LongRef consumedPx2 = (LongRef) obj2;
                BooleanValue2 anyConsumed = (BooleanValue2) obj;
                // Sample handling matches branch 7, but the consumed step is checked with 0 added
                // and no transition is touched.
                ScrollEvent event = (ScrollEvent) it;
                SampleChannel sampleChannel2 = tracker3.channel;
                ScrollMetric metric2 = tracker3.metric;
                TouchSample sample2 = ScrollSource.tryReceive(sampleChannel2);
                if (sample2 != null) {
                    MultiHolder container3 = tracker3.holder;
                    long timeNanos2 = sample2.timeNanos;
                    long packed2 = sample2.packed;
                    VelocityTracker2 tracker4 = (VelocityTracker2) container3.first;
                    tracker4.addSample(Float.intBitsToFloat((int) (packed2 >> 32)), timeNanos2);
                    VelocityTracker2 tracker5 = (VelocityTracker2) container3.second;
                    tracker5.addSample(Float.intBitsToFloat((int) (packed2 & 4294967295L)), timeNanos2);
                    TouchSample merged2 = ((TouchSample) refreshTimestamp.value).merge(sample2);
                    refreshTimestamp.value = merged2;
                    long consumed = consumedPx2.value = metric2.toStep(merged2.packed);
                    // getClass throws NullPointerException when event is null.
                    event.getClass();
                    anyConsumed.value = !metric2.isOutOfBounds(metric2.add(consumed, 0L));
                    i = 1;
                }
                // i != 0 is autoboxed, so this branch returns a Boolean telling whether a sample
                // was received, not Unit.
                return i != 0;
            }
        }
    }
}
