package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;

import java.util.List;
import kotlin.Unit;

public final class TaskRunner implements Transform {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRunner(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

	@Override
	public final Object apply(Object obj) {
		// kind selects the task and how receiver, argument and obj are cast. Every kind other than
		// 1 takes the default branch (kinds 0 and 2 are left out below).
		switch (kind) {
		// Room's migration-step lambda, merged into this class; version A builds only kind 1, so it
		// stays as comments.
//        case 0:
//			MigrationStep migrationStep = (MigrationStep) receiver;
//			List list = (List) argument;
//			SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
//			return migrationStep.delegate.execute(sQLiteConnection, list);
        case 1:
			DeviceSizeHistoryFragment sizeHistoryFragment = (DeviceSizeHistoryFragment) receiver;
			LazyFragmentView emptyViewDelegate = sizeHistoryFragment.emptyText;
			Context context = (Context) argument;
			SizeHistoryStore it = (SizeHistoryStore) obj;
			// Chart data is built only once, and later calls reuse pendingUpdate. A start time of
			// 0 puts the cursor at the start of today.
			if (sizeHistoryFragment.pendingUpdate == null) {
				long startTime = ((Number) sizeHistoryFragment.getViewModel().startTimeLiveData.getValue()).longValue();
				sizeHistoryFragment.pendingUpdate = new DeviceSizeHistoryList(context, sizeHistoryFragment.getViewModel().getSizeFlags(), it);
				sizeHistoryFragment.getChartView().addLayer(sizeHistoryFragment.pendingUpdate);
				sizeHistoryFragment.getChartView().focusTime = startTime == 0L ? DateHelper.startOfDay(System.currentTimeMillis()) : startTime;
			}
			// With no entries, the chart keeps its space but hides, and the empty text shows.
			if (it.entries.size() == 0) {
				sizeHistoryFragment.getChartView().setVisibility(View.INVISIBLE);
				((TextView) emptyViewDelegate.getValue(sizeHistoryFragment, DeviceSizeHistoryFragment.viewProperties[8])).setVisibility(View.VISIBLE);
			} else {
				sizeHistoryFragment.getChartView().setVisibility(View.VISIBLE);
				((TextView) emptyViewDelegate.getValue(sizeHistoryFragment, DeviceSizeHistoryFragment.viewProperties[8])).setVisibility(View.GONE);
			}
			SizeHistoryStore s = sizeHistoryFragment.getViewModel().sizeHistory.getValue();
			if (null != s) {
				long maxTime = s.maxTime;
				long minTime = s.minTime;
				LongPair timeSpan;
				// These sentinel values mean no entries were recorded, so there is no span to
				// check.
				if (minTime == Long.MAX_VALUE && maxTime == Long.MIN_VALUE) {
					timeSpan = null;
				} else {
					timeSpan = new LongPair(minTime, maxTime);
				}

				LongPair timeSpan2 = timeSpan;
				if (timeSpan2 != null) {
					long firstTime = ((Number) timeSpan2.first).longValue();
					long lastTime = ((Number) timeSpan2.second).longValue();
					long startTime = ((Number) sizeHistoryFragment.getViewModel().startTimeLiveData.getValue()).longValue();
					// Moves the cursor to the last time when the start is unset or outside the
					// span. For example, span 100..200 with start 50 moves it to 200.
					if (startTime == 0 || startTime < firstTime || startTime > lastTime) {
						CursorTimeChartCoroutine.launchCheck(sizeHistoryFragment, lastTime);
					}
				}
			}

			sizeHistoryFragment.getChartView().invalidate();
			sizeHistoryFragment.updateHideProOnlyButton();
			return Unit.INSTANCE;
		// WorkManager's RawWorkInfoDao_Impl relationship-fetch lambda (it calls a private member of
		// the DAO), merged into this class; version A never builds kind 2, so it stays as comments.
//		case 2:
//			RawWorkInfoDao_Impl rawWorkInfoDao_Impl = (RawWorkInfoDao_Impl) receiver;
//			RawWorkInfoDao_Impl.Companion companion = RawWorkInfoDao_Impl.Companion;
//			rawWorkInfoDao_Impl.驐((SQLiteConnection) argument, (ArrayMap) obj);
//			return Unit.INSTANCE;
		default:
			Data data = (Data) receiver;
			String str = (String) argument;
			WorkSpecDao_Impl.Companion workSpecCompanion = WorkSpecDao_Impl.Companion;
			// Parameter 2 is the id. The statement is closed in finally even when binding or step
			// throws.
			SQLiteStatement sQLiteStatement = ((SQLiteConnection) obj).prepare("UPDATE workspec SET output=? WHERE id=?");
			try {
				sQLiteStatement.bindBlob(1, Data.Companion.toByteArrayInternalV1(data));
				sQLiteStatement.bindText(2, str);
				sQLiteStatement.step();
				return Unit.INSTANCE;
			} finally {
				sQLiteStatement.close();
			}
		}
	}
}
