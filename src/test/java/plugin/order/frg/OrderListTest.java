/*
 * Checks how an order-manager tab loads, shows, refreshes and pages its order list against the
 * HTTP server that Host runs. open starts the manager on one tab and keeps that tab's content view
 * and RecyclerView. Tests then poll the adapter count or wait for the list reply. Page one holds
 * 10 orders and page two adds 2, so counts of 10 and 12 mean one and two pages loaded.
 */
package plugin.order.frg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import core.chat.control.LoginControl;
import core.chat.views.ptr.PtrFrameLayout;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.order.Host;
import plugin.order.R;
import plugin.order.bean.SellerOrderListEvent;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Rule
    public Host host = new Host("1001");

    private View page;
    private RecyclerView list;

    private void open(int tab) {
        // The tab index travels as order_type; page and list are looked up afresh because each
        // test opens its own screen.
        page = Host.page(host.open(new Intent().putExtra("order_type", tab)));
        list = (RecyclerView) page.findViewById(R.id.recyclerview);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /**
     * The empty-list view is VISIBLE when the tab has no orders and GONE otherwise.
     */
    private int noData() {
        return page.findViewById(R.id.seller_id_comment_nodata_rl).getVisibility();
    }

    @Test
    public void allTabListsPageOneWithEachStatusAndItsButtons() throws Exception {
        open(0);
        Host.await(() -> count() == 10);
        // A row reads order number, then status, then name, price, quantity label and count for
        // each item, then the total and the buttons for that status. Finished, cancelled and
        // refunded rows show no buttons.
        assertEquals("订单号20261210101|未付款|红富士苹果|￥ 29.90| 数量: |x1|赣南脐橙|￥ 19.80| 数量: |x2|总金额:69.50|取消订单|付款",
                Host.texts(Host.row(list, 0)));
        assertEquals("订单号20261210102|待发货|中性笔|￥ 12.00| 数量: |x2|总金额:24.00|提醒发货", Host.texts(Host.row(list, 1)));
        assertEquals("订单号20261210103|待收货|保温杯|￥ 69.00| 数量: |x1|毛巾|￥ 25.00| 数量: |x1|总金额:94.00|确认收货",
                Host.texts(Host.row(list, 2)));
        assertEquals("订单号20261210104|交易完成|猕猴桃|￥ 36.00| 数量: |x1|总金额:36.00", Host.texts(Host.row(list, 3)));
        assertEquals("订单号20261210105|已取消|笔记本|￥ 8.50| 数量: |x3|总金额:25.50", Host.texts(Host.row(list, 4)));
        assertEquals("订单号20261210106|已退款|收纳盒|￥ 45.00| 数量: |x1|总金额:45.00", Host.texts(Host.row(list, 5)));
        assertEquals(View.GONE, noData());
    }

    @Test
    public void aTabWithoutOrdersShowsTheNoDataView() throws Exception {
        // Signing in as 1002 after the rule signed in 1001 makes the screen load buyer 1002's
        // orders, whose tab 2 is empty.
        LoginControl.signIn("1002", "token1002");
        open(2);
        Host.awaitReply(SellerOrderListEvent.class);
        assertEquals(0, count());
        assertEquals(View.VISIBLE, noData());
    }

    @Test
    public void pullingDownReloadsPageOneInPlaceOfTheList() throws Exception {
        open(0);
        Host.await(() -> count() == 10);
        // The order is cancelled on the server behind the list's back, so only a reload can show
        // 已取消 on row 0.
        host.post("quick/order/cancerOrder", "bid=1001&orderId=5001&token=token1001");
        PtrFrameLayout ptr = (PtrFrameLayout) page.findViewById(R.id.ptrframelayout);
        Host.pullDown(ptr);
        // The wait also covers the refresh indicator closing. The count staying at 10 shows that
        // the reload replaced page one rather than appending to it.
        Host.await(() -> "已取消".equals(Host.status(list, 0)) && !ptr.isRefreshing());
        assertEquals(10, count());
    }

    @Test
    public void scrollingToTheBottomShowsTheFooterAndAppendsPageTwo() throws Exception {
        open(0);
        Host.await(() -> count() == 10);
        View footer = page.findViewById(R.id.footview);
        list.smoothScrollToPosition(9);
        // Task by task, so that the footer is seen before the reply to page 2 hides it.
        for (int i = 0; i < 10000 && footer.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Page two brings 2 more rows, and the footer hides once they arrive.
        Host.await(() -> count() == 12 && footer.getVisibility() == View.GONE);
        assertEquals("订单号20261210112|待发货|收纳盒|￥ 45.00| 数量: |x2|总金额:90.00|提醒发货", Host.texts(Host.row(list, 11)));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageNextTime() throws Exception {
        open(0);
        Host.await(() -> count() == 10);
        // Page one's reply is still sticky, so it is removed; the next wait then sees only the
        // failed page-two reply.
        EventBus.getDefault().removeStickyEvent(SellerOrderListEvent.class);
        Host.networkOff();
        list.smoothScrollToPosition(9);
        Host.awaitReply(SellerOrderListEvent.class);
        Host.networkOn();
        // Scrolling back to row 0 lets the next scroll to row 9 reach the bottom again and ask for
        // more.
        Host.row(list, 0);
        list.smoothScrollToPosition(9);
        // A count of 12 means the retry fetched page two, the page that had failed.
        Host.await(() -> count() == 12);
    }

    @Test
    public void withoutNetworkTheListEndsEmptyAndTheRefreshCloses() throws Exception {
        Host.networkOff();
        open(0);
        // With the network off before opening, the first load fails at once, so the empty view is
        // visible without any wait.
        assertEquals(View.VISIBLE, noData());
        PtrFrameLayout ptr = (PtrFrameLayout) page.findViewById(R.id.ptrframelayout);
        TextView headerTitle = (TextView) ptr.getHeaderView().findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        Host.pullDown(ptr);
        Host.await(() -> !ptr.isRefreshing());
        // The pull ends with the header showing its refresh-complete text, and the list stays
        // empty.
        assertEquals(ptr.getResources().getString(in.srain.cube.views.ptr.R.string.cube_ptr_refresh_complete),
                headerTitle.getText().toString());
        assertEquals(0, count());
        assertEquals(View.VISIBLE, noData());
    }
}
