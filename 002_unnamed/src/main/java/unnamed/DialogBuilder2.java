/*
 * Bundles several unrelated roles in one class, and each constructor picks the role by setting
 * kind and giving meaning to the shared data and count fields. As an alert dialog builder, data
 * holds DialogParams filled by the chained setters and count holds the theme, which create and
 * show consume. As an action mode callback for a SelectableListFragment, count saves the status
 * bar color between onCreateActionMode and onDestroyActionMode. As a rewarded ad presenter, it
 * shares AdEntry objects through the static RewardedVideoManager.instances map under buildKey.
 * Other roles cover database open, create and migrate callbacks, a char buffer, a long set, a
 * stack and a StateSet parser; every method casts data to the type its role expects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import dramerex.bw2;
import dramerex.cf4;
import dramerex.vx2;
import dramerex.xb3;
import dramerex.z24;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.reflect.KProperty;

/*
 * Multi-purpose holder: depending on the constructor it acts as a dialog builder,
 * a Room open callback, a rewarded ad presenter, an action mode callback or a small buffer.
 */
public class DialogBuilder2
implements ActionModeCallback, AdPresenter, SuccessListener {
    /**
     * Role-specific payload; each method casts it to the type it needs, so calling a method meant
     * for another role fails with a ClassCastException or a null dereference.
     */
    public Object data;
    /**
     * Meaning depends on the role: the dialog theme, the used length of a buffer, set or stack,
     * the default state id, a saved status bar color, or the int given with a ConnectionResult or
     * ConnectionManager.
     */
    public int count;
    // Selects the role of this instance and how data and count are interpreted.
    public byte kind;

    /**
     * The only constructor that takes an arbitrary payload, so roles whose methods cast data to a
     * char array, a long array, a WeakReference or a RewardedVideoManager depend on the caller
     * passing it here.
     */
    public DialogBuilder2(Object object, int n, byte by) {
        this.kind = by;
        this.data = object;
        this.count = n;
        int n2 = 19425 - 2129432944;
    }

    /**
     * Stack role: an empty ArrayList with count zero, which pop reads back through count.
     */
    public DialogBuilder2() {
        this.kind = 9;
        int[] nArray = new int[]{1456748696, 880888404, 1260713457, 887687725, 23629883, -1775802860, 421825361, 1244453596, 196095815};
        int n = nArray[7] % nArray[8];
        this.data = new ArrayList();
        this.count = 0;
    }

    /**
     * Only kind is set; data stays null and count zero until something assigns them.
     */
    public DialogBuilder2(byte by) {
        this.kind = by;
        int n = -8 + 0;
    }

    /**
     * Resolves the theme from 0 and delegates to the two-argument constructor, so count keeps 0
     * while the wrapped context gets the resolved theme.
     */
    public DialogBuilder2(Context context) {
        this(context, ThemedAlertDialog.resolveDialogTheme(context, 0));
        this.kind = 0;
    }

    /**
     * Flattens the menu one level deep: each item is followed at once by the items of its submenu,
     * and deeper submenus are not entered. For example, A with submenu A1, A2, followed by B,
     * gives [A, A1, A2, B] and count 4. A null menu gives an empty array and count zero.
     */
    public DialogBuilder2(MenuModel menu) {
        this.kind = 12;
        if (menu == null) {
            this.count = 0;
            this.data = new MenuItem[0];
        } else {
            ArrayList<MenuItem> arrayList = new ArrayList<MenuItem>();
            int n2 = menu.size();
            int n3 = 0;
            for (int n4 = 0; n4 < n2; n4++) {
                MenuItem menuItem = menu.getItem(n4);
                arrayList.add(menuItem);
                ++n3;
                Menu subMenu = menuItem.getSubMenu();
                if (subMenu != null) {
                    int n = subMenu.size();
                    for (int n5 = 0; n5 < n; n5++) {
                        arrayList.add(subMenu.getItem(n5));
                        ++n3;
                    }
                }
            }
            // count always equals the array length here, because it is incremented once per add.
            this.count = n3;
            this.data = arrayList.toArray(new MenuItem[0]);
        }
    }

    /**
     * DialogParams gets a ContextThemeWrapper over the resolved theme, so the *Res setters read
     * text through the themed context. count keeps the requested n, which create passes to
     * ThemedAlertDialog.
     */
    public DialogBuilder2(Context context, int n) {
        this.kind = 0;
        this.data = new DialogParams(new ContextThemeWrapper(context, ThemedAlertDialog.resolveDialogTheme(context, n)));
        this.count = n;
    }

    /**
     * Builds a state table from StateSet XML. count takes the default state attribute, or -1 when
     * it is absent. Each State start tag adds a StateItem keyed by its id, and each Variant
     * attaches to the most recent State. A Variant that comes before any State is dropped.
     */
    public DialogBuilder2(Context context, XmlResourceParser xmlResourceParser) {
        this.kind = 7;
        this.count = -1;
        this.data = new SparseArray<>();
        // Xml.asAttributeSet reads the attributes of the parser's current tag, so the parser must
        // sit on the StateSet start tag when the constructor is called.
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableIds.stateSet);
        int n3 = typedArray.getIndexCount();
        for (int n4 = 0; n4 < n3; n4++) {
            int n2 = typedArray.getIndex(n4);
            if (n2 == 0) {
                this.count = typedArray.getResourceId(n2, this.count);
            }
        }
        // Released right after the default id is read; nothing below touches the TypedArray.
        typedArray.recycle();
        try {
            int eventType = xmlResourceParser.getEventType();
            StateItem stateItem = null;
            // XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG. The
            // loop ends at document end or at the StateSet end tag, whichever comes first.
            for (; eventType != 1; eventType = xmlResourceParser.next()) {
                if (eventType != 2) {
                    if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                        return;
                    }
                } else {
                    String name = xmlResourceParser.getName();
                    // Switches on the hash first, then confirms with equals so a hash collision
                    // cannot match the wrong tag. LayoutDescription and StateSet tags are
                    // recognised but cause no action.
                    switch (name.hashCode()) {
                        case 80204913:
                            if (name.equals("State")) {
                                stateItem = new StateItem(context, xmlResourceParser);
                                ((SparseArray) this.data).put(stateItem.id, stateItem);
                            }
                            break;
                        case 1301459538: {
                            name.equals("LayoutDescription");
                            break;
                        }
                        case 1382829617: {
                            name.equals("StateSet");
                            break;
                        }
                        case 1901439077:
                            if (name.equals("Variant")) {
                                VariantItem variantItem = new VariantItem(context, xmlResourceParser);
                                if (stateItem != null) {
                                    stateItem.variants.add(variantItem);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing stops at the first error; the states read so far are kept.
        }
    }

    /**
     * Reads three colors from the window theme, in attribute order, each falling back to a color
     * resource when the attribute is unset, and passes them with a boolean theme flag to
     * ThemeColors. count then holds one of two color resources, chosen by whether the theme is
     * dark.
     */
    public DialogBuilder2(DashboardWnd wnd) {
        this.kind = 3;
        TypedArray typedArray = wnd.obtainStyledAttributes(new int[]{2130968580, 2130968576, 2130968577});
        int n = typedArray.getColor(0, wnd.getColor(2131099682));
        int n2 = typedArray.getColor(1, wnd.getColor(2131099676));
        int n3 = typedArray.getColor(2, wnd.getColor(2131099678));
        // Recycled only after all three getColor calls, because those calls read from the array.
        typedArray.recycle();
        this.data = new ThemeColors(wnd, ThemeAttrs.getBoolean(wnd, 2130968581, false), n, n2, n3);
        this.count = ThemeUtils.isDarkTheme(wnd) ? wnd.getColor(2131099681) : wnd.getColor(2131099682);
    }

    /**
     * Stores the ConnectionResult in data and the caller's int in count.
     */
    public DialogBuilder2(ConnectionResult result, int n) {
        this.kind = 13;
        Checks.checkNotNull(result);
        this.data = result;
        this.count = n;
    }

    /**
     * Action mode role; count is not set here but later in onCreateActionMode.
     */
    public DialogBuilder2(SelectableListFragment selectableListFragment) {
        this.kind = 1;
        this.data = selectableListFragment;
    }

    /**
     * Maps a state id to a constraint id. -1 selects the first stored state; any other value looks
     * up that id. Inside the state, the first variant whose bounds admit a width and height of -1
     * wins, and its constraintId is returned. A missing state returns -1.
     */
    public final int findStateId(int n) {
        SparseArray sparseArray = (SparseArray) this.data;
        int i = 0;
        if (-1 == n) {
            // n is already -1 in this branch, so valueAt(0) is always used; SparseArray keeps keys
            // sorted, so this is the state with the lowest id.
            StateItem stateItem = n == -1 ? (StateItem) sparseArray.valueAt(0) : (StateItem) sparseArray.get(-1);
            if (stateItem != null) {
                ArrayList arrayList = stateItem.variants;
                while (true) {
                    if (i >= arrayList.size()) {
                        i = -1;
                        break;
                    }
                    VariantItem variantItem = (VariantItem) arrayList.get(i);
                    float f = variantItem.maxHeight;
                    float f2 = variantItem.maxWidth;
                    float f3 = variantItem.minHeight;
                    float f4 = variantItem.minWidth;
                    // A variant matches when each min bound is NaN or at most -1 and each max
                    // bound is NaN or at least -1. For example, minWidth NaN with maxWidth 600
                    // passes, while minWidth 0 fails because -1 < 0.
                    if ((Float.isNaN(f4) || !(-1.0f < f4)) && (Float.isNaN(f3) || !(-1.0f < f3))
                            && (Float.isNaN(f2) || !(-1.0f > f2)) && (Float.isNaN(f) || !(-1.0f > f))) {
                        break;
                    }
                    i++;
                }
                // In the -1 branch, when no variant matches, the result is -1, not the state's own
                // constraintId.
                if (-1 != i) {
                    if (i == -1) {
                        return stateItem.constraintId;
                    }
                    return ((VariantItem) arrayList.get(i)).constraintId;
                }
                return -1;
            }
        } else {
            StateItem stateItem = (StateItem) sparseArray.get(n);
            if (stateItem != null) {
                ArrayList arrayList = stateItem.variants;
                while (true) {
                    if (i >= arrayList.size()) {
                        i = -1;
                        break;
                    }
                    VariantItem variantItem = (VariantItem) arrayList.get(i);
                    float f = variantItem.maxHeight;
                    float f5 = variantItem.maxWidth;
                    float f6 = variantItem.minHeight;
                    float f7 = variantItem.minWidth;
                    if ((Float.isNaN(f7) || !(-1.0f < f7)) && (Float.isNaN(f6) || !(-1.0f < f6))
                            && (Float.isNaN(f5) || !(-1.0f > f5)) && (Float.isNaN(f) || !(-1.0f > f))) {
                        break;
                    }
                    i++;
                }
                // For an explicit id, when no variant matches, the method falls back to the
                // state's own constraintId.
                if (i == -1) {
                    return stateItem.constraintId;
                }
                return ((VariantItem) arrayList.get(i)).constraintId;
            }
        }
        return -1;
    }

    /**
     * Linear scan over the first count entries of the long array; slots past count are ignored
     * even if they hold stale values.
     */
    public final boolean contains(long l) {
        int n = this.count;
        int n2 = 0;
        while (n2 < n) {
            if (((long[])this.data)[n2] == l) {
                return true;
            }
            ++n2;
        }
        return false;
    }

    @Override
    public final String toString() {
        // Only kind 2 is handled, as a char buffer: it returns the first count chars of data.
        // Every other kind uses Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: 
        }
        return new String((char[])this.data, 0, this.count);
    }

    /**
     * Database callback role: onOpen, onCreate and migrate all read the ConnectionManager from
     * data.
     */
    public DialogBuilder2(ConnectionManager connectionManager, int n) {
        this.kind = 6;
        this.data = connectionManager;
        this.kind = 6;
        this.count = n;
    }

    // Deletes the database file unless the name is in-memory or blank.
    public static void deleteDatabaseFile(String name) {
        // ":memory:" is matched case-insensitively and never deleted.
        if (!name.equalsIgnoreCase(":memory:")) {
            // Manual trim: n2 moves forward past leading chars that compare at or below 32, then n
            // moves back past trailing ones. For "  db  ", n2 ends at 2 and n at 3, giving "db".
            int n = name.length() - 1;
            int n2 = 0;
            int n3 = 0;
            while (n2 <= n) {
                int blank;
                // n3 switches the scan from the front index n2 to the back index n once the first
                // non-blank char is found.
                if (Intrinsics.compare(name.charAt(n3 == 0 ? n2 : n), 32) <= 0) {
                    blank = 1;
                } else {
                    blank = 0;
                }
                if (n3 == 0) {
                    if (blank == 0) {
                        n3 = 1;
                        continue;
                    }
                    ++n2;
                    continue;
                }
                if (blank == 0) {
                    break;
                }
                --n;
            }
            // A blank-only name trims to empty and nothing is deleted. Otherwise the File is built
            // from the untrimmed name.
            if (name.subSequence(n2, n + 1).toString().length() != 0) {
                try {
                    // SQLiteDatabase.deleteDatabase also removes the journal and related files.
                    // Its boolean result and any exception are both ignored.
                    SQLiteDatabase.deleteDatabase(new File(name));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        UpdateInfo updateInfo = (UpdateInfo) object;
        FragmentActivity activity = (FragmentActivity) ((WeakReference) this.data).get();
        if (activity != null) {
            int n0 = 0;
            // A null UpdateInfo counts as install status 0.
            int n = updateInfo != null ? updateInfo.installStatus : 0;
            int n2 = this.count;
            InAppUpdater updater = InAppUpdater.getInstance(activity);
            // n3 is 1 for a flexible update and 2 for an immediate one, taken from the updater's flexible flag.
            int n3 = updater.flexible ? 1 : 2;
            if (n3 == 2) {
                UpdateInfo current = updater.updateInfo;
                if ((current != null ? current.updateAvailability : n0) == 3) {
                    updater.startUpdate(activity, n2);
                    return;
                }
            } else if (n3 == 1 && n == 11) {
                UpdatePrompt.showInstallPrompt(activity);
            }
            return;
        }
        App app = App.INSTANCE;
        DebugLog.log(AppKit.getApp(), "onResume(): abort due to act is null");
    }

    /**
     * Sets adapter, listener and initially checked row. isSingleChoice makes create use the
     * single-choice item layout and choice mode 1.
     */
    public DialogBuilder2 setSingleChoiceItems(ListAdapter listAdapter, int n, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).adapter = listAdapter;
        ((DialogParams)this.data).itemClickListener = onClickListener;
        ((DialogParams)this.data).checkedItem = n;
        ((DialogParams)this.data).isSingleChoice = true;
        return this;
    }

    /**
     * create places this view in the controller and resets viewSpacingSpecified to false.
     */
    public DialogBuilder2 setCustomView(View view) {
        ((DialogParams)this.data).view = view;
        return this;
    }

    @Override
    public final void onDestroyActionMode(ActionModeBase mode) {
        SelectableListFragment fragment = (SelectableListFragment)this.data;
        KProperty[] properties = SelectableListFragment.delegatedProperties;
        fragment.setAllSelected(false);
        fragment.actionMode = null;
        StatusBarUtils.setStatusBarColor(fragment.getHostActivity(), this.count);
        fragment.onListLoaded();
    }

    /**
     * Text is resolved immediately from the themed context, not when the dialog is built.
     */
    public DialogBuilder2 setNegativeButtonRes(int n, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).negativeButtonText = ((DialogParams)this.data).context.getText(n);
        ((DialogParams)this.data).negativeButtonListener = onClickListener;
        return this;
    }

    /**
     * Builds a new dialog on every call, so calling it twice shows two separate dialogs.
     */
    public final void show() {
        this.create().show();
    }

    // Converts a position to an index below count; throws when it is out of range.
    public final int positionOf(long l) throws InvalidIndexException {
        // n11 and l11 come from fixed constants; a non-negative l is counted back from count plus
        // n11, and a negative l is offset from l11. Either way the result must fall in [0, count),
        // or InvalidIndexException is thrown.
        int[] nArray = new int[]{284327308, 69387404, 1742179104, -265271604, -161701040, 2146454466, 74253381, 2085308422, 531900034};
        int n2 = nArray[0];
        int n3 = nArray[1];
        int n4 = nArray[2];
        int n5 = nArray[3];
        int n6 = nArray[4];
        int n7 = nArray[5];
        int n8 = nArray[6];
        int n9 = nArray[7];
        int n10 = nArray[8];
        int n11 = ArrayUtils.mix(~n2 & n3 | n4, n2 & n5 | n6, n7, n8) ^ n9 % n10;
        long[] lArray = new long[]{1460674641L, 2060714627L, 539052386L, -621542783L, -1591135126L, 683661338L, 7329370L, 543906158L, 339335164L};
        long l3 = lArray[0];
        long l11 = (~l3 & lArray[1] | lArray[2]) + (l3 & lArray[3] | lArray[4]) - lArray[5] + lArray[6] ^ lArray[7] % lArray[8];
        long l2;
        if (l >= 0L) {
            l2 = this.count + n11 - l;
        } else {
            l2 = l11 + -l;
        }
        if (l2 < 0L || l2 >= this.count) {
            throw new InvalidIndexException();
        }
        return (int) l2;
    }

    public final cf4 pop() {
        try {
            int[] nArray = new int[]{1974571475, 1487029475, 561248348, -629135701, -1509727396, 1269354665, 10882437, 1967632854, 1245466382};
            int n2 = nArray[0];
            int n3 = nArray[1];
            int n4 = nArray[2];
            int n5 = nArray[3];
            int n6 = nArray[4];
            int n7 = nArray[5];
            int n8 = nArray[6];
            int n9 = nArray[7];
            int n10 = nArray[8];
            int n11 = ArrayUtils.mix(~n2 & n3 | n4, n2 & n5 | n6, n7, n8) ^ n9 % n10;
            int n = this.count;
            // An empty stack throws before any list access; inside this try, the exception is
            // rethrown unchecked through sneakyThrow.
            if (n <= 0) {
                throw new InvalidIndexException();
            }
            ArrayList arrayList = (ArrayList) this.data;
            // The same offset n11 both picks the slot to read and is added to count. The slot is
            // nulled so the list no longer holds the element.
            cf4 item = (cf4) arrayList.get(n + n11);
            arrayList.set(this.count + n11, null);
            this.count += n11;
            return item;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * create maps this text to button -1, which is DialogInterface.BUTTON_POSITIVE.
     */
    public DialogBuilder2 setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).positiveButtonText = charSequence;
        ((DialogParams)this.data).positiveButtonListener = onClickListener;
        return this;
    }

    @Override
    public final void unregister(FragmentActivity activity) {
        RewardedVideoManager manager = (RewardedVideoManager)this.data;
        App app = App.INSTANCE;
        String string = buildKey(AppKit.getApp());
        HashMap map = RewardedVideoManager.instances;
        AdEntry entry = (AdEntry) map.get(string);
        if (entry != null) {
            ArrayList arrayList = entry.pendingCallbacks;
            ArrayList arrayList2 = entry.callbacks;
            boolean bl = activity.isFinishing();
            AdCallback callback = manager.callback;
            if (callback != null) {
                arrayList.remove(callback);
                if (bl || !entry.showing) {
                    arrayList2.remove(callback);
                }
            } else {
                arrayList.clear();
                if (bl || !entry.showing) {
                    arrayList2.clear();
                }
            }
            // The entry is removed from the map and destroyed only when nothing can still use it:
            // the activity is finishing, no ad is showing, both lists are empty, and the manager
            // is neither persistent nor preloading.
            if (activity.isFinishing() && !entry.showing && arrayList2.isEmpty() && arrayList.isEmpty()
                    && !manager.persistent && !manager.preloading) {
                map.remove(string);
                entry.destroy();
            }
        }
    }

    /**
     * An empty string is a no-op. Otherwise the buffer grows first, so getChars can copy at offset
     * count without overflow.
     */
    public final void append(String string) {
        int n = string.length();
        if (n == 0) {
            return;
        }
        this.ensureCapacity(this.count, n);
        char[] cArray = (char[])this.data;
        int n2 = this.count;
        string.getChars(0, string.length(), cArray, n2);
        this.count += n;
    }

    public DialogBuilder2 setMessage(CharSequence charSequence) {
        ((DialogParams)this.data).message = charSequence;
        return this;
    }

    /**
     * Resolved at once through the themed context held in DialogParams.
     */
    public DialogBuilder2 setMessageRes(int n) {
        ((DialogParams)this.data).message = ((DialogParams)this.data).context.getText(n);
        return this;
    }

    public DialogBuilder2 setPositiveButtonRes(int n, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).positiveButtonText = ((DialogParams)this.data).context.getText(n);
        ((DialogParams)this.data).positiveButtonListener = onClickListener;
        return this;
    }

    @Override
    public final boolean isReady() {
        App app = App.INSTANCE;
        App current = AppKit.getApp();
        AdEntry entry = (AdEntry) RewardedVideoManager.instances.get(buildKey(current));
        return entry != null && entry.isLoaded();
    }

    @Override
    public final boolean isIdle() {
        App app = App.INSTANCE;
        App current = AppKit.getApp();
        AdEntry entry = (AdEntry) RewardedVideoManager.instances.get(buildKey(current));
        return entry == null || !entry.showing;
    }

    @Override
    public final boolean showAd(FragmentActivity activity) {
        RewardedVideoManager manager = (RewardedVideoManager)this.data;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Context applicationContext = activity.getApplicationContext();
            AdEntry entry = (AdEntry) RewardedVideoManager.instances.get(buildKey(applicationContext));
            if (entry != null && entry.isLoaded()) {
                String key = entry.key;
                String placementId = entry.placementId;
                AdConfig config = AdConfigs.current;
                config.getClass();
                AdsSdk.instance.getClass();
                vx2 vx = (vx2) ((dramerex.vh0) dramerex.d21.a()).z1.get();
                vx.getClass();
                dramerex.vq1 vq = (dramerex.vq1) CoroutineRunner.runBlocking(new z24(), new bw2(vx, key, null, (byte) 2));
                xb3 xb;
                if (vq != null) {
                    xb = new xb3(vq);
                } else {
                    xb = null;
                }
                if (xb != null) {
                    // The ad is marked consumed unless the config has a flag for this key.
                    if (!config.hasFlag(key)) {
                        entry.consumed = true;
                    }
                    RewardedVideoManager.setLastShowAttemptTime(placementId);
                    entry.rewarded = false;
                    AdCallback callback = manager.callback;
                    if (callback != null) {
                        ArrayList arrayList = entry.callbacks;
                        // Removing before adding moves the callback to the end without creating a
                        // duplicate.
                        arrayList.remove(callback);
                        arrayList.add(callback);
                    }
                    AdCallback callback2 = manager.callback;
                    // A one-element array so AdShowListener and AdTask share one mutable reward
                    // flag.
                    boolean[] rewardFlag = {false};
                    dramerex.at b = xb.b;
                    b.n = true;
                    b.o = true;
                    AdShowListener listener = new AdShowListener(this, entry, key, rewardFlag, callback2, placementId);
                    dramerex.od c3 = xb.c;
                    KProperty property = xb3.e[0];
                    c3.setValue(listener);
                    try {
                        // Set before the show call, so isIdle returns false and unregister keeps
                        // active callbacks while the ad is up.
                        entry.showing = true;
                        AdTask task = new AdTask(placementId, rewardFlag, entry, callback2);
                        dramerex.vq1 b1 = xb.b;
                        dramerex.io0 io;
                        dramerex.io0 io1 = io = b1.j();
                        // The task is assigned while holding io's monitor.
                        synchronized (io) {
                            io1.o = task;
                        }
                        b1.a(activity);
                        return true;
                    } catch (Throwable throwable) {
                        // Any failure while showing undoes the showing flag and detaches the
                        // listener, so the entry can be shown again.
                        entry.showing = false;
                        dramerex.od c4 = xb.c;
                        KProperty property2 = xb3.e[0];
                        c4.setValue(null);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void register(Context context, String s, LoadCallback callback) {
        RewardedVideoManager manager = (RewardedVideoManager) this.data;
        String placementId = manager.getPlacementId();
        String key = buildKey(context);
        HashMap map = RewardedVideoManager.instances;
        AdEntry entry = (AdEntry) map.get(key);
        if (entry == null) {
            entry = new AdEntry(key, placementId, this.count, new AdSource(manager));
            map.put(key, entry);
        } else {
            entry.source = new AdSource(manager);
        }
        ArrayList arrayList = entry.pendingCallbacks;
        String entryKey = entry.key;
        ArrayList arrayList2 = entry.callbacks;
        arrayList2.remove(callback);
        arrayList2.add(callback);
        if (!entry.showing) {
            // A loaded ad is reported at once: onLoadFinished, then onLoaded.
            if (entry.isLoaded()) {
                callback.onLoadFinished();
                callback.onLoaded();
                return;
            }
            // A finished load that is not loaded reports onLoadFinished, then onLoadFailed if the
            // ad was never consumed. A consumed ad instead queues the callback in pending.
            if (entry.finished) {
                callback.onLoadFinished();
                if (!entry.consumed) {
                    callback.onLoadFailed();
                    return;
                }
                if (!arrayList.contains(callback)) {
                    arrayList.add(callback);
                    return;
                }
            } else {
                if (!arrayList.contains(callback)) {
                    arrayList.add(callback);
                }
                // The loading flag makes sure only one background load starts per entry, however
                // many callbacks register. The task gets the application context, not the caller's
                // context.
                if (!entry.loading) {
                    entry.loading = true;
                    Context applicationContext = context.getApplicationContext();
                    Background.execute(new AdTask(this, entry, applicationContext, entryKey));
                    return;
                }
            }
        }
    }

    /**
     * The context is unused. The key is the manager class name, "_" and the placement id, for
     * example "a.Mgr_p1", so managers sharing class and placement share one entry.
     */
    public final String buildKey(Context context) {
        RewardedVideoManager manager = (RewardedVideoManager) this.data;
        return new StringBuilder(manager.getClass().getName()).append("_").append(manager.getPlacementId()).toString();
    }

    /**
     * Grows when length is at most n + n2, keeping at least one spare slot, to max(2n, n + n2).
     * For example, length 8, count 6 and 3 more chars give 9, so the new length is max(12, 9) =
     * 12. With count 0, the new length is exactly n2.
     */
    public final void ensureCapacity(int n, int n2) {
        int n3 = n2 + n;
        char[] cArray = (char[])this.data;
        if (cArray.length <= n3) {
            int n4 = n << 1;
            this.data = Arrays.copyOf(cArray, n3 < n4 ? n4 : n3);
        }
    }

    /**
     * Same as setNegativeButtonRes but takes literal text and returns nothing, so it cannot be
     * chained.
     */
    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).negativeButtonText = charSequence;
        ((DialogParams)this.data).negativeButtonListener = onClickListener;
    }

    /**
     * Removes only the first match by shifting later entries left and decrementing count. For
     * example, [5,7,9] without 7 becomes [5,9,9] with count 2; the last slot keeps a stale value
     * past count.
     */
    public final void remove(long l) {
        int n = this.count;
        for (int n2 = 0; n2 < n; n2++) {
            if (l == ((long[])this.data)[n2]) {
                int last = this.count - 1;
                int next;
                for (; n2 < last; n2 = next) {
                    long[] lArray = (long[])this.data;
                    next = n2 + 1;
                    lArray[n2] = lArray[next];
                }
                --this.count;
                return;
            }
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionModeBase mode, MenuItem menuItem) {
        SelectableListFragment fragment = (SelectableListFragment)this.data;
        int n = menuItem.getItemId();
        if (n == 2131297457) {
            KProperty[] properties = SelectableListFragment.delegatedProperties;
            fragment.setAllSelected(true);
            return true;
        }
        if (n == 2131297472) {
            KProperty[] properties = SelectableListFragment.delegatedProperties;
            fragment.setAllSelected(false);
            return true;
        }
        fragment.onExtraMenuItem(menuItem);
        return true;
    }

    /**
     * The button text comes from a fixed string resource; only the listener varies.
     */
    public DialogBuilder2 setNeutralButton(NeutralButtonListener listener) {
        ((DialogParams)this.data).neutralButtonText = ((DialogParams)this.data).context.getText(2131886239);
        ((DialogParams)this.data).neutralButtonListener = listener;
        return this;
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeBase mode, MenuModel menu) {
        // The fragment decides whether the action mode menu needs updating.
        return ((SelectableListFragment)this.data).shouldHandleAction(menu);
    }

    public final void add(long l) {
        if (!this.contains(l)) {
            int n = this.count;
            long[] lArray = (long[])this.data;
            if (n >= lArray.length) {
                lArray = Arrays.copyOf(lArray, Math.max(n + 1, lArray.length << 1));
                this.data = lArray;
            }
            lArray[n] = l;
            if (n >= this.count) {
                n++;
                this.count = n;
            }
        }
    }

    public DialogBuilder2 setTitleRes(int n) {
        ((DialogParams)this.data).title = ((DialogParams)this.data).context.getText(n);
        return this;
    }

    public DialogBuilder2 setTitle(CharSequence charSequence) {
        ((DialogParams)this.data).title = charSequence;
        return this;
    }

    @Override
    public final boolean onCreateActionMode(ActionModeBase mode, MenuModel menu) {
        SelectableListFragment fragment = (SelectableListFragment)this.data;
        FragmentActivity activity = fragment.requireHostActivity();
        int n = SdkVersion.value;
        // Remember the status bar color so it can be restored when the action mode ends.
        this.count = activity instanceof blBaseGgFrgWnd && ThemeAttrs.getBoolean(activity, 2130968592, true)
                ? ((blBaseGgFrgWnd) activity).SetStatusBarBackgroundColorForActionMode() : StatusBarUtils.getStatusBarColor(activity);
        fragment.updateActionModeTitle(mode);
        MenuInflater inflater = mode.getMenuInflater();
        int n2 = fragment.getMenuResId();
        if (n2 != 0) {
            inflater.inflate(n2, menu);
        }
        inflater.inflate(2131623936, menu);
        fragment.onDataRefreshed();
        return true;
    }

    /**
     * If an adapter was set earlier, create still uses it instead of building a CheckedItemAdapter
     * over these items.
     */
    public DialogBuilder2 setSingleChoiceItemsArray(CharSequence[] charSequenceArray, int n, DialogInterface.OnClickListener onClickListener) {
        ((DialogParams)this.data).items = charSequenceArray;
        ((DialogParams)this.data).itemClickListener = onClickListener;
        ((DialogParams)this.data).checkedItem = n;
        ((DialogParams)this.data).isSingleChoice = true;
        return this;
    }

    /**
     * isMultiChoice takes priority in create: MultiChoiceAdapter is used even if an adapter was
     * set.
     */
    public DialogBuilder2 setMultiChoiceItems(CharSequence[] charSequenceArray, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        ((DialogParams)this.data).items = charSequenceArray;
        ((DialogParams)this.data).multiChoiceListener = listener;
        ((DialogParams)this.data).checkedItems = checkedItems;
        ((DialogParams)this.data).isMultiChoice = true;
        return this;
    }

    /**
     * With cancelable false, create also skips setCanceledOnTouchOutside.
     */
    public DialogBuilder2 setNotCancelable() {
        ((DialogParams)this.data).cancelable = false;
        return this;
    }

    // Verifies the stored identity hash, or sets up a pre-packaged database, when a connection opens.
    public final void onOpen(DatabaseHandle handle) {
        // An existing database is verified by its identity hash. A database with no master table
        // is treated as pre-packaged and validated instead. Only then do the delegate and
        // callbacks run, and manager.connection is set last. Any throwable is rethrown unchecked.
        try {
            ConnectionManager manager = (ConnectionManager) this.data;
            ConnectionWrapper connection = new ConnectionWrapper(handle);
            OpenDelegate delegate = (OpenDelegate) manager.delegate;
            String identityHash = (String) delegate.identityHash;
            Statement statement = connection.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
            int hasMasterTable;
            try {
                // A row whose value is non-zero means room_master_table exists.
                if (statement.step() && statement.getLong(0) != 0L) {
                    hasMasterTable = 1;
                } else {
                    hasMasterTable = 0;
                }
            } catch (Throwable e) {
                // Closes the statement with the pending error attached, then rethrows; the success
                // path closes it below with null.
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(statement, e);
                }
            }
            Closeables.closeFinally(statement, null);
            if (hasMasterTable != 0) {
                // The identity hash lives in the row with id 42; a missing row leaves foundHash
                // null, which can never match.
                Statement statement2 = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
                String foundHash;
                try {
                    if (statement2.step()) {
                        foundHash = statement2.getText(0);
                    } else {
                        foundHash = null;
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(statement2, e);
                    }
                }
                Closeables.closeFinally(statement2, null);
                // Either the current or the legacy hash is accepted; anything else stops the open
                // with IllegalStateException.
                if (!identityHash.equals(foundHash) && !((String) delegate.legacyIdentityHash).equals(foundHash)) {
                    throw new IllegalStateException(("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: "
                            + identityHash + ", found: " + foundHash).toString());
                }
            } else {
                // The exclusive transaction keeps validation, post-migrate and the identity write
                // atomic.
                SqlUtils.execute(connection, "BEGIN EXCLUSIVE TRANSACTION");
                Object result;
                try {
                    ValidationResult validation = delegate.onValidateSchema(connection);
                    if (!validation.valid) {
                        throw new IllegalStateException(("Pre-packaged database has an invalid schema: " + validation.message)
                                .toString());
                    }
                    delegate.onPostMigrate();
                    manager.updateIdentity(connection);
                    result = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                // Commits only when the block returned UnitValue. A captured failure is rolled
                // back and rethrown, so a bad schema leaves no identity row.
                if (!(result instanceof FailureResult)) {
                    UnitValue unit = (UnitValue) result;
                    SqlUtils.execute(connection, "END TRANSACTION");
                }
                Throwable error = Results.exceptionOrNull(result);
                if (error != null) {
                    SqlUtils.execute(connection, "ROLLBACK TRANSACTION");
                    throw error;
                }
            }
            delegate.onOpen(connection);
            for (DatabaseCallback callback : (List<DatabaseCallback>) manager.callbacks) {
                callback.getClass();
                if (connection instanceof ConnectionWrapper) {
                    callback.onOpen(connection.database);
                }
            }
            // Recorded only after every check and callback has passed.
            manager.connection = handle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void onCreate(DatabaseHandle handle) {
        // Counts schema objects other than android_metadata before creating tables. A non-zero
        // count means the file already held a schema, which must then pass validation. An invalid
        // schema is reported through Errors.illegalState and the method returns without writing
        // the identity or calling delegate.onCreate.
        ConnectionManager manager = (ConnectionManager) this.data;
        ConnectionWrapper connection = new ConnectionWrapper(handle);
        OpenDelegate delegate = (OpenDelegate) manager.delegate;
        Statement statement = connection.prepare("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        int emptyDatabase;
        try {
            boolean hasRow = statement.step();
            emptyDatabase = 0;
            if (hasRow && statement.getLong(0) == 0L) {
                emptyDatabase = 1;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
        delegate.createAllTables(connection);
        if (emptyDatabase == 0) {
            ValidationResult validation = delegate.onValidateSchema(connection);
            if (!validation.valid) {
                Errors.illegalState(validation.message, "Pre-packaged database has an invalid schema: ");
                return;
            }
        }
        manager.updateIdentity(connection);
        delegate.onCreate();
        for (DatabaseCallback callback : (List<DatabaseCallback>) manager.callbacks) {
            callback.getClass();
        }
    }

    public final void migrate(DatabaseHandle handle, int n, int n2) {
        // Uses a migration path from n to n2 when one exists. Otherwise the schema is dropped and
        // recreated, unless a migration is required. Example: 3 to 5 with no path,
        // requireMigration on and 3 not excluded, throws; 5 to 3 with destructive downgrade
        // allowed drops and recreates.
        ConnectionManager manager = (ConnectionManager) this.data;
        ConnectionWrapper connection = new ConnectionWrapper(handle);
        OpenDelegate delegate = (OpenDelegate) manager.delegate;
        DatabaseConfig config = (DatabaseConfig) manager.configuration;
        List list = ArrayUtils.findMigrationPath(config.migrationContainer, n, n2);
        if (list != null) {
            // Pre-migrate, each step in order, then validation; only a valid result runs
            // post-migrate and writes the new identity.
            delegate.onPreMigrate(connection);
            for (SchemaMigration migration : (List<SchemaMigration>) list) {
                migration.migrate(connection);
            }
            ValidationResult validation = delegate.onValidateSchema(connection);
            if (validation.valid) {
                delegate.onPostMigrate();
                manager.updateIdentity(connection);
            } else {
                Errors.illegalState(validation.message, "Migration didn't properly handle: ");
            }
        } else {
            int required;
            // A downgrade with destructive-on-downgrade allowed never requires a migration;
            // otherwise it is required when requireMigration is set and n is not in
            // migrationNotRequiredFrom.
            if (n <= n2 || !config.allowDestructiveMigrationOnDowngrade) {
                Set set = config.migrationNotRequiredFrom;
                if (config.requireMigration && !set.contains(n)) {
                    required = 1;
                } else {
                    required = 0;
                }
            } else {
                required = 0;
            }
            if (required != 0) {
                throw new IllegalStateException(("A migration from " + n + " to " + n2
                        + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* functions.")
                        .toString());
            }
            if (config.allowDestructiveMigrationForAllTables) {
                // Names are collected into a list first, and dropped only after the statement is
                // closed, so the schema does not change while the sqlite_master query is open.
                Statement statement = connection.prepare("SELECT name, type FROM sqlite_master WHERE type = 'table' OR type = 'view'");
                BuiltList tables;
                try {
                    BuiltList builder = AppKit.newListBuilder();
                    while (statement.step()) {
                        String name = statement.getText(0);
                        // sqlite_ internal tables and android_metadata are kept.
                        if (!Strings.startsWith(name, "sqlite_", false) && !name.equals("android_metadata")) {
                            Boolean isView = Intrinsics.areEqual(statement.getText(1), "view");
                            builder.add(new ValuePair(name, isView));
                        }
                    }
                    tables = AppKit.buildList(builder);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(statement, e);
                    }
                }
                Closeables.closeFinally(statement, null);
                ListIterator iterator = tables.listIterator(0);
                while (true) {
                    BuiltListIterator listIterator = (BuiltListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    ValuePair pair = (ValuePair) listIterator.next();
                    String name = (String) pair.first;
                    if ((Boolean) pair.second) {
                        // Backticks quote the name so reserved words and spaces still work.
                        SqlUtils.execute(connection, "DROP VIEW IF EXISTS `" + name + "`");
                        continue;
                    }
                    SqlUtils.execute(connection, "DROP TABLE IF EXISTS `" + name + "`");
                }
            } else {
                delegate.dropAllTables(connection);
            }
            for (DatabaseCallback callback : (List<DatabaseCallback>) manager.callbacks) {
                callback.getClass();
            }
            // Tables are recreated from scratch whichever drop path ran.
            delegate.createAllTables(connection);
        }
    }

    public final void release() {
        // Returns the buffer's array to the shared pool only while the pool's total length stays
        // under PoolLimits.maxSize; otherwise the array is left for the garbage collector. data
        // still refers to the array afterwards.
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] cArray = (char[])this.data;
        synchronized (pool) {
            int n = pool.totalSize;
            if (cArray.length + n < PoolLimits.maxSize) {
                pool.totalSize = n + cArray.length;
                pool.arrays.addLast(cArray);
            }
        }
    }

    /**
     * Stores the int in count and the CornerPosition in data under kind 4.
     */
    public DialogBuilder2(int n, CornerPosition cornerPosition) {
        this.kind = 4;
        this.count = n;
        this.data = cornerPosition;
    }

    /**
     * Copies DialogParams into a new dialog, using count as the theme. A custom title view
     * replaces both title and icon. Buttons -1, -2 and -3 are positive, negative and neutral. A
     * list is built only when items or an adapter is present.
     */
    public ThemedAlertDialog create() {
        DialogParams params = (DialogParams) this.data;
        ContextThemeWrapper context = params.context;
        ContextThemeWrapper themedContext = params.context;
        int theme = this.count;
        ThemedAlertDialog alertDialog = new ThemedAlertDialog(context, theme);
        View titleView = params.customTitleView;
        DialogController controller = alertDialog.controller;
        if (titleView != null) {
            controller.customTitleView = titleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
                controller.window.setTitle(title);
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    // 0 is View.VISIBLE; the icon view is shown only when an icon is set.
                    imageView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            TextView textView = controller.messageView;
            if (textView != null) {
                textView.setText(message);
            }
        }
        CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }
        CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }
        CharSequence neutralText = params.neutralButtonText;
        if (neutralText != null) {
            controller.setButton(-3, neutralText, params.neutralButtonListener);
        }
        if (params.items != null || params.adapter != null) {
            ListView listView = (ListView) params.inflater.inflate(controller.listLayout, null);
            ListAdapter adapter;
            if (params.isMultiChoice) {
                int layout = controller.multiChoiceItemLayout;
                CharSequence[] items = params.items;
                adapter = new MultiChoiceAdapter(params, themedContext, layout, items, listView);
            } else {
                // A supplied adapter is used as is; otherwise items are wrapped in a
                // CheckedItemAdapter over text1, using the layout that matches the choice mode.
                int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
                adapter = params.adapter;
                if (adapter == null) {
                    CharSequence[] items = params.items;
                    adapter = new CheckedItemAdapter(themedContext, layout, android.R.id.text1, items);
                }
            }
            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;
            // itemClickListener wins when both listeners are set; multiChoiceListener is used only
            // without it.
            if (params.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            } else if (params.multiChoiceListener != null) {
                listView.setOnItemClickListener(new ListClickHandler(params, listView, controller, (byte) 0));
            }
            // 1 and 2 are the ListView single and multiple choice modes; a plain list keeps the
            // default.
            if (params.isSingleChoice) {
                listView.setChoiceMode(1);
            } else if (params.isMultiChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }
        View view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }
        alertDialog.setCancelable(params.cancelable);
        // Touch outside cancels only a cancelable dialog.
        if (params.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are always cleared.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            alertDialog.setOnKeyListener(keyListener);
        }
        return alertDialog;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
