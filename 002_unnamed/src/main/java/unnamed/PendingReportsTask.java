/*
 * Runnable over a ReportManager doing one of three jobs by kind. Kind 0 adds a "key:4:5" entry per
 * listener key to the "pending_reports" set in "hsdp_report_cache" preferences; kind 1 parses that
 * set into PendingReport objects and submits them to the manager's executor; any other kind sends
 * onError(4) to each listener and removes it. Preference access locks DialogHelpers.class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PendingReportsTask implements Runnable {
   public final byte kind;
   public final ReportManager owner;

   @Override
   public final void run() {
      int unused = -16777232 - 2002281754;
      switch (this.kind) {
         case 0: {
            ReportManager manager = this.owner;
            Iterator keys = ((AbstractMap)manager.listeners).keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               Context context = manager.context;
               // The lock is taken per key, so each read-modify-write cannot interleave with the
               // others or with kind 1's read.
               synchronized (DialogHelpers.class) {
                  SharedPreferences preferences = context.getSharedPreferences("hsdp_report_cache", 0);
                  Set stored = preferences.getStringSet("pending_reports", new HashSet());
                  // The set returned by getStringSet must not be modified, so it is copied; a
                  // repeated key adds no second entry.
                  HashSet updated = new HashSet(stored);
                  updated.add(key + ":4:5");
                  preferences.edit().putStringSet("pending_reports", updated).apply();
               }
            }
            break;
         }
         case 1: {
            Context context = this.owner.context;
            ArrayList reports;
            synchronized (DialogHelpers.class) {
               Set stored = context.getSharedPreferences("hsdp_report_cache", 0).getStringSet("pending_reports", new HashSet());
               reports = new ArrayList();
               Iterator entries = stored.iterator();

               while(true) {
                  if (!entries.hasNext()) {
                     break;
                  }

                  // Limit -1 keeps trailing empty fields: "abc:4:5" gives PendingReport("abc", 4,
                  // 5), "abc:4:" fails parseInt on its empty third part, and "abc:4" fails the
                  // length check; both are dropped.
                  String[] parts = ((String)entries.next()).split(":", -1);
                  PendingReport report;
                  if (parts.length == 3) {
                     try {
                        report = new PendingReport(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                     } catch (NumberFormatException e) {
                        report = null;
                     }
                  } else {
                     report = null;
                  }

                  if (report != null) {
                     reports.add(report);
                  }
               }
            }

            // Nothing is submitted when no entry parses; this branch leaves the stored set as it
            // was.
            if (!reports.isEmpty()) {
               reports.size();
               this.owner.executor.submit(new TaskRunnable2(this.owner, reports, (byte)10, false));
            }
            break;
         }
         default: {
            Iterator listeners = this.owner.listeners.values().iterator();

            while(listeners.hasNext()) {
               ((ErrorListener)listeners.next()).onError(4);
               // Removing through the values iterator deletes the listener's map entry without
               // breaking the iteration.
               listeners.remove();
            }
         }
      }

   }

   public PendingReportsTask(ReportManager owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
      int unused = 0x408a0000 ^ (0x860efff6 ^ 0xa33b2693);
   }
}
