package plugin.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.chat.control.LoginControl;
import core.chat.fragment.LazyFragment;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import plugin.order.ui.OrderManagerActivity;
import shop.api.ShopApiServer;

/**
 * The host app's part, for the tests and the start: runs the shop API stand-in, signs the buyer
 * in, starts the order manager and reads what its screen shows.
 */
public class Host extends ExternalResource {
    private final String buyer;
    public ShopApiServer shopApi;
    private ActivityController<OrderManagerActivity> screen;

    public Host(String buyer) {
        this.buyer = buyer;
    }

    @Override
    protected void before() throws Exception {
        // SellerOrderHttp reads the address once, so each later server takes the first one's port.
        shopApi = new ShopApiServer(Integer.getInteger("shop.api.port", 0));
        System.setProperty("shop.api.port", String.valueOf(shopApi.getPort()));
        System.setProperty("plugin.order.apiUrl", "http://127.0.0.1:" + shopApi.getPort() + "/%s");
        LoginControl.signIn(buyer, "token" + buyer);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void after() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        shopApi.stop();
    }

    /** Starts the order manager as the host does. */
    public OrderManagerActivity open(Intent intent) {
        screen = Robolectric.buildActivity(OrderManagerActivity.class, intent).setup();
        return screen.get();
    }

    /** Posts a form to the shop API, as another of the buyer's devices would. */
    public void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + shopApi.getPort() + "/" + path).openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        connection.getInputStream().close();
    }

    private static NetworkInfo network;

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the device's network away. */
    public static void networkOff() {
        network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /** Gives back the network that networkOff took. */
    public static void networkOn() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    /** Waits for the reply of the given kind that the plug-in posts on its event bus. */
    public static void awaitReply(final Class<?> kind) throws Exception {
        await(() -> EventBus.getDefault().removeStickyEvent(kind) != null);
    }

    /** Runs the main looper until the condition holds: replies come from other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen did not get there");
    }

    /** What the page shown holds. */
    public static View page(OrderManagerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return ((LazyFragment) fragment).getContentView();
            }
        }
        throw new AssertionError("no page is shown");
    }

    /** Row i of the list, scrolled into view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The status label of row i. */
    public static String status(RecyclerView list, int i) {
        return texts(row(list, i)).split("\\|")[1];
    }

    /** Pulls the view down by a finger's drag and lets go. */
    public static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 410, 0));
    }

    /** The texts that a view shows, its buttons' among them, in layout order, "|" between. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(out.length() == 0 ? "" : "|").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
