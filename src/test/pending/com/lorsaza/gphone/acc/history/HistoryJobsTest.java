// PENDING: joins src/test/java/com/lorsaza/gphone/acc/history/HistoryJobsTest.java once the refresh
// worker finishes here (it waits for the apps database's first init, see the report).
    /** Job 31: a one-shot refresh runs the size history worker, which stores the installed apps'
     *  sizes and the device totals. */
    @Test
    public void refreshRecordsAppAndDeviceSizes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS"); // usage access given
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            ReflectionHelpers.setStaticField(WorkManagerImpl.class, name, null);
        }
        WorkManagerImpl wm;
        try {
            wm = WorkManagerHelper.getWorkManager(app);
        } catch (IllegalStateException startedMeanwhile) { // by the app's own start work
            wm = WorkManagerImpl.getInstance(app);
        }
        SizeHistoryUpdateWorker.Companion.scheduleRefreshAfterDelay(app, 6);

        WorkInfo done = null;
        for (int i = 0; i < 400 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (WorkInfo info : wm.getWorkInfosByTag("AddDataWhenRefreshWorker").get()) {
                done = info.getState().isFinished() ? info : null;
            }
        }
        System.out.println("DBG " + wm.getWorkInfosByTag("AddDataWhenRefreshWorker").get());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement el : e.getValue()) {
                String c = el.getClassName();
                if (c.startsWith("com.lorsaza") || c.startsWith("unnamed")) {
                    System.out.println("DBG " + e.getKey().getName() + " " + el);
                }
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("my_apps").getPath(),
                null, SQLiteDatabase.OPEN_READONLY)) {
            assertTrue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM _device_size_his", null) > 0);
            assertTrue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM _app_size_his", null) > 0);
        }
    }

