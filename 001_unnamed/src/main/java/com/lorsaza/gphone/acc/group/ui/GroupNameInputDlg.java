/*
 * Asks for a group name, both for creating a group (no original name passed) and for renaming one.
 * GroupNameDialogLauncher.show puts the group id and original name into the arguments.
 * onCreateDialog reads them back, inflates the layout and builds an OK/Cancel dialog.
 * onStartDisableButtons then sets up the two lazily bound views, registers a NameTextWatcher that
 * holds this dialog, and runs validateName. validateName checks the name against the group list in
 * the activity-scoped GroupCacheViewModel and enables the positive button only when no error
 * message results.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AbstractLoader;
import unnamed.AlertDialogBuilder;
import unnamed.CacheGroup;
import unnamed.FocusOnAttachListener;
import unnamed.GroupCacheViewModel;
import unnamed.NameTextWatcher;
import kotlin.Pair;
import unnamed.RenameClickListener;
import unnamed.ShareTargets;
import unnamed.ShowSoftInputTask;
import unnamed.AbstractBase;
import unnamed.ViewLazyProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class GroupNameInputDlg extends AbstractLoader {
    /**
     * Property references for m_vTextInputLayout and m_edName, passed to the lazy view delegates
     * as index 0 and index 1.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final GroupNameInputDlg.GroupNameDialogLauncher COMPANION;
    public static final String TAG;

    public interface OnGroupNameListener {
        void onNameEntered(final String name, final String original, final long groupID);
    }

    /**
     * Stays null when there are no arguments or the "on" value is absent. Null selects the create
     * title and makes any name match count as a duplicate.
     */
    public String originalName;
    /**
     * Read from the "gid" argument, and left at 0 when the dialog has no arguments.
     */
    public long groupId;
    public final ViewModelLazy viewModel;
    public final ViewLazyProperty textInputLayoutView;
    public final ViewLazyProperty editNameView;

    static {
        KProperty textInputLayoutProperty = new PropertyReference1Impl(GroupNameInputDlg.class, "m_vTextInputLayout",
                "getM_vTextInputLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0);
        PROPERTIES = new KProperty[]{
                textInputLayoutProperty,
                new PropertyReference1Impl(GroupNameInputDlg.class, "m_edName", "getM_edName()Landroid/widget/EditText;", 0),
        };
        COMPANION = new GroupNameInputDlg.GroupNameDialogLauncher();
        TAG = GroupNameInputDlg.class.getName();
    }

    public GroupNameInputDlg() {
        // the view model is shared with the hosting activity
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return GroupNameInputDlg.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return GroupNameInputDlg.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return GroupNameInputDlg.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The view model is resolved on the first getValue, so the activity must be attached by
        // then.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GroupCacheViewModel.class), storeProducer, factoryProducer, extrasProducer);
        // Lazy delegates for the text input layout and the edit text, each looked up by resource
        // id when first read through PROPERTIES.
        textInputLayoutView = ShareTargets.bufferedFlow(2131296667);
        editNameView = ShareTargets.bufferedFlow(2131296666);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Context context = requireContext();
        final BaseBundle arguments = getArguments();
        // The fields are filled before the title is chosen below, which depends on originalName.
        if (arguments != null) {
            groupId = arguments.getLong("gid");
            originalName = arguments.getString("on");
        }
        final View view = LayoutInflater.from(context).inflate(2131493280, null, false);
        // A null original name selects one title string and a non-null one selects the other. The
        // OK click goes to a RenameClickListener that holds this dialog.
        final Dialog dialog = AlertDialogBuilder.create(context).setTitle((originalName == null) ? 2131886181 : 2131886280).setView(view).setPositiveButton(android.R.string.ok, new RenameClickListener(this)).setNegativeButton(android.R.string.cancel, null).create();
        final Window window = dialog.getWindow();
        if (window != null) {
            // The keyboard opens with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Override
    public final void onStartDisableButtons() {
        final KProperty<Object>[] properties = PROPERTIES;
        final TextInputLayout textInputLayout = (TextInputLayout) textInputLayoutView.getValue(this, properties[0]);
        textInputLayout.setHint(this.getString(2131886223));
        // The counter maximum and the LengthFilter both use 32, so the counter can never show more
        // than the limit.
        textInputLayout.setCounterMaxLength(32);
        final EditText editName = (EditText) editNameView.getValue(this, properties[1]);
        editName.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(32)});
        editName.addTextChangedListener(new NameTextWatcher(this));
        // The watcher is added first, so it also sees this prefilled text, and a null originalName
        // leaves the field empty.
        editName.setText(originalName);
        // When the view is already attached, a ShowSoftInputTask is posted only if requestFocus
        // succeeds. Otherwise a FocusOnAttachListener is registered for the edit text.
        if (editName.isAttachedToWindow()) {
            if (editName.requestFocus()) {
                editName.post(new ShowSoftInputTask(editName));
            }
        }
        else {
            editName.addOnAttachStateChangeListener(new FocusOnAttachListener(editName, editName));
        }
        this.validateName();
    }

    /**
     * Produces one error message or null, checked in order: empty, forbidden character, then
     * duplicate. Null enables OK and clears the error shown on the layout.
     */
    public final void validateName() {
        final KProperty<Object>[] properties = PROPERTIES;
        // Leading and trailing whitespace is ignored, so "  " counts as empty and " A " is
        // compared as "A".
        final String name = StringsKt.trim(((EditText) editNameView.getValue(this, properties[1])).getText().toString()).toString();
        String s;
        if (name.length() == 0) {
            s = this.getString(2131886727);
        }
        else if (Pattern.compile("[\\\\/\"',;]").matcher(name).find()) {
            s = this.getString(2131886457, ", ; ' \" / \\");
        }
        else {
            final List list = EmptyList.INSTANCE;
            final List<CacheGroup> snapshot = ((GroupCacheViewModel) viewModel.getValue()).groups.getValue();
            // Until the view model publishes any groups, the list counts as empty, so no name is a
            // duplicate.
            final Iterator iterator = (snapshot != null ? snapshot : list).iterator();
            boolean duplicate = false;
            while (iterator.hasNext()) {
                final CacheGroup cacheGroup = (CacheGroup) iterator.next();
                // The match ignores case. Renaming "Work" to "work" matches its own entry, and the
                // original-name check then lets it pass.
                if (StringsKt.equals(name, cacheGroup.name, true)) {
                    // keeping the group's own name while renaming is not a duplicate
                    duplicate = originalName == null || !StringsKt.equals(originalName, name, true);
                    break;
                }
            }
            if (duplicate) {
                s = this.getString(2131886713);
            }
            else {
                s = null;
            }
        }
        // OK is enabled only when no message was produced.
        final boolean enabled = s == null;
        // firstButton can be null, and in that case only the error text is updated.
        final View okButton = this.firstButton;
        if (okButton != null) {
            okButton.setEnabled(enabled);
        }
        ((TextInputLayout) textInputLayoutView.getValue(this, properties[0])).setError(s);
    }

    public static final class GroupNameDialogLauncher {
        /**
         * Returns true without creating a second dialog when a fragment with this tag already
         * exists. Otherwise the result comes from AbstractBase.Companion.show.
         */
        public static boolean show(FragmentActivity fragmentActivity, String originalName, long groupID) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            String tag = TAG;
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return true;
            }
            GroupNameInputDlg groupNameInputDlg = new GroupNameInputDlg();
            Long groupIdValue = groupID;
            // The id is boxed so bundleOf stores it as a long under "gid", which onCreateDialog
            // reads back with getLong.
            groupNameInputDlg.setArguments(BundleKt.bundleOf(
                    new Pair<>("gid", groupIdValue),
                    new Pair<>("on", originalName)
            ));
            return AbstractBase.Companion.show(fragmentActivity, groupNameInputDlg, fragmentManager, tag);
        }
    }
}
