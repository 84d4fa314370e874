package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lets the user pick groups for the apps in its arguments ("pn" package names and "pi" package
 * ids, index for index; "sc" the group ids checked at first). OK saves the apps into the checked
 * groups through setGroupsOfPkgs, which then tells the target fragment's Listener.
 */
public final class AppGroupsDialog extends AbstractBase {
    /** Told once the chosen groups have been saved. */
    public interface Listener {
        void onGroupsSaved();
    }

    /** The dialog's list while it is shown; null once its views are gone. */
    public View root;
    public List<CacheGroup> groups;
    public boolean[] checked;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        long[] checkedIds = args.getLongArray("sc");
        AppsOfGroupsViewModel viewModel = new ViewModelProvider(requireActivity()).get(AppsOfGroupsViewModel.class);
        groups = viewModel.getGroupList(false);
        String[] names = new String[groups.size()];
        checked = new boolean[groups.size()];
        for (int i = 0; i < names.length; i++) {
            CacheGroup group = groups.get(i);
            names[i] = group.name;
            if (checkedIds != null) {
                for (long id : checkedIds) {
                    if (id == group.id) {
                        checked[i] = true;
                        break;
                    }
                }
            }
        }
        return AlertDialogBuilder.create(requireContext())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        root = ((AlertDialog) getDialog()).getListView();
        // The dialog stays up while saving; setGroupsOfPkgs dismisses it when done.
        firstButton.setOnClickListener(v -> save());
    }

    private void save() {
        Bundle args = requireArguments();
        String[] pkgNames = args.getStringArray("pn");
        long[] pkgIds = args.getLongArray("pi");
        Set<CacheGroup> chosen = new LinkedHashSet<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                chosen.add(groups.get(i));
            }
        }
        Fragment returnTo = getTargetFragment();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> SetGroupsOfPkgsKt.setGroupsOfPkgs(this, returnTo, pkgNames, pkgIds, chosen, cont));
    }

    @Override
    public final void onDestroyView() {
        root = null;
        super.onDestroyView();
    }
}
