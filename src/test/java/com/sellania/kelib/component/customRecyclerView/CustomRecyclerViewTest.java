/*
 * Robolectric tests for the library's quick adapter load-more footer and for drag and swipe in the
 * draggable adapter through ItemDragAndSwipeCallback. setUp hosts a fresh RecyclerView in a
 * started activity for each test. idle runs pending main-looper work and forces a fixed-size
 * measure and layout, so view holders exist for textAt and footerShowing to read by adapter
 * position. The drag and swipe test calls the callback's methods directly instead of simulating
 * touches, and checks the backing list and listener events after each step.
 */
package com.sellania.kelib.component.customRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.kelib.R;
import com.sellania.kelib.component.customRecyclerView.callback.ItemDragAndSwipeCallback;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemDragListener;
import com.sellania.kelib.component.customRecyclerView.listener.OnItemSwipeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomRecyclerViewTest {

    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the content view set
        // below is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The looper is run both before and after the forced layout, so work posted by adapter changes
     * and work posted during layout are both done before the asserts.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 x 1600 px box, tall enough that every row in these tests is laid out and
        // bound at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with a NullPointerException if no row is laid out at that position.
     */
    private String textAt(int position) {
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Takes the footer to be the last adapter position and returns the id of the first visible
     * state view, checked in the order loading, fail, end; it returns 0 when none shows.
     */
    private int footerShowing() {
        View footer = recyclerView.findViewHolderForAdapterPosition(recyclerView.getAdapter().getItemCount() - 1).itemView;
        if (footer.findViewById(R.id.load_more_loading_view).getVisibility() == View.VISIBLE) return R.id.load_more_loading_view;
        if (footer.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE) return R.id.load_more_load_fail_view;
        if (footer.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE) return R.id.load_more_load_end_view;
        return 0;
    }

    @Test
    public void quickAdapterShowsItemsAndLoadsMoreUntilTheEnd() {
        final List<String> data = new ArrayList<>(Arrays.asList("Tin 1", "Tin 2", "Tin 3"));
        final int[] requests = {0};
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(android.R.id.text1, item);
                    }
                };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
            }
        });
        recyclerView.setAdapter(adapter);
        idle();

        // Three items plus the load-more footer give 4 children.
        assertEquals(4, recyclerView.getChildCount());
        assertEquals("Tin 1", textAt(0));
        assertEquals("Tin 3", textAt(2));
        // the load-more row came into view: it asked for the next page and shows that it loads
        assertEquals(1, requests[0]);
        assertEquals(R.id.load_more_loading_view, footerShowing());

        // After addData and loadMoreComplete the footer is bound again at position 4, which makes
        // a second request, so the count becomes 2.
        adapter.addData(Arrays.asList("Tin 4"));
        adapter.loadMoreComplete();
        idle();
        assertEquals("Tin 4", textAt(3));
        assertEquals(2, requests[0]);

        // a failed page offers a retry, and a tap on the row asks again
        adapter.loadMoreFail();
        idle();
        assertEquals(R.id.load_more_load_fail_view, footerShowing());
        // Position 4 is the footer: four items come before it.
        recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertEquals(3, requests[0]);

        // Once the end is reached, even a full rebind asks for nothing, so the count stays 3.
        adapter.loadMoreEnd();
        idle();
        assertEquals(R.id.load_more_load_end_view, footerShowing());
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(3, requests[0]);
    }

    @Test
    public void draggableAdapterReordersAndSwipesOutItsItems() {
        // The asserts read data directly, so they rely on the adapter reordering and removing
        // within this same list.
        final List<String> data = new ArrayList<>(Arrays.asList("A", "B", "C", "D"));
        final List<String> events = new ArrayList<>();
        BaseItemDraggableAdapter<String, BaseViewHolder> adapter =
                new BaseItemDraggableAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(android.R.id.text1, item);
                    }
                };
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(itemTouchHelper, android.R.id.text1, true);
        adapter.enableSwipeItem();
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                events.add("start " + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                events.add("move " + from + ">" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                events.add("end " + pos);
            }
        });
        // A one-element array lets the anonymous listener see a flag that the test flips between
        // the two swipes.
        final boolean[] listenerRemoves = {false};
        adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                events.add("swiped " + data.get(pos));
                // as the music queue does: the listener takes the item out itself
                if (listenerRemoves[0]) data.remove(pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        });
        recyclerView.setAdapter(adapter);
        idle();

        // A starts at 0; the first move gives B A C D, and the second move, from 1 to 2, gives B C
        // A D. The events match: start 0, move 0>1, move 1>2, end 2.
        RecyclerView.ViewHolder a = recyclerView.findViewHolderForAdapterPosition(0);
        callback.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(recyclerView, a, recyclerView.findViewHolderForAdapterPosition(1));
        // The idle lays the list out again after the first move, so that position 2 now finds C's
        // holder.
        idle();
        callback.onMove(recyclerView, a, recyclerView.findViewHolderForAdapterPosition(2));
        callback.clearView(recyclerView, a);
        idle();
        assertEquals(Arrays.asList("B", "C", "A", "D"), data);
        assertEquals(Arrays.asList("start 0", "move 0>1", "move 1>2", "end 2"), events);
        assertEquals("A", textAt(2));

        events.clear();
        // In B C A D, position 1 is C, and the listener does not remove it here.
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.END);
        idle();
        listenerRemoves[0] = true;
        // Position 0 is now B, and this time the listener removes it itself.
        callback.onSwiped(recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.END);
        idle();
        assertEquals(Arrays.asList("swiped C", "swiped B"), events);
        // Only A and D remain, so each swipe took out exactly one item: C by the adapter, and B by
        // the listener without a second removal.
        assertEquals(Arrays.asList("A", "D"), data);
        assertEquals(2, recyclerView.getChildCount());
    }
}
