package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Runs the DAO's update adapter for the given entity on a connection.
 */
public final class UpdateDeviceSizeHistoryAction implements Function1 {
	public final SizeHistoryDao_Impl helper;
	public final DeviceSizeHistory row;

	public UpdateDeviceSizeHistoryAction(SizeHistoryDao_Impl helper, DeviceSizeHistory row) {
		this.helper = helper;
		this.row = row;
	}

	@Override
	public final Object invoke(Object database) {
		SQLiteConnection c = (SQLiteConnection) database;
		// The connection is cast unchecked, so any other argument type throws ClassCastException.
		// The adapter's result is returned as is.
		return helper.__updateAdapterOfDeviceSizeHistory.handle(c, row);
	}
}
