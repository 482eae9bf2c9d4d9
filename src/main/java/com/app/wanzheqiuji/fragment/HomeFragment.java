/*
 * Fetches the article list for one category from the server and shows it in a ListView, with a tap
 * on a row opening that article's detail screen. newInstance puts the category id in the
 * arguments, and initVariables reads it back and starts the request. initViews builds the view
 * only once, setting up the refresh layout, the entry banner and the adapter. The HTTP callback
 * replaces the contents of mList1, which the adapter and the row-click listener both read. Pulling
 * on the refresh layout only shows a toast and does not reload; loadData is the call that fetches
 * again.
 */
package com.app.wanzheqiuji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.activity.BDetailActivity;
import com.app.wanzheqiuji.activity.HomeListActivity;
import com.app.wanzheqiuji.beans.MyPostEntity;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.base.BaseFragment;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;
import com.mygeneral.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页文章列表
 */
public class HomeFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    // 当前分类的classid
    public int classid;
    /**
     * Set in initRefresh; both HTTP callbacks call setRefreshing on it, so the view must already
     * be built when a response arrives.
     */
    private SwipyRefreshLayout srlForum;

    /**
     * Shared by the HTTP callback, the adapter and the item-click listener; it is refilled in
     * place, so the adapter keeps reading the same list object.
     */
    private List<MyPostEntity.ListBean> mList1 = new ArrayList<>();
    /**
     * Null until initUI runs, which is why onSuccess checks it before notifying.
     */
    private MyAdapter01 myAdapter01;

    /**
     * Saved in initViews so the adapter can inflate rows later.
     */
    LayoutInflater inflater;



    /**
     * Cached root view: when initViews is called again it returns this view instead of inflating a
     * new one, so listeners and the adapter are wired only once.
     */
    private View view;

    /**
     * Keeps classid in the arguments Bundle under "KEY_Classid" so it outlives fragment
     * recreation; initVariables reads it back from the same key.
     */
    public static HomeFragment newInstance(int classid) {
        Bundle args = new Bundle();
        args.putInt("KEY_Classid", classid);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initVariables() {
        classid = getArguments().getInt("KEY_Classid");
        // The id is turned into a String because the request sends it as a query parameter.
        initData1(classid + "");
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            initRefresh();
            initUI();
            Log.e("onCreateView", "onCreateView");

        }
        return view;
    }

    @Override
    public void loadData() {
        // Re-runs the same request, using the classid read in initVariables.
        initData1(classid + "");
    }

    private void initRefresh() {
        srlForum = (SwipyRefreshLayout) view.findViewById(R.id.home_srl);
        //设置圆圈颜色
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        // 设置圆圈下面的背景颜色
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        //下拉刷新
        srlForum.setOnRefreshListener(this);
    }

    /**
     * Sends an asynchronous GET to URL_BASE + URL_HOME with enews=list and the given classid; the
     * rows arrive later in the handler below.
     */
    private void initData1(String mClassId) {
        // Hidden again once the response is handled, whether it succeeds or fails.
        MyProgressDialog.dialogShow(getActivity());
        RequestParams urlParams = new RequestParams();
        urlParams.put("enews", "list");
        urlParams.put("classid", mClassId);
        Log.e("BDetailActivity网址1: ", Constants.URL_BASE + Constants.URL_HOME + "?" + urlParams.toString());
        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, urlParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String json = new String(responseBody);
                srlForum.setRefreshing(false);
                MyProgressDialog.dialogHide();
                // An empty body shows a toast and leaves the current list as it is.
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.toastShow(getContext(), "后台正在调整中，暂时无数据");
                } else {
                    Log.e("文章列表", json);
                    try {
                        // JSON that fails to parse throws into the catch below, which ignores it,
                        // so the list keeps its earlier rows.
                        MyPostEntity baseBean = GsonUtil.buildGson().fromJson(json, MyPostEntity.class);
                        List<MyPostEntity.ListBean> listBeen = baseBean.getList();
                        // Replaces the contents rather than appending, so a reload never
                        // duplicates rows. A response without a list leaves the list as it is.
                        if (listBeen == null) {
                            return;
                        }
                        mList1.clear();
                        mList1.addAll(listBeen);
                        Log.e("容器", "大小" + mList1.size());
                        if (myAdapter01 != null) {
                            // Without this notify, the ListView would keep drawing the old rows.
                            myAdapter01.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                srlForum.setRefreshing(false);
                Log.e("首页列表加载", "" + error.getMessage());
            }
        });
    }

    private void initUI() {
        // 仅第一个分类显示该入口
        LinearLayout linear_playball = (LinearLayout) view.findViewById(R.id.home_linear_playball);
        // The banner is shown only on the page for the first id in Constants.BALLID.
        if (classid == Constants.BALLID[0]) {
            linear_playball.setVisibility(View.VISIBLE);
        } else {
            linear_playball.setVisibility(View.GONE);
        }
        linear_playball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent more0 = new Intent(getActivity(), HomeListActivity.class);
                // The extras are fixed strings ("6" and "0") and do not depend on this fragment's
                // classid.
                more0.putExtra("classid", "6");
                more0.putExtra("aa", "0");
                startActivity(more0);
            }
        });
        ListView ymq_list = (ListView) view.findViewById(R.id.ymq_list);
        myAdapter01 = new MyAdapter01();
        ymq_list.setAdapter(myAdapter01);
        ymq_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mList1 directly, because the adapter shows one row per entry
                // in that list.
                MyPostEntity.ListBean listBean = mList1.get(i);
                if (listBean != null) {
                    BDetailActivity.start(getActivity(), listBean.getClassid(), listBean.getSid(), listBean.getTitle());
                }
            }
        });

    }

    /**
     * Row count comes from mList1. getItem and getItemId return fixed placeholders, so the click
     * listener reads mList1 itself.
     */
    public class MyAdapter01 extends BaseAdapter {
        @Override
        public int getCount() {
            return mList1.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view1, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Row views are recycled: a view is inflated only when none is passed in, and its
            // ViewHolder is kept in the tag for reuse.
            if (view1 == null) {
                view1 = inflater.inflate(R.layout.layout_xinwen, null);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) view1.findViewById(R.id.title);
                viewHolder.subtitle = (TextView) view1.findViewById(R.id.subtitle);
                viewHolder.time = (TextView) view1.findViewById(R.id.time);
                viewHolder.img = (ImageView) view1.findViewById(R.id.xinwen_img);
                view1.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view1.getTag();
            }

            // The icon depends only on the fragment's classid, so every row on one page gets the
            // same image. Each range includes both ends: classid 276 shows ymq, while 274, 279–281
            // and 286 hide the image.
            if (classid >= 239 && classid <= 273) {
                // Each branch sets visibility, because a recycled row may have been hidden
                // earlier.
                viewHolder.img.setVisibility(View.VISIBLE);
                viewHolder.img.setImageResource(R.drawable.nba);
            }else if (classid >= 275 && classid <= 278){
                viewHolder.img.setVisibility(View.VISIBLE);
                viewHolder.img.setImageResource(R.drawable.ymq);
            }else if (classid >= 282 && classid <= 285){
                viewHolder.img.setVisibility(View.VISIBLE);
                viewHolder.img.setImageResource(R.drawable.zq);
            }else if (classid >= 287 && classid <= 290){
                viewHolder.img.setVisibility(View.VISIBLE);
                viewHolder.img.setImageResource(R.drawable.wq);
            }else {
                viewHolder.img.setVisibility(View.GONE);
            }


            viewHolder.title.setText(mList1.get(position).getTitle());
            // The subtitle is also filled with the title.
            viewHolder.subtitle.setText(mList1.get(position).getTitle());


            // newstime is a String parsed as a long; a value that is not a number throws
            // NumberFormatException here.
            String ymdHms = DateFormatUtils.formatWithYMDHms(Long.parseLong(mList1.get(position).getNewstime()));
            viewHolder.time.setText(ymdHms);

            return view1;
        }
    }

    /**
     * Holds the four row subviews so getView does not look them up again for recycled rows.
     */
    static class ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView subtitle;
        private TextView time;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(getContext(), "已是最新数据~");
            srlForum.setRefreshing(false);
        } else {
            ToastUtil.toastShow(getContext(), "数据已到最底部了~");
            srlForum.setRefreshing(false);
        }
    }
}
