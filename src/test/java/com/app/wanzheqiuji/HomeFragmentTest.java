package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.wanzheqiuji.activity.HomeListActivity;
import com.app.wanzheqiuji.activity.MainActivity;
import com.app.wanzheqiuji.fragment.HomeFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.CmsServer;

public class HomeFragmentTest extends AppTest {

    @Test
    public void firstTabListsItsCategory() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = firstTabList(activity);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("\"字母哥\"再度统治禁区", text(row, R.id.title));
        assertEquals("\"字母哥\"再度统治禁区", text(row, R.id.subtitle));
        assertEquals("2026-12-11 19:05:00", text(row, R.id.time));
        assertEquals(R.drawable.nba, shadowOf(((ImageView) row.findViewById(R.id.xinwen_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyCategoryOnlyShowsToast() throws Exception {
        HomeListActivity activity = Robolectric.buildActivity(HomeListActivity.class, new Intent().putExtra("classid", "999")).setup().get();
        idleUntil(() -> "后台正在调整中，暂时无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) activity.findViewById(R.id.ymq_list)).getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverDownStopsSpinnerAndLeavesNoDialog() throws Exception {
        server.stop(0);
        try {
            HomeFragment home = page(Robolectric.setupActivity(MainActivity.class), 0);
            SwipyRefreshLayout srl = (SwipyRefreshLayout) home.getView().findViewById(R.id.home_srl);
            srl.setRefreshing(true);
            home.loadData();
            idleUntil(() -> !srl.isRefreshing());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        } finally {
            server = CmsServer.start(8080);
        }
    }

    @Test
    public void pullsShowTheirToasts() {
        HomeFragment home = page(Robolectric.setupActivity(MainActivity.class), 0);
        home.onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertEquals("已是最新数据~", ShadowToast.getTextOfLatestToast());
        home.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("数据已到最底部了~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playBallRowOpensCategory6() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View playball = page(activity, 0).getView().findViewById(R.id.home_linear_playball);
        assertEquals(View.VISIBLE, playball.getVisibility());
        assertEquals(View.GONE, page(activity, 1).getView().findViewById(R.id.home_linear_playball).getVisibility());
        playball.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("classid"));

        HomeListActivity playList = Robolectric.buildActivity(HomeListActivity.class, intent).setup().get();
        ListView list = (ListView) playList.findViewById(R.id.ymq_list);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("周六下午篮球约战", text(list.getAdapter().getView(0, null, list), R.id.title));
    }
}
