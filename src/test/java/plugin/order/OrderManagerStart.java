package plugin.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.order.bean.SellerOrderListEvent;
import plugin.order.ui.OrderManagerActivity;

/**
 * The start: does the host app's part (the shop API stand-in, the signed-in buyer, the order
 * manager started with order_type) and prints what the screen shows. Not a test; run it with
 * mvn test -Dtest=OrderManagerStart [-Dorder_type=0..5] [-Dbuyer=1001|1002]
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerStart {
    @Rule
    public Host host = new Host(System.getProperty("buyer", "1001"));

    @Test
    public void start() throws Exception {
        OrderManagerActivity activity = host.open(new Intent().putExtra("order_type", Integer.getInteger("order_type", 0)));
        Host.awaitReply(SellerOrderListEvent.class);

        StringBuilder tabs = new StringBuilder();
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.seller_ordermanager_radiogroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton tab = (RadioButton) group.getChildAt(i);
            tabs.append(tab.isChecked() ? " [" + tab.getText() + "]" : " " + tab.getText());
        }
        System.out.println("Tabs:" + tabs);

        View page = Host.page(activity);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println("Order " + (i + 1) + ": " + Host.texts(Host.row(list, i)));
        }
        if (list.getAdapter().getItemCount() == 0) {
            System.out.println(Host.texts(page.findViewById(R.id.seller_id_comment_nodata_rl)));
        }
    }
}
