package com.app.wanzheqiuji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wanzheqiuji.activity.MainActivity;
import com.app.wanzheqiuji.fragment.HomeFragment;
import com.app.wanzheqiuji.utils.Constants;
import com.app.wanzheqiuji.utils.MyProgressDialog;
import com.sun.net.httpserver.HttpServer;

import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.CmsServer;

/** Against the stand-in server, in UTC so that times read the same on every machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server = CmsServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** The static dialog must not outlive its test's looper. */
    @After
    public void hideDialog() {
        MyProgressDialog.dialogHide();
    }

    /** Runs the main looper, where http callbacks land, until done (20 s at most). */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first tab's list, once its three articles have loaded. */
    static ListView firstTabList(MainActivity activity) throws Exception {
        ListView list = (ListView) page(activity, 0).getView().findViewById(R.id.ymq_list);
        idleUntil(() -> list.getAdapter().getCount() == 3);
        return list;
    }

    /** The HomeFragment of a tab of MainActivity. */
    static HomeFragment page(MainActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (((HomeFragment) fragment).classid == Constants.BALLID[position]) {
                return (HomeFragment) fragment;
            }
        }
        return null;
    }
}
