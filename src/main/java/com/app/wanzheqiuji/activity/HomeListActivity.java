package com.app.wanzheqiuji.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.wanzheqiuji.fragment.HomeFragment;

/**
 * 单个分类的文章列表，分类由extra "classid"给出
 */
public class HomeListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int classid = Integer.parseInt(getIntent().getStringExtra("classid"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance(classid)).commit();
        }
    }
}
