package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.wanzheqiuji.activity.BDetailActivity;
import com.app.wanzheqiuji.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BDetailActivityTest extends AppTest {

    @Test
    public void rowOpensItsArticle() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = firstTabList(activity);
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("239", intent.getStringExtra("classid"));
        assertEquals("102", intent.getStringExtra("sid"));
        assertEquals("\"字母哥\"再度统治禁区", intent.getStringExtra("title"));

        View page = Robolectric.buildActivity(BDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals(intent.getStringExtra("title"), text(page, R.id.title));
        idleUntil(() -> text(page, R.id.time).length() > 0);
        assertEquals("2026-12-11 19:05:00", text(page, R.id.time));
        assertEquals("雄鹿主场大胜。", text(page, R.id.newstext).trim());

        intent.putExtra("sid", "999");
        Robolectric.buildActivity(BDetailActivity.class, intent).setup();
        idleUntil(() -> "后台正在调整中，暂时无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
