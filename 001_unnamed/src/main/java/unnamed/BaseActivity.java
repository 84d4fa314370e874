/*
 * Gives activities a main-looper ActivityHandler that reaches its activity or fragment only
 * through a weak reference and is released when the lifecycle reaches onDestroy. It also offers
 * static helpers for the content view, pending preference writes, the title label and translucent
 * status bars. Messages pass first through dispatchMessage, which runs ResultRunnable and
 * RunnableTask2 callbacks itself, then through handleMessage, which keeps high codes for starting
 * Intents for a result and hands the rest to handleCustomMessage. onResumeFragments runs an in-app
 * update check only for subclasses that return a positive request code.
 */
package unnamed;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements ActivityContract {

	/**
	 * Fixed when the class loads; flushPendingWork waits for queued work only when this is true,
	 * that is below API 26.
	 */
	public static final boolean IS_PRE_OREO = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ;

	/**
	 * Registers itself with the activity's lifecycle on construction; only onDestroy acts,
	 * releasing the handler so that no queued message reaches a destroyed activity.
	 */
	public static final class ActivityLifecycleObserver implements DefaultLifecycleObserver {

		public final ActivityHandler handler ;

		public ActivityLifecycleObserver(FragmentActivity activity, ActivityHandler handler) {
			this.handler = handler ;
			activity.getLifecycle().addObserver(this) ;
		}
		@Override
		public final void onCreate(@NonNull LifecycleOwner owner) {
		}
		@Override
		public final void onStart(@NonNull LifecycleOwner owner) {
		}
		@Override
		public final void onResume(@NonNull LifecycleOwner owner) {
		}
		@Override
		public final void onPause(@NonNull LifecycleOwner owner) {
		}
		@Override
		public final void onStop(@NonNull LifecycleOwner owner) {
		}
		@Override
		public final void onDestroy(@NonNull LifecycleOwner owner) {
			handler.release() ;
		}
	}

	public static class ActivityHandler extends Handler {
		// weak reference so the handler does not keep the activity alive
		public WeakReference<Object> activityRef ;

		/**
		 * An Activity is returned as is and a Fragment yields its host activity, which is null
		 * while detached; a cleared or released reference, or any other type, gives null.
		 */
		public final Activity getActivity() {
			if(activityRef != null) {
				Object activity = activityRef.get() ;
				if(activity != null) {
					if(activity instanceof Activity) {
						return (Activity)activity ;
					}
					else if(activity instanceof Fragment)
						return ((Fragment)activity).getActivity() ;
				}
			}
			return null ;
		}

		@Override
		public final void handleMessage(Message msg) {
			// Codes above 0x00FFFFF never reach handleCustomMessage; only those with bit 0x0100000
			// set act, starting msg.obj as an Intent with arg1 as request code. E.g. 0x0100001
			// passes both tests and starts the Intent, while 0x0200000 passes the first test,
			// fails the bit test and is dropped.
			if(msg.what > 0x00FFFFF) {
				if((msg.what & 0x0100000) == 0x0100000) {
					Activity activity = getActivity() ;
					if(activity != null) {
						final Object obj = msg.obj ;
						if(obj instanceof Intent) {
							activity.startActivityForResult((Intent)obj, msg.arg1) ;
						}
					}
				}
				return ;
			}
			handleCustomMessage(msg) ;
		}

		@Override
		public final void dispatchMessage(Message msg) {
			// These two callback types are run here with the message instead of as plain
			// Runnables: a ResultRunnable receives msg.obj and a RunnableTask2 is executed;
			// anything else takes the standard Handler dispatch.
			Runnable r = msg.getCallback() ;
			if(r instanceof ResultRunnable) {
				ResultRunnable rr = (ResultRunnable) r ;
				rr.onResult(msg.obj) ;
			}
			else if(r instanceof RunnableTask2) {
				RunnableTask2 rTask = (RunnableTask2)r ;
				rTask.execute() ;
			}
			else
				super.dispatchMessage(msg);
		}

		public ActivityHandler(FragmentActivity activity, boolean registerLifecycle) {
			// Bound to the main looper, so messages and callbacks run on the UI thread whichever
			// thread posts them.
			super(Looper.getMainLooper()) ;
			this.activityRef = new WeakReference<>(activity) ;
			// With false nothing releases the handler automatically; the caller must call release
			// itself.
			if(registerLifecycle)
				new ActivityLifecycleObserver(activity, this) ;
		}

		public ActivityHandler(blBaseGgFrgWnd activity) {
			super(Looper.getMainLooper()) ;
			this.activityRef = new WeakReference<>(activity) ;
		}


		/**
		 * Hook for subclasses that receives each callback-free message whose what is at or below
		 * 0x00FFFFF; it does nothing by default.
		 */
		public void handleCustomMessage(Message msg) {
		}

		/**
		 * Drops every pending message and callback, then the reference; a second call is harmless,
		 * and getActivity returns null afterwards.
		 */
		public void release() {
			removeCallbacksAndMessages(null) ;
			if(activityRef == null)
				return ;

            activityRef.clear() ;
			activityRef = null ;

		}
	}

	/**
	 * A ClassCastException is rethrown; any other Throwable, or a null result from the decor view,
	 * falls back to the activity's own findViewById.
	 */
	public static <E extends View> E findContentView(Activity activity) {
		View view ;
		try {
			view = activity.getWindow().getDecorView().findViewById(android.R.id.content) ;
			if(view != null)
				return (E) view ;
		} catch(ClassCastException cce) {
			throw cce ;
		} catch(Throwable t) {
			// fall back to the activity's own lookup below
		}
		return activity.findViewById(android.R.id.content) ;
	}


	/**
	 * Blocks the calling thread until QueuedWork finishes, but only below API 26.
	 */
	public static void flushPendingWork() {
		if(!IS_PRE_OREO)
			return ;
		QueuedWork.waitToFinish() ;
	}

	/**
	 * Reads the label resource declared for this activity class and sets it as the title; a label
	 * of 0, or any exception, leaves the title unchanged.
	 */
	public static void setLabel(Activity activity) {

        ActivityInfo info ;
        try {
            PackageManager pm = PackageUtils.packageManagerOf(activity) ;
            ComponentName cn = new ComponentName(activity, activity.getClass()) ;
            info = pm.getActivityInfo(cn, 0) ;

            if(info != null) {
                int labelRes = info.labelRes;
                if (labelRes != 0)
                    activity.setTitle(labelRes);
            }
        }
        catch (Exception e) {
        }
	}

	public static void setupTranslucentBackgroundColor(Activity activity) {
		if(ThemeAttrReader.getBooleanAttr(activity, android.R.attr.windowIsTranslucent, false)) {
			StatusBarUtils.setStatusBarColor(activity, 0);
		}
	}

	/**
	 * Request code of the in-app update flow. 0, the default, keeps in-app updates off for the
	 * window; a window that offers updates returns its own code.
	 */
	public int OnGetRequestCodeForStartInAppUpdateActivity() {
		return 0;
	}

	/** Counts onResumeFragments calls, so the install-state observer is added on the first one only. */
	private int m_nUpdateResumeCount;

	/**
	 * For a window that offers in-app updates: on the first resume it watches the install state
	 * (a downloaded update shows the install snackbar), and on every resume it asks for the update
	 * information, which resumes an immediate update in progress or offers a downloaded one.
	 */
	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		final int requestCode = OnGetRequestCodeForStartInAppUpdateActivity();
		if (requestCode <= 0) {
			return;
		}
		try {
			AppUpdateHelper.AppUpdateViewModel viewModel = AppUpdateHelper.AppUpdateViewModel.of(this);
			AppUpdateHelper helper = viewModel.updateHelper;
			if (helper == null) {
				return;
			}
			WeakReference<Object> weakThis = new WeakReference<>(this);
			if (++m_nUpdateResumeCount == 1) {
				viewModel.installState.observe(this, new InstallStateObserver(weakThis));
			}
			helper.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(requestCode, weakThis));
		} catch (Throwable t) {
			// A failing update check must not break the resume.
			RunLogHelper.logDebug(this, "in-app update check error: " + t);
		}
	}
}
