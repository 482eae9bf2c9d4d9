package com.app.wanzheqiuji.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.app.wanzheqiuji.R;
import com.app.wanzheqiuji.beans.MyPostEntity;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.DateFormatUtils;
import com.mygeneral.utils.GsonUtil;
import com.mygeneral.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 文章详情
 */
public class BDetailActivity extends Activity {

    private TextView time;
    private TextView newstext;

    public static void start(Context context, String classid, String sid, String title) {
        Intent intent = new Intent(context, BDetailActivity.class);
        intent.putExtra("classid", classid);
        intent.putExtra("sid", sid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdetail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        time = (TextView) findViewById(R.id.time);
        newstext = (TextView) findViewById(R.id.newstext);
        initData();
    }

    private void initData() {
        MyProgressDialog.dialogShow(this);
        RequestParams urlParams = new RequestParams();
        urlParams.put("enews", "detail");
        urlParams.put("classid", getIntent().getStringExtra("classid"));
        urlParams.put("sid", getIntent().getStringExtra("sid"));
        Log.e("BDetailActivity网址", Constants.URL_BASE + Constants.URL_HOME + "?" + urlParams.toString());
        AsyncHttpClientUtil.getInstance().get(Constants.URL_BASE + Constants.URL_HOME, urlParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                String json = new String(responseBody);
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.toastShow(BDetailActivity.this, "后台正在调整中，暂时无数据");
                    return;
                }
                MyPostEntity.ListBean bean = GsonUtil.buildGson().fromJson(json, MyPostEntity.ListBean.class);
                time.setText(DateFormatUtils.formatWithYMDHms(Long.parseLong(bean.getNewstime())));
                newstext.setText(Html.fromHtml(bean.getNewstext()));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                Log.e("文章详情加载", "" + error.getMessage());
            }
        });
    }
}
