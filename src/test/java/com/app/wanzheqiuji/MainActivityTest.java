package com.app.wanzheqiuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.wanzheqiuji.activity.MainActivity;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void mainScreenShowsTabsSliderAndShares() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs_mystery);
        String[] titles = {"篮球", "羽毛球", "足球", "网球"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_mystery)).getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.bg_home_seleted), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());

        ViewPagerEx slides = (ViewPagerEx) activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        assertEquals(5, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());

        activity.findViewById(R.id.iv_back1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("体育友约APP下载地址："));
    }

    @Test
    public void weatherOpensTheForecastPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_share1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WearthActivity.class.getName(), intent.getComponent().getClassName());

        WearthActivity weather = Robolectric.buildActivity(WearthActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) weather.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:8080/weather.html", shadowOf(webView).getLastLoadedUrl());
    }
}
