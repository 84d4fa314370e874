package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Stack;

public class DeleteFilesTask extends BackgroundTask2<Void, Void, String> {
    public static final String EXTRA_FILE_PATHS = DeleteFilesTask.class.getName() + "";

    public static final String TAG = DeleteFilesTask.class.getName();

    public ArrayList<String> m_strFilePaths;

    @Override
    public final void start() {
        m_strFilePaths = arguments.getStringArrayList(EXTRA_FILE_PATHS);

        Void[] params = new Void[0];
        taskHolder.runner.asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }

    @Override
    public final void onPreExecute() {
        if (m_strFilePaths != null) {
            Random random = MainApp.RANDOM;
            LogFacade.isAllowed(ContextUtils.obtainContext(), "del " + m_strFilePaths.size() + " files/folders: start");
            EventBus bus = EventBusHolder.bus;
            StartEvent startEvent = TaskEvents.startEvent;
            if (startEvent == null) {
                startEvent = new StartEvent();
                TaskEvents.startEvent = startEvent;
            }
            bus.post(startEvent);
        }
    }

    @Override
    public final String doInBackground(Void... params) {
        String strValErr = null;

        if (null == m_strFilePaths) {
            strValErr = "unknown error: m_strFilePaths is null";
            return strValErr;
        }

        Random random = MainApp.RANDOM;
        final MainApp ctx = ContextUtils.obtainContext();
        final int total = m_strFilePaths.size();

        int pos = 0;
        for (String strPath : m_strFilePaths) {
            final File file = new File(strPath);

            ++pos;
            // progress text "pos/total" is built in a shared buffer and posted with a pooled item
            ItemPool pool = ProgressItem.pool;
            if (pool == null) {
                pool = new ItemPool();
                ProgressItem.pool = pool;
            }
            ProgressItem item = (ProgressItem) pool.acquire();
            if (item == null) {
                item = new ProgressItem();
            }
            StringBuilder sbText = ProgressItem.sTextBuilder;
            if (sbText == null) {
                ProgressItem.sTextBuilder = new StringBuilder(32);
            } else {
                sbText.setLength(0);
            }
            ProgressItem.sTextBuilder.append(pos).append("/").append(total);
            item.text = ProgressItem.sTextBuilder.toString();
            EventBusHolder.bus.鷙(item);

            if (!file.canWrite()) {
                StringBuilder sbLog = new StringBuilder();
                sbLog.append("[");
                sbLog.append(file.getAbsolutePath());
                sbLog.append("] is read-only");
                sbLog.append("");
                LogFacade.isAllowed(ctx, sbLog.toString());
                continue;
            }
            boolean bIsDelSuccess = false;
            if (file.isDirectory()) {
                {
                    StringBuilder sbLog = new StringBuilder();
                    sbLog.append("del [");
                    sbLog.append(file.getAbsolutePath());
                    sbLog.append("] folder");
                    sbLog.append("");
                    LogFacade.isAllowed(ctx, sbLog.toString());
                }
                try {
                    if (file.exists()) {
                        final Stack<File> stack = new Stack<>();
                        final HashSet<File> listed = new HashSet<>();
                        stack.push(file);

                        while (!stack.isEmpty()) {
                            final File child = stack.lastElement();

                            if (child.isDirectory()) {
                                File[] files = null;
                                try {
                                    files = child.listFiles();
                                } catch (Throwable th) {
                                }
                                if ((files != null) && (files.length > 0) && listed.add(child)) {
                                    for (final File f : files) {
                                        stack.push(f);
                                    }
                                } else {
                                    stack.pop().delete();
                                }
                            } else {
                                stack.pop().delete();
                            }
                        }

                        bIsDelSuccess = !file.exists();
                    }
                } catch (Exception e) {
                }

                if (!bIsDelSuccess) {
                    strValErr = getString(R.string.error_del_file, file.getPath());
                    break;
                }
            } else {
                {
                    StringBuilder sbLog = new StringBuilder();
                    sbLog.append("del [");
                    sbLog.append(file.getAbsolutePath());
                    sbLog.append("] ");
                    sbLog.append("file");
                    sbLog.append("");
                    LogFacade.isAllowed(ctx, sbLog.toString());
                }

                bIsDelSuccess = file.delete();
                if (!bIsDelSuccess) {
                    strValErr = getString(R.string.error_del_file, file.getPath());
                    break;
                }
            }
        }

        return strValErr;
    }

    @Override
    public final void onPostExecute(String strResult) {
        if (!TextUtils.isEmpty(strResult)) {
            Random random = MainApp.RANDOM;
            LogFacade.isAllowed(ContextUtils.obtainContext(), "del files/folders error: " + strResult);
        }
        Random random = MainApp.RANDOM;
        LogFacade.isAllowed(ContextUtils.obtainContext(), "del files/folders: done");

        ItemPool pool = ProgressItem.pool;
        if (pool != null) {
            pool.clear();
        }

        EventBus bus = EventBusHolder.bus;
        TaskResultEvent resultEvent = new TaskResultEvent();
        resultEvent.result = strResult;
        bus.post(resultEvent);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            DeleteFilesTask task = (DeleteFilesTask) activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (task != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                TransactionRecord transaction = new TransactionRecord(fragmentManager);
                transaction.remove(task);
                FragmentUtils.commitAllowingStateLoss(activity, transaction);
            }
        }
    }
}
