/*
 * Drives a text field's end icon so that an AutoCompleteTextView works as a dropdown menu: tapping
 * or an accessibility click toggles the popup. 鸑 must run before the other callbacks, because it
 * creates both animators and the accessibility manager they use. 攮 attaches the touch and dismiss
 * listeners to the field, and 蘩 removes them again. isPopupShown tracks the intended popup state
 * and is flipped by toggleDropdown through setPopupShown. skipNextTouch and lastTouchTime stop a
 * touch from toggling the popup a second time right after an accessibility event already did.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownMenuDelegate extends iem {
  public final ClickDelegate clickListener;
  public final FocusDelegate focusChangeListener;
  public final TouchExplorationListener touchExplorationListener;
  public final int fadeInDuration;
  public final int fadeOutDuration;
  public final TimeInterpolator interpolator;

  public ValueAnimator fadeOutAnimator;
  public ValueAnimator fadeInAnimator;

  public AccessibilityManager accessibilityManager;

  public AutoCompleteTextView autoCompleteTextView;
  public boolean skipNextTouch;
  public boolean isPopupShown;
  public boolean dropdownFocused;
  public long lastTouchTime;

  public ExposedDropdownMenuDelegate(ConfigDelegate configDelegate) {
    super(configDelegate);
    clickListener = new ClickDelegate(this, (byte) 3);
    focusChangeListener = new FocusDelegate(this, (byte) 1);
    touchExplorationListener = new TouchExplorationListener(this);
    // MAX_VALUE makes the first elapsed time in toggleDropdown negative, so a stale skip flag is
    // always cleared before any event has been recorded.
    lastTouchTime = Long.MAX_VALUE;
    // Both durations read the same theme attribute, so they differ only when it is missing,
    // falling back to 67 ms and 50 ms.
    fadeInDuration = Logger6.resolveAttrInt(configDelegate.getContext(),
        R.attr.motionDurationShort3,
        67);
    fadeOutDuration = Logger6.resolveAttrInt(configDelegate.getContext(),
        R.attr.motionDurationShort3,
        50);
    interpolator = Preconditions6.resolveInterpolator(configDelegate.getContext(),
        R.attr.motionEasingLinear,
        InterpolatorUtils.LINEAR);
  }

  @Override
  public final View.OnFocusChangeListener ص() {
    return focusChangeListener;
  }

  @Override
  public final void 鸑() {
    // The 0 to 1 animator uses fadeInDuration but is stored in fadeOutAnimator, and the 1 to 0
    // animator uses fadeOutDuration and is stored in fadeInAnimator.
    ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
    animator.setInterpolator(interpolator);
    animator.setDuration(fadeInDuration);
    animator.addUpdateListener(new UpdateListener(this, (byte) 5));
    fadeOutAnimator = animator;

    ValueAnimator reverseAnimator = ValueAnimator.ofFloat(1F, 0F);
    reverseAnimator.setInterpolator(interpolator);
    reverseAnimator.setDuration(fadeOutDuration);
    reverseAnimator.addUpdateListener(new UpdateListener(this, (byte) 5));
    fadeInAnimator = reverseAnimator;

    // Only the 1 to 0 animator gets the end listener.
    reverseAnimator.addListener(new TaggedAnimatorListener(this, (byte) 4));

    accessibilityManager = (AccessibilityManager) 驂.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public final void グ() {
    // With touch exploration on, an editable field whose host view has lost focus has its open
    // dropdown closed.
    if (accessibilityManager.isTouchExplorationEnabled()
        && ComposeEffects.isEditable(autoCompleteTextView)
        && !顴.hasFocus()) {
      autoCompleteTextView.dismissDropDown();
    }
    autoCompleteTextView.post(new DispatchRunnable2(this, (byte) 16));
  }

  @Override
  public final boolean 臠(int iconMode) {
    // Any icon mode other than 0 is accepted.
    return iconMode != 0;
  }

  @Override
  public final void 攮(EditText editText) {
    if (editText instanceof AutoCompleteTextView) {
      autoCompleteTextView = (AutoCompleteTextView) editText;
      autoCompleteTextView.setOnTouchListener(new TouchListener(this, (byte) 0));
      autoCompleteTextView.setOnDismissListener(new DismissListener(this));
      autoCompleteTextView.setThreshold(0);
      TextInputLayout textInputLayout = グ;
      textInputLayout.setErrorIconDrawable(null);
      // An input type of 0 with touch exploration on sets importance 2, which is
      // View.IMPORTANT_FOR_ACCESSIBILITY_NO.
      if (editText.getInputType() == 0 && accessibilityManager.isTouchExplorationEnabled()) {
        顴.setImportantForAccessibility(2);
      }

      textInputLayout.setEndIconVisible(true);
    } else {
      // Any other EditText is reported through Errors.fail, and no listeners are attached to it.
      Errors.fail(
          "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }
  }

  @Override
  public final int 顴() {
    return R.drawable.mtrl_ic_arrow_drop_down;
  }

  @Override
  public final int 驂() {
    return R.string.exposed_dropdown_menu_content_description;
  }

  @Override
  public final View.OnClickListener 瓘() {
    return clickListener;
  }

  @Override
  public final boolean 鷛() {
    return isPopupShown;
  }

  @Override
  public final AccessibilityManager.TouchExplorationStateChangeListener 矘() {
    return touchExplorationListener;
  }

  @Override
  public final void 鷦(bva info) {
    // A non-editable field passes Spinner's class name to the node info.
    if (!ComposeEffects.isEditable(autoCompleteTextView)) {
      info.鷛(Spinner.class.getName());
    }
    if (info.驐()) {
      info.蠵(null);
    }
  }

  @Override
  public final void 蠵(AccessibilityEvent accessibilityEvent) {
    if (accessibilityManager.isEnabled() && !ComposeEffects.isEditable(autoCompleteTextView)) {
      // A focus event counts only when the popup should be shown but the view is not actually
      // showing it.
      boolean isFocusEventWithHiddenPopup = (accessibilityEvent.getEventType() ==
          AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
          || accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
          && isPopupShown
          && !autoCompleteTextView.isPopupShowing();
      if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
          || isFocusEventWithHiddenPopup) {
        // After an accessibility toggle, the time is recorded so that a touch toggle arriving
        // within 300 ms is skipped once instead of closing the popup again.
        toggleDropdown();
        skipNextTouch = true;
        lastTouchTime = SystemClock.uptimeMillis();
      }
    }
  }

  public final void toggleDropdown() {
    if (autoCompleteTextView == null) {
      return;
    }
    // Example: a toggle recorded at t=1000 makes a call at t=1200 (elapsed 200) skip once, while a
    // call at t=1400 (elapsed 400) clears the flag and toggles.
    long elapsedTime = SystemClock.uptimeMillis() - lastTouchTime;
    if (elapsedTime < 0L || elapsedTime > 300L) {
      skipNextTouch = false;
    }
    if (skipNextTouch) {
      skipNextTouch = false;
      return;
    }
    setPopupShown(!isPopupShown);
    if (isPopupShown) {
      // The field takes focus before the popup opens.
      autoCompleteTextView.requestFocus();
      autoCompleteTextView.showDropDown();
    } else {
      autoCompleteTextView.dismissDropDown();
    }
  }

  public final void setPopupShown(boolean showPopup) {
    // A repeated request for the same state does nothing; either real change cancels the 0 to 1
    // animator and starts the 1 to 0 one.
    if (isPopupShown != showPopup) {
      isPopupShown = showPopup;
      fadeOutAnimator.cancel();
      fadeInAnimator.start();
    }
  }

  @Override
  public final void 蘩() {
    // The null check covers the case where 攮 never received an AutoCompleteTextView.
    if (autoCompleteTextView != null) {
      autoCompleteTextView.setOnTouchListener(null);
      autoCompleteTextView.setOnDismissListener(null);
    }
  }
}
