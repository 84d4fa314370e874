/*
 * This configuration screen edits one home-screen widget instance. It takes the widget id from the
 * launching intent and closes at once if the id is missing. It loads that widget's
 * FindAppsWidgetState from the "widget_find_apps" shared preferences and fills the checkbox,
 * spinner and text field from it. On pause it copies the controls back into the same state object.
 * It then saves the state and redraws the widget in a background coroutine.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import unnamed.AdBaseFragment
import unnamed.ScreenAnalytics
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder
import unnamed.FindAppsToggleListener

class WidgetFindAppsConfWnd : AdBaseFragment() {

	/**
	 * These views are looked up lazily and without locking, so they must be touched only after
	 * setContentView and only on the main thread.
	 */
	private val checkBox: CheckBox by lazy(LazyThreadSafetyMode.NONE) {
		requireView(R.id.ChkUseFilter)
	}

	val typeSpinner: Spinner by lazy(LazyThreadSafetyMode.NONE) {
		requireView(R.id.Type)
	}

	val filterEdit: EditText by lazy(LazyThreadSafetyMode.NONE) {
		requireView(R.id.Filter)
	}

	private var appWidgetId = 0

	private var settings: FindAppsWidgetState? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Either a null intent or an absent extra yields INVALID_APPWIDGET_ID.
		appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
			?: AppWidgetManager.INVALID_APPWIDGET_ID
		setContentView(R.layout.find_apps_conf)
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish()
			return
		}
		ShowTransparentNavigationBar(requireView(R.id.Layout), requireView(R.id.Scroller))
		SetSupportActionBar(R.id.ToolBar)

		val prefs = getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE)
		// Settings is assigned only for a valid id, and onPause checks that same id before
		// dereferencing it.
		settings = FindAppsWidgetState.Storage.readState(prefs, appWidgetId)

		checkBox.setOnCheckedChangeListener(FindAppsToggleListener(this))
		checkBox.isChecked = settings!!.labelEnabled

		typeSpinner.adapter = ArrayAdapter(
			this,
			android.R.layout.simple_spinner_item,
			resources.getStringArray(R.array.widget_label_position)
		).also {
			it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		}

		// Stored values 0 to 2 select the same spinner position; any other value, such as 5,
		// selects position 1.
		typeSpinner.setSelection(
			when (settings!!.labelStart) {
				0 -> 0
				1 -> 1
				2 -> 2
				else -> 1
			}
		)
		filterEdit.setText(settings!!.labelText)

		ScreenAnalytics.trackScreen(this, "/Widget/FindAppsConf")
		// The OK result is set up front, so the host keeps the widget even if the user leaves
		// without changing anything.
		setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
	}

	override fun onPause() {
		// write widget settings
		if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
			settings!!.labelEnabled = checkBox.isChecked
			settings!!.labelStart = when (typeSpinner.selectedItemPosition) {
				0 -> 0
				1 -> 1
				2 -> 2
				else -> 1
			}
			// keep each non-whitespace character once, ignoring case
			val text = buildString {
				filterEdit.text.forEach { ch ->
					if (!ch.isWhitespace() && indexOf(ch, 0, true) < 0) {
						append(ch)
					}
				}
			}
			// An empty result, for instance from all-whitespace input, is replaced by the built-in
			// letter set.
			settings!!.labelText = text.ifEmpty { "abcdefghijklmnopqrstuvwxyz." }

			// Saving and redrawing run off the main thread, after onPause has returned.
			CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.defaultDispatcher) {
				val ctx = CoreApp.getInstance()
				settings!!.saveToPrefs(ctx)
				WidgetFindAppsProvider.updateWidget(ctx, appWidgetId)
			}
		}

		super.onPause()
	}

	override fun onResumeFragments() {
		super.onResumeFragments()
		// The ad is requested only on the first resume of fragments, not on later returns to this
		// screen.
		if (GetResumeFragmentsCalledCount() == 1) {
			requestAd("/Ad/Widget/FindAppsConf")
		}
	}

	companion object {

		const val DEFAULT_TYPE = 0
	}
}
