/*
 * Draws a home-screen widget with Glance, whose layout depends on the widget's current size.
 * provideGlance first loads this widget's state through FindAppsRepository, then composes
 * RenderContent. RenderContent reads that state, derives button, text and padding sizes from
 * labelStart, and chooses a layout: a single clickable column, a header row, a character grid, or
 * a list of character rows. Every tap opens FindAppsWnd, and taps on a character also pass it
 * under the "init_txt" parameter key. onDelete removes the widget's stored state on the IO
 * dispatcher.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.action.Action
import androidx.glance.action.StartActivityClassAction
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.lazy.GridCells
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyVerticalGrid
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWidgetState
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWnd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.max
import kotlin.math.min

class AppListWidget : GlanceAppWidget(errorUiLayout = 0) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Exact mode composes with LocalSize set to the widget's actual size, which the column, row
     * and height arithmetic below relies on.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        AppWidgetIds.getAppWidgetId(id, context)

        // This must finish before provideContent, because RenderContent draws nothing when no
        // state exists yet for this id.
        FindAppsRepository.load(context, id)
        provideContent { RenderContent(GlanceModifier) }
    }

    /**
     * This runs on Dispatchers.IO so the removal work stays off the caller's thread.
     */
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        withContext(Dispatchers.IO) {
            FindAppsRepository.remove(context, glanceId)
        }
    }

    /**
     * AppGrid and AppList destructure this class by position, so reordering the constructor
     * parameters silently changes what each name binds to there.
     */
    data class ButtonData(val app: FindAppsWidgetState, val buttonSize: Dp, val textSize: TextUnit,
        val buttonMargin: Dp, val iconPadding: Dp
    ) {
        override fun toString(): String =
            "_Data(m_obj=$app, m_dpBtnSize=$buttonSize, m_spBtnTextSize=$textSize, m_dpBtnMargin=$buttonMargin, m_dpBtnIconPadding=$iconPadding)"
    }

    /**
     * The whole column is one tap target, and the action is cast to StartActivityClassAction, so
     * callers must pass that kind of action or the cast throws.
     */
    @Composable
    fun ActionColumn(action: Action, modifier: GlanceModifier) {
        // The column's content is ButtonRowContent's composable.
        Column(
            modifier = modifier.fillMaxSize()
                .clickable(action),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { ButtonRowContent(modifier, action as StartActivityClassAction).composeContent(this) }
        )
    }

    /**
     * Content is pinned to the top-start corner, and the whole fixed-size box is clickable.
     */
    @Composable
    fun FixedWidthBox(width: Dp, height: Dp, action: Action, content: @Composable () -> Unit) {
        Box(modifier = GlanceModifier.width(width).height(height).clickable(action), contentAlignment = Alignment.TopStart, content = content)
    }

    @Composable
    fun ActionRow(action: Action, modifier: GlanceModifier) {
        // This is a single 44dp tappable bar whose background drawable is tinted with the theme's
        // secondary color, and WidgetHeader fills its content.
        Row(
            modifier = modifier
                .clickable(action)
                .fillMaxWidth()
                .height(44.dp)
                .background(ImageProvider(
                    R.drawable.bg_app), colorFilter = ColorFilter.tint(GlanceTheme.colors.secondary)),
            verticalAlignment = Alignment.CenterVertically,
            content = { WidgetHeader(modifier).invoke(this) }
        )
    }

    /**
     * This is the Android S and later path: LazyVerticalGrid lays out the cells, fitting as many
     * buttonSize-wide columns as GridCells.Adaptive allows.
     */
    @Composable
    fun AppGrid(buttonData: ButtonData, action: Action, onClick: (String) -> Action, modifier: GlanceModifier) {
        val (app, buttonSize, textSize, buttonMargin, iconPadding) = buttonData
        // Each character of labelText becomes one cell, so an empty label produces an empty grid.
        val chars = app.labelText.map { it.toString() }
        val size = LocalSize.current
        val columnCount = max(1, ((size.width - buttonMargin * 2) / buttonSize).toInt())
        val rowCount = (chars.size + 1 + columnCount - 1) / columnCount
        // split the available height evenly over the rows that fit
        val height = (size.height - buttonMargin * 2) / max(1, ((size.height - buttonMargin * 2) / buttonSize).toInt())
        // For example, a height of 200dp with an 8dp margin and 48dp buttons gives 184 / 48 = 3
        // rows, so each cell is 184 / 3 ≈ 61.3dp tall.
        LazyVerticalGrid(
            gridCells = GridCells.Adaptive(buttonSize),
            modifier = modifier.fillMaxSize().padding(buttonMargin).background(ImageProvider(
                R.drawable.bg_app), colorFilter = ColorFilter.tint(GlanceTheme.colors.secondary)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping a cell opens the activity with that single character as its parameter.
            items(chars.size) { index ->
                FixedWidthBox(buttonSize, height, onClick(chars[index])) {
                    Text(chars[index], modifier = GlanceModifier.padding(iconPadding), maxLines = 1,
                        style = TextStyle(fontSize = textSize))
                }
            }
        }
    }

    /**
     * This is the pre-S path, which builds the grid by hand as rows of fixed-size boxes inside a
     * LazyColumn.
     */
    @Composable
    fun AppList(buttonData: ButtonData, action: Action, onClick: (String) -> Action, modifier: GlanceModifier) {
        val (app, buttonSize, textSize, buttonMargin, iconPadding) = buttonData
        // an empty entry comes ahead of the label's characters
        val chars = mutableListOf<String>().apply {
            // The leading empty entry becomes the first cell, and it fires the plain action with
            // no character attached.
            add("")
            app.labelText.forEach { add(it.toString()) }
        }
        val size = LocalSize.current

        // For example, a width of 300dp with a 6dp margin and 48dp buttons gives 294 / 54 = 5.44,
        // so 5 columns; the count is kept between 1 and 10.
        val columnCount = min(10, max(1, ((size.width - buttonMargin) / (buttonSize + buttonMargin)).toInt()))
        // This is ceiling division: an 11-character label gives 12 entries, and with 5 columns
        // that is (12 + 4) / 5 = 3 rows, the last holding 2 cells.
        val rowCount = (chars.size + columnCount - 1) / columnCount
        // split the available height evenly over the rows that fit
        val height = (size.height - buttonMargin * 2) / max(1, ((size.height - buttonMargin * 2) / buttonSize).toInt())
        LazyColumn(
            modifier = modifier.fillMaxSize().padding(vertical = buttonMargin)
                .background(ImageProvider(
                    R.drawable.bg_app), colorFilter = ColorFilter.tint(GlanceTheme.colors.secondary)),
        ) {
            items(rowCount) { row ->
                Row(modifier = GlanceModifier.fillMaxWidth()) {
                    for (column in 0 until columnCount) {
                        val index = row * columnCount + column
                        // Slots past the last entry are skipped, so the final row can be shorter
                        // than the others.
                        if (index < chars.size) {
                            val text = chars[index]
                            Box(
                                modifier = GlanceModifier.width(buttonSize).height(height)
                                    .clickable(if (text.isEmpty()) action else onClick(text)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text, modifier = GlanceModifier.padding(iconPadding), maxLines = 1,
                                    style = TextStyle(fontSize = textSize))
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RenderContent(modifier: GlanceModifier) {
        val context = LocalContext.current
        val res = context.resources
        val gid = LocalGlanceId.current
        // If there is no state for this widget id, or its current value is null, the function
        // returns and nothing is drawn.
        val localState = FindAppsRepository.states[gid] ?: return
        val appState = localState.collectAsState().value ?: return
        // This value becomes the grid's outer margin (buttonMargin), not a button size.
        val firstInit = ScreenUtils.pxToDp(res.getDimension(R.dimen.app_button_init))
        // labelStart 0 selects small, 2 selects large, and any other value falls back to medium;
        // the result is the button size.
        val padding = ScreenUtils.pxToDp(when (appState.labelStart) {
            0 -> res.getDimensionPixelSize(R.dimen.app_button_small)
            2 -> res.getDimensionPixelSize(R.dimen.app_button_large)
            else -> res.getDimensionPixelSize(R.dimen.app_button_medium)
        }.toFloat())
        // The pixel size is reused as an sp number, then divided by ScreenUtils.scaledDensity.
        val textSize = when (appState.labelStart) {
            0 -> res.getDimensionPixelSize(R.dimen.app_text_small)
            2 -> res.getDimensionPixelSize(R.dimen.app_text_large)
            else -> res.getDimensionPixelSize(R.dimen.app_text_medium)
        }.sp / ScreenUtils.scaledDensity
        // This value becomes iconPadding, the padding around each character's text.
        val margin = when (appState.labelStart) {
            0 -> 4.dp
            2 -> 10.dp
            else -> 6.dp
        }
        // The locals map by position onto the fields: padding to buttonSize, firstInit to
        // buttonMargin, and margin to iconPadding.
        val info = ButtonData(appState, padding.dp, textSize, firstInit.dp, margin)
        val size = LocalSize.current
        // widget size counted in launcher cells
        val width = WidgetUtils.cellsForDp(size.width.value)
        val height = WidgetUtils.cellsForDp(size.height.value)
        val action = actionStartActivity<FindAppsWnd>(actionParametersOf())

        // The checks run in order, so a 1x1 widget always gets the single column even when the
        // label is disabled, and a 2x1 widget gets the header row even when the label is enabled.
        when {
            width == 1 && height == 1 -> ActionColumn(action, modifier)
            !info.app.labelEnabled || width == 2 && height == 1 -> ActionRow(action, modifier)
            else -> {
                val key = ActionParameters.Key<String>("init_txt")
                // Android S and later use the lazy grid, while older versions use the row-by-row
                // list.
                if (DeviceChecks.isAtLeastS()) {
                    // The lambda is remembered per key and builds a launch action that carries the
                    // tapped character under init_txt.
                    val onClick = remember(key) {
                        { text: String -> actionStartActivity<FindAppsWnd>(actionParametersOf(key to text)) }
                    }
                    AppGrid(info, action, onClick, modifier)
                } else {
                    val onClick = remember(key) {
                        { text: String -> actionStartActivity<FindAppsWnd>(actionParametersOf(key to text)) }
                    }
                    AppList(info, action, onClick, modifier)
                }
            }
        }
    }
}
