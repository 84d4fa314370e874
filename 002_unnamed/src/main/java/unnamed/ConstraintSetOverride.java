/*
 * MotionKey subclass that reads its values from XML attributes and can copy itself. loadAttributes
 * walks each attribute present in the KEY_TRANSITION styleable set, maps its index through
 * KeyAttrMapping.MAP to a case number, and stores the value in the matching field, so fields with
 * no attribute keep their defaults. clone delegates to copy, which builds a fresh instance, fills
 * the inherited state through copyFrom and then assigns the local fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import java.util.HashMap;

public final class ConstraintSetOverride extends MotionKey {
  /**
   * The -1 and NaN defaults remain after loadAttributes whenever the matching attribute is absent
   * from the XML.
   */
  public int mVisibility = -1;
  public int mGravity = 0;
  public String mAssociateDirection = null;
  public float mAlpha = Float.NaN;
  public float mRotation = Float.NaN;
  public float mScale = Float.NaN;
  public int mShape = -1;
  public float mElevation = Float.NaN;
  public int mMode = 0;

  public ConstraintSetOverride() {
    this.mType = 2;
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final void addValues(HashMap splines) {
    throw null;
  }

  @Override
  public final void loadAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.KEY_TRANSITION);
    SparseIntArray mapping = KeyAttrMapping.MAP;
    // Only attributes actually set in the XML are indexed, so N counts those rather than the whole
    // styleable array.
    final int N = a.getIndexCount();
    for (int i = 0; i < N; i++) {
      int attr = a.getIndex(i);

      switch (mapping.get(attr)) {
        case 1:
          // With resolveIdsFirst a resource id is tried first and the raw string kept only when no
          // id resolved (-1); otherwise a string-typed value is kept as text and any other value
          // is resolved as an id.
          if (MotionHost.resolveIdsFirst) {
            mTargetId = a.getResourceId(attr, mTargetId);
            if (mTargetId == -1) {
              mTargetString = a.getString(attr);
            }
          } else {
            if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
              mTargetString = a.getString(attr);
            } else {
              mTargetId = a.getResourceId(attr, mTargetId);
            }
          }
          break;
        case 2:
          mFramePosition = a.getInt(attr, mFramePosition);
          break;
        case 3:
          final int dir = a.peekValue(attr).type;
          if (dir == TypedValue.TYPE_STRING) {
            mAssociateDirection = a.getString(attr);

          } else {
            // A non-string value is an integer index into KeyStrings.NAMES, e.g. 0 selects
            // NAMES[0]; an index outside the array throws ArrayIndexOutOfBoundsException.
            mAssociateDirection = KeyStrings.NAMES[a.getInteger(attr, 0)];

          }
          break;
        case 4:
          mShape = a.getInteger(attr, mShape);
          break;
        case 5:
          mGravity = a.getInt(attr, mGravity);
          break;
        case 6:
          mScale = a.getFloat(attr, mScale);
          break;
        case 7:
          mElevation = a.getFloat(attr, mElevation);
          break;
        case 8:
          mRotation = a.getFloat(attr, mRotation);
          break;
        case 9:
          mMode = a.getInt(attr, mMode);
          break;
        case 10:
          mVisibility = a.getInt(attr, mVisibility);
          break;
        case 11:
          mAlpha = a.getFloat(attr, mAlpha);
          break;
        // Cases 8 and 12 both write mRotation, so whichever of the two attributes is read later in
        // the loop decides the value.
        case 12:
          mRotation = a.getFloat(attr, mRotation);
          break;
        default:
          mapping.get(attr);
          break;
      }
    }
  }

  @Override
  public final MotionKey copy() {
    ConstraintSetOverride result = new ConstraintSetOverride();
    // copyFrom fills the inherited MotionKey fields before the local ones are assigned below.
    result.copyFrom(this);
    result.mAssociateDirection = mAssociateDirection;
    result.mVisibility = mVisibility;
    result.mGravity = mGravity;
    result.mAlpha = mAlpha;
    result.mRotation = mRotation;
    result.mScale = mScale;
    result.mElevation = mElevation;
    return result;
  }
}
