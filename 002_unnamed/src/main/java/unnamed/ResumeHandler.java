/*
 * Applies one of several small actions to its argument, chosen by the byte kind fixed at
 * construction. invoke casts both the argument and the captured object to the types that branch
 * expects. The actions include placing measured children, cancelling or failing pending work when
 * given a throwable, clamping and converting a Lab color, filling a packed color from slot state,
 * and opening the circle widget's configuration window. Most branches return KotlinUnit.INSTANCE,
 * but some return null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResumeHandler implements Function1 {
  /**
   * Values 0 to 13 have their own branch in invoke. Any other value falls through to default,
   * which opens the widget configuration window.
   */
  public final byte kind;
  public Object captured;

  /**
   * Kind 10 with captured left null: case 10 checks for null, so invoke does nothing with the
   * boolean until captured is assigned.
   */
  public ResumeHandler() {
    kind = 10;
  }

  public ResumeHandler(Object captured, byte kind) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object obj) {
    byte kind = this.kind;
    // Only case 13 assigns this, so its Unreachable.fail() path returns null.
    ColorValue result = null;
    switch (kind) {
      case 0:
        ScrollMetricsBase.placeRelative((ScrollMetricsBase) obj, (MeasuredChild) this.captured, 0, 0);
        return Unit.INSTANCE;
      case 1:
        {
          ScrollMetricsBase scope = (ScrollMetricsBase) obj;
          ArrayList children = (ArrayList) this.captured;
          // For an empty list lastIndex is -1 and nothing is placed. With three children, indexes
          // 0, 1 and 2 are placed at offset 0,0 and the loop returns after index 2.
          int lastIndex = ListUtils.getLastIndex(children);
          if (lastIndex >= 0) {
            int i = 0;
            do {
              ScrollMetricsBase.placeRelative(scope, (MeasuredChild) children.get(i), 0, 0);
              if (i != lastIndex) {
                i++;
              } else {
                return Unit.INSTANCE;
              }
            }
            while (true);
          } else {
            return Unit.INSTANCE;
          }
        }
      case 2:
        {
          Throwable e = (Throwable) obj;
          ((ChannelSender) this.captured).trySend_JP2dKIU(null);
          return Unit.INSTANCE;
        }
      case 3:
        // The captured service stops itself unless BooleanUtils.isTrue reports the value as true.
        if (!BooleanUtils.isTrue((Boolean) obj)) {
          ((AutoClearCacheSrvc) this.captured).stopSelf();
        }
        return null;
      case 4:
        {
          Throwable e = (Throwable) obj;
          ((CancellableTask) this.captured).cancel();
          return Unit.INSTANCE;
        }
      case 5:
        {
          // Clamp the components into their valid ranges before converting.
          LabColor labColor = (LabColor) obj;
          float lightness = labColor.lightness;
          float alpha = 0.0F;
          if (lightness < 0.0F) {
            lightness = 0.0F;
          }
          float alphaMax = 1.0F;
          if (lightness > 1.0F) {
            lightness = 1.0F;
          }
          float aComponent = labColor.a;
          // This starts as the lower bound -0.5 and takes rawB only when rawB is not below it.
          float bComponent = -0.5F;
          if (aComponent < -0.5F) {
            aComponent = -0.5F;
          }
          // This starts as the upper bound 0.5 and takes bComponent only when that is not above
          // it. For example, b = 0.8 gives 0.5 and b = -0.9 gives -0.5.
          float bClamped = 0.5F;
          if (aComponent > 0.5F) {
            aComponent = 0.5F;
          }
          float rawB = labColor.b;
          if (!(rawB < -0.5F)) {
            bComponent = rawB;
          }
          if (!(bComponent > 0.5F)) {
            bClamped = bComponent;
          }
          float rawAlpha = labColor.alpha;
          if (!(rawAlpha < 0.0F)) {
            alpha = rawAlpha;
          }
          // The color is built in the Lab space from the clamped values, with alpha capped at 1,
          // and then converted into the captured target space. For example, lightness 1.3 and
          // alpha -0.1 enter as 1 and 0.
          long packed = ColorValue.convert(ColorFactory.makeColor(lightness, aComponent, bClamped, !(alpha > 1.0F) ? alpha : alphaMax, ColorSpaceSet.lab), (ColorSpaceDef) this.captured);
          return new ColorValue(packed);
        }
      case 6:
        {
          Throwable e = (Throwable) obj;
          StatefulOperation operation = (StatefulOperation) this.captured;
          // Both fields are written under the operation's own lock, so code that takes the same
          // lock sees state 5 and the cleared pending value together.
          synchronized (operation.lock) {
            operation.state = 5;
            operation.pending = null;
          }
          return Unit.INSTANCE;
        }
      case 7:
        {
          int index = ((Number) obj).intValue();
          ((List) this.captured).get(index);
          return null;
        }
      case 8:
        {
          Throwable e = (Throwable) obj;
          ((PendingFuture) this.captured).cancel(false);
          return Unit.INSTANCE;
        }
      case 9:
        {
          String value = (String) obj;
          ((Set) this.captured).add(value);
          return null;
        }
      case 10:
        {
          // Unboxing a null Boolean here throws NullPointerException.
          boolean booleanValue = (Boolean) obj;
          ToggleHolder holder = (ToggleHolder) this.captured;
          if (holder != null) {
            holder.enabled = booleanValue;
          }
          return Unit.INSTANCE;
        }
      case 11:
        {
          Throwable e = (Throwable) obj;
          CompleterHolder holder = (CompleterHolder) this.captured;
          ResultCompleter completer = holder.completer;
          if (completer != null) {
            completer.setException(e);
          }
          // The holder is cleared even when it was already empty, so a later failure finds null
          // and the completer gets at most one exception.
          holder.completer = null;
          return Unit.INSTANCE;
        }
      case 12:
        {
          float[] matrix = ((MatrixHolder) obj).values;
          TransformNode node = (TransformNode) this.captured;
          // Only an attached node has its owner told about the new matrix. A detached node is
          // skipped.
          if (node.isAttached()) {
            NodeOwners.requireOwner(node).onMatrixUpdated(node, matrix);
          }
          return Unit.INSTANCE;
        }
      case 13:
        {
          SlotKind slotKind = (SlotKind) obj;
          SlotState slots = (SlotState) this.captured;
          // Ordinal 0 reads primary.first. Ordinal 1 reads primary.second, or falls back to
          // secondary.first when primary has no pair. Ordinal 2 reads secondary.second. A missing
          // pair leaves the packed value at 0.
          int ordinal = slotKind.ordinal();
          long packed = 0L;
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal != 2) {
                Unreachable.fail();
                return result;
              }
              PackedPair pair = slots.secondary.state.pair;
              if (pair != null) {
                packed = pair.second;
              }
            } else {
              PackedPair pair = slots.primary.state.pair;
              if (pair != null) {
                packed = pair.second;
              } else {
                PackedPair fallbackPair = slots.secondary.state.pair;
                if (fallbackPair != null) {
                  packed = fallbackPair.first;
                }
              }
            }
          } else {
            PackedPair pair = slots.primary.state.pair;
            if (pair != null) {
              packed = pair.first;
            }
          }
          result = new ColorValue(packed);
          return result;
        }
      default:
        {
          Integer widgetId = (Integer) obj;
          Context context = (Context) this.captured;
          int appWidgetId = widgetId;
          int state = WidgetCircleConfWnd.sState;
          Intent intent = new Intent(context, WidgetCircleConfWnd.class);
          // The config window reads the widget id from the "appWidgetId" extra.
          intent.putExtra("appWidgetId", appWidgetId);
          intent.addFlags(268435456);
          context.startActivity(intent);
          return null;
        }
    }
  }
}
