/*
 * Provides static helpers for order actions: confirming and sending an order cancellation, and
 * opening the phone dialer. showCancelOrderAlert shows a bottom-aligned custom dialog whose
 * confirm button dismisses it and calls cancelOrder, which passes the order id to the shared
 * SellerOrderHttp instance. callPhone starts a dial intent for a non-blank number.
 */
package plugin.order.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import plugin.order.R;
import plugin.order.bean.SellerOrderListEvent;
import plugin.order.http.SellerOrderHttp;

/**
 * 订单提示框类
 */
public class OrderAlertDialog {
    /**
     * Sends only the order id to the shared SellerOrderHttp instance; context goes along with it.
     */
    public static void cancelOrder(final Context context, final SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity order) {
        SellerOrderHttp.getInstance().cancelOrder(order.orderId,context);
    }

    public static void showCancelOrderAlert(final Context context, final SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity order) {

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, so the custom layout is set
        // on the already created window.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.pop_cancel_order);
        window.setGravity(Gravity.BOTTOM);
        TextView orderDialogFacetrans = (TextView) window.findViewById(R.id.order_dialog_facetrans);
        TextView order_dialog_ok = (TextView) window.findViewById(R.id.order_dialog_ok);
        TextView tv_cancel = (TextView) window.findViewById(R.id.order_dialog_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        order_dialog_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog closes before the cancel request is sent, whatever the request's
                // outcome.
                dlg.dismiss();
                cancelOrder(context, order);
            }
        });
    }

    public static void callPhone(Context context, String phoneNum) {
        // A null, empty or whitespace-only number returns without opening anything.
        if (phoneNum == null || phoneNum.trim().equals("")) {
            return;
        }
        String s = phoneNum.trim();
        // ACTION_DIAL opens the dialer with the trimmed number filled in; it does not place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
        // The new-task flag lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
