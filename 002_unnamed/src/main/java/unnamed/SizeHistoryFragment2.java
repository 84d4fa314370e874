/*
 * Fragment that shows a chart plus date and size labels, driven by a FlagOwner view model. Views
 * are resolved lazily by id through LazyViewProvider fields paired with the viewProperties
 * references. onViewCreated hides the chart, resets its data and state, wires observers for the
 * data, cache flag and two hide-pro values, and sets the initial filter. A menu toggles bits
 * stored under size_hist_size_flags, redraws the chart through helper, and onPrepareMenu mirrors
 * those bits back into the check marks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.List;
import java.util.Random;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class SizeHistoryFragment2 extends BaseWrapper {
    /**
     * Each entry names the property a LazyViewProvider resolves; indexes matter, as 5 is the
     * chart, 6 the empty text and 8 the hide-pro button in resolveView calls.
     */
    public static final FieldSlot[] viewProperties =
            new FieldSlot[]{
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvDate", "getM_tvDate()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvTotalSize", "getM_tvTotalSize()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvCacheSize", "getM_tvCacheSize()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvDataSize", "getM_tvDataSize()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvCodeSize", "getM_tvCodeSize()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_vChart", "getM_vChart()Lcom/lorsaza/gphone/acc/SizeHistory/ChartView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_tvEmpty", "getM_tvEmpty()Landroid/widget/TextView;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_vProgress", "getM_vProgress()Landroid/widget/ProgressBar;"),
                    new MutablePropertyReference(SizeHistoryFragment2.class, "m_btnHideProOnlyMask", "getM_btnHideProOnlyMask()Landroid/widget/Button;")
            };
    /**
     * Lazily supplies the FlagOwner view model from three ViewModelSupplier2 instances of kinds 0,
     * 2 and 1; getViewModel casts its value.
     */
    public final AdapterContext viewModelLazy;
    public final LazyViewProvider dateText;
    public final LazyViewProvider totalSizeText;
    public final LazyViewProvider cacheSizeText;
    public final LazyViewProvider dataSizeText;
    public final LazyViewProvider codeSizeText;
    public final LazyViewProvider chartView;
    public final LazyViewProvider emptyText;
    public final LazyViewProvider progressBar;
    public final LazyViewProvider hideProOnlyButton;
    /**
     * Cleared on every onViewCreated; onMenuItemSelected redraws only when it is non-null.
     */
    public HistoryHelper helper;
    public static final KeyTemplateType keyTemplate = new KeyTemplateType((byte) 26);
    public static final String TAG = SizeHistoryFragment2.class.getName();

    public SizeHistoryFragment2() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FlagOwner.class);
        AdapterContext resourcesVal = new AdapterContext(
                viewModelClass,
                (new ViewModelSupplier2(this, (byte) 0)),
                (new ViewModelSupplier2(this, (byte) 2)),
                (new ViewModelSupplier2(this, (byte) 1))
        );
        this.viewModelLazy = resourcesVal;
        // Each provider binds a view id to this fragment; the providers are declared in the same
        // order as viewProperties.
        this.dateText = ResultUtils.findView(this, 2131296629);
        this.totalSizeText = ResultUtils.findView(this, 2131297697);
        this.cacheSizeText = ResultUtils.findView(this, 2131297693);
        this.dataSizeText = ResultUtils.findView(this, 2131297695);
        this.codeSizeText = ResultUtils.findView(this, 2131297694);
        this.chartView = ResultUtils.findView(this, 2131296486);
        this.emptyText = ResultUtils.findView(this, 2131296684);
        this.progressBar = ResultUtils.findView(this, 2131297609);
        this.hideProOnlyButton = ResultUtils.findView(this, 2131297288);
    }

    /**
     * Formats bytes with formatFileSize(2, bytes, false), bolds it, isolates bidi in both value
     * and title, substitutes both into a string resource as two format arguments, and parses the
     * result as HTML with flags 0.
     */
    public static Spanned formatSizeHtml(Context context, int titleRes, long bytes) {
        String filteredOrigin = "<b>" + AppUtils4.wrapBidiIsolate(AppUtils4.formatByteSize(2,
                bytes, false)) + "</b>";

        String title = AppUtils4.wrapBidiIsolate(context.getString(titleRes));
        Spanned spanned = Html.fromHtml(context.getString(2131886946, title, filteredOrigin),
                0);
        return spanned;
    }

    /**
     * The button is visible only for a non-premium user, a visible chart, hideProState true and
     * hideProDismissed false, and then only when the chart offset is at least the button height;
     * both booleans are unboxed, so a null state throws.
     */
    public void updateHideProButton() {
        Random random = AppBase.random;
        int visibility = 0;
        boolean canShowMask = !ServiceLocator.getInstance().isPremium()
                && getChartView().getVisibility() == 0
                && (Boolean) getViewModel().hideProState.get()
                && !(Boolean) getViewModel().hideProDismissed.get();
        boolean showButton = false;
        if (canShowMask) {
            float offset = getChartView().getOffset();
            int buttonHeight = ((Button) (hideProOnlyButton)
                    .resolveView(this, viewProperties[8]))
                    .getHeight();
            // Both sizes must be positive, so a button not yet laid out (height 0) stays hidden;
            // offset 120 with height 96 shows it, while offset 80 hides it as INVISIBLE (4).
            if (offset > 0 && buttonHeight > 0) {
                showButton = offset >= buttonHeight;
            }
        }
        ((Button) hideProOnlyButton.resolveView(this, viewProperties[8]))
                .setVisibility(showButton ? visibility : 4);
    }

    public FlagOwner getViewModel() {
        return (FlagOwner) viewModelLazy.getValue();
    }

    public ChartView getChartView() {
        return (ChartView) chartView.resolveView(this, viewProperties[5]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout with attachToRoot false, leaving the fragment machinery to attach
        // the returned view.
        return inflater.inflate(2131494314, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuEnabled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();

        View root = rootView;
        // getClass only throws if rootView is null, before the offset helper is built on it.
        root.getClass();
        ViewOffsetHelper offsetHelper = new ViewOffsetHelper(root, 3, false);
        // The collector runs in the lifecycle scope and receives the offset helper.
        Collector2.launchIn(
                getLifecycleScope(),
                new DataCollector(this, offsetHelper, null, (byte) 10)
        );
        // The chart starts INVISIBLE (4), keeping its layout space, while the empty text starts
        // GONE (8).
        getChartView().setVisibility(4);
        ((TextView) emptyText.resolveView(this, viewProperties[6]))
                .setVisibility(8);
        // These two ids may be missing from the inflated layout, so each lookup is null-checked
        // before hiding.
        View optionalView = CompatUtils.findViewByIdOrNull(rootView, 2131297696);
        if (optionalView != null) {
            optionalView.setVisibility(8);
        }

        View otherOptionalView = CompatUtils.findViewByIdOrNull(rootView, 2131297698);
        if (otherOptionalView != null) {
            otherOptionalView.setVisibility(8);
        }

        ChartView mChartControllerMembersTitle2 = getChartView();
        mChartControllerMembersTitle2.listener = new WrapperHolder(this, (byte) 5);
        mChartControllerMembersTitle2.animated = true;
        mChartControllerMembersTitle2.dividerSpacing = DisplayPermissionUtils.dpToPx(4.0F);
        mChartControllerMembersTitle2.showLabels = false;
        mChartControllerMembersTitle2.lineHelper = new ChartLineHelper(mChartControllerMembersTitle2);

        mChartControllerMembersTitle2.invalidate();
        // Min bounds start at Long.MAX_VALUE and max bounds at Long.MIN_VALUE, so any real
        // coordinate is below the one and above the other; offsets and scroll start at zero and
        // dirty at false.
        mChartControllerMembersTitle2.dataPoints.clear();
        mChartControllerMembersTitle2.minX = Long.MAX_VALUE;
        mChartControllerMembersTitle2.maxX = Long.MIN_VALUE;
        mChartControllerMembersTitle2.minY = Long.MAX_VALUE;
        mChartControllerMembersTitle2.maxY = Long.MIN_VALUE;
        mChartControllerMembersTitle2.offsetX = 0;
        mChartControllerMembersTitle2.offsetY = 0;
        mChartControllerMembersTitle2.scrollPos = 0;
        mChartControllerMembersTitle2.dirty = false;


        HandlerPoster mainHandler = BoolConstant.FALSE;
        mainHandler.removeCallbacks2(mChartControllerMembersTitle2.leftLabelView);
        mainHandler.removeCallbacks2(mChartControllerMembersTitle2.rightLabelView);
        mChartControllerMembersTitle2.ready = true;

        // Dropping the old helper means menu changes skip redrawing until a new helper is
        // assigned.
        this.helper = null;

        ((Button) hideProOnlyButton.resolveView(this, viewProperties[8]))
                .setOnClickListener(new ClickDelegate(this, (byte) 0));
        LifecycleOwner observer = getLifecycleScope();

        ObservableValue dataFlow = getViewModel().dataFlow;
        ContextLambda dataObserver = new ContextLambda(this, context, (byte) 7);
        // Each observer is tied to the lifecycle owner and wrapped in a kind 1 KeyedDelegate; the
        // four values feed data, cache flag, hide-pro state and dismissal changes back into this
        // fragment.
        dataFlow.observe(observer, new KeyedDelegate(dataObserver, (byte) 1));
        ObservableValue cacheFlag = getViewModel().cacheFlag;
        ValueObserver cacheObserver = new ValueObserver(this, (byte) 0);
        cacheFlag.observe(observer, new KeyedDelegate(cacheObserver, (byte) 1));

        ObservableValue hideProState = getViewModel().hideProState;
        ValueObserver hideProObserver = new ValueObserver(this, (byte) 1);
        hideProState.observe(observer, new KeyedDelegate(hideProObserver, (byte) 1));

        ObservableValue hideProDismissed = getViewModel().hideProDismissed;
        ValueObserver dismissObserver = new ValueObserver(this, (byte) 2);
        hideProDismissed.observe(observer, new KeyedDelegate(dismissObserver, (byte) 1));

        FlagOwner viewModel = getViewModel();
        List filter = Logger3.listOf(new Integer[]{0, 1, 32});
        ObservableValue filterState = viewModel.filterState;
        QueryParams currentParams = (QueryParams) filterState.get();
        // The desired filter is Long.MAX_VALUE with the codes 0, 1 and 32; when it equals the
        // current value neither cacheFlag nor filterState is touched, otherwise cacheFlag is set
        // true first and the filter updated after.
        QueryParams newParams = new QueryParams(Long.MAX_VALUE, filter);
        if (!AppUtils4.equalsNullable(currentParams, newParams)) {
            viewModel.cacheFlag.set(Boolean.TRUE, true);
            filterState.update(newParams);
        }

    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu resource whose items the two methods below handle.
        inflater.inflate(2131623942, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        Context context = requireContext();
        String itemId = PrefsWnd.configChanges;
        int mVoiceAssistant01 = CleanerSettings.getSizeHistFlags();
        int mVoiceAssistant2 = mVoiceAssistant01;
        int mAudioSearchAhsHistoryFlags = item.getItemId();
        if (mAudioSearchAhsHistoryFlags == 2131297467) {
            // Each item owns one bit (1, 8, 16 or 32): a checked item clears its bit and an
            // unchecked one sets it; other items return false with nothing changed.
            mVoiceAssistant01 = item.isChecked() ? mVoiceAssistant01 & ~1 : mVoiceAssistant01 | 1;
        } else if (mAudioSearchAhsHistoryFlags == 2131297463) {
            mVoiceAssistant01 = item.isChecked() ? mVoiceAssistant01 & ~8 : mVoiceAssistant01 | 8;
        } else if (mAudioSearchAhsHistoryFlags == 2131297465) {
            mVoiceAssistant01 = item.isChecked() ? mVoiceAssistant01 & ~16 : mVoiceAssistant01 | 16;
        } else if (mAudioSearchAhsHistoryFlags == 2131297464) {
            mVoiceAssistant01 = item.isChecked() ? mVoiceAssistant01 & ~32 : mVoiceAssistant01 | 32;
        } else {
            return false;
        }

        // An empty set falls back to 8. Example: flags 8 and unchecking the bit-8 item gives 0,
        // then 8, equal to the start, so nothing is saved and false is returned; checking the
        // bit-1 item instead gives 9, which is saved.
        mVoiceAssistant01 = (mVoiceAssistant01 == 0) ? 8 : mVoiceAssistant01;
        if (mVoiceAssistant01 != mVoiceAssistant2) {
            int mGoogleSearchVoiceAssistant = (mVoiceAssistant01 != 0 ? mVoiceAssistant01 : 8);
            NativeSharedPreferencesHandler handler = SharedPrefs.handler;
            // The new flags are committed under size_hist_size_flags before the chart is redrawn.
            SharedPrefs.writeCommit(mGoogleSearchVoiceAssistant, "size_hist_size_flags");
            HistoryHelper mAudioSearchAhsHistoryController1 = this.helper;
            // With a helper present, it is marked for redraw with the new flags, the chart is
            // resized at its current width and height, and refresh runs.
            if (mAudioSearchAhsHistoryController1 != null) {
                mAudioSearchAhsHistoryController1.redraw = true;
                mAudioSearchAhsHistoryController1.flags = mVoiceAssistant01;
                ChartView mAudioSearchAppHistoryLabel1 = getChartView();
                mAudioSearchAppHistoryLabel1.updateSize(mAudioSearchAppHistoryLabel1.getWidth(), true,
                        mAudioSearchAppHistoryLabel1.getHeight());
                mAudioSearchAhsHistoryController1.refresh();
            }
            // Invalidating the menu makes onPrepareMenu run again and show the new check marks.
            requireActivity().invalidateMenu();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        Context context = requireContext();
        String itemcontext = PrefsWnd.configChanges;
        int mGoogleSearchVoiceAssistantPrefsWnd = CleanerSettings.getSizeHistFlags();
        // Every item is looked up and null-checked since the menu may lack it; the bit-8 item
        // keeps its inflated title.
        MenuItem iAudioSearchAppHistoryThis = menu.findItem(2131297463);
        if (iAudioSearchAppHistoryThis != null) {
            iAudioSearchAppHistoryThis.setChecked(0 != (mGoogleSearchVoiceAssistantPrefsWnd & 8));
        }
        MenuItem iAudioSearchAppHistoryThem = menu.findItem(2131297467);
        if (iAudioSearchAppHistoryThem != null) {
            // Titles come from one string array at indexes 4, 2 and 3, so the array needs at least
            // five entries.
            iAudioSearchAppHistoryThem.setTitle(context.getResources().getStringArray(2130903056)[4]);
            iAudioSearchAppHistoryThem.setChecked((mGoogleSearchVoiceAssistantPrefsWnd & 1) != 0);
        }
        MenuItem iAudioSearchAppHistorySystem = menu.findItem(2131297465);
        if (iAudioSearchAppHistorySystem != null) {
            iAudioSearchAppHistorySystem.setTitle(context.getResources().getStringArray(2130903056)[2]);
            iAudioSearchAppHistorySystem.setChecked((mGoogleSearchVoiceAssistantPrefsWnd & 16) != 0);
        }
        MenuItem iAudioSearchAppHistoryDisabled = menu.findItem(2131297464);
        if (iAudioSearchAppHistoryDisabled != null) {
            iAudioSearchAppHistoryDisabled.setTitle(context.getResources().getStringArray(2130903056)[3]);
            iAudioSearchAppHistoryDisabled.setChecked((mGoogleSearchVoiceAssistantPrefsWnd & 32) != 0);
        }
    }
}
