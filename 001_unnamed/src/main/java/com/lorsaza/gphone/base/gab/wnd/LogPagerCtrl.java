package com.lorsaza.gphone.base.gab.wnd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.acc.R;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseApplication;
import unnamed.BaseAsyncTask;
import unnamed.ReportWriter;

/**
 * The log screen's pager: its page shows the main log, which a task fragment loads in the
 * background, and {@link SendLogFrg} builds a report and hands it with the log file to a mail app.
 */
public class LogPagerCtrl {
    public final FragmentActivity activity;
    public ViewPager pager;

    public LogPagerCtrl(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The class of the log page; the host names its own {@link LogFrg}. */
    public Class<? extends LogFrg> getLogPageClass() {
        return null;
    }

    /** Pages of the pager, keeping the tag each page fragment was added under. */
    public static final class Adapter extends FragmentPagerAdapter {
        public final LogPagerCtrl ctrl;
        public final Context context;
        public final ArrayList<String> tags = new ArrayList<>();

        public Adapter(LogPagerCtrl ctrl, Context context, FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.ctrl = ctrl;
            this.context = context;
        }

        /** Sizes the tag list to the page count, so each page's slot can be read. */
        public void prepare() {
            while (tags.size() < getCount()) {
                tags.add(null);
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            try {
                return ctrl.getLogPageClass().getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("log page", e);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment page = (Fragment) super.instantiateItem(container, position);
            prepare();
            tags.set(position, page.getTag());
            return page;
        }
    }

    /**
     * A page showing a log text. On its first creation it starts a {@link GetLogTaskFrg} that
     * reads the log, tagged "MyGetLogTaskFrg:" plus this page's tag.
     */
    public abstract static class LogFrg extends Fragment {
        public TextView textView;

        public abstract String getMainLog(Context ctx);

        public abstract void clearMainLog(Context ctx);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            textView = new TextView(inflater.getContext());
            textView.setTextIsSelectable(true);
            int pad = (int) (8 * inflater.getContext().getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            scroll.addView(textView);
            return scroll;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentManager fm = getParentFragmentManager();
            String taskTag = "MyGetLogTaskFrg:" + getTag();
            GetLogTaskFrg task = (GetLogTaskFrg) fm.findFragmentByTag(taskTag);
            if (task == null) {
                task = new GetLogTaskFrg();
                Bundle args = new Bundle();
                args.putBoolean(GetLogTaskFrg.ARG_FLAG, true);
                task.setArguments(args);
                task.setTargetFragment(this, -1);
                fm.beginTransaction().add(task, taskTag).commitAllowingStateLoss();
            } else {
                task.setTargetFragment(this, -1);
                task.showText(task.text);
            }
        }

        @Override
        public void onDestroyView() {
            textView = null;
            super.onDestroyView();
        }
    }

    /**
     * Loads the text of its target {@link LogFrg}: with the flag the main log under a "main"
     * heading, without it the log is cleared first and shows as empty.
     */
    public static final class GetLogTaskFrg extends BaseAsyncTask<Object, Void, String> {
        public static final String ARG_FLAG = GetLogTaskFrg.class.getName() + ".flag";
        public boolean flag = true;
        public String text;
        public Context appContext;

        @Override
        public void startTask() {
            Bundle args = getArguments();
            flag = args == null || args.getBoolean(ARG_FLAG, true);
            appContext = requireContext().getApplicationContext();
            task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }

        @Override
        public void onPreExecute() {
            text = null;
            showText(null);
        }

        @Override
        public Object doInBackground(Object[] params) {
            LogFrg page = (LogFrg) getTargetFragment();
            if (page == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(1024).append("main\n===========\n");
            String log = "";
            if (flag) {
                log = page.getMainLog(appContext);
            } else {
                page.clearMainLog(appContext);
            }
            if (log == null || log.length() == 0) {
                sb.append(appContext.getString(R.string.log_empty)).append('\n');
            } else {
                sb.append(log);
            }
            return sb.append("===========").toString();
        }

        @Override
        public void onPostExecute(Object result) {
            text = result == null ? "" : (String) result;
            showText(text);
        }

        /** Shows the text on the target page; null while loading. */
        public void showText(String s) {
            LogFrg page = (LogFrg) getTargetFragment();
            if (page == null || page.textView == null) {
                return;
            }
            page.textView.setText(s == null ? page.getString(R.string.log_loading) : s);
        }
    }

    /**
     * Builds the problem report in the background: the body text and, from the subclass, the log
     * file to attach. Then opens a chooser with a mail to the contact addresses, the file shared
     * through the app's FileProvider, and removes itself.
     */
    public abstract static class SendLogFrg extends BaseAsyncTask<Object, Void, String> {
        /** The window state (multi-window, picture-in-picture) noted when the report started. */
        public String HEADER_TAG;
        public File logFile;
        public Toast toast;
        public BaseApplication app;

        public abstract String[] getContactEmails();

        public abstract String getLogTitle();

        /** Appends the report to sb and returns the file to attach, or null for none. */
        public abstract File writeLogFile(BaseApplication ba, StringBuilder sb);

        @Override
        public void startTask() {
            app = (BaseApplication) requireContext().getApplicationContext();
            task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }

        @Override
        public void onPreExecute() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            ReportWriter.writeFlag(sb, "in multi-wnd mode", activity.isInMultiWindowMode());
            ReportWriter.writeFlag(sb, "in pip mode", activity.isInPictureInPictureMode());
            HEADER_TAG = sb.toString();
            toast = Toast.makeText(activity, R.string._please_wait_, Toast.LENGTH_LONG);
            toast.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            StringBuilder sb = new StringBuilder(1024).append("Please describe the problem:\n\n");
            logFile = writeLogFile(app, sb);
            return sb.append('\n').append("Please describe the problem:").append("\n\n").toString();
        }

        @Override
        public void onPostExecute(Object result) {
            if (toast != null) {
                toast.cancel();
            }
            toast = null;
            if (result == null) {
                return;
            }
            Context context = getContext();
            if (context != null) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("message/rfc822");
                send.putExtra(Intent.EXTRA_EMAIL, getContactEmails());
                send.putExtra(Intent.EXTRA_SUBJECT, getLogTitle());
                send.putExtra(Intent.EXTRA_TEXT, (String) result);
                if (logFile != null) {
                    Uri uri = null;
                    try {
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", logFile);
                    } catch (Exception ignored) {
                    }
                    if (uri != null) {
                        send.putExtra(Intent.EXTRA_STREAM, uri);
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(Intent.createChooser(send, context.getString(R.string.send_log_chooser)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.send_log_no_app, Toast.LENGTH_LONG).show();
                }
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
