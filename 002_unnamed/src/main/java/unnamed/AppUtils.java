package unnamed;

import dramerex.ob3;
import dramerex.pv1;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.common.Feature;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AppUtils {
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    // Collects the focusable children, sorts them and searches them in forward order.
    public static final boolean searchChildrenFocus(FocusTarget focusTarget, DispatchLambda2 dispatchLambda2) {
        Object[] targets = new FocusTarget[16];
        if (!focusTarget.node.isAttached) {
            CheckUtils.failMessage("visitChildren called on an unattached node");
        }
        MutableVector mutableVector2 = new MutableVector(new Node[16]);
        Node node = focusTarget.node;
        Node node2 = node.child;
        if (node2 == null) {
            FocusUtils.pushChildren(mutableVector2, node);
        } else {
            mutableVector2.add(node2);
        }
        int count = 0;
        while (true) {
            int i = mutableVector2.size;
            if (i == 0) {
                break;
            }
            Node node3 = (Node) mutableVector2.removeAt(i - 1);
            if ((node3.aggregateChildKindSet & 1024) == 0) {
                FocusUtils.pushChildren(mutableVector2, node3);
                continue;
            }
            for (; node3 != null; node3 = node3.child) {
                if ((node3.kindSet & 1024) != 0) {
                    MutableVector mutableVector3 = null;
                    while (node3 != null) {
                        if (node3 instanceof FocusTarget) {
                            int newCount = count + 1;
                            if (targets.length < newCount) {
                                int length = targets.length;
                                Object[] grown = new Object[Math.max(newCount, length << 1)];
                                System.arraycopy(targets, 0, grown, 0, length);
                                targets = grown;
                            }
                            targets[count] = (FocusTarget) node3;
                            count = newCount;
                        } else if ((node3.kindSet & 1024) != 0 && node3 instanceof MultiChildLayoutSlot) {
                            Node node4 = ((MultiChildLayoutSlot) node3).delegate;
                            int i2 = 0;
                            for (; node4 != null; node4 = node4.child) {
                                if ((node4.kindSet & 1024) != 0) {
                                    if (++i2 == 1) {
                                        node3 = node4;
                                    } else {
                                        if (mutableVector3 == null) {
                                            mutableVector3 = new MutableVector(new Node[16]);
                                        }
                                        if (node3 != null) {
                                            mutableVector3.add(node3);
                                            node3 = null;
                                        }
                                        mutableVector3.add(node4);
                                    }
                                }
                            }
                            if (i2 == 1) {
                                continue;
                            }
                        }
                        node3 = FocusUtils.popNextNode(mutableVector3);
                    }
                    break;
                }
            }
        }
        Arrays.sort(targets, 0, count, ByteTagged.LayoutDirectionComparator);
        for (int i3 = 0; i3 < count; i3++) {
            FocusTarget focusTarget2 = (FocusTarget) targets[i3];
            if (SideSheetHelper.tryRequestFocus(focusTarget2) && searchFocusForward(focusTarget2, dispatchLambda2)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean searchFocusAmongSiblings(FocusTarget focusTarget, FocusTarget focusTarget2, int i, DispatchLambda2 dispatchLambda2) {
        if (focusTarget.getFocusState() != FocusState.ActiveParent) {
            CoroutineErrors.logWarning("This function should only be used within a parent that has focus.");
            return false;
        }
        Object[] targets = new FocusTarget[16];
        if (!focusTarget.node.isAttached) {
            CheckUtils.failMessage("visitChildren called on an unattached node");
        }
        MutableVector mutableVector2 = new MutableVector(new Node[16]);
        Node node = focusTarget.node;
        Node node2 = node.child;
        if (node2 == null) {
            FocusUtils.pushChildren(mutableVector2, node);
        } else {
            mutableVector2.add(node2);
        }
        int count = 0;
        Node ancestorTarget = null;
        while (true) {
            int i2 = mutableVector2.size;
            if (i2 == 0) {
                break;
            }
            Node node3 = (Node) mutableVector2.removeAt(i2 - 1);
            if ((node3.aggregateChildKindSet & 1024) == 0) {
                FocusUtils.pushChildren(mutableVector2, node3);
                continue;
            }
            for (; node3 != null; node3 = node3.child) {
                if ((node3.kindSet & 1024) != 0) {
                    MutableVector mutableVector3 = null;
                    while (node3 != null) {
                        if (node3 instanceof FocusTarget) {
                            int newCount = count + 1;
                            if (targets.length < newCount) {
                                int length = targets.length;
                                Object[] grown = new Object[Math.max(newCount, length << 1)];
                                System.arraycopy(targets, 0, grown, 0, length);
                                targets = grown;
                            }
                            targets[count] = (FocusTarget) node3;
                            count = newCount;
                        } else if ((node3.kindSet & 1024) != 0 && node3 instanceof MultiChildLayoutSlot) {
                            Node node4 = ((MultiChildLayoutSlot) node3).delegate;
                            int i3 = 0;
                            for (; node4 != null; node4 = node4.child) {
                                if ((node4.kindSet & 1024) != 0) {
                                    if (++i3 == 1) {
                                        node3 = node4;
                                    } else {
                                        if (mutableVector3 == null) {
                                            mutableVector3 = new MutableVector(new Node[16]);
                                        }
                                        if (node3 != null) {
                                            mutableVector3.add(node3);
                                            node3 = null;
                                        }
                                        mutableVector3.add(node4);
                                    }
                                }
                            }
                            if (i3 == 1) {
                                continue;
                            }
                        }
                        node3 = FocusUtils.popNextNode(mutableVector3);
                    }
                    break;
                }
            }
        }
        Arrays.sort(targets, 0, count, ByteTagged.LayoutDirectionComparator);
        if (i == 1) {
            IntRange intRange = Ranges.until(0, count);
            int i4 = intRange.first;
            int i5 = intRange.last;
            if (i4 <= i5) {
                boolean z = false;
                while (true) {
                    if (z) {
                        FocusTarget focusTarget3 = (FocusTarget) targets[i4];
                        if (SideSheetHelper.tryRequestFocus(focusTarget3) && searchFocusForward(focusTarget3, dispatchLambda2)) {
                            return true;
                        }
                    }
                    if (ObjectUtils.areEqual(targets[i4], focusTarget2)) {
                        z = true;
                    }
                    if (i4 == i5) {
                        break;
                    }
                    i4++;
                }
            }
        } else if (i != 2) {
            CoroutineErrors.logWarning("This function should only be used for 1-D focus search");
            return false;
        } else {
            IntRange intRange2 = Ranges.until(0, count);
            int i6 = intRange2.first;
            int i7 = intRange2.last;
            if (i6 <= i7) {
                boolean z2 = false;
                while (true) {
                    if (z2) {
                        FocusTarget focusTarget4 = (FocusTarget) targets[i7];
                        if (SideSheetHelper.tryRequestFocus(focusTarget4) && searchFocusDeep(focusTarget4, dispatchLambda2)) {
                            return true;
                        }
                    }
                    if (ObjectUtils.areEqual(targets[i7], focusTarget2)) {
                        z2 = true;
                    }
                    if (i7 == i6) {
                        break;
                    }
                    i7--;
                }
            }
        }
        if (i == 1 || !focusTarget.getFocusProperties().canFocus) {
            return false;
        }
        if (!focusTarget.node.isAttached) {
            CheckUtils.failMessage("visitAncestors called on an unattached node");
        }
        Node parent = focusTarget.node.parent;
        LayoutNode layoutNode = FocusUtils.getLayoutNode(focusTarget);
        loop2: while (layoutNode != null) {
            if ((((Node) layoutNode.nodes.head).aggregateChildKindSet & 1024) != 0) {
                for (; parent != null; parent = parent.parent) {
                    if ((parent.kindSet & 1024) != 0) {
                        Node node6 = parent;
                        MutableVector mutableVector4 = null;
                        while (node6 != null) {
                            if (node6 instanceof FocusTarget) {
                                ancestorTarget = node6;
                                break loop2;
                            }
                            if ((node6.kindSet & 1024) != 0 && node6 instanceof MultiChildLayoutSlot) {
                                Node node7 = ((MultiChildLayoutSlot) node6).delegate;
                                int i8 = 0;
                                for (; node7 != null; node7 = node7.child) {
                                    if ((node7.kindSet & 1024) != 0) {
                                        if (++i8 == 1) {
                                            node6 = node7;
                                        } else {
                                            if (mutableVector4 == null) {
                                                mutableVector4 = new MutableVector(new Node[16]);
                                            }
                                            if (node6 != null) {
                                                mutableVector4.add(node6);
                                                node6 = null;
                                            }
                                            mutableVector4.add(node7);
                                        }
                                    }
                                }
                                if (i8 == 1) {
                                    continue;
                                }
                            }
                            node6 = FocusUtils.popNextNode(mutableVector4);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeChain nodeChain = layoutNode.nodes;
                if (nodeChain != null) {
                    parent = (TailNode) nodeChain.tail;
                    continue;
                }
            }
            parent = null;
        }
        if (ancestorTarget != null) {
            return (Boolean) dispatchLambda2.invoke(focusTarget);
        }
        return false;
    }

    // Collects the focusable children, sorts them and searches them in reverse order.
    public static final boolean searchChildrenReverse(FocusTarget focusTarget, DispatchLambda2 dispatchLambda2) {
        Object[] targets = new FocusTarget[16];
        if (!focusTarget.node.isAttached) {
            CheckUtils.failMessage("visitChildren called on an unattached node");
        }
        MutableVector mutableVector2 = new MutableVector(new Node[16]);
        Node node = focusTarget.node;
        Node node2 = node.child;
        if (node2 == null) {
            FocusUtils.pushChildren(mutableVector2, node);
        } else {
            mutableVector2.add(node2);
        }
        int count = 0;
        while (true) {
            int i = mutableVector2.size;
            if (i == 0) {
                break;
            }
            Node node3 = (Node) mutableVector2.removeAt(i - 1);
            if ((node3.aggregateChildKindSet & 1024) == 0) {
                FocusUtils.pushChildren(mutableVector2, node3);
                continue;
            }
            for (; node3 != null; node3 = node3.child) {
                if ((node3.kindSet & 1024) != 0) {
                    MutableVector mutableVector3 = null;
                    while (node3 != null) {
                        if (node3 instanceof FocusTarget) {
                            int newCount = count + 1;
                            if (targets.length < newCount) {
                                int length = targets.length;
                                Object[] grown = new Object[Math.max(newCount, length << 1)];
                                System.arraycopy(targets, 0, grown, 0, length);
                                targets = grown;
                            }
                            targets[count] = (FocusTarget) node3;
                            count = newCount;
                        } else if ((node3.kindSet & 1024) != 0 && node3 instanceof MultiChildLayoutSlot) {
                            Node node4 = ((MultiChildLayoutSlot) node3).delegate;
                            int i2 = 0;
                            for (; node4 != null; node4 = node4.child) {
                                if ((node4.kindSet & 1024) != 0) {
                                    if (++i2 == 1) {
                                        node3 = node4;
                                    } else {
                                        if (mutableVector3 == null) {
                                            mutableVector3 = new MutableVector(new Node[16]);
                                        }
                                        if (node3 != null) {
                                            mutableVector3.add(node3);
                                            node3 = null;
                                        }
                                        mutableVector3.add(node4);
                                    }
                                }
                            }
                            if (i2 == 1) {
                                continue;
                            }
                        }
                        node3 = FocusUtils.popNextNode(mutableVector3);
                    }
                    break;
                }
            }
        }
        Arrays.sort(targets, 0, count, ByteTagged.LayoutDirectionComparator);
        int i3 = count - 1;
        if (i3 < targets.length) {
            for (; i3 >= 0; i3--) {
                FocusTarget focusTarget2 = (FocusTarget) targets[i3];
                if (SideSheetHelper.tryRequestFocus(focusTarget2) && searchFocusDeep(focusTarget2, dispatchLambda2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean searchFocusForward(FocusTarget focusTarget, DispatchLambda2 dispatchLambda2) {
        int ordinal = focusTarget.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTarget findFocusTarget = SideSheetHelper.findFocusTarget(focusTarget);
                if (findFocusTarget != null) {
                    return searchFocusForward(findFocusTarget, dispatchLambda2) || searchFocusFallback(focusTarget, findFocusTarget, 1, dispatchLambda2);
                }
                CoroutineErrors.logWarning("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (focusTarget.getFocusProperties().canFocus) {
                        return (Boolean) dispatchLambda2.invoke(focusTarget);
                    }
                    return searchChildrenFocus(focusTarget, dispatchLambda2);
                }
                Assertions.unreachable();
                return false;
            }
        }
        return searchChildrenFocus(focusTarget, dispatchLambda2);
    }

    public static final boolean searchFocusDeep(FocusTarget focusTarget, DispatchLambda2 dispatchLambda2) {
        int ordinal = focusTarget.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTarget findFocusTarget = SideSheetHelper.findFocusTarget(focusTarget);
                if (findFocusTarget != null) {
                    int ordinal2 = findFocusTarget.getFocusState().ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            return searchFocusDeep(findFocusTarget, dispatchLambda2) || searchFocusFallback(focusTarget, findFocusTarget, 2, dispatchLambda2)
                                    || findFocusTarget.getFocusProperties().canFocus && (Boolean) dispatchLambda2.invoke(findFocusTarget);
                        }
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                Assertions.unreachable();
                                return false;
                            }
                            CoroutineErrors.logWarning("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    return searchFocusFallback(focusTarget, findFocusTarget, 2, dispatchLambda2);
                }
                CoroutineErrors.logWarning("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    Assertions.unreachable();
                    return false;
                }
                return searchChildrenReverse(focusTarget, dispatchLambda2)
                        || (focusTarget.getFocusProperties().canFocus ? ((Boolean) dispatchLambda2.invoke(focusTarget)).booleanValue() : false);
            }
        }
        return searchChildrenReverse(focusTarget, dispatchLambda2);
    }

    public static final boolean searchFocusFallback(FocusTarget focusTarget, FocusTarget focusTarget2, int i, DispatchLambda2 dispatchLambda2) {
        if (searchFocusAmongSiblings(focusTarget, focusTarget2, i, dispatchLambda2)) {
            return true;
        }
        FocusTarget activeTarget = ((FocusManager) ((WindowHost) FocusUtils.requireOwner(focusTarget)).getFocusOwner()).getActiveFocusTarget();
        Boolean bool = (Boolean) FilePaths.dispatchSearch(focusTarget, i, new FocusSearchCallback(activeTarget, focusTarget, focusTarget2, i, dispatchLambda2, (byte) 0));
        if (bool != null) {
            return bool;
        }
        return false;
    }

    public static final EnterExitState resolveVisibilityState(TransitionState transitionState, Function1 function1, Object obj, Composer composer) {
        composer.startGroupWith(-422486566, transitionState);
        boolean transitioning = transitionState.isTransitioning();
        EnterExitState enterExitState = EnterExitState.PostExit;
        EnterExitState visible = EnterExitState.Visible;
        EnterExitState preEnter = EnterExitState.PreEnter;
        if (transitioning) {
            composer.startReplaceGroup(-212166497);
            composer.endGroup(false);
            if ((Boolean) function1.invoke(obj)) {
                enterExitState = visible;
            } else if (!(Boolean) function1.invoke(((ParcelableSnapshotMutableState) transitionState.currentState).getValue())) {
                enterExitState = preEnter;
            }
        } else {
            composer.startReplaceGroup(-211886815);
            Object nextSlot = composer.nextSlot();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateValue(nextSlot);
            }
            MutableState hasBeenVisible = (MutableState) nextSlot;
            Object value = ((ParcelableSnapshotMutableState) transitionState.currentState).getValue();
            if ((Boolean) function1.invoke(transitionState.getTargetValue()) || value != null && (Boolean) function1.invoke(value)) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) function1.invoke(obj)) {
                enterExitState = visible;
            } else if (value != null && (Boolean) function1.invoke(value) || !(Boolean) hasBeenVisible.getValue()) {
                enterExitState = preEnter;
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return enterExitState;
    }

    public static final void renderContainer(Modifier2 modifier2, Composer composer, int i) {
        composer.startGroup(1380468206);
        if ((((composer.changed(modifier2) ? 4 : 2) | i) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroupKey(1849434622);
            Object nextSlot = composer.nextSlot();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = ConstructorRef.INSTANCE;
                composer.updateValue(nextSlot);
            }
            FunctionModifiers functionModifiers = (FunctionModifiers) nextSlot;
            composer.endGroup(false);
            Producer producer = (Producer) functionModifiers;
            composer.startGroupKey(-1115894518);
            composer.startGroupKey(1886828752);
            if (!(composer.applier instanceof UiComposer)) {
                ComposeErrors.throwInvalidApplier();
                throw null;
            }
            composer.validateNode();
            if (composer.inserting) {
                composer.createNode(new NodeFactory(producer, (byte) 0));
            } else {
                composer.skipCurrentGroup();
            }
            Updater.set(new PropertySetter((byte) 7), composer, modifier2);
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateBlock = new ContainerRestarter(modifier2, i);
        }
    }

    public static final void renderTextField(String str, Modifier2 modifier2, TextFieldStyle textFieldStyle, int i, Composer composer, int i2, int i3) {
        composer.startGroup(-192911377);
        int i4 = (composer.changed(str) ? 4 : 2) | i2;
        int i5 = i3 & 2;
        if ((((i5 != 0 ? i4 | 0x30 : i4 | (composer.changed(modifier2) ? 32 : 16)) | (composer.changed(textFieldStyle) ? 256 : 128)) & 0x493) == 1170
                && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (i5 != 0) {
                modifier2 = Modifier.Companion;
            }
            composer.endDefaults();
            composer.startGroupKey(1849434622);
            Object nextSlot = composer.nextSlot();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = FragmentConstructorRef.INSTANCE;
                composer.updateValue(nextSlot);
            }
            FunctionModifiers functionModifiers = (FunctionModifiers) nextSlot;
            composer.endGroup(false);
            Producer producer = (Producer) functionModifiers;
            composer.startGroupKey(-1115894518);
            composer.startGroupKey(1886828752);
            if (!(composer.applier instanceof UiComposer)) {
                ComposeErrors.throwInvalidApplier();
                throw null;
            }
            composer.validateNode();
            if (composer.inserting) {
                composer.createNode(new NodeFactory(producer, (byte) 0));
            } else {
                composer.skipCurrentGroup();
            }
            Updater.set(new PropertySetter((byte) 13), composer, str);
            Updater.set(new PropertySetter((byte) 14), composer, modifier2);
            Updater.set(new PropertySetter((byte) 15), composer, textFieldStyle);
            PropertySetter maxLinesSetter = new PropertySetter((byte) 16);
            if (composer.inserting || !ObjectUtils.areEqual(composer.nextSlot(), i)) {
                composer.updateValue(i);
                composer.apply(i, maxLinesSetter);
            }
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateBlock = new TextFieldRestarter(str, modifier2, textFieldStyle, i, i2, i3);
        }
    }

    public static Bounds2 withDragHandler(Bounds2 bounds2, boolean z, DragState dragState, Producer producer) {
        return bounds2.then(new DragHandlerModifier(z, null, null, true, true, dragState, producer));
    }

    public static final Bounds2 withOnFocusChanged(Bounds2 bounds2, FocusCallback focusCallback) {
        return bounds2.then(new OnFocusChangedModifier(focusCallback));
    }

    public static final void renderTransitionContent(TransitionState transitionState, Function1 function1, Bounds2 bounds2, EnterTransition enterTransition, ExitTransition exitTransition, Function2 suspendFunction, ConfigKey configKey, boolean z, ComposableLambda composableLambda, Composer composer, int i) {
        MutableState currentState = transitionState.currentState;
        composer.startGroup(978633943);
        int i2 = i | (composer.changed(transitionState) ? 4 : 2) | (composer.changedRef(function1) ? 32 : 16) | (composer.changed(bounds2) ? 256 : 128)
                | (composer.changed(enterTransition) ? 2048 : 1024) | (composer.changed(exitTransition) ? 16384 : 8192)
                | (composer.changedRef(suspendFunction) ? 131072 : 65536)
                | 0x180000 | (composer.changedRef(configKey) ? 8388608 : 4194304) | (composer.changedFlag(z) ? 67108864 : 33554432);
        if (composer.shouldExecute(i2 & 1, (0x12492493 & i2) != 306783378)) {
            MutableState targetState = transitionState.targetState;
            Object value = ((ParcelableSnapshotMutableState) currentState).getValue();
            if (!z && !(Boolean) function1.invoke(((ParcelableSnapshotMutableState) targetState).getValue()) && !(Boolean) function1.invoke(transitionState.getTargetValue())
                    && (value == null || !(Boolean) function1.invoke(value)) && !transitionState.isTransitioning() && !transitionState.isSeeking()) {
                composer.startReplaceGroup(249450155);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(246688241);
                int i3 = i2 & 0xe | 0x30;
                int i4 = i3 & 0xe;
                boolean stateChanged = (i4 ^ 6) > 4 && composer.changed(transitionState) || (i3 & 6) == 4;
                Object nextSlot = composer.nextSlot();
                SlotMarker empty = ComposerCompanion.Empty;
                if (stateChanged || nextSlot == empty) {
                    nextSlot = transitionState.getTargetValue();
                    composer.updateValue(nextSlot);
                }
                Object initialValue = transitionState.isTransitioning() ? transitionState.getTargetValue() : nextSlot;
                composer.startReplaceGroup(-1260162954);
                EnterExitState resolveVisibilityState = resolveVisibilityState(transitionState, function1, initialValue, composer);
                composer.endGroup(false);
                Object value2 = ((ParcelableSnapshotMutableState) targetState).getValue();
                composer.startReplaceGroup(-1260162954);
                EnterExitState targetVisibilityState = resolveVisibilityState(transitionState, function1, value2, composer);
                composer.endGroup(false);
                TransitionState createAndAttach = FocusUtils.createAndAttach(transitionState, resolveVisibilityState, targetVisibilityState, composer, i4 | 0xc00);
                if (!transitionState.isTransitioning()) {
                    composer.startReplaceGroup(782386797);
                    Object value3 = ((ParcelableSnapshotMutableState) currentState).getValue();
                    EnterExitState initialState;
                    if (value3 == null) {
                        composer.startReplaceGroup(782437481);
                        composer.endGroup(false);
                        initialState = null;
                    } else {
                        composer.startReplaceGroup(782437482);
                        composer.startReplaceGroup(-1260162954);
                        initialState = resolveVisibilityState(transitionState, function1, value3, composer);
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                    createAndAttach.setValue(initialState);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(782538635);
                    composer.endGroup(false);
                }
                WindowRunnable buildTransition = TransitionBuilder.buildTransition(createAndAttach, enterTransition, exitTransition, configKey, composer,
                        i2 >> 6 & 0x3f0 | 0x1000 | i2 >> 12 & 0x1c00, 0);
                boolean changed = composer.changed(createAndAttach) | (i2 & 0x70000) == 131072;
                Object nextSlot2 = composer.nextSlot();
                if (changed || nextSlot2 == empty) {
                    nextSlot2 = RememberHelper.remember(new DerivedCheck(createAndAttach, suspendFunction, (byte) 3));
                    composer.updateValue(nextSlot2);
                }
                PrefState prefState = (PrefState) nextSlot2;
                Object childValue = createAndAttach.getTargetValue();
                EnterExitState postExit = EnterExitState.PostExit;
                if (childValue == postExit && ((ParcelableSnapshotMutableState) createAndAttach.targetState).getValue() == postExit && (Boolean) prefState.getValue()) {
                    composer.startReplaceGroup(249444203);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(248120906);
                    boolean changed2 = composer.changed(createAndAttach);
                    Object nextSlot3 = composer.nextSlot();
                    if (changed2 || nextSlot3 == empty) {
                        nextSlot3 = new StateObserver(createAndAttach);
                        composer.updateValue(nextSlot3);
                    }
                    StateObserver stateObserver = (StateObserver) nextSlot3;
                    Bounds2 buildOverlay = TransitionBuilder.buildOverlay(createAndAttach, buildTransition, null, "Built-in", composer, 3136, 2);
                    composer.startReplaceGroup(-130506145);
                    composer.endGroup(false);
                    Bounds2 then = bounds2.then(buildOverlay.then(DefaultModifiers.Empty));
                    Object nextSlot4 = composer.nextSlot();
                    if (nextSlot4 == empty) {
                        nextSlot4 = new RenderRoot(stateObserver);
                        composer.updateValue(nextSlot4);
                    }
                    RenderRoot renderRoot = (RenderRoot) nextSlot4;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Bounds2 materialize = FocusUtils.materialize(composer, then);
                    composer.startNodeGroup();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    Updater.set(ComposeUiSetters.setMeasurePolicy, composer, renderRoot);
                    Updater.set(ComposeUiSetters.setLocalMap, composer, currentCompositionLocalMap);
                    Integer boxedKeyHash = keyHash;
                    Updater.set(ComposeUiSetters.setCompositeKeyHash, composer, boxedKeyHash);
                    Updater.endUpdate(composer);
                    Updater.set(ComposeUiSetters.setModifier, composer, materialize);
                    composableLambda.invoke(stateObserver, composer, Integer.valueOf(48));
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateBlock = new TransitionContentRestarter(transitionState, function1, bounds2, enterTransition, exitTransition, suspendFunction, configKey, z, composableLambda, i);
        }
    }

    public static final boolean invertMatrix4x4(float[] fArr, float[] fArr2) {
        if (fArr.length < 16 || fArr2.length < 16) {
            return false;
        }
        float m0 = fArr[0];
        float m1 = fArr[1];
        float m2 = fArr[2];
        float m3 = fArr[3];
        float m4 = fArr[4];
        float m5 = fArr[5];
        float m6 = fArr[6];
        float m7 = fArr[7];
        float m8 = fArr[8];
        float m9 = fArr[9];
        float m10 = fArr[10];
        float m11 = fArr[11];
        float m12 = fArr[12];
        float m13 = fArr[13];
        float m14 = fArr[14];
        float m15 = fArr[15];
        float a0 = m0 * m5 - m1 * m4;
        float a1 = m0 * m6 - m2 * m4;
        float a2 = m0 * m7 - m3 * m4;
        float a3 = m1 * m6 - m2 * m5;
        float a4 = m1 * m7 - m3 * m5;
        float a5 = m2 * m7 - m3 * m6;
        float b0 = m8 * m13 - m9 * m12;
        float b1 = m8 * m14 - m10 * m12;
        float b2 = m8 * m15 - m11 * m12;
        float b3 = m9 * m14 - m10 * m13;
        float b4 = m9 * m15 - m11 * m13;
        float b5 = m10 * m15 - m11 * m14;
        float det = a5 * b0 + (a3 * b2 + (a2 * b3 + (a0 * b5 - a1 * b4)) - a4 * b1);
        if (det != 0.0f) {
            float invDet = 1.0f / det;
            fArr2[0] = (m7 * b3 + (m5 * b5 - m6 * b4)) * invDet;
            fArr2[1] = (m2 * b4 + -m1 * b5 - m3 * b3) * invDet;
            fArr2[2] = (m15 * a3 + (m13 * a5 - m14 * a4)) * invDet;
            fArr2[3] = (m10 * a4 + -m9 * a5 - m11 * a3) * invDet;
            float negM4 = -m4;
            fArr2[4] = (m6 * b2 + negM4 * b5 - m7 * b1) * invDet;
            fArr2[5] = (m3 * b1 + (b5 * m0 - m2 * b2)) * invDet;
            float negM12 = -m12;
            fArr2[6] = (m14 * a2 + negM12 * a5 - m15 * a1) * invDet;
            fArr2[7] = (m11 * a1 + (a5 * m8 - m10 * a2)) * invDet;
            fArr2[8] = (m7 * b0 + (m4 * b4 - m5 * b2)) * invDet;
            fArr2[9] = (b2 * m1 + -m0 * b4 - m3 * b0) * invDet;
            fArr2[10] = (m15 * a0 + (m12 * a4 - m13 * a2)) * invDet;
            fArr2[11] = (a2 * m9 + -m8 * a4 - m11 * a0) * invDet;
            fArr2[12] = (m5 * b1 + negM4 * b3 - m6 * b0) * invDet;
            fArr2[13] = (m2 * b0 + (m0 * b3 - m1 * b1)) * invDet;
            fArr2[14] = (m13 * a1 + negM12 * a3 - m14 * a0) * invDet;
            fArr2[15] = (m10 * a0 + (m8 * a3 - m9 * a1)) * invDet;
        }
        return det != 0.0f;
    }

    public static final void pollUntilTrue(long j, Producer producer) {
        if ((Boolean) producer.invoke()) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() + 2000L;
        do {
            if ((Boolean) producer.invoke()) {
                return;
            }
            try {
                Thread.sleep(j);
            } catch (InterruptedException unused) {
                return;
            }
        } while (SystemClock.elapsedRealtime() < elapsedRealtime);
    }

    public static final String formatFloatRounded(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        float scaled = f * 10.0f;
        int i = (int) scaled;
        if (scaled - i >= 0.5f) {
            i++;
        }
        return String.valueOf(i / 10.0f);
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String formatTemplate(String str, Object... objArr) {
        int length = objArr.length;
        int length2 = str.length();
        StringBuilder sb = new StringBuilder(length2 + (length << 4));
        int i = 0;
        int i2 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i2, indexOf);
            sb.append(safeToString(objArr[i]));
            i2 = indexOf + 2;
            i++;
        }
        sb.append((CharSequence) str, i2, str.length());
        if (i < objArr.length) {
            sb.append(" [");
            sb.append(safeToString(objArr[i]));
            for (int i3 = i + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(safeToString(objArr[i3]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static final int lastSteppedValue(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                int i4 = i2 % i3;
                if (i4 < 0) {
                    i4 += i3;
                }
                int i5 = i % i3;
                if (i5 < 0) {
                    i5 += i3;
                }
                int i6 = (i4 - i5) % i3;
                return i2 - (i6 < 0 ? i6 + i3 : i6);
            }
        } else {
            if (i3 >= 0) {
                ArgumentErrors.fail("Step is zero.");
                return 0;
            }
            if (i > i2) {
                int i7 = -i3;
                int i8 = i % i7;
                if (i8 < 0) {
                    i8 += i7;
                }
                int i9 = i2 % i7;
                if (i9 < 0) {
                    i9 += i7;
                }
                int i10 = (i8 - i9) % i7;
                return i2 + (i10 < 0 ? i10 + i7 : i10);
            }
        }
        return i2;
    }

    // Multiplies two pairs of floats packed into the high and low halves of a long.
    public static final long multiplyPackedFloats(long j, long j2) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) * Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L)
                | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) * Float.intBitsToFloat((int) (j >> 32))) << 32);
    }

    public static String readDescriptorAsString(AssetFileDescriptor assetFileDescriptor, boolean z) throws IOException, AssetReadException {
        int length;
        byte[] bArr;
        try {
            validateDescriptor(assetFileDescriptor);
            length = (int) assetFileDescriptor.getLength();
            if (assetFileDescriptor.getLength() > 20971520L) {
                if (!z) {
                    throw new AssetReadException("AssetFileDescriptor.getLength() should be <= 20971520");
                }
                length = 20971520;
            }
            bArr = new byte[length];
            try (ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor()) {
                InputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                int i = 0;
                while (i < length) {
                    int read = fileInputStream.read(bArr, i, length - i);
                    if (read < 0) {
                        break;
                    }
                    i += read;
                }
                if (i != length) {
                    throw new IOException("Couldn't read " + length + " bytes from the AssetFileDescriptor");
                }
            }
        } finally {
            assetFileDescriptor.close();
        }
        if (z && assetFileDescriptor.getLength() > 20971520L) {
            // Drop the last character together with its continuation bytes.
            length--;
            while (length >= 0 && (bArr[length] & ~0x3f) == -128) {
                length--;
            }
        }
        return new String(bArr, 0, length, StandardCharsets.UTF_8);
    }

    public static final ob3 extractRewardItem(JsonElement jsonElement) {
        if (jsonElement instanceof JsonArray) {
            JsonArray asJsonArray = jsonElement.asJsonArray();
            if (!asJsonArray.elements.isEmpty()) {
                JsonElement first = asJsonArray.get(0);
                if (first instanceof JsonObject) {
                    JsonObject asJsonObject = first.asJsonObject();
                    String type = pv1.a(asJsonObject, "rb_type", "");
                    int amount = pv1.a(asJsonObject, "rb_amount", 1);
                    return new ob3(amount, type);
                }
            }
        }
        return null;
    }

    public static void logUncaughtException(Thread thread, Throwable e) {
        if (crashlyticsState == '\u0001' && collectionEnabled) {
            String nullText = "null";
            String threadName;
            if (thread == null) {
                threadName = "null";
            } else {
                threadName = thread.getName();
            }
            logMessage("thread=" + (threadName == null ? "none" : threadName) + ", ex=" + e);
            Context context = AppHolder.getApp();
            if (context != null) {
                try {
                    ServiceCache cache = SystemServices.activityManagerCache;
                    ActivityManager manager = (ActivityManager) cache.value;
                    if (manager == null) {
                        manager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
                        cache.value = manager;
                    }
                    ComponentName name = null;
                    List<ActivityManager.RunningTaskInfo> list = null;
                    try {
                        list = manager.getRunningTasks(2);
                    } catch (Throwable ignored) {
                    }
                    ComponentName topActivity;
                    if ((list == null ? 0 : list.size()) >= 1) {
                        Iterator<ActivityManager.RunningTaskInfo> iterator = list.iterator();
                        topActivity = null;
                        ActivityManager.RunningTaskInfo info;
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            info = iterator.next();
                            topActivity = info.topActivity;
                        } while (info.numRunning == 0);
                    } else {
                        topActivity = null;
                    }
                    if (topActivity != null && topActivity.getPackageName().equals(context.getPackageName())) {
                        name = topActivity;
                    }
                    logMessage("top activity=" + (name != null ? name.toShortString() : nullText));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static void updateCrashlyticsCollection(Context context, boolean z) {
        if (z) {
            if (!PermissionUtils.hasPermission(context, "android.permission.INTERNET")) {
                applyCollectionPolicy(context, false);
                return;
            }
            if (isCollectionDisabledByUser()) {
                applyCollectionPolicy(context, false);
                return;
            }
        } else if (isCollectionDisabledByUser()) {
            DebugLog.record(context, "crashlytics disabled by user");
        }
        applyCollectionPolicy(context, z);
        if (crashlyticsState == '\u0001') {
            App app = AppHolder.getApp();
            TaskRunner.post(new AppTask(app, (byte) 1));
        }
    }

    // Returns a reversed view of the list.
    public static List reverse(List list) {
        if (list instanceof ImmutableListBase) {
            return ((ImmutableListBase) list).reverse();
        }
        if (list instanceof ReverseList) {
            return ((ReverseList) list).forwardList;
        }
        if (list instanceof RandomAccess) {
            return new RandomAccessReverseList(list);
        }
        return new ReverseList(list);
    }

    public static void recordException(Throwable e) {
        if (crashlyticsState == '\u0001' && collectionEnabled) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void validateDescriptor(AssetFileDescriptor descriptor) {
        if (descriptor.getStartOffset() >= 0L) {
            if (descriptor.getLength() != -1L && descriptor.getLength() < 0L) {
                ArgumentErrors.fail("AssetFileDescriptor should have valid length");
                return;
            }
            if (descriptor.getDeclaredLength() != -1L && descriptor.getDeclaredLength() < 0L) {
                ArgumentErrors.fail("AssetFileDescriptor should have valid declared length");
                return;
            }
            if (descriptor.getLength() == -1L && descriptor.getStartOffset() != 0L) {
                StateErrors.fail("AssetFileDescriptor offset should be 0 for unknown length");
                return;
            }
            if (descriptor.getLength() != -1L) {
                return;
            }
            StateErrors.fail("AssetFileDescriptor should have known length");
            return;
        }
        ArgumentErrors.fail("AssetFileDescriptor offset should be >= 0");
    }

    public static void checkProvidedNotNull(Object o) {
        if (o != null) {
            return;
        }
        Assertions.failNull("Cannot return null from a non-@Nullable @Provides method");
    }

    public static void logMessage(String s) {
        if (crashlyticsState == '\u0001' && collectionEnabled) {
            try {
                FirebaseCrashlytics.getInstance().log(s);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String safeToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String s = StringUtils.concat(o.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(o)));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(s), e);
            return StringUtils.concatAll("<", s, " threw ", e.getClass().getName(), ">");
        }
    }

    public static boolean isCollectionDisabledByUser() {
        return StorageRegistry.defaultRegistry.section("_Crashlytics").getBoolean("udc", false);
    }

    // Decodes a Base64 image and uses it as a repeating background.
    public static void setTiledBackground(Context context, FrameLayout layout, String s) {
        layout.setClickable(false);
        layout.setFocusable(false);
        if (!TextUtils.isEmpty(s)) {
            Context applicationContext = context.getApplicationContext();
            Resources resources = (applicationContext != null ? applicationContext : context).getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    byte[] bs;
                    try {
                        bs = Base64.decode(s, 0);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    drawable.setTargetDensity(displayMetrics.densityDpi);
                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    drawable.setTileModeXY(mode, mode);
                    layout.setBackground(drawable);
                }
            }
        }
    }

    public static final void putCollection(JSONObject object, String s, Collection collection) {
        try {
            if (collection == null) {
                object.put(s, null);
                return;
            }
            object.put(s, new JSONArray(collection));
        } catch (Exception e) {
            String message = "failed to put collection to Json, key=".concat(s);
            AppHolder.logError(message, e);
        }
    }

    public static void applyCollectionPolicy(Context context, boolean z) {
        try {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.setCrashlyticsCollectionEnabled(z);
            if (z && instance.didCrashOnPreviousExecution()) {
                DebugLog.record(context, "a crash detected during previous execution");
            }
            collectionEnabled = z;
            crashlyticsState = '\u0001';
        } catch (Throwable e) {
            crashlyticsState = '\u0002';
        }
    }

    public static boolean canClearAppCache(Context context) {
        try {
            if (context.checkPermission("android.permission.CLEAR_APP_CACHE", android.os.Process.myPid(),
                    android.os.Process.myUid()) == 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return SlotMarker.isCacheClearAllowed();
    }

    public static String extraInfo;
    // 1 once Crashlytics is set up, 2 if setting it up failed.
    public static char crashlyticsState;
    public static boolean collectionEnabled = true;
    public static final ComposableLambda ioSpec = new ComposableLambda(-1759434350, false, new ConfigSeed((byte) 17));
    public static final RawEncoder bufferSpec = new RawEncoder((byte) 5);
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    public static final Feature[] appSetIdFeatures = {appSetIdFeature};
}
