/*
 * Supplier that resolves "firebaseSessions/sessionDataStore.data" under the given context with
 * DataStoreFile.鬤. It passes the File to the Firebase sessions MainModule companion's 驐 method and
 * returns that same File.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

public final class SessionDataStoreProvider implements Supplier {
    public final Context appContext;

    public SessionDataStoreProvider(Context context) {
        this.appContext = context;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion.鬤;
        File file = DataStoreFile.鬤(this.appContext, "firebaseSessions/sessionDataStore.data");
        companion.getClass();
        FirebaseSessionsComponent.MainModule.Companion.驐(file);
        return file;
    }
}
