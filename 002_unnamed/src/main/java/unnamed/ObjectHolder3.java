/*
 * Bundles several unrelated roles into one object: the `kind` byte tags the role, `payload` holds
 * the role's data and `index` holds one role-specific number. The roles shown are a dialog builder
 * over AlertParams, an action-mode callback over BaseAppSelectWnd, a growable char buffer, a small
 * long set, a view-state table parsed from XML, a flattened menu, database create, migrate and
 * open callbacks over RoomInfo, and a rewarded-ad loader and shower keyed into the static
 * RewardedVideoManager.pendingEvents map. Each method casts `payload` to the type its role expects
 * without checking, so calling a method on an instance built for another role fails with
 * ClassCastException. The dialog setters fill AlertParams and return `this`, so they can be
 * chained before buildDialog or showDialog.
 */
package unnamed;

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
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController;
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

import org.xmlpull.v1.XmlPullParserException;

public class ObjectHolder3 implements ActionCallback, FragmentHost, ResultCallback {
    /**
     * Role tag set by each constructor. Only toString reads it: 2 prints the char buffer, and
     * every other value falls back to Object.toString.
     */
    public byte kind;
    /**
     * Role data whose type depends on the constructor used: AlertParams, SparseArray of ViewState,
     * char[], long[], ArrayList, MenuItem[], RoomInfo, RewardedVideoManager, a WeakReference to an
     * activity, or a ConnectionResult.
     */
    public Object payload;
    /**
     * Role number: the used length of the char[] or long[] buffer, the stack size for pop, the
     * theme id for the dialog, a request code, the saved status bar color, the flattened menu
     * count, or the id read from the state XML.
     */
    public int index;

    /**
     * Stack role for pop: an empty ArrayList with size 0.
     */
    public ObjectHolder3() {
        kind = 9;
        int[] v = new int[]{1456748696, 880888404, 1260713457, 887687725, 23629883, -1775802860, 421825361, 1244453596, 196095815};
        int dead = v[7] % v[8];
        payload = new ArrayList<>();
        index = 0;
    }

    /**
     * Sets only the tag, so `payload` stays null and `index` stays 0 until a caller assigns them.
     */
    public ObjectHolder3(byte value) {
        kind = value;
    }

    public ObjectHolder3(Context context) {
        // Resolves the default theme through ButtonDialog.resolveTheme with id 0 and hands it to
        // the two-argument constructor, which does the real setup.
        this(context, ButtonDialog.resolveTheme(context, 0));
        kind = 0;
    }

    /**
     * Dialog builder role. The raw id is kept in `index` because buildDialog passes it to
     * ButtonDialog, while the wrapped context already carries the resolved theme.
     */
    public ObjectHolder3(Context context, int id) {
        kind = 0;
        payload = new AlertParams(new ContextThemeWrapper(context, ButtonDialog.resolveTheme(context, id)));
        index = id;
    }

    /**
     * Builds the state table from a StateSet element, keyed by each State's stateId, with `index`
     * holding the id read from the element's attributes.
     */
    public ObjectHolder3(Context context, XmlResourceParser input) {
        kind = 7;
        index = -1;
        payload = new SparseArray<>();
        // Attributes are read before the parser moves on, because later `next()` calls leave the
        // StateSet tag.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(input), StyleableRes.STATE_ATTRS);
        int N = a.getIndexCount();

        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            // A styleable index of 0 is the first entry of StyleableRes.STATE_ATTRS. When that
            // attribute is absent, `index` keeps the -1 default.
            if (attr == 0) {
                index = a.getResourceId(attr, index);
            }
        }

        // The TypedArray is returned to its pool once the single attribute has been copied out.
        a.recycle();

        try {
            // Holds the most recent State so that the Variant tags after it attach to that state.
            ViewState stateItem = null;
            // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
            for (int eventType = input.getEventType(); eventType != 1; eventType = input.next()) {
                if (eventType == 2) {
                    String tagName = input.getName();
                    switch (tagName) {
                        case "State":
                            // A later State with the same stateId replaces the earlier one in the
                            // SparseArray.
                            stateItem = new ViewState(context, input);
                            ((SparseArray<ViewState>) payload).put(stateItem.stateId, stateItem);
                            break;
                        case "Variant":
                            Variant v = new Variant(context, input);
                            // A Variant seen before any State is still parsed but then dropped.
                            if (stateItem != null) {
                                stateItem.variants.add(v);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (eventType == 3 && "StateSet".equals(input.getName())) {
                    return;
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
        }
    }

    /**
     * Reads three theme colors, each falling back to a color resource when the theme lacks it. The
     * colors go to a Logger2 together with a boolean theme attribute that defaults to false.
     */
    public ObjectHolder3(DashboardWnd wnd) {
        int fgColor;
        int fgAltColor;
        kind = 3;
        TypedArray arr = wnd.obtainStyledAttributes(new int[]{2130968580, 2130968576, 2130968577});
        // Each getColor position matches the attribute's place in the array passed above: 0, 1,
        // then 2.
        fgColor = arr.getColor(0, wnd.getColor(2131099682));
        fgAltColor = arr.getColor(1, wnd.getColor(2131099676));
        int fgAccentColor = arr.getColor(2, wnd.getColor(2131099678));
        arr.recycle();
        payload = new Logger2(wnd, StyleableIds.getBooleanAttr(wnd, 2130968581, false), fgColor, fgAltColor, fgAccentColor);
        // Picks one of two color resources depending on whether the window uses a dark theme.
        index = ViewUtils.isDarkTheme(wnd) ? wnd.getColor(2131099681) : wnd.getColor(2131099682);
    }

    public ObjectHolder3(ConnectionResult result, int resolutionRequestCode) {
        kind = 13;
        // Rejects a null result before it is stored, so the payload is never null in this role.
        BaseJsCallback.requireNonNull(result);
        payload = result;
        index = resolutionRequestCode;
    }

    /**
     * Action-mode callback role. The `index` field later stores the status bar color that was
     * saved when the mode started.
     */
    public ObjectHolder3(BaseAppSelectWnd host) {
        kind = 1;
        payload = host;
    }

    /**
     * Database callback role: onCreate, runMigrations and onOpen cast `payload` to RoomInfo.
     */
    public ObjectHolder3(RoomInfo value1, int value2) {
        kind = 6;
        payload = value1;
        kind = 6;
        index = value2;
    }

    /**
     * Generic constructor that sets all three fields directly. Roles without a dedicated
     * constructor, such as the ad and activity-reference roles, can come from here.
     */
    public ObjectHolder3(Object value1, int value2, byte value3) {
        kind = value3;
        payload = value1;
        index = value2;
    }

    public ObjectHolder3(int trailingBitsCount, Payload payloadValue) {
        kind = 4;
        index = trailingBitsCount;
        payload = payloadValue;
    }

    /**
     * A null path throws NullPointerException on the first call. The in-memory name, in any letter
     * case, and blank paths are skipped because there is no file to delete.
     */
    public static void deleteDatabaseFile(String path) {
        if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Flattens a menu one level deep: each top item is followed directly by its submenu items, and
     * deeper submenus are not walked. For items A and B, where A has subitems A1 and A2, the
     * result is [A, A1, A2, B] with `index` 4. A null menu gives an empty array and 0.
     */
    public ObjectHolder3(ActionMenu menu) {
        int count;
        kind = 12;
        if (menu == null) {
            count = 0;
            payload = new MenuItem[0];
        } else {
            ArrayList<MenuItem> list = new ArrayList<>();
            count = 0;
            int itemSize = menu.size();

            for (int i = 0; i < itemSize; ++i) {
                MenuItem item = menu.getItem(i);
                list.add(item);
                ++count;
                Menu subMenu = item.getSubMenu();
                if (subMenu != null) {
                    int subItemSize = subMenu.size();

                    for (int j = 0; j < subItemSize; ++j) {
                        list.add(subMenu.getItem(j));
                        ++count;
                    }
                }
            }

            payload = list.toArray(new MenuItem[0]);
        }

        index = count;
    }

    /**
     * Maps a position to a slot below `index` using two offsets computed from constant arrays. A
     * non-negative position gives index + offset - position, and a negative one gives altOffset -
     * position. Any result outside 0 to index - 1 throws ProcessingException.
     */
    public final int resolveIndex(long position) throws ProcessingException {
        int[] v = new int[]{284327308, 69387404, 1742179104, -265271604, -161701040, 2146454466, 74253381, 2085308422, 531900034};
        int offset = PrefDelegateKt.combineFlags(~v[0] & v[1] | v[2], v[0] & v[3] | v[4], v[5], v[6]) ^ v[7] % v[8];
        long[] w = new long[]{1460674641L, 2060714627L, 539052386L, -621542783L, -1591135126L, 683661338L, 7329370L, 543906158L, 339335164L};
        long altOffset = (~w[0] & w[1] | w[2]) + (w[0] & w[3] | w[4]) - w[5] + w[6] ^ w[7] % w[8];
        long nv;
        if (position >= 0L) {
            nv = index + offset - position;
        } else {
            nv = altOffset + -position;
        }

        if (nv < 0L || nv >= index) {
            throw new ProcessingException();
        }
        return (int) nv;
    }

    /**
     * Treats the ArrayList as a stack whose size is `index`. An empty stack throws
     * ProcessingException.
     */
    public final cf4 pop() {
        try {
            int[] v = new int[]{1974571475, 1487029475, 561248348, -629135701, -1509727396, 1269354665, 10882437, 1967632854, 1245466382};
            int offset = PrefDelegateKt.combineFlags(~v[0] & v[1] | v[2], v[0] & v[3] | v[4], v[5], v[6]) ^ v[7] % v[8];
            int size = index;
            if (size <= 0) {
                throw new ProcessingException();
            }
            ArrayList list = (ArrayList) payload;
            // Reads the slot at size plus the computed offset, then nulls that same slot so the
            // list no longer holds the element.
            cf4 top = (cf4) list.get(size + offset);
            list.set(index + offset, null);
            // Shifts the logical size by the same offset, which leaves the list's backing length
            // unchanged.
            index += offset;
            return top;
        } catch (Throwable thrown) {
            // Checked exceptions leave here unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies AlertParams into a new dialog's controller. The setters write to oddly named fields:
     * neutralButtonText is the title, positiveButtonText is the message, negativeButtonText and
     * title hold the -1 and -2 button labels, and message holds the -3 label.
     */
    public ButtonDialog buildDialog() {
        AlertParams params = (AlertParams) payload;
        ContextThemeWrapper context = params.context;
        ButtonDialog dialog = new ButtonDialog(context, index);
        View customTitleView = params.view;
        DialogController controller = dialog.controller;
        // A header view replaces both title and icon, so neither is applied when one is set.
        if (customTitleView != null) {
            controller.headerView = customTitleView;
        } else {
            CharSequence title = params.neutralButtonText;
            Drawable icon;
            if (title != null) {
                controller.title = title;
                // The title view may not exist before the dialog's content is set up. The
                // controller field is still set, so later setup can apply the title.
                if (controller.titleView != null) {
                    controller.titleView.setText(title);
                }
                controller.dialogWindow.setTitle(title);
            }
            icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                if (controller.iconView != null) {
                    controller.iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params.positiveButtonText;
        if (message != null) {
            controller.message = message;
            if (controller.messageView != null) {
                controller.messageView.setText(message);
            }
        }
        CharSequence text = params.negativeButtonText;
        if (text != null) {
            // -1, -2 and -3 are DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL, so setPositiveButton's text ends up on -1.
            controller.setButton(-1, text, params.negativeButtonListener);
        }
        CharSequence title2 = params.title;
        if (title2 != null) {
            controller.setButton(-2, title2, params.positiveButtonListener);
        }
        CharSequence message2 = params.message;
        if (message2 != null) {
            controller.setButton(-3, message2, params.itemClickListener);
        }
        // A list is built only when items or an adapter were given. Otherwise the dialog shows
        // just the message and any custom view.
        if (params.items != null || params.adapter != null) {
            AlertController.RecycleListView listView = (AlertController.RecycleListView) params.inflater.inflate(controller.listLayout, null);
            ListAdapter adapter;
            boolean singleChoice = params.isSingleChoice;
            // isSingleChoice is set only by setMultiChoiceItems, so this branch is the
            // multi-choice list.
            if (singleChoice) {
                adapter = new MultiChoiceAdapter(params, context, controller.multiChoiceLayout, params.items, listView);
            } else {
                int layout;
                // `cancelable` is set by setSingleChoiceItems and setAdapter and selects the
                // single-choice row layout. A supplied adapter always wins over the items array.
                if (params.cancelable) {
                    layout = controller.singleChoiceLayout;
                } else {
                    layout = controller.simpleItemLayout;
                }
                adapter = (params.adapter != null) ? params.adapter : new TextItemAdapter(context, layout, android.R.id.text1, params.items);
            }
            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;
            // The single-choice listener takes priority. A multi-choice listener is attached only
            // when no single-choice listener is set.
            if (params.neutralButtonListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            } else if (params.multiChoiceListener != null) {
                listView.setOnItemClickListener(new MultiItemClickHandler(params, listView, controller, (byte) 0));
            }
            // 1 and 2 are ListView's CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE. A plain list
            // keeps the default mode, with no choice tracking.
            if (params.cancelable) {
                listView.setChoiceMode(1);
            } else if (singleChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }
        // The view from setView goes into the content area and turns off the default message
        // content.
        View view = params.customTitleView;
        if (view != null) {
            controller.contentView = view;
            controller.showDefaultContent = false;
        }
        boolean showTitle = params.showTitle;
        // showTitle defaults to whatever AlertParams sets and is cleared only by setNotCancelable.
        // When it is true, a touch outside also cancels the dialog.
        dialog.setCancelable(showTitle);
        if (showTitle) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are cleared on every build, so only the key listener
        // carries over from the params.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogMenuListener listener = params.listener;
        if (listener != null) {
            dialog.setOnKeyListener(listener);
        }
        return dialog;
    }

    /**
     * Selects single-choice list mode with a custom adapter. The listener is stored in
     * neutralButtonListener, which buildDialog reads as the item-click listener.
     */
    public ObjectHolder3 setAdapter(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) payload;
        params.adapter = adapter;
        params.neutralButtonListener = listener;
        params.checkedItem = checkedItem;
        params.cancelable = true;
        return this;
    }

    /**
     * Adds the -3 button with a fixed string resource as its label.
     */
    public ObjectHolder3 setCancelButton(DialogClickListener listener) {
        AlertParams params = (AlertParams) payload;
        params.message = params.context.getText(2131886239);
        params.itemClickListener = listener;
        return this;
    }

    /**
     * The dialog's body text. buildDialog reads positiveButtonText as the message.
     */
    public ObjectHolder3 setMessage(CharSequence text) {
        AlertParams params = (AlertParams) payload;
        params.positiveButtonText = text;
        return this;
    }

    /**
     * Replaces the default content area with the given view when the dialog is built.
     */
    public ObjectHolder3 setView(View view) {
        AlertParams params = (AlertParams) payload;
        params.customTitleView = view;
        return this;
    }

    public ObjectHolder3 setMessage(int resourceId) {
        AlertParams params = (AlertParams) payload;
        params.positiveButtonText = params.context.getText(resourceId);
        return this;
    }

    /**
     * Appends only values not already present, so a long[] payload must already be set. The linear
     * containsValue check makes each add O(n). A full array grows to max(position + 1, twice its
     * length): a length of 4 becomes 8, and a length of 0 becomes 1.
     */
    public final void addUnique(long id) {
        if (!containsValue(id)) {
            int position = index;
            long[] values = (long[]) payload;
            if (position >= values.length) {
                values = Arrays.copyOf(values, Math.max(position + 1, values.length << 1));
                payload = values;
            }
            values[position] = id;
            // `position` was copied from `index`, so this test holds on every call and the count
            // then advances by one.
            if (position >= index) {
                position++;
                index = position;
            }
        }
    }

    public ObjectHolder3 setNotCancelable() {
        ((AlertParams) payload).showTitle = false;
        return this;
    }

    /**
     * The title is stored in neutralButtonText, which buildDialog reads back as the dialog title.
     */
    public ObjectHolder3 setTitle(CharSequence title) {
        AlertParams params = (AlertParams) payload;
        params.neutralButtonText = title;
        return this;
    }

    public ObjectHolder3 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) payload;
        // The label and listener go into the negative-named fields, which buildDialog wires to
        // button -1, BUTTON_POSITIVE.
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public ObjectHolder3 setTitle(int resourceId) {
        AlertParams params = (AlertParams) payload;
        params.neutralButtonText = params.context.getText(resourceId);
        return this;
    }

    /**
     * Setting `cancelable` makes buildDialog use the single-choice layout and CHOICE_MODE_SINGLE.
     * `checkedItem` preselects one row.
     */
    public ObjectHolder3 setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) payload;
        params.items = items;
        params.neutralButtonListener = listener;
        params.checkedItem = checkedItem;
        params.cancelable = true;
        return this;
    }

    public ObjectHolder3 setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        AlertParams params = (AlertParams) payload;
        params.items = items;
        params.multiChoiceListener = listener;
        params.checkedItems = checkedItems;
        // Setting isSingleChoice is what routes buildDialog to the multi-choice adapter and
        // CHOICE_MODE_MULTIPLE.
        params.isSingleChoice = true;
        return this;
    }

    public ObjectHolder3 setPositiveButton(int resourceId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) payload;
        params.negativeButtonText = params.context.getText(resourceId);
        params.negativeButtonListener = listener;
        return this;
    }

    public ObjectHolder3 setNegativeButton(int resourceId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) payload;
        // The label and listener go into `title` and positiveButtonListener, which buildDialog
        // wires to button -2, BUTTON_NEGATIVE.
        params.title = params.context.getText(resourceId);
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Appends to the char buffer at `index`. An empty string returns early without growing the
     * buffer.
     */
    public final void appendString(String textValue) {
        int length = textValue.length();
        if (length != 0) {
            ensureCapacity(index, length);
            textValue.getChars(0, textValue.length(), (char[]) payload, index);
            index += length;
        }
    }

    /**
     * Grows the buffer when it cannot hold offset + extra with at least one spare slot, to the
     * larger of the needed size and twice the offset. With length 16, offset 10 and extra 8, the
     * needed 18 loses to doubled 20, so the new length is 20. With length 8, offset 2 and extra
     * 10, the needed 12 beats doubled 4.
     */
    public final void ensureCapacity(int offset, int extra) {
        int required = extra + offset;
        char[] chars = (char[]) payload;
        if (chars.length <= required) {
            int doubled = offset << 1;
            payload = Arrays.copyOf(chars, required < doubled ? doubled : required);
        }
    }

    /**
     * Looks up a state and returns the id of its first matching variant. A NaN bound always
     * passes. Otherwise yMin and yMax must be at most -1 and xMin and xMax at least -1. A viewId
     * with no state returns -1.
     */
    public final int findStateId(int viewId) {
        SparseArray states = (SparseArray) payload;
        int variantIndex = 0;
        if (-1 == viewId) {
            ViewState state;
            if (viewId == -1) {
                // For -1 the first entry is used, which is the state with the smallest key.
                state = (ViewState) states.valueAt(0);
            } else {
                state = (ViewState) states.get(-1);
            }

            if (state != null) {
                ArrayList variants = state.variants;
                while (true) {
                    if (variantIndex >= variants.size()) {
                        variantIndex = -1;
                        break;
                    }
                    Variant variant = (Variant) variants.get(variantIndex);
                    float xMin = variant.xMin;
                    float xMax = variant.xMax;
                    float yMin = variant.yMin;
                    float yMax = variant.yMax;
                    if ((Float.isNaN(yMax) || !(-1.0F < yMax)) && (Float.isNaN(yMin) || !(-1.0F < yMin))
                            && (Float.isNaN(xMax) || !(-1.0F > xMax)) && (Float.isNaN(xMin) || !(-1.0F > xMin))) {
                        break;
                    }
                    variantIndex++;
                }

                // On this path a state with no matching variant returns -1 rather than its
                // defaultId.
                if (-1 != variantIndex) {
                    if (variantIndex == -1) {
                        return state.defaultId;
                    }
                    return ((Variant) variants.get(variantIndex)).variantId;
                }
                return -1;
            }
        } else {
            ViewState state = (ViewState) states.get(viewId);
            if (state != null) {
                ArrayList variants = state.variants;
                while (true) {
                    if (variantIndex >= variants.size()) {
                        variantIndex = -1;
                        break;
                    }
                    Variant variant = (Variant) variants.get(variantIndex);
                    float xMin = variant.xMin;
                    float xMax = variant.xMax;
                    float yMin = variant.yMin;
                    float yMax = variant.yMax;
                    if ((Float.isNaN(yMax) || !(-1.0F < yMax)) && (Float.isNaN(yMin) || !(-1.0F < yMin))
                            && (Float.isNaN(xMax) || !(-1.0F > xMax)) && (Float.isNaN(xMin) || !(-1.0F > xMin))) {
                        break;
                    }
                    variantIndex++;
                }

                // On the keyed path, when no variant matches, the state's defaultId is returned.
                if (variantIndex == -1) {
                    return state.defaultId;
                }
                return ((Variant) variants.get(variantIndex)).variantId;
            }
        }

        return -1;
    }

    /**
     * Returns the char buffer to the shared CharPool under its lock. The buffer is pooled only if
     * the pool's total size stays below JsonPoolConfig.poolSize; otherwise it is left for garbage
     * collection. `payload` still points at the buffer afterwards.
     */
    public final void releaseBuffer() {
        CharPool pool = CharPool.POOL;
        char[] buffer = (char[]) payload;
        synchronized (pool) {
            int totalSize = pool.totalSize;
            if (buffer.length + totalSize < JsonPoolConfig.poolSize) {
                pool.totalSize = totalSize + buffer.length;
                pool.buffers.addLast(buffer);
            }
        }
    }

    /**
     * Same fields as the resource-id overload, so this also sets button -2, but it returns nothing
     * and cannot be chained.
     */
    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.payload;
        alertParams.title = charSequence;
        alertParams.positiveButtonListener = onClickListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null result counts as type 0.
        NotificationActions notificationActions = (NotificationActions) obj;
        // The activity is held weakly. When it has been collected, the method only dispatches an
        // abort message.
        FragmentActivity activity = ((WeakReference<FragmentActivity>) this.payload).get();
        if (activity != null) {
            int fallbackFlags = 0;
            int type = (notificationActions != null) ? notificationActions.type : 0;
            int requestCode = this.index;
            FragmentPolicy forActivity = FragmentPolicy.forActivity(activity);
            // hasPending maps to 1 or 0, and only state 1 with notification type 11 reaches
            // clearFragment.
            int pendingState = forActivity.hasPending ? 1 : 0;
            if (pendingState == 2) {
                NotificationActions pendingNotification = forActivity.pendingNotification;
                if ((pendingNotification != null ? pendingNotification.flags : fallbackFlags) == 3) {
                    forActivity.applyState(activity, requestCode);
                    return;
                }
            } else if (pendingState == 1 && type == 11) {
                FragmentUtils.clearFragment(activity);
            }
            return;
        }
        BaseApplication instance = BaseApplication.instance;
        AppUtils3.dispatchZeroDelay(EncoderBase.getInstance(), "onResume(): abort due to act is null");
    }

    /**
     * Moves the schema from version i to i2. With a migration path, steps run in list order and
     * the schema is then validated. Only a valid schema is marked migrated and opened; an invalid
     * one throws. Without a path, the call throws when a migration is required and i is not
     * listed in versions, unless this is a downgrade with allowDowngrade set.
     */
    public final void runMigrations(SqliteDb sqliteDb, int i, int i2) {
        RoomInfo roomInfo = (RoomInfo) this.payload;
        Database database = new Database(sqliteDb);
        // Room migration steps begin here; the method's steps are described in its doc comment.
        OpenHelper openHelperFactory = roomInfo.openHelper;
        MigrationConfig migrationConfig = roomInfo.config;
        List findMigrations = PrefDelegateKt.findMigrations(migrationConfig.migrationsList, i, i2);
        if (findMigrations != null) {
            openHelperFactory.beginMigration(database);
            for (Migration migration : (List<Migration>) findMigrations) {
                migration.migrate(database);
            }
            SchemaResult validate = openHelperFactory.validate(database);
            if (validate.valid) {
                openHelperFactory.markMigrated();
                roomInfo.onOpen(database);
            } else {
                throw new IllegalStateException("Migration didn't properly handle: " + validate.message);
            }
        } else {
            // The no-path error is raised unless this is a permitted downgrade or the start
            // version is listed in `versions`. For example, moving from 5 to 3 with allowDowngrade
            // set passes even when requireMigration is set.
            boolean z2 = (i <= i2 || !migrationConfig.allowDowngrade) && migrationConfig.requireMigration && !migrationConfig.versions.contains(i);
            if (z2) {
                throw new IllegalStateException("A migration from " + i + " to " + i2
                        + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* functions.");
            }
            if (migrationConfig.fallbackToDestructive) {
                // Destructive fallback lists every table and view so that each can be dropped
                // before the tables are recreated.
                Cursor3 query = database.rawQuery("SELECT name, type FROM sqlite_master WHERE type = 'table' OR type = 'view'");
                PairList finalizeBuffer;
                try {
                    PairList newBuffer = EncoderBase.newBuffer();
                    while (query.moveToNext()) {
                        String string = query.getString(0);
                        // SQLite's internal sqlite_ objects, matched without regard to case, and
                        // android_metadata are kept.
                        if (!IntParser.startsWith(string, "sqlite_", false) && !string.equals("android_metadata")) {
                            Boolean isView = AppUtils4.equalsNullable(query.getString(1), "view");
                            newBuffer.add(new BatchResult(string, isView));
                        }
                    }
                    finalizeBuffer = EncoderBase.finalizeBuffer(newBuffer);
                } catch (Throwable th) {
                    // On a read error the cursor is closed with that error attached, and the error
                    // then propagates.
                    try {
                        throw th;
                    } finally {
                        FocusUtils.closeCursor(query, th);
                    }
                }
                // The cursor is closed before any DROP runs, because the names were copied into a
                // list first.
                FocusUtils.closeCursor(query, null);
                ListIterator iterator = finalizeBuffer.listIterator(0);
                while (iterator.hasNext()) {
                    BatchResult batchResult = (BatchResult) iterator.next();
                    String str = (String) batchResult.name;
                    // Views and tables need different DROP statements. Names are wrapped in
                    // backticks so that names with reserved words or odd characters still parse.
                    if ((Boolean) batchResult.isView) {
                        SdkUtils.withLockedSession(database, "DROP VIEW IF EXISTS `" + str + "`");
                        continue;
                    }
                    SdkUtils.withLockedSession(database, "DROP TABLE IF EXISTS `" + str + "`");
                }
            } else {
                openHelperFactory.createAllTables(database);
            }
            // Callback entries are only null-checked through getClass, so a null entry throws
            // NullPointerException.
            for (RoomCallback roomCallback : (List<RoomCallback>) roomInfo.callbacks) {
                roomCallback.getClass();
            }
            // Runs in both cases, after the drops or after createAllTables.
            openHelperFactory.onOpen(database);
        }
    }

    /**
     * Counts every schema object except android_metadata, and a zero count means a fresh database.
     * openHelper.onOpen runs before validation. An invalid pre-packaged schema throws without
     * calling roomInfo.onOpen or openHelper.onCreate.
     */
    public final void onCreate(SqliteDb sqliteDb) {
        RoomInfo roomInfo = (RoomInfo) this.payload;
        Database database = new Database(sqliteDb);
        OpenHelper openHelper = roomInfo.openHelper;
        Cursor3 query = database.rawQuery("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        boolean isEmpty;
        try {
            // No row at all also counts as not empty, which sends the database through validation.
            isEmpty = query.moveToNext() && query.getLong(0) == 0L;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                FocusUtils.closeCursor(query, th);
            }
        }
        FocusUtils.closeCursor(query, null);
        // Runs before validation, so the open hook sees a pre-packaged schema before it is
        // checked.
        openHelper.onOpen(database);
        // A non-empty database was pre-packaged and has to match the expected schema.
        if (!isEmpty) {
            SchemaResult validate = openHelper.validate(database);
            if (!validate.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + validate.message);
            }
        }
        roomInfo.onOpen(database);
        openHelper.onCreate();
        for (RoomCallback roomCallback : (List<RoomCallback>) roomInfo.callbacks) {
            roomCallback.getClass();
        }
    }

    public final void onOpen(SqliteDb sqliteDb) {
        try {
            RoomInfo roomInfo = (RoomInfo) this.payload;
            Database database = new Database(sqliteDb);
            OpenHelper openHelper = roomInfo.openHelper;
            String identityHash = (String) openHelper.identityHash;
            // The presence of room_master_table decides between checking the stored identity hash
            // and validating a database that has never been opened.
            Cursor3 query = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
            boolean hasMasterTable;
            try {
                hasMasterTable = query.moveToNext() && query.getLong(0) != 0L;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    FocusUtils.closeCursor(query, th);
                }
            }
            FocusUtils.closeCursor(query, null);
            if (hasMasterTable) {
                // The hash lives in the row with id 42. A missing row gives a null stored hash.
                Cursor3 hashQuery = database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
                String storedHash;
                try {
                    if (hashQuery.moveToNext()) {
                        storedHash = hashQuery.getString(0);
                    } else {
                        storedHash = null;
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        FocusUtils.closeCursor(hashQuery, th);
                    }
                }
                FocusUtils.closeCursor(hashQuery, null);
                // Either the current or the legacy hash is accepted. A null stored hash matches
                // neither, so the open fails.
                if (!identityHash.equals(storedHash) && !((String) openHelper.legacyIdentityHash).equals(storedHash)) {
                    throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: "
                            + identityHash + ", found: " + storedHash);
                }
            } else {
                // Validation and marking happen inside one exclusive transaction, so a failure
                // leaves the database unmarked.
                SdkUtils.withLockedSession(database, "BEGIN EXCLUSIVE TRANSACTION");
                Object result;
                try {
                    SchemaResult validate = openHelper.validate(database);
                    if (!validate.valid) {
                        throw new IllegalStateException("Pre-packaged database has an invalid schema: " + validate.message);
                    }
                    openHelper.markMigrated();
                    roomInfo.onOpen(database);
                    result = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    // The error is captured instead of thrown, so that the transaction can be
                    // closed first.
                    result = new FailureResult(e);
                }
                if (!(result instanceof FailureResult)) {
                    // END runs only on success. A failure takes the ROLLBACK path and is then
                    // rethrown.
                    SdkUtils.withLockedSession(database, "END TRANSACTION");
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    SdkUtils.withLockedSession(database, "ROLLBACK TRANSACTION");
                    throw error;
                }
            }
            openHelper.onDatabaseOpened(database);
            for (RoomCallback roomCallback : (List<RoomCallback>) roomInfo.callbacks) {
                roomCallback.getClass();
                if (database instanceof Database) {
                    roomCallback.onOpen(database.connection);
                }
            }
            // The database is recorded as opened only after every check and callback has
            // succeeded.
            roomInfo.openedDb = sqliteDb;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Returns only the first `index` chars of the buffer, not its whole capacity.
                return new String((char[]) this.payload, 0, this.index);
            default:
                return super.toString();
        }
    }

    /**
     * Removes the first match and shifts the later entries left. [5, 7, 9] with 7 removed becomes
     * [5, 9, 9] with `index` 2, so the stale last slot is ignored. A missing value changes
     * nothing.
     */
    public final void removeUnique(long j) {
        int i = this.index;
        for (int i2 = 0; i2 < i; i2++) {
            if (j == ((long[]) this.payload)[i2]) {
                int i3 = this.index - 1;
                for (int i4 = i2; i4 < i3; i4++) {
                    long[] asWritable = (long[]) this.payload;
                    asWritable[i4] = asWritable[i4 + 1];
                }
                this.index--;
                return;
            }
        }
    }

    /**
     * Scans only the first `index` entries, so stale slots past the count never match.
     */
    public final boolean containsValue(long j) {
        int i = this.index;
        for (int i2 = 0; i2 < i; i2++) {
            if (((long[]) this.payload)[i2] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context argument is unused. The key joins the manager's runtime class name and its ad
     * unit id, so managers of different classes sharing one unit get separate slots.
     */
    public final String dataKey(Context context) {
        RewardedVideoManager manager = (RewardedVideoManager) this.payload;
        return manager.getClass().getName() + "_" + manager.getAdUnitId();
    }

    @Override
    public final boolean hasPendingTasks() {
        BaseApplication instance = BaseApplication.instance;
        Context instance2 = EncoderBase.getInstance();
        AdSlot adSlot = (AdSlot) RewardedVideoManager.pendingEvents.get(dataKey(instance2));
        // True when no slot exists for this manager or when its slot has no show in progress.
        return adSlot == null || !adSlot.hasPendingRemove;
    }

    @Override
    public final boolean isReady() {
        BaseApplication instance = BaseApplication.instance;
        AdSlot adSlot = (AdSlot) RewardedVideoManager.pendingEvents.get(dataKey(EncoderBase.getInstance()));
        // True only when a slot exists and reports an available ad.
        return adSlot != null && adSlot.isAdAvailable();
    }

    public final void showDialog() {
        buildDialog().show();
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeCompat mode, ActionMenu menu) {
        // Lets the host window decide how to refresh the action menu.
        return ((BaseAppSelectWnd) payload).prepareActionMenu(menu);
    }

    @Override
    public final boolean onCreateActionMode(ActionModeCompat mode, ActionMenu menu) {
        BaseAppSelectWnd host = (BaseAppSelectWnd) payload;
        FragmentActivity activity = host.requireHostActivity();
        // Remember the status bar color so it can be restored when the action mode ends.
        index = activity instanceof blBaseGgFrgWnd && StyleableIds.getBooleanAttr(activity, 2130968592, true)
                ? ((blBaseGgFrgWnd) activity).SetStatusBarBackgroundColorForActionMode() : StatusBarUtils.getStatusBarColor(activity);
        // The host's own menu is inflated first, and only when it names one. The shared menu
        // resource is always added after it.
        host.setActionMode(mode);
        MenuInflater inflater = mode.getMenuInflater();
        int menuRes = host.getActionMenuRes();
        if (menuRes != 0) {
            inflater.inflate(menuRes, menu);
        }
        inflater.inflate(2131623936, menu);
        host.onActionModeCreated();
        // Returning true starts the action mode.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionModeCompat mode) {
        BaseAppSelectWnd host = (BaseAppSelectWnd) payload;
        // Clears the selection and the host's mode reference before the color saved by
        // onCreateActionMode is restored, so onCreateActionMode must have run first.
        host.setAllSelected(false);
        host.actionMode = null;
        StatusBarUtils.setStatusBarColor(host.getHostWindow(), index);
        host.onActionModeDestroyed();
    }

    @Override
    public final boolean onActionItemClicked(ActionModeCompat mode, MenuItem item) {
        BaseAppSelectWnd host = (BaseAppSelectWnd) payload;
        int itemId = item.getItemId();
        // These two menu ids select all items or clear the selection. Every other item goes to the
        // host, and each click counts as handled.
        if (itemId == 2131297456) {
            host.setAllSelected(true);
            return true;
        }
        if (itemId == 2131297471) {
            host.setAllSelected(false);
            return true;
        }
        host.onActionItemSelected(item);
        return true;
    }

    @Override
    public final void detach(FragmentActivity activity) {
        // Detaches this manager's listener from its slot, or every listener when the manager has
        // none.
        RewardedVideoManager manager = (RewardedVideoManager) payload;
        BaseApplication instance = BaseApplication.instance;
        String key = dataKey(EncoderBase.getInstance());
        HashMap map = RewardedVideoManager.pendingEvents;
        AdSlot adSlot = (AdSlot) map.get(key);
        if (adSlot != null) {
            ArrayList pending = adSlot.pendingListeners;
            ArrayList active = adSlot.activeListeners;
            boolean finishing = activity.isFinishing();
            AdListener listener = manager.listener;
            if (listener != null) {
                pending.remove(listener);
                // While a show is in progress and the activity is not finishing, active listeners
                // are kept so that they still receive the show's results.
                if (finishing || !adSlot.hasPendingRemove) {
                    active.remove(listener);
                }
            } else {
                pending.clear();
                if (finishing || !adSlot.hasPendingRemove) {
                    active.clear();
                }
            }
            // The slot is dropped from the shared map and reset only when the activity is
            // finishing, no show is pending, no listeners remain and the manager does not ask to
            // keep the ad loaded or alive.
            if (activity.isFinishing() && !adSlot.hasPendingRemove && active.isEmpty() && pending.isEmpty()
                    && !manager.keepLoaded && !manager.keepAlive) {
                map.remove(key);
                adSlot.reset();
            }
        }
    }

    @Override
    public final boolean showAd(FragmentActivity activity) {
        RewardedVideoManager manager = (RewardedVideoManager) payload;
        // Shows an ad only for a live activity with an available slot. It loads the ad object with
        // a blocking call and returns false when none comes back.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Context applicationContext = activity.getApplicationContext();
            AdSlot adSlot = (AdSlot) RewardedVideoManager.pendingEvents.get(dataKey(applicationContext));
            if (adSlot != null && adSlot.isAdAvailable()) {
                String adUnitId = adSlot.adUnitId;
                String adKey = adSlot.adKey;
                AdUnitRegistry registry = AdRegistryHolder.registry;
                vx2 client = (vx2) ((dramerex.vh0) dramerex.d21.a()).z1.get();
                dramerex.vq1 loadedAd = (dramerex.vq1) BlockingRunner.runBlocking(new z24(), new bw2(client, adUnitId, null, (byte) 2));
                xb3 rewardedAd;
                if (loadedAd != null) {
                    rewardedAd = new xb3(loadedAd);
                } else {
                    rewardedAd = null;
                }
                if (rewardedAd != null) {
                    // A unit that is not preloaded in the registry is marked consumed, which makes
                    // later load calls queue instead of reporting an ad as unavailable.
                    if (!registry.isPreloaded(adUnitId)) {
                        adSlot.consumed = true;
                    }
                    RewardedVideoManager.markShown(adKey);
                    adSlot.isReady = false;
                    AdListener listener = manager.listener;
                    if (listener != null) {
                        ArrayList active = adSlot.activeListeners;
                        // Remove then add moves the listener to the end of the list without
                        // creating a duplicate.
                        active.remove(listener);
                        active.add(listener);
                    }
                    AdListener currentListener = manager.listener;
                    // A one-element array gives the show callback and the task one shared,
                    // writable flag for whether the reward was earned.
                    boolean[] rewardEarned = {false};
                    dramerex.at ad = rewardedAd.b;
                    ad.n = true;
                    ad.o = true;
                    AdShowCallback showCallback = new AdShowCallback(this, adSlot, adUnitId, rewardEarned, currentListener, adKey);
                    rewardedAd.c.setValue(showCallback);
                    try {
                        // Marked before the show starts so that load and detach see a show in
                        // progress. On failure the flag and the show callback are cleared again.
                        adSlot.hasPendingRemove = true;
                        AdTask task = new AdTask(adKey, rewardEarned, adSlot, currentListener);
                        dramerex.vq1 showingAd = rewardedAd.b;
                        dramerex.io0 adState = showingAd.j();
                        synchronized (adState) {
                            adState.o = task;
                        }
                        showingAd.a(activity);
                        return true;
                    } catch (Throwable e) {
                        adSlot.hasPendingRemove = false;
                        rewardedAd.c.setValue(null);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void load(Context context, String name, AdFragmentCallback callback) {
        RewardedVideoManager manager = (RewardedVideoManager) payload;
        String adUnitId = manager.getAdUnitId();
        String key = dataKey(context);
        HashMap map = RewardedVideoManager.pendingEvents;
        AdSlot adSlot = (AdSlot) map.get(key);
        if (adSlot == null) {
            // A new slot takes `index` as its extra setting. An existing slot only gets a fresh
            // manager callback.
            adSlot = new AdSlot(key, adUnitId, index, new ManagerCallback(manager));
            map.put(key, adSlot);
        } else {
            adSlot.managerCallback = new ManagerCallback(manager);
        }
        ArrayList pending = adSlot.pendingListeners;
        String slotAdUnitId = adSlot.adUnitId;
        ArrayList active = adSlot.activeListeners;
        active.remove(callback);
        active.add(callback);
        // While a show is in progress, the callback is only registered as active and gets no
        // status calls.
        if (!adSlot.hasPendingRemove) {
            if (adSlot.isAdAvailable()) {
                callback.onLoaded();
                callback.onReady();
                return;
            }
            // A loaded slot that is not consumed reports unavailable. A consumed one queues the
            // callback until the next result.
            if (adSlot.loaded) {
                callback.onLoaded();
                if (!adSlot.consumed) {
                    callback.onUnavailable();
                    return;
                }
                if (!pending.contains(callback)) {
                    pending.add(callback);
                    return;
                }
            } else {
                if (!pending.contains(callback)) {
                    pending.add(callback);
                }
                // Start loading only once per slot.
                if (!adSlot.isLoading) {
                    adSlot.isLoading = true;
                    Context applicationContext = context.getApplicationContext();
                    // Loading runs in the background with the application context, so the task
                    // does not keep the calling activity alive.
                    BackgroundTasks.execute(new AdTask(this, adSlot, applicationContext, slotAdUnitId));
                    return;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
