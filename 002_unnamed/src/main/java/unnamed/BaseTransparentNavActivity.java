/*
 * Base screen that inflates one of two layouts depending on the theme and reserves extra space
 * under a transparent navigation bar when one is shown. It installs a toolbar with an up button,
 * attaches a MainFragment once and starts a content-loading coroutine. Three views are found
 * lazily through ViewFinder, so none is looked up before setContentView has run. The first of them
 * is the content layout, which receives the extra-space entry and a click handler. No ad manager
 * is created for this screen.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blGrayableLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseTransparentNavActivity extends blBaseGgFrgWnd {
    public final blGrayableLinearLayout getContentLayout() {
        return (blGrayableLinearLayout) this.firstViewLazy.getValue();
    }

    @Override
    public final AdLoader2 CreateAdManager() {
        return null;
    }

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these must be read from the main thread only.
     * They must also be read after setContentView, because the lookup uses requireView.
     */
    public final Lazy firstViewLazy;
    public final Lazy secondViewLazy;
    public final Lazy thirdViewLazy;

    public static final ArrayList extraSpaceItems = new ArrayList();

    public BaseTransparentNavActivity() {
        this.firstViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewFinder(this, 2131296408));
        this.secondViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewFinder(this, 2131296407));
        this.thirdViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewFinder(this, 2131296409));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean IsMaterialDesign3Theme = IsMaterialDesign3Theme() ? true : false;
        int layoutResId = IsMaterialDesign3Theme ? 2131493306 : 2131493286;

        setContentView(layoutResId);
        String gravity = null;

        View gestureBar = requireView(2131297820);
        // Gravity is passed as null. The extra-space entry is added only when this call reports
        // that the bar is shown.
        if (ShowTransparentNavigationBar(gestureBar, gravity)) {
            blGrayableLinearLayout content = getContentLayout();
            ExtraSpaceLayout layout = new ExtraSpaceLayout(content, 3, false);
            ExtraSpaceItem item;
            // Scans the existing extra-space entries for any ExtraSpaceItem, skipping entries of
            // other types. A new item wrapping the content layout is added only when none is
            // found, so running this again does not stack duplicates.
            Iterator iterator = this.m_oAddExtraSpaces.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    ExtraSpaceBase base = (ExtraSpaceBase)iterator.next();
                    if (base instanceof ExtraSpaceItem) {
                        item = (ExtraSpaceItem)base;
                    } else {
                        continue;
                    }
                } else {
                    item = null;
                }

                if (item == null) {
                    this.m_oAddExtraSpaces.add(new ExtraSpaceItem(layout));
                }
                break;
            }
        }

        int toolbarId = 2131297821;
        // The toolbar is installed before getSupportActionBar is read below, and that result is
        // still null-checked.
        SetSupportActionBar(toolbarId);

        ActionBar2 actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        String TAG = MainFragment.TAG;

        // After recreation the fragment manager can already hold a MainFragment under this tag,
        // and checking for it keeps a second copy from being added.
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (!(existing instanceof MainFragment)) {
            MainFragment fragment = new MainFragment();
            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);

            int container = 2131296604;
            int op = 1;

            // Adds the fragment under TAG, so the lookup above finds it on the next onCreate.
            transaction.add(container, fragment, TAG, op);
            SharedHelpers.commitActivityFragment(this, transaction);
        }

        this.getContentLayout().setOnClickListener(new ClickDelegate(this, (byte)8));
        // Launched immediately with the default start mode and no extra context, once the layout,
        // toolbar and fragment are in place.
        BuildersKt.launch(ArrayChecks.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentLoadTask(this, null, (byte)1));
    }
}
