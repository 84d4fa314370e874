/*
 * Shows a confirmation dialog as a fragment whose message and button labels travel in its
 * arguments bundle, with an ad slot that a subclass fills. The static show returns the fragment
 * already registered under the tag, or builds a new one and shows it. Later, onCreateDialog reads
 * those arguments to fill the inflated layout and calls createAdHolder for the ad container.
 * Button clicks and cancels reach the host activity through DialogResultListener, keyed by the
 * tag. The lifecycle hooks pause, resume and finally detach and destroy the ad views in adHolder,
 * which onCreateDialog fills and onDestroyView clears.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ThemeEnforcement;

public abstract class BaseDialogFragment2 extends AbstractBase implements
    View.OnClickListener {
  /**
   * Each argument key is the class name plus a short suffix, so it does not clash with keys that
   * other classes put in the same bundle.
   */
  public static final String KEY_TITLE = BaseDialogFragment2.class.getName() + '.'
      + 't';
  public static final String KEY_MESSAGE = BaseDialogFragment2.class.getName()
      + '.' + 'm';
  public static final String KEY_OK_TEXT = BaseDialogFragment2.class.getName()
      + '.' + "ok";
  public static final String KEY_CANCEL_TEXT = BaseDialogFragment2.class
      .getName() + '.' + "cancel";
  public static final String KEY_TAG = BaseDialogFragment2.class.getName() + '.'
      + "tag";
  public static final String KEY_CHECKED = BaseDialogFragment2.class.getName()
      + '.' + "ub";
  public static final String KEY_DISMISSED = BaseDialogFragment2.class.getName()
      + '.' + "sd";

  /**
   * Calling it twice with the same tag gives back the first fragment instead of stacking dialogs.
   * It returns null when the window check on the activity fails or the instance cannot be created.
   * Passing null for aOkTxt or aCancelTxt hides that button.
   */
  public static BaseDialogFragment2 show(FragmentActivity aParentActivity,
      String aTag, String aTitle, String aMessage, String aOkTxt,
      String aCancelTxt) {
    BaseDialogFragment2 f = (BaseDialogFragment2) aParentActivity.getSupportFragmentManager().findFragmentByTag(
        aTag);
    if (f != null) {
      return f;
    }

    if (blBaseGgFrgWnd.IsWndInvalid(aParentActivity)) {
      return null;
    }

    try {
      // The instance is created by reflection from NativeBannerAdProvider, which must be castable
      // to this type; any exception thrown here ends in null.
      f = (BaseDialogFragment2) NativeBannerAdProvider.class.newInstance();
    } catch (Exception e) {
      return null;
    }

    Bundle args = new Bundle();
    args.putString(KEY_TITLE, aTitle);
    args.putString(KEY_MESSAGE, aMessage);
    args.putString(KEY_OK_TEXT, aOkTxt);
    args.putString(KEY_CANCEL_TEXT, aCancelTxt);
    // The tag is kept in the arguments so each callback can tell the listener which dialog fired.
    args.putString(KEY_TAG, aTag);
    f.setArguments(args);

    FragmentManager fm = aParentActivity.getSupportFragmentManager();
    // The tag is checked again just before showing, so the fragment is only added when none is
    // registered under it yet.
    BaseDialogFragment2 rf = (BaseDialogFragment2) fm.findFragmentByTag(aTag);
    if (rf == null) {
      AbstractBase.Companion.show(aParentActivity, f, fm, aTag);
    }
    return f;
  }

  /**
   * Set to true in onCreateDialog when the message is null or empty; nothing here sets it back to
   * false.
   */
  public boolean messageEmpty;
  /**
   * Null until onCreateDialog runs, which is why every lifecycle hook checks it first.
   */
  public AdBannerHost adHolder;

  /**
   * Called once per onCreateDialog. It must not return null, because its callback field is
   * assigned right after the call.
   */
  public abstract AdBannerHost createAdHolder(FragmentActivity aParent,
      ViewGroup parentView);

  /**
   * The banner and the native request are paused before the base pause, each inside its own catch
   * so that an ad failure cannot stop the lifecycle.
   */
  @Override
  public final void onPause() {
    if (adHolder != null) {
      BaseAdView adView = adHolder.adView;
      if (adView != null) {
        try {
          adView.pause();
        } catch (Throwable ignored) {
        }
      }
      NativeBannerAd requester = adHolder.requester;
      if (requester != null) {
        try {
          requester.Pause();
        } catch (Throwable ignored) {
        }
      }
    }

    super.onPause();
  }

  /**
   * Back press or an outside touch reports a dismissal with checked set to true.
   */
  @Override
  public final void onCancel(DialogInterface dialog) {
    sendResult(true);
  }

  /**
   * OK dismisses and then calls onConfirmed2 with the tag. Cancel dismisses and then goes through
   * sendResult(false), which calls onDismissed2. Any other view id is ignored.
   */
  @Override
  public final void onClick(View view) {
    int id = view.getId();
    if (id == R.id.ok) {

      dismiss();

      FragmentActivity fragmentActivity = getActivity();
      if (fragmentActivity instanceof DialogResultListener) {
        String tag = getArguments() == null ? null : getArguments().getString(KEY_TAG);
        ((DialogResultListener) fragmentActivity)
            .onConfirmed2(tag);
      }
    } else if (id == R.id.cancel) {
      dismiss();
      sendResult(false);
    }
  }

  /**
   * Only notifies when the host activity implements DialogResultListener. checked is written into
   * the arguments under KEY_CHECKED, or into a fresh bundle when there are none, while the
   * listener receives only the tag.
   */
  public final void sendResult(boolean checked) {

    FragmentActivity fragmentActivity = getActivity();
    if (fragmentActivity instanceof DialogResultListener) {
      String tag = getArguments() == null ? null : getArguments().getString(KEY_TAG);
      Bundle extras = getArguments() == null ? new Bundle() : getArguments();
      extras.putBoolean(KEY_CHECKED, checked);

      ((DialogResultListener) fragmentActivity).onDismissed2(tag);
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = requireContext();
    AlertDialog.Builder builder;
    Context themeContext = requireContext();
    int[] attrBuffer = ThemeAttrReader.attrBuffer;
    int themeResId;
    // When the context uses a Material 3 theme, the dialog style, the builder class and the
    // inflated layout all switch to their Material 3 variants.
    if (ThemeEnforcement.isMaterial3Theme(themeContext)) {
      themeResId = 2131952808;
    } else {
      themeResId = 2131952771;
    }

    if (ThemeEnforcement.isMaterial3Theme(context)) {
      builder = new MaterialAlertDialogBuilder(context, themeResId);
    } else {
      builder = new AlertDialog.Builder(context, themeResId);
    }

    LayoutInflater inflater = getLayoutInflater();

    context = requireContext();
    // Throws when the fragment was created without arguments, so the fragment has to be created
    // through show or be given an equivalent bundle.
    Bundle args = requireArguments();
    String message = args.getString(KEY_MESSAGE);
    String okTxt = args.getString(KEY_OK_TEXT);
    String cancelTxt = args.getString(KEY_CANCEL_TEXT);

    if (TextUtils.isEmpty(message)) {
      messageEmpty = true;
    }

    int layoutRes;
    if (ThemeEnforcement.isMaterial3Theme(context)) {
      layoutRes = 2131493313;
    } else {
      layoutRes = 2131493298;
    }

    View view = inflater.inflate(layoutRes, null, false);

    TextView messageTxt = (TextView) ViewUtils.requireView(view, R.id.message);
    // A null or empty message hides the TextView entirely rather than leaving a blank line.
    if (TextUtils.isEmpty(message)) {
      messageTxt.setVisibility(View.GONE);
    } else {
      messageTxt.setText(message);
    }

    Button okBtn = (Button) ViewUtils.requireView(view, R.id.ok);
    // Only null hides a button; an empty label still shows an empty button, unlike the message,
    // which is tested with isEmpty.
    if (okTxt != null) {
      okBtn.setText(okTxt);
      okBtn.setOnClickListener(this);
      okBtn.setVisibility(View.VISIBLE);
    } else {
      okBtn.setVisibility(View.GONE);
    }

    Button cancelBtn = (Button) ViewUtils.requireView(view, R.id.cancel);
    if (cancelTxt != null) {
      cancelBtn.setText(cancelTxt);
      cancelBtn.setOnClickListener(this);
      cancelBtn.setVisibility(View.VISIBLE);
    } else {
      cancelBtn.setVisibility(View.GONE);
    }

    ViewGroup adContainer = (ViewGroup) ViewUtils.requireView(view, R.id.ad_container);
    // The holder is built inside the layout's ad container, and its callback is given a
    // DialogAdListener that holds this fragment.
    adHolder = createAdHolder(getActivity(), adContainer);
    adHolder.callback = new DialogAdListener(this);

    return builder.setView(view).create();
  }

  /**
   * Each ad view is taken out of its container before it is destroyed, and the requester is only
   * removed when it is itself a View. All three holder fields are then set to null, so no views
   * outlive the fragment's view.
   */
  @Override
  public final void onDestroyView() {
    if (adHolder != null) {
      AdView adView = adHolder.adView;
      if (adView != null) {
        try {
          ViewGroup container = adHolder.container;
          if (container != null) {
            container.removeView(adView);
          }
          adHolder.adView.destroy();
        } catch (Throwable ignored) {
        }
      }
      NativeBannerAd requester = adHolder.requester;
      if (requester != null) {
        try {
          ViewGroup container = adHolder.container;
          if (container != null && requester instanceof View) {
            container.removeView((View) requester);
          }
          adHolder.requester.Destroy();
        } catch (Throwable ignored) {
        }
      }
      adHolder.adView = null;
      adHolder.requester = null;
      adHolder.container = null;
    }

    super.onDestroyView();
  }

  /**
   * Mirrors onPause in reverse order: the base resume runs first, then the banner and the
   * requester resume.
   */
  @Override
  public final void onResume() {
    super.onResume();
    if (adHolder != null) {
      BaseAdView adView = adHolder.adView;
      if (adView != null) {
        try {
          adView.resume();
        } catch (Throwable ignored) {
        }
      }
      NativeBannerAd requester = adHolder.requester;
      if (requester != null) {
        try {
          requester.Resume();
        } catch (Throwable ignored) {
        }
      }
    }
  }

  @Override
  public final void onStart() {

    // Any exception from the base onStart is swallowed. The window is then sized to wrap its
    // content, but only when both a view and a dialog exist.
    try {
      super.onStart();
    } catch (Throwable ignored) {

    }

    if (getView() != null) {
      Dialog dialog = getDialog();
      if (dialog != null) {

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setAttributes(window.getAttributes());
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved state always records KEY_DISMISSED as false.
    outState.putBoolean(KEY_DISMISSED, false);
  }

  /**
   * Implemented by the host activity. tag is the value given to show, or null when the fragment
   * has no arguments.
   */
  public interface DialogResultListener {

    void onDismissed2(String tag);

    void onConfirmed2(String tag);
  }
}
