/*
 * A Function1 whose work depends on kind. Kind 0 looks up one CacheGroup by name on a SQLite
 * connection and returns it or null. Any other kind updates an AppSetupWnd for its view model's
 * current SetupState. It puts the page's fragment into the same container, sets up the lazily
 * created buttons, and for one state records in the "AppSetupWnd" store that setup is done. The UI
 * branch always returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupStepAction implements Function1 {
   /**
    * Chooses the branch in invoke, and with it the expected type of target.
    */
   public final int kind;
   /**
    * Holds the group name String for kind 0 and the AppSetupWnd for every other kind; a mismatch
    * fails with a ClassCastException.
    */
   public final Object target;

   public SetupStepAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object _connection) {
      switch(this.kind) {
         case 0: {
            String groupName = (String)this.target;
            // LIMIT 1 stops at the first match, so if names repeat, only the first row the query
            // returns is used.
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare("SELECT * FROM _group WHERE group_name = ? LIMIT 1");
            CacheGroup _result;

            try {
               // Binding indexes start at 1; the group name is the only parameter.
               _stmt.bindText(1, groupName);
               int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_name");
               int _cursorIndexOfUserCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_created");
               int _cursorIndexOfGid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gid");
               if (_stmt.step()) {
                  String _tmpGroupName = _stmt.getText(_cursorIndexOfGroupName);
                  boolean _tmpUserCreated = (int)_stmt.getLong(_cursorIndexOfUserCreated) != 0;
                  long _tmpGid = _stmt.getLong(_cursorIndexOfGid);
                  _result = new CacheGroup(_tmpGid, _tmpGroupName, _tmpUserCreated);
               } else {
                  // No matching row gives null rather than an exception.
                  _result = null;
               }
            } finally {
               _stmt.close();
            }

            return _result;
         }
         default: {
            AppSetupWnd wnd = (AppSetupWnd)this.target;
            Object secondaryButton = wnd.secondaryButton;
            Object primaryButton = wnd.primaryButton;
            // The state is read once, and both switches below branch on its ordinal.
            SetupState state = ((AppSetupWnd.AppSetupViewModel)wnd.viewModel.getValue()).state.getValue();
            // Ordinals 0, 2 and 4 break out to the shared SetupStepFragment page below. Ordinals 1
            // and 3 show their own fragments and return early. Any higher ordinal returns without
            // changing anything.
            switch(state.ordinal()) {
               case 0:
               case 2:
               case 4:
                  break;
               case 1: {
                  View titleView = wnd.getView(2131297719);
                  FragmentManager fragmentManager = wnd.getSupportFragmentManager();
                  String tag = com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.TAG;
                  // The fragment is added only if none with this tag is already present, so
                  // repeated calls do not stack copies.
                  if (!(fragmentManager.findFragmentByTag(tag) instanceof com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg)) {
                     com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg fragment = new com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg();
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     // The title view is registered as a shared element before the replace, so it
                     // animates into the new fragment.
                     com.lorsaza.gphone.acc.setup.SetupPage.Transitions.addSharedElement(transaction, titleView,
                           wnd.getString(2131886912), fragment);
                     transaction.replace(2131296595, fragment, tag);
                     UiUtils.commitSafely(wnd, transaction);
                  }

                  ((Button)((Lazy)primaryButton).getValue()).setText(2131886291);
                  ((Button)((Lazy)primaryButton).getValue()).setEnabled(false);
                  ((Button)((Lazy)secondaryButton).getValue()).setVisibility(View.GONE);
                  return Unit.INSTANCE;
               }
               case 3: {
                  // Same pattern as the other fragment page, with a different title view and
                  // shared-element name.
                  View titleView = wnd.getView(2131297716);
                  FragmentManager fragmentManager = wnd.getSupportFragmentManager();
                  String tag = com.lorsaza.gphone.acc.setup.PermissionSetupStep.TAG;
                  if (!(fragmentManager.findFragmentByTag(tag) instanceof com.lorsaza.gphone.acc.setup.PermissionSetupStep)) {
                     com.lorsaza.gphone.acc.setup.PermissionSetupStep fragment = new com.lorsaza.gphone.acc.setup.PermissionSetupStep();
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     com.lorsaza.gphone.acc.setup.SetupPage.Transitions.addSharedElement(transaction, titleView,
                           wnd.getString(2131886911), fragment);
                     transaction.replace(2131296595, fragment, tag);
                     UiUtils.commitSafely(wnd, transaction);
                  }

                  ((Button)((Lazy)primaryButton).getValue()).setText(2131886185);
                  ((Button)((Lazy)primaryButton).getValue()).setEnabled(true);
                  ((Button)((Lazy)secondaryButton).getValue()).setVisibility(View.VISIBLE);
                  return Unit.INSTANCE;
               }
               default:
                  return Unit.INSTANCE;
            }

            FragmentManager fragmentManager = wnd.getSupportFragmentManager();
            String tag = com.lorsaza.gphone.acc.setup.SetupStepFragment.TAG;
            // The shared page is added without a shared-element transition.
            if (!(fragmentManager.findFragmentByTag(tag) instanceof com.lorsaza.gphone.acc.setup.SetupStepFragment)) {
               com.lorsaza.gphone.acc.setup.SetupStepFragment fragment = new com.lorsaza.gphone.acc.setup.SetupStepFragment();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.replace(2131296595, fragment, tag);
               UiUtils.commitSafely(wnd, transaction);
            }

            int textId;
            // Ordinal 2 takes the default and gets the same primary label as ordinal 1. On these
            // pages the primary button is always enabled and the secondary one hidden.
            switch(state.ordinal()) {
               case 0:
                  textId = 2131886292;
                  break;
               case 4:
                  textId = 2131886206;
                  break;
               default:
                  textId = 2131886291;
            }

            ((Button)((Lazy)primaryButton).getValue()).setText(textId);
            ((Button)((Lazy)primaryButton).getValue()).setEnabled(true);
            ((Button)((Lazy)secondaryButton).getValue()).setVisibility(View.GONE);
            // Only this state sets "d" to true in the "AppSetupWnd" store.
            if (state == SetupState.REQUEST_PERMISSION_DONE) {
               PrefsStore setupPrefs = CacheRegistry.Holder.INSTANCE.getStore("AppSetupWnd");
               PrefsStore.Editor editor = setupPrefs.new Editor();
               editor.putBoolean("d", true);
               editor.apply(true);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
