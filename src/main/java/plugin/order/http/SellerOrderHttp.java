/*
 * Builds and sends order requests for the logged-in user (confirming receipt, cancelling, and
 * paging the order list), and also builds the web URL of an order's detail page. Each request
 * reads the user id and token from LoginControl and formats its path into httpUrl. It then sets
 * the User-Agent on the shared static client through checkClient and posts form parameters
 * asynchronously. Each outcome path (parsed reply, parse error, HTTP failure, or no network) posts
 * a sticky EventBus event of the matching type. Every path except a successful parse posts a
 * default-constructed event. Callers reach the single shared instance through getInstance.
 */
package plugin.order.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.control.LoginControl;
import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

import plugin.order.bean.BuyerComfimGoodsEvent;
import plugin.order.bean.CancelOrderEvent;
import plugin.order.bean.SellerOrderListEvent;

public class SellerOrderHttp {

    /*web 订单详情页*/
    private static String web_orderdetail = "user/order-detail";

    // 参数: bid orderId token
    private static String cancel_store = "quick/order/cancerOrder";
    // 参数: bid orderId token
    private static String confirm_store = "quick/order/confirmOrder";

    /**
     * Each request formats its API path into the one %s placeholder, so an overriding property
     * value must keep exactly one %s.
     */
    private static String httpUrl = System.getProperty("plugin.order.apiUrl", "https://api.shop.example/%s");//接口域名，可由系统属性 plugin.order.apiUrl 指定
    /**
     * Only getOrderDetailUrl uses this host, with the same single %s rule.
     */
    private static String httpwebUrl = "https://web.shop.example/%s";//web页面域名

    private static String list_fast = "quick/v2order/queryV3OrderList";//订单列表查询url
    /**
     * One client is shared by every request on every instance; checkClient sets its User-Agent
     * header before each post.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    static SellerOrderHttp fastSellerHttp = null;


    /**
     * Package-private, so code outside this package goes through getInstance.
     */
    SellerOrderHttp() {

    }

    /**
     * 获得商家订单详情的web链接地址
     *
     * @param orderId 订单id
     */
    public String getOrderDetailUrl(String orderId) {
        // The result is the web host with path and query filled in; for orderId 123 the %s
        // receives "user/order-detail?orderId=123&token=<token>&buyer_bid=<user id>&type=android".
        String uri;

        String pathWithParams = web_orderdetail
                + "?orderId="
                + orderId
                + "&token="
                + LoginControl.getToken()
                + "&buyer_bid="
                + LoginControl.getUserId()//买家的id
                + "&type="
                + "android";
        uri = String.format(httpwebUrl, pathWithParams);
        // Logs only the bare page path plus orderId, so the token and user id in the real URI stay
        // out of the log.
        L.e(getClass().getName(), "卖家订单详情web页uri=" + String.format(httpwebUrl, web_orderdetail) + "?orderId=" + orderId);
        return uri;
    }

    /**
     * 买家确定收货
     *
     * @param orderId  订单ID
     * @param context
     */
    public void buyerComfimGoods(String orderId, final Context context) {

        // When offline, no request is made; a toast is shown and an empty event is still posted so
        // the waiting subscriber can finish.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams requestParams = new RequestParams();
            String uri = String.format(httpUrl, confirm_store);
            requestParams.add("bid", LoginControl.getUserId());//买家id
            requestParams.add("orderId", orderId);//订单id
            requestParams.add("token", LoginControl.getToken());

            L.e("买家确认收货url=" + uri);
            checkClient(client, context);
            client.post(context, uri, requestParams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    L.e(getClass().getName(), "买家确认收货" + responseString);
                    BuyerComfimGoodsEvent buyerComfimGoodsEvent;
                    try {
                        // A reply that fastjson cannot map throws into the catch below, which
                        // posts an empty event in place of the parsed one.
                        buyerComfimGoodsEvent = JSON.parseObject(responseString,
                                BuyerComfimGoodsEvent.class);
                        // Sticky posting keeps the last event, so a subscriber that registers
                        // after the reply arrives still receives it.
                        EventBus.getDefault().postSticky(buyerComfimGoodsEvent);
                        L.e(getClass().getName(), "买家确认收货=" + buyerComfimGoodsEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new BuyerComfimGoodsEvent());

                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    L.e(getClass().getName(), "statusCode" + statusCode + "headers" + headers + "responseString" + responseString);
                    // HTTP errors and network failures end the same way as a parse error: an empty
                    // event with no server data.
                    EventBus.getDefault().postSticky(new BuyerComfimGoodsEvent());

                }
            });

        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new BuyerComfimGoodsEvent());
        }

    }

    /**
     * Queries one page of the order list; pageNo, pageSize and type are sent as given. The log
     * text labels type values as 0 awaiting payment, 1 awaiting shipment, 2 awaiting receipt, and
     * 6 all orders.
     */
    public void fastSellerOrderList(final String pageNo, final String pageSize, final String type, final Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams requestParams = new RequestParams();
            String uri = String.format(httpUrl, list_fast);
            requestParams.add("bid", LoginControl.getUserId());
            requestParams.add("token", LoginControl.getToken());
            requestParams.add("pageNo", pageNo);
            requestParams.add("pageSize", pageSize);
            requestParams.add("type", type);
            checkClient(client, context);
            L.e(getClass().getName(), "uri=" + uri);
            client.post(context, uri, requestParams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    L.e("订单列表服务器数据：" + responseString);
                    SellerOrderListEvent sellerOrderListEvent;
                    try {
                        sellerOrderListEvent = JSON.parseObject(responseString,
                                SellerOrderListEvent.class);
                        // Overwrites whatever the parser put in type, so the event always carries
                        // the caller's type and a subscriber showing several lists can route it.
                        sellerOrderListEvent.type = type;
                        L.e(getClass().getName(), "v2版本卖家查询订单集合=" + sellerOrderListEvent.toString());
                        EventBus.getDefault().postSticky(sellerOrderListEvent);
                        L.e(getClass().getName(), "成功0代付款,1待发货,2代收货,6全部订单>>>" + sellerOrderListEvent.type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse error a fresh event is still tagged with the caller's type,
                        // so the right list can stop loading.
                        sellerOrderListEvent = new SellerOrderListEvent();
                        sellerOrderListEvent.type = type;
                        L.e(getClass().getName(), "解析失败0代付款,1待发货,2代收货,6全部订单>>>" + sellerOrderListEvent.type);
                        EventBus.getDefault().postSticky(sellerOrderListEvent);

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    L.e(getClass().getName(), "联网失败0代付款,1待发货,2代收货,6全部订单>>>" + type + "===" + "statusCode" + statusCode + "     headers" + headers + "    responseString" + responseString);
                    // On failure the event is likewise empty but tagged with type.
                    SellerOrderListEvent sellerOrderListEvent = new SellerOrderListEvent();
                    sellerOrderListEvent.type = type;
                    EventBus.getDefault().postSticky(sellerOrderListEvent);
                }
            });
        } else {
            // Offline, no toast is shown here, unlike the other two requests; only the tagged
            // empty event is posted.
            SellerOrderListEvent sellerOrderListEvent = new SellerOrderListEvent();
            sellerOrderListEvent.type = type;
            L.e(getClass().getName(), "没有网络0代付款,1待发货,2代收货,3全部订单>>>" + sellerOrderListEvent.type);
            EventBus.getDefault().postSticky(sellerOrderListEvent);
        }
    }


    /**
     * 取消订单
     *
     * @param orderId 订单ID
     * @param context
     */
    public void cancelOrder(String orderId, final Context context) {
        // Follows the same pattern as buyerComfimGoods, with its own path and CancelOrderEvent as
        // the reply type.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {
            RequestParams requestParams = new RequestParams();
            String uri = String.format(httpUrl, cancel_store);
            requestParams.add("bid", LoginControl.getUserId());//买家的ID
            requestParams.add("orderId", orderId);
            requestParams.add("token", LoginControl.getToken());
            L.e("取消订单url=" + uri);
            checkClient(client, context);
            client.post(context, uri, requestParams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    L.e(getClass().getName(), "取消订单" + responseString);
                    CancelOrderEvent cancelOrderEvent;
                    try {
                        cancelOrderEvent = JSON.parseObject(responseString,
                                CancelOrderEvent.class);
                        EventBus.getDefault().postSticky(cancelOrderEvent);
                        L.e(getClass().getName(), "取消订单=" + cancelOrderEvent.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().postSticky(new CancelOrderEvent());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    L.e(getClass().getName(), "statusCode" + statusCode + "headers" + headers + "responseString" + responseString);
                    EventBus.getDefault().postSticky(new CancelOrderEvent());
                }
            });

        } else {
            Toast.makeText(context, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new CancelOrderEvent());
        }

    }

    /**
     * Builds a User-Agent such as "shopapp/2.0/1.1.1(Pixel;13;1080*1920)" from app version name,
     * fixed agent version, device model, Android release, and screen width*height.
     */
    public static String getUserAgentDate(Context context) {
        String appNo = null;
        PackageManager pm = context.getPackageManager();
        String agentVersion = "1.1.1";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws, appNo stays null and the string contains "null" in its
            // place.
            appNo = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String mobileModel = Build.MODEL;

        String systemVersion = Build.VERSION.RELEASE;
        // The context is cast to Activity to reach its window manager, so callers must pass an
        // Activity.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();
        String httpAgent = "shopapp" + "/" + appNo + "/" + agentVersion + "(" + mobileModel + ";" + systemVersion + ";" + screenWidth + "*" + screenHeight + ")";
        return httpAgent;
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized SellerOrderHttp getInstance() {
        if (fastSellerHttp == null) {
            fastSellerHttp = new SellerOrderHttp();
        }
        return fastSellerHttp;
    }

    /**
     * Recomputes the User-Agent on each call, so the screen size and version are read fresh for
     * every request.
     */
    public void checkClient(AsyncHttpClient clients, Context context) {
        if (clients == null) {
            clients = new AsyncHttpClient();
        }
        clients.addHeader("User-Agent", getUserAgentDate(context));
    }


}
