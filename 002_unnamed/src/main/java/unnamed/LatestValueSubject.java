package unnamed;

/**
 * Passes a value on to the superclass the first time one is set, and afterwards only when it
 * differs from the previous one.
 */
public final class LatestValueSubject extends AppStatsFlow {

  public static final Object NOT_SET = new Object();

  public volatile Object value;

  /**
   * Creates a LatestValueSubject with an initial value.
   *
   * @param initialValue the initial value to set
   */
  public LatestValueSubject(Object initialValue) {
    super(initialValue);
    value = NOT_SET;
    value = initialValue;
  }

  public LatestValueSubject() {}

  @Override
  public final void setValue(Object newValue) {
    setValueInternal(newValue, true);
  }

  @Override
  public final void setValueQuietly(Object newValue) {
    setValueInternal(newValue, false);
  }

  public final void setValueInternal(Object newValue, boolean notify) {
    boolean wasNotSet;
    boolean changed;
    synchronized (NOT_SET) {
      wasNotSet = value == NOT_SET;
      changed =
          !wasNotSet
              && (value == null ? newValue != null : !value.equals(newValue));
      value = newValue;
    }
    if (wasNotSet) {
      if (notify) {
        super.setValue(newValue);
      } else {
        super.setValueQuietly(newValue);
      }
    } else if (changed) {
      if (notify) {
        super.setValue(newValue);
      } else {
        super.setValueQuietly(newValue);
      }
    }
  }
}
