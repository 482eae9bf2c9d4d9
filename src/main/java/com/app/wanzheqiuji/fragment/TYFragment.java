/*
 * Builds the sports screen: a toolbar with share and weather buttons, an auto-playing image
 * slider, and a tabbed ViewPager with one HomeFragment per category. Tab titles come from
 * Constants.TITLES and page ids from Constants.BALLID at the same position, so BALLID needs at
 * least as many entries as TITLES. The root view is built once and reused when onCreateView runs
 * again.
 */
package com.app.wanzheqiuji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.activity.WearthActivity;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.views.PagerSlidingTabStrip;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.HashMap;

/**
 * 体育fragment
 */
public class TYFragment extends Fragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Cached root view; onCreateView inflates and wires everything only while this is null.
     */
    private View view;

    private SliderLayout mSlider;
    private TextView tool_bar_title;
    private TextView tvWeather;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ty, container, false);

            initToolbar();
            initAD();
            ViewPager pager = (ViewPager) view.findViewById(R.id.vp_mystery);
            // The child fragment manager is used because the pages are fragments nested in this
            // one.
            FragmentManager fm = getChildFragmentManager();

            pager.setAdapter(new MyPageAdapter(fm));

            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs_mystery);
            tabs.setViewPager(pager);

        }
        return view;
    }


    private void initToolbar() {
        // The iv_back1 view acts as the "share" button, and tv_share1 acts as the weather button;
        // onClick tells them apart by these ids.
        TextView tv_share = (TextView) view.findViewById(R.id.iv_back1);
        tv_share.setVisibility(View.VISIBLE);
        tv_share.setText("分享");
        tv_share.setOnClickListener(this);

        tool_bar_title = (TextView) view.findViewById(R.id.tool_bar_title);
        tool_bar_title.setVisibility(View.VISIBLE);
        tvWeather = (TextView) view.findViewById(R.id.tv_share1);
        tvWeather.setVisibility(View.VISIBLE);
        tvWeather.setTextSize(14);
        tvWeather.setText("天气预报");
        tvWeather.setOnClickListener(this);

    }

    private void initAD() {
        mSlider = (SliderLayout) view.findViewById(R.id.slider);
        advert();
    }

    private void advert() {

        // HashMap does not keep insertion order, so the slides may not appear in the order they
        // are listed here.
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        hashMap.put("每一滴汗水，都是看得见的精彩", R.drawable.icon_ad_basketball);
        hashMap.put("生命篮球，非常精彩", R.drawable.icon_ad_basketball0);
        hashMap.put("看今朝，方寸赛场发接传扣，尽显英雄本色！", R.drawable.icon_ad_basketball1);
        hashMap.put("激荡着理想的色彩，洋溢着时代的气息", R.drawable.icon_ad_basketball2);
        hashMap.put("助我辉煌,我运动,我健康,有篮球,我飞翔", R.drawable.icon_ad_basketball4);

        for (String name : hashMap.keySet()) {
            TextSliderView mTS = new TextSliderView(getActivity());
            mTS.description(name)
                    .image(hashMap.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            // Each slide gets a Bundle that stores its caption under "extra".
            mTS.bundle(new Bundle());
            mTS.getBundle()
                    .putString("extra", name);
            mSlider.addSlider(mTS);
        }

        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // The slider moves on automatically every 4000 ms.
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share1:
                Intent intent = new Intent(getActivity(), WearthActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back1: {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "体育友约分享");//添加分享内容标题
                share_intent.putExtra(Intent.EXTRA_TEXT, "体育友约APP下载地址：http://as.baidu.com/software/22516137.html");//添加分享内容
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享好友");
                getActivity().startActivity(share_intent);
                break;
            }
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Page count is TITLES.length, and each page is a new HomeFragment for BALLID[position].
     * FragmentPagerAdapter calls getItem only when that page's fragment is not already held by the
     * manager.
     */
    private final class MyPageAdapter extends FragmentPagerAdapter {
        private MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 0 takes the title TITLES[0] and the id BALLID[0], and that
            // page is the one where HomeFragment shows the banner entry.
            return Constants.TITLES[position];
        }

        @Override
        public int getCount() {
            return Constants.TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return HomeFragment.newInstance(Constants.BALLID[position]);
        }
    }


}
