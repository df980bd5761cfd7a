/*
 * Robolectric tests for the area-code picker activity: each launches it with a preselected name in
 * the intent, reads the list back as text rows, and checks the preselection, scroll position,
 * half-screen window height, delayed search, picking, confirming and dismissing. A confirmed pick
 * is seen as a sticky AreaCodeModel event on the default EventBus.
 */
package com.rennolix.tjp.activity.login;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.tjp.R;
import com.rennolix.tjp.yunzhong.model.login.AreaCodeModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AreaCodeDialogActivityTest {
    private AreaCodeDialogActivity activity;
    private RecyclerView recycler;

    @Before
    public void clearEvents() {
        // Sticky events outlive a test on the shared default bus, so a pick left over from another
        // test would break the null checks.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void launch(String name) {
        activity = Robolectric.buildActivity(AreaCodeDialogActivity.class, new Intent()
                .putExtra(AreaCodeDialogActivity.DIALOG_AREA_CODE, name)).setup().get();
        recycler = activity.findViewById(R.id.recycler);
    }

    private List<String> rows() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // One holder is rebound for every position, so rows outside the visible area are read too;
        // each row renders as name, code and a tick when checked, e.g. "美国 +1 ✓".
        RecyclerView.ViewHolder row = adapter.createViewHolder(recycler, 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView.<TextView>findViewById(R.id.tvName).getText() + " " + row.itemView.<TextView>findViewById(R.id.tvCode).getText()
                    + (row.itemView.<CheckBox>findViewById(R.id.cbSelect).isChecked() ? " ✓" : ""));
        }
        return rows;
    }

    private void type(String text, long millis) {
        ((TextView) activity.findViewById(R.id.etSearch)).setText(text);
        // Advances the main looper clock by the given time, so delayed work posted by the text
        // change runs only once its delay has passed.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void open() {
        launch("美国");
        // Preselecting 美国 ticks the fourth row and scrolls it to the top, so the first visible
        // position is 3.
        assertEquals(List.of("中国 +86", "中国香港 +852", "中国台湾 +886", "美国 +1 ✓", "日本 +81", "英国 +44"), rows());
        assertEquals(3, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() / 2, activity.getWindow().getAttributes().height);
        // An empty name matches no entry, so no row is ticked.
        launch("");
        assertFalse(rows().toString().contains("✓"));
    }

    @Test
    public void search() {
        launch("");
        List<String> all = rows();
        // After 599 ms the list is unchanged; after the text is set again and 600 ms pass, only
        // the three names containing 中国 remain.
        type("中国", 599);
        assertEquals(all, rows());
        type("中国", 600);
        assertEquals(all.subList(0, 3), rows());
        // Search matches codes too: 86 hits +86 and +886 but not +852, and clearing the text
        // restores all six rows.
        type("86", 600);
        assertEquals(List.of(all.get(0), all.get(2)), rows());
        type("", 600);
        assertEquals(all, rows());
    }

    @Test
    public void pickInFilteredList() {
        // Clicking the second filtered row moves the tick from 中国 to 中国台湾, so a click picks from
        // the filtered list, not the full one.
        launch("中国");
        type("86", 600);
        recycler.getChildAt(1).performClick();
        assertEquals(List.of("中国 +86", "中国台湾 +886 ✓"), rows());
    }

    @Test
    public void confirm() {
        launch("");
        // Confirming with nothing picked only shows a toast, keeps the activity open and posts no
        // event.
        activity.findViewById(R.id.OK).performClick();
        assertEquals("请选择~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(EventBus.getDefault().getStickyEvent(AreaCodeModel.class));
        // Row 1 is 中国香港; once it is picked, confirm posts it as a sticky event and finishes.
        recycler.getChildAt(1).performClick();
        activity.findViewById(R.id.OK).performClick();
        assertEquals("中国香港", EventBus.getDefault().getStickyEvent(AreaCodeModel.class).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissByCancelOrTouchOutside() {
        launch("美国");
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        launch("美国");
        // An ACTION_OUTSIDE touch closes the dialog like cancel does, and neither posts a pick.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(activity.isFinishing());
        assertNull(EventBus.getDefault().getStickyEvent(AreaCodeModel.class));
    }
}
