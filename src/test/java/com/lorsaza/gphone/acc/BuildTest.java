package com.lorsaza.gphone.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsaza.gphone.acc.misc.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.ChildrenAlphaProperty;
import unnamed.blSingleRunner;

/** The build: listed Java and Kotlin sources, an AAR's classes and pinned resource ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void listedSourcesLibrariesAndPinnedIdsWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // A listed Java class on an AAR's class (SwipeRefreshLayout).
        MySwipeRefreshLayout swipe = new MySwipeRefreshLayout(app, null);
        assertTrue(swipe.isEnabled());

        // A listed Kotlin class (a suspend function run from Java).
        blSingleRunner runner = new blSingleRunner();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> runner.AfterPrevious((c) -> "ran", cont));
        assertEquals("ran", result);

        // The code's own number for a view tag is the pinned id of the linked resource table.
        assertEquals(2131297500, com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(new TextView(app));
        ChildrenAlphaProperty.INSTANCE.set(parent, 0.25f);
        assertEquals(0.25f, parent.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.25f, (Float) parent.getTag(2131297500), 0f);
        assertEquals("mtrl_internal_children_alpha_tag", app.getResources().getResourceEntryName(2131297500));
    }
}
