/*
 * Runs one of three jobs for the app described by taskAppInfo, all on the bm1 held in
 * taskHandler.త, chosen by taskType. Type 0 is the background path logged below: it may pass the
 * package and appInfo.ఔ to a d71, calls bm1.鶷 repeatedly up to a configured count, and may then
 * log and call bm1.蠫 with the current time. Type 1 passes appInfo to bm1.斖, and any other type
 * passes it to bm1.鐻. Every branch calls ゼ on the manager first.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzt;

public final class MeasurementTaskRunnable implements Runnable
{
    public final byte taskType;
    public final le1 taskHandler;
    public final zzt taskAppInfo;

    public MeasurementTaskRunnable(le1 handler, zzt appInfo, byte type)
    {
        this.taskType = type;
        this.taskAppInfo = appInfo;
        this.taskHandler = handler;
    }

    @Override
    public final void run()
    {
        byte tapType = taskType;
        zzt appInfo = taskAppInfo;
        le1 handler = taskHandler;

        switch (tapType)
        {
            case 0:
                bm1 measurementManager = handler.త;
                measurementManager.ゼ();
                measurementManager.欗().ఈ();
                measurementManager.鸃();
                a70.譾(appInfo);
                String packageName = appInfo.త;
                a70.鷸(packageName);

                // The d71 call happens only when q81.飋 reads true.
                boolean isUploadEnabled = ((Boolean) q81.飋.鰤(null)).booleanValue();
                if (isUploadEnabled)
                {
                    d71 batchLogManager = measurementManager.欓;
                    bm1.灚(batchLogManager);
                    batchLogManager.鐻(packageName, appInfo.ఔ);
                }

                int maxUploadIterations;
                boolean useCountLimit = measurementManager.ء().鰣(null, q81.躤);
                // With 躤 on, the loop count comes from 鸕 with no package, and each call gets a
                // time cutoff. Otherwise the count is q81.鼜, and each call gets the package and
                // time 0.
                if (useCountLimit)
                {
                    measurementManager.鷙().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    maxUploadIterations = measurementManager.ء().鸕(null, q81.孎);
                    measurementManager.ء();
                    // The cutoff is now minus the q81.穰 value; for example, now 100000 and 穰 60000
                    // give a cutoff of 40000.
                    long cutoffTimestamp = currentTimeMillis - ((Long) q81.穰.鰤(null)).longValue();
                    // The body is empty because 鶷 does the work. The loop stops after
                    // maxUploadIterations calls, or as soon as 鶷 returns false.
                    for (int i = 0; i < maxUploadIterations && measurementManager.鶷(cutoffTimestamp, null); i++)
                    {
                    }
                }
                else
                {
                    measurementManager.ء();
                    maxUploadIterations = ((Integer) q81.鼜.鰤(null)).intValue();
                    for (int i = 0; i < maxUploadIterations && measurementManager.鶷(0L, packageName); i++)
                    {
                    }
                }

                // Flag 轤 for this package decides which of the two trigger checks runs.
                boolean sgtmOnBackground = measurementManager.ء().鰣(packageName, q81.轤);
                fl1 sgtmPreviewDetector = measurementManager.ص;
                if (sgtmOnBackground)
                {
                    sgtmPreviewDetector.ఈ();
                    // Only when 攮 reports fa1.SGTM_CLIENT for the package does this branch log,
                    // rerun the 鶷 loop with the 孎 limit and record the time with 蠫.
                    if (sgtmPreviewDetector.攮(packageName).鷒 == fa1.SGTM_CLIENT)
                    {
                        measurementManager.鷒().ڡ.齴(packageName, "[sgtm] Going background, trigger client side upload. appId");
                        int sgtmUploadLimit = measurementManager.ء().鸕(packageName, q81.孎);
                        for (int i = 0; i < sgtmUploadLimit && measurementManager.鶷(0L, packageName); i++)
                        {
                        }
                        // The result of getClass is discarded, so the call's only effect is a null
                        // check on 鷙() before the time is read.
                        measurementManager.鷙().getClass();
                        measurementManager.蠫(System.currentTimeMillis(), packageName);
                    }
                }
                else
                {
                    int foregroundStateFlags = hg0.鷒(appInfo.ء);
                    sgtmPreviewDetector.ఈ();
                    // This branch needs hg0.鷒 of appInfo.ء to equal 2, fl1.鐻 to be false for the
                    // package, and a stored dd1 whose 蘙 holds and whose 粧().ت() is not empty. It
                    // then logs and calls 蠫 without any 鶷 loop.
                    if (foregroundStateFlags == 2 && !fl1.鐻(packageName))
                    {
                        oc1 appMetadataService = sgtmPreviewDetector.欓.త;
                        bm1.灚(appMetadataService);
                        dd1 appEntry = appMetadataService.蘣(packageName);
                        if (appEntry != null && appEntry.蘙() && !appEntry.粧().ت().isEmpty())
                        {
                            measurementManager.鷒().ڡ.齴(packageName, "[sgtm] Going background, trigger client side upload. appId");
                            measurementManager.鷙().getClass();
                            measurementManager.蠫(System.currentTimeMillis(), packageName);
                        }
                    }
                }
                break;

            case 1:
                le1 taskHandler = handler;
                bm1 measurementManager2 = taskHandler.త;
                measurementManager2.ゼ();
                measurementManager2.欗().ఈ();
                measurementManager2.鸃();
                // Type 1 passes only the package name to a70.鷸, whereas type 0 also passes appInfo
                // to a70.譾.
                a70.鷸(appInfo.త);
                measurementManager2.斖(appInfo);
                break;

            // Any type other than 0 and 1 skips the 欗().ఈ() and 鸃 calls and goes straight to 鐻.
            default:
                le1 taskHandler2 = handler;
                bm1 measurementManager3 = taskHandler2.త;
                measurementManager3.ゼ();
                measurementManager3.鐻(appInfo);
                break;
        }
    }
}
