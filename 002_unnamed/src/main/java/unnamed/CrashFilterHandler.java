/*
 * Sorts uncaught exceptions according to the mode fixed at construction. Mode 0 passes the crash
 * to the application's handleUncaught when a logger is set. On the main thread it then records and
 * flushes the crash before throwing. Any other mode compares the exception's type, its message and
 * the frames of its direct cause (or of itself when there is no cause) against a fixed list of
 * signatures; the first match goes to ResultUtils.report and ends handling. An unmatched
 * main-thread crash is passed to listeners and to ResultUtils.defaultHandler while holding a lock
 * on ResultUtils, and every background-thread crash ends in ResultUtils.report.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Looper;

import java.util.concurrent.TimeoutException;

/**
 * Uncaught exception handler. Mode 0 records the crash; any other mode passes known crashes
 * from platform and third-party code to ResultUtils.report and the rest to the saved default handler.
 */
public final class CrashFilterHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set once in the constructor: 0 selects the recording path and every other value selects the
     * filtering path. Because the field is final, one instance never switches between the two
     * paths.
     */
    public final byte mode;

    public CrashFilterHandler(byte destChar) {
        mode = destChar;
    }

    /**
     * Runs on the crashing thread t. Every path returns as soon as the crash is handled, so the
     * first signature that matches wins and no later check runs for that crash.
     */
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        switch (mode) {
            case 0:
                // The crash is forwarded to the application only when a logger is set. The catch
                // swallows any throwable from that call, so the main-thread recording below still
                // runs.
                if (Numbers.logger != null) {
                    try {
                        BaseApplication companion = BaseApplication.INSTANCE;
                        // Guards getInstance so the application is asked only once it exists;
                        // otherwise the crash goes straight to the main-thread test.
                        if (EncoderBase.isInitialized()) {
                            EncoderBase.getInstance().handleUncaught(t, e);
                        }
                    } catch (Throwable unused) {
                    }
                }
                // This mode records only main-thread crashes. A crash on any other thread returns
                // after the optional forwarding above and gets no further handling here.
                if (t == Looper.getMainLooper().getThread()) {
                    Numbers.record(e);
                    // The flush has to come before the next line, because throw null raises a
                    // NullPointerException that ends the method at once.
                    Numbers.flush();
                    throw null;
                }
                return;
            default:
                BaseApplication companion = BaseApplication.INSTANCE;
                // Fetched without the isInitialized guard used in mode 0. This same reference goes
                // to every report call and to the listener step below, which runs only when it is
                // non-null.
                final BaseApplication app = EncoderBase.getInstance();
                // The instanceof tests below look at e, but the frames come from its direct cause
                // when there is one. For example, a RuntimeException that wraps an IOException
                // passes the RuntimeException tests while its frames are taken from the
                // IOException.
                Throwable throwable = e.getCause() == null ? e : e.getCause();
                // Frames are fetched lazily by the first check that needs them and then reused by
                // every later check. That is why each block starts with the same null test before
                // calling getStackTrace.
                StackTraceElement[] cachedTrace = null;
                // Captured up front for the thread-name checks at the end of the background-thread
                // branch.
                final String cachedName = t.getName();
                // Main-thread crashes go through the long chain of type-specific checks below.
                // Crashes on any other thread go to the frame and name checks in the else branch.
                if (Looper.getMainLooper().getThread() == t) {
                    // The first NullPointerException scan. It matches on platform accessibility
                    // and web classes, on the job-callback jobFinished frame, or on the
                    // ActivityThread locale-update frame.
                    if (e instanceof NullPointerException) {
                        cachedTrace = throwable.getStackTrace();
                        if (cachedTrace != null) {
                            for (StackTraceElement element : cachedTrace) {
                                if (element == null)
                                    continue;
                                final String className = element.getClassName();
                                if (className == null)
                                    continue;

                                if (className.startsWith("android.webkit.AccessibilityInjector")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (className.startsWith("org.chromium")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                // The else-if belongs to this IJobCallback test. An IJobCallback
                                // frame in any method other than jobFinished matches nothing, and
                                // an ActivityThread frame matches only in
                                // updateLocaleListFromAppContext.
                                if (className.startsWith("android.app.job.IJobCallback")) {
                                    if ("jobFinished".equals(element.getMethodName())) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                } else if (className.startsWith("android.app.ActivityThread")
                                        && "updateLocaleListFromAppContext".equals(element.getMethodName())) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }
                        }
                    }
                    // A frame matches when its class name starts with one of the listed prefixes,
                    // or when its file name starts with the colon-prefixed package name. A null
                    // class name skips only the class test; the file-name test still runs for that
                    // frame.
                    if (e instanceof NegativeArraySizeException) {
                        if (cachedTrace == null)
                            cachedTrace = throwable.getStackTrace();
                        if (cachedTrace != null) {
                            for (StackTraceElement element : cachedTrace) {
                                if (element == null)
                                    continue;
                                String className = element.getClassName();
                                if (className != null && (className.startsWith("com.google.ads") ||
                                        className.startsWith("com.android.volley") ||
                                        className.startsWith("com.google.android.gms") ||
                                        className.startsWith("maps.") ||
                                        className.startsWith("androidx.core.app.AppOpsManagerCompat"))) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                final String fileName = element.getFileName();
                                if (fileName != null && fileName.startsWith(":com.google.android.gms")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }
                        }
                    }
                    // The test is on e, not on its cause. An IllegalStateException that appears
                    // only as a cause does not enter this block, even though the frames scanned
                    // here are the cause's frames.
                    if (e instanceof IllegalStateException) {
                        if (cachedTrace == null)
                            cachedTrace = throwable.getStackTrace();
                        if (cachedTrace != null) {
                            for (StackTraceElement element : cachedTrace) {
                                if (element != null && element.getClassName().startsWith(
                                        "org.chromium.media.MediaPlayerBridge")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }
                        }
                    }
                    // A second NullPointerException scan that reuses the cached frames. A crash
                    // that found no match in the first scan is tested here against a different set
                    // of class and file-name prefixes.
                    if (e instanceof NullPointerException) {
                        if (cachedTrace == null)
                            cachedTrace = throwable.getStackTrace();
                        if (cachedTrace != null) {
                            for (StackTraceElement element : cachedTrace) {
                                if (element == null)
                                    continue;
                                String className = element.getClassName();
                                if (className != null && (
                                        className.startsWith("com.google.android.gms.measurement.AppMeasurementService") ||
                                        className.startsWith("com.google.android.gms.maps") ||
                                        className.startsWith("http://127.0.0.1/source_code=@CawcaFr/"))) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                final String fileName = element.getFileName();
                                if (fileName != null && fileName.startsWith(":com.google.android.gms")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }
                        }
                    }
                    // An ExpectedCrashException is always reported and never reaches the default
                    // handler. Every other type goes into the else block and its remaining checks,
                    // in order.
                    if (e instanceof ExpectedCrashException) {
                        ResultUtils.report(app, t, e);
                    } else {
                        if (e instanceof ExceptionInInitializerError) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;
                                    String className = element.getClassName();
                                    if (className != null && className.startsWith("com.google.android.gms")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                    final String fileName = element.getFileName();
                                    if (fileName != null && fileName.startsWith(":com.google.android.gms")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // Matches only when the message of e contains the pool text and some frame
                        // belongs to AccessibilityNodeInfo. The message is tested once, before the
                        // loop, so no frames are scanned when it does not match.
                        if (e instanceof IllegalStateException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                final String message = e.getMessage();
                                if (message != null && message.contains("in the pool")) {
                                    for (StackTraceElement element : cachedTrace) {
                                        if (element == null)
                                            continue;
                                        String className = element.getClassName();
                                        if (className == null)
                                            continue;
                                        if (className.startsWith("android.view.accessibility.AccessibilityNodeInfo")) {
                                            ResultUtils.report(app, t, e);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Covers both exception types in one pass. Any frame under
                        // android.app.QueuedWork is enough; the message is not tested.
                        if (e instanceof IllegalStateException ||
                                e instanceof NullPointerException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;
                                    String className = element.getClassName();
                                    if (className == null)
                                        continue;

                                    if (className.startsWith("android.app.QueuedWork")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        if (e instanceof SecurityException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                // Unlike most message tests here, this one reads the cause's
                                // message. A SecurityException that wraps another exception is
                                // therefore judged by the inner exception's message.
                                final String message = throwable.getMessage();
                                if (message != null && message.contains(
                                        "Caller no longer running")) {
                                    for (StackTraceElement element : cachedTrace) {
                                        if (element == null)
                                            continue;
                                        String className = element.getClassName();
                                        if (className == null)
                                            continue;

                                        if (className.startsWith("android.app.job.JobParameters")) {
                                            ResultUtils.report(app, t, e);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // These tests use only the message of e itself, not the frames. Any
                        // RuntimeException subtype qualifies: an IllegalStateException whose
                        // message contains the package-manager text is reported here if no earlier
                        // check matched it.
                        if (e instanceof RuntimeException) {
                            final String message = e.getMessage();
                            if (message != null) {
                                if (message.contains("android.os.DeadSystemException")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains("android.content.res.AssetManager")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains("Canvas: trying to draw too large")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains("Canvas: trying to use a recycled bitmap")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains("Package manager has died")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }

                        }
                        // A resource lookup failure is reported only when one of its frames comes
                        // from the listed SDK package prefix.
                        if (e instanceof Resources.NotFoundException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;
                                    String className = element.getClassName();
                                    if (className == null)
                                        continue;

                                    if (className.startsWith("io.fabric.sdk")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // The second SecurityException check tries the frames first and then the
                        // message of e; a match on either reports the crash. A frame matches by
                        // exact class and method for the two platform calls, or by package prefix
                        // on its class name or file name.
                        if (e instanceof SecurityException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;
                                    String className = element.getClassName();

                                    if ("android.os.Process".equals(className) &&
                                            "setThreadPriority".equals(
                                                    element.getMethodName())) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    } else if ("android.hardware.display.DisplayManagerGlobal".equals(
                                            className) &&
                                            "getDisplayInfo".equals(element.getMethodName())) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    } else if (className.startsWith("com.google.android.gms")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                    final String fileName = element.getFileName();
                                    if (fileName != null && fileName.startsWith(":com.google.android.gms")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                            // Reached only when no frame matched or the cause had no trace.
                            final String message = e.getMessage();
                            if (message != null) {
                                if (message.contains("Invalid API Key for package")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains("Unknown calling package name")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }

                        }
                        // An IllegalArgumentException is reported only when a frame's class starts
                        // with the listed instance-id package prefix.
                        if (e instanceof IllegalArgumentException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element != null
                                            && element.getClassName().startsWith("com.google.firebase.iid")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // The two TimeoutException blocks scan the same cached frames for two
                        // different prefixes. Together they report a timeout that has a frame from
                        // either the MediaCodec classes or the MediaPlayer classes.
                        if (e instanceof TimeoutException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element != null
                                            && element.getClassName().startsWith("android.media.MediaCodec")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        if (e instanceof TimeoutException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element != null
                                            && element.getClassName().startsWith("android.media.MediaPlayer")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // Any of these four types, the Error included, is reported when some
                        // frame's class starts with the listed prefix.
                        if (e instanceof NullPointerException ||
                                e instanceof NumberFormatException ||
                                e instanceof ArrayIndexOutOfBoundsException ||
                                e instanceof OutOfMemoryError) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element != null && element.getClassName().startsWith("com.facebook")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // Matches only an exact class and method pair. Other frames from the same
                        // class do not qualify.
                        if (e instanceof NullPointerException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;

                                    if ("android.widget.FastScroller".equals(element.getClassName()) &&
                                            "getThumbPositionForListPosition".equals(
                                                    element.getMethodName())) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // Matched on the class name rather than with instanceof, so no
                        // compile-time reference to that class is needed. The second test looks
                        // for the message given when a foreground service was started but
                        // startForeground was not called.
                        if (e.getClass().getName().startsWith("android.app.RemoteServiceException")) {
                            final String message = e.getMessage();
                            if (message != null) {
                                if (message.startsWith("Bad notification")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                                if (message.contains(
                                        "startForegroundService() did not then call Service.startForeground")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }

                        }
                        // Any RuntimeException with a frame under WindowManagerGlobal is reported,
                        // whatever its message.
                        if (e instanceof RuntimeException) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;
                                    String className = element.getClassName();
                                    if (className == null)
                                        continue;

                                    if (className.startsWith("android.view.WindowManagerGlobal")) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // An InternalError is reported only when it was thrown while a native
                        // thread was being created.
                        if (e instanceof InternalError) {
                            if (cachedTrace == null)
                                cachedTrace = throwable.getStackTrace();
                            if (cachedTrace != null) {
                                for (StackTraceElement element : cachedTrace) {
                                    if (element == null)
                                        continue;

                                    if ("java.lang.Thread".equals(element.getClassName()) &&
                                            "nativeCreate".equals(element.getMethodName())) {
                                        ResultUtils.report(app, t, e);
                                        return;
                                    }
                                }
                            }
                        }
                        // Not a known crash: notify the listeners and hand it to the saved default handler
                        synchronized (ResultUtils.class) {
                            // The lock on ResultUtils.class serializes this step with any other
                            // code that locks that class. When defaultHandler is null, the crash
                            // is neither forwarded nor reported, and the method just returns.
                            if (ResultUtils.defaultHandler != null) {
                                if (app != null) {
                                    // Runs before delegation because the delegate may end the
                                    // process. It is skipped, together with the listeners, when
                                    // the application instance is null.
                                    BaseApplication.reportUncaughtException(t, e, true);

                                    // A null listener array is allowed. Each listener is called in
                                    // array order on the crashing thread, before the default
                                    // handler.
                                    final LifecycleCallbacks[] listeners =
                                            app.getListeners();
                                    if (listeners != null) {
                                        for (LifecycleCallbacks listener : listeners) {
                                            listener.onWarning(t, e);
                                        }
                                    }

                                }
                                // Called while the lock is still held. Reached for every
                                // main-thread crash that matched none of the signatures above.
                                ResultUtils.defaultHandler.uncaughtException(t, e);
                            }
                        }
                    }
                } else {
                    // Off the main thread, the cause's frames are fetched at once. Apart from the
                    // work-library case, the exception type plays no part in matching.
                    StackTraceElement[] trace = throwable.getStackTrace();
                    if (trace != null) {
                        for (StackTraceElement element : trace) {
                            if (element == null)
                                continue;

                            String className = element.getClassName();
                            if (className != null) {
                                // The else-if chain lets a frame's class match at most one prefix.
                                // A work-library frame that is not an IllegalStateException
                                // mentioning direct boot does not end the loop, and the file-name
                                // test still runs for it.
                                if (className.startsWith("androidx.core.app.JobIntentService")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                } else if (className.startsWith("androidx.work")) {
                                    if (e instanceof IllegalStateException) {
                                        final String message = e.getMessage();
                                        if (message != null && message.contains("direct boot")) {
                                            ResultUtils.report(app, t, e);
                                            return;
                                        }
                                    }

                                } else if (className.startsWith("com.google.firebase.iid")) {
                                    ResultUtils.report(app, t, e);
                                    return;

                                } else if (className.startsWith("com.google.android.gms")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                } else if (className.startsWith("com.facebook")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                } else if (className.startsWith("org.chromium")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                } else if (className.startsWith("miui.content.res")) {
                                    ResultUtils.report(app, t, e);
                                    return;
                                }
                            }
                            final String fileName = element.getFileName();
                            if (fileName != null && fileName.startsWith(":com.google.android.gms")) {
                                ResultUtils.report(app, t, e);
                                return;
                            }
                        }
                    }

                    // Every branch of this chain calls report. A background-thread crash that
                    // matched no frame therefore still ends in ResultUtils.report and never
                    // reaches defaultHandler.
                    if (cachedName.startsWith("AdWorker") ||
                            cachedName.startsWith("GAC_")) {
                        ResultUtils.report(app, t, e);
                    } else if (cachedName.equals("WebViewCoreThread") ||
                            cachedName.equals("FinalizerWatchdogDaemon")) {
                        ResultUtils.report(app, t, e);
                    } else if (cachedName.startsWith("com.facebook")) {
                        ResultUtils.report(app, t, e);
                    } else {
                        ResultUtils.report(app, t, e);
                    }
                }
        }
    }
}
