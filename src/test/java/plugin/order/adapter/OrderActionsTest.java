/*
 * Taps the order actions on the rows of the first tab for buyer 1001 and checks what follows:
 * toasts, started intents, chat messages and the reloaded list. Each test opens the order manager
 * without order_type and waits for the first list reply before tapping. Row 0 offers cancel and
 * pay, row 1 a shipping reminder and row 2 confirm receipt. Replies are sticky events that each
 * wait removes, so a second wait for the same kind needs a new reply.
 */
package plugin.order.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinMessage;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import plugin.order.Host;
import plugin.order.R;
import plugin.order.bean.BuyerComfimGoodsEvent;
import plugin.order.bean.CancelOrderEvent;
import plugin.order.bean.SellerOrderListEvent;
import plugin.order.view.OrderAlertDialog;

/** The order actions, tapped on the rows of the 全部订单 tab of buyer 1001. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    /**
     * Before each test the rule starts the HTTP server and signs buyer 1001 in. After each test it
     * closes the screen and stops the server.
     */
    @Rule
    public Host host = new Host("1001");

    private RecyclerView list;

    @Before
    public void openAllOrders() throws Exception {
        // The page is shown as soon as the activity is set up, so the list can be found before any
        // data arrives. Waiting for the list reply then ensures rows exist before a tap.
        list = (RecyclerView) Host.page(host.open(new Intent())).findViewById(R.id.recyclerview);
        Host.awaitReply(SellerOrderListEvent.class);
    }

    private void tap(int row, int button) {
        // Host.row scrolls the row into view first, so its view holder exists before the button is
        // clicked.
        Host.row(list, row).findViewById(button).performClick();
    }

    private AlertDialog cancelDialog() {
        // Row 0's left button opens the cancel confirmation, taken as the latest AlertDialog that
        // Robolectric recorded.
        tap(0, R.id.btn_seller_order_itemleft);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent started() {
        // Pops the next activity start recorded on the application, or returns null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cancelAsksAtTheBottomThenCancelsAndReloads() throws Exception {
        AlertDialog dialog = cancelDialog();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        dialog.findViewById(R.id.order_dialog_ok).performClick();
        // OK dismisses the dialog before the cancel reply arrives.
        assertFalse(dialog.isShowing());
        Host.awaitReply(CancelOrderEvent.class);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // A successful cancel triggers a reload, awaited as a second list reply; only after it
        // does row 0 read 已取消.
        Host.awaitReply(SellerOrderListEvent.class);
        assertEquals("已取消", Host.status(list, 0));
    }

    @Test
    public void payStartsTheWalletPluginWithTheOrder() {
        // Pay is expected to start the wallet plug-in with the order id, its total as a
        // two-decimal string and flag "0".
        tap(0, R.id.btn_seller_order_itemright);
        Intent intent = started();
        assertEquals("plugin.wallet", intent.getPackage());
        assertEquals("5001", intent.getStringExtra("orderId"));
        assertEquals("69.50", intent.getStringExtra("orderMoney"));
        assertEquals("0", intent.getStringExtra("orderFlag"));
    }

    @Test
    public void remindSendsAChatMessageAtMostThreeTimesADay() {
        // getConversation returns the same live list on each call, so its size reflects messages
        // added by the taps.
        List<SixinMessage> chat = SixinChatAPI.getInstance().getConversation("shop2002");
        int before = chat.size();
        for (int i = 0; i < 3; i++) {
            tap(1, R.id.btn_seller_order_itemright);
            assertEquals("提醒发货成功!", ShadowToast.getTextOfLatestToast());
        }
        // Three taps add exactly three messages, and the last one carries the reminder text and
        // was marked sent.
        assertEquals(before + 3, chat.size());
        SixinMessage last = chat.get(chat.size() - 1);
        assertEquals("请尽快发货!", last.messagebody);
        assertTrue(last.sent);

        // A fourth tap on the same day is refused with a toast and adds no message.
        tap(1, R.id.btn_seller_order_itemright);
        assertEquals("当天提醒发货不能超过3次!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 3, chat.size());

        // The three were yesterday's: a new day allows reminders again.
        RuntimeEnvironment.getApplication().getSharedPreferences("plugin.order", Context.MODE_PRIVATE).edit()
                .putLong("lastnotifytimeshop2002", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        // The last reminder time is kept under "lastnotifytime" plus the chat id in the
        // plugin.order preferences. Backdating it by 24 hours lets the next tap send again, making
        // four messages.
        tap(1, R.id.btn_seller_order_itemright);
        assertEquals("提醒发货成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 4, chat.size());
    }

    @Test
    public void confirmReceiptConfirmsAndReloads() throws Exception {
        // Row 2 holds the order waiting for receipt; confirming shows the success toast and
        // reloads the list in place.
        tap(2, R.id.btn_seller_order_itemright);
        Host.awaitReply(BuyerComfimGoodsEvent.class);
        assertEquals("收货成功！", ShadowToast.getTextOfLatestToast());
        Host.awaitReply(SellerOrderListEvent.class);
        assertEquals("交易完成", Host.status(list, 2));
    }

    @Test
    public void dialogCancelSendsNothingAndFailureRepliesShowTheFailure() throws Exception {
        AlertDialog dialog = cancelDialog();
        dialog.findViewById(R.id.order_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The sleep and the looper drain give any stray request time to reply before the check
        // that no CancelOrderEvent arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(EventBus.getDefault().getStickyEvent(CancelOrderEvent.class));

        // Another of the buyer's devices cancelled and confirmed these orders already.
        host.post("quick/order/cancerOrder", "bid=1001&orderId=5001");
        // Both orders are already changed on the server, so the screen's own cancel and confirm
        // requests are refused and the failure toasts show.
        host.post("quick/order/confirmOrder", "bid=1001&orderId=5003");
        cancelDialog().findViewById(R.id.order_dialog_ok).performClick();
        Host.awaitReply(CancelOrderEvent.class);
        assertEquals("取消失败！", ShadowToast.getTextOfLatestToast());
        tap(2, R.id.btn_seller_order_itemright);
        Host.awaitReply(BuyerComfimGoodsEvent.class);
        assertEquals("收货失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkCancelAndConfirmShowTheNetworkFailure() throws Exception {
        Host.networkOff();
        // With no active network, both actions fail at once without a reply to wait for: the
        // network toast shows first, then the failure toast.
        cancelDialog().findViewById(R.id.order_dialog_ok).performClick();
        assertTrue(ShadowToast.showedToast("亲，网络请求失败，请检查网络连接之后再试"));
        assertEquals("取消失败！", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the confirm check cannot be met by the toasts from the
        // cancel.
        ShadowToast.reset();
        tap(2, R.id.btn_seller_order_itemright);
        assertTrue(ShadowToast.showedToast("亲，网络请求失败，请检查网络连接之后再试"));
        assertEquals("收货失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnOrderOpensItsDetailPage() {
        // A tap on the row body rather than a button opens the order's detail page as a VIEW
        // intent. Its URL carries the order id, the buyer's token and id, and type=android.
        Host.row(list, 0).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://web.shop.example/user/order-detail?orderId=5001&token=token1001&buyer_bid=1001&type=android",
                intent.getDataString());
    }

    @Test
    public void callPhoneOpensTheDialerWithTheTrimmedNumber() {
        Context context = RuntimeEnvironment.getApplication();
        OrderAlertDialog.callPhone(context, null);
        OrderAlertDialog.callPhone(context, "  ");
        // A null or blank number starts no activity, so started() returns null.
        assertNull(started());
        // Spaces around the number are trimmed before it becomes the tel: URI.
        OrderAlertDialog.callPhone(context, " 10086 ");
        Intent intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }
}
