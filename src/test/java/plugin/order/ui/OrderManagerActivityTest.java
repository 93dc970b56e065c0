/*
 * Checks the order manager's tab bar and pager: which tab a start opens on, that tabs and pages
 * follow each other, and the back control. assertOpenOn requires all six titles in order. Only the
 * expected tab may be checked and red, with the rest dark, and the ViewPager must show the same
 * index.
 */
package plugin.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.order.Host;
import plugin.order.R;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {
    @Rule
    public Host host = new Host("1001");

    /**
     * Tab titles in display order; index i is the tab that order_type i opens.
     */
    private static final String[] TITLES = {"全部订单", "待付款", "待发货", "待收货", "交易完成", "交易关闭"};

    private void assertOpenOn(OrderManagerActivity activity, int tab) {
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.seller_ordermanager_radiogroup);
        assertEquals(6, group.getChildCount());
        int red = activity.getResources().getColor(R.color.red_text);
        int dark = activity.getResources().getColor(R.color.dark_text);
        for (int i = 0; i < 6; i++) {
            RadioButton radio = (RadioButton) group.getChildAt(i);
            assertEquals(TITLES[i], radio.getText().toString());
            assertEquals(i == tab, radio.isChecked());
            assertEquals(i == tab ? red : dark, radio.getCurrentTextColor());
        }
        assertEquals(tab, ((ViewPager) activity.findViewById(R.id.vp_ordermanager)).getCurrentItem());
    }

    @Test
    public void opensOnTheTabThatOrderTypeNames() {
        assertOpenOn(host.open(new Intent().putExtra("order_type", 2)), 2);
    }

    @Test
    public void opensOnTheFirstTabWithoutOrderType() {
        assertOpenOn(host.open(new Intent()), 0);
    }

    @Test
    public void tappingATabShowsItsPageAndSwipingChecksItsTab() throws Exception {
        OrderManagerActivity activity = host.open(new Intent());
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.seller_ordermanager_radiogroup);
        // Clicking the fourth tab must move the pager to page 3 and stretch the red underline to
        // that tab's width.
        group.getChildAt(3).performClick();
        assertOpenOn(activity, 3);
        assertEquals(group.getChildAt(3).getWidth(), activity.findViewById(R.id.ordermanager_redline).getLayoutParams().width);
        RecyclerView list = (RecyclerView) Host.page(activity).findViewById(R.id.recyclerview);
        // Buyer 1001 has two orders waiting for receipt, and the second is labelled 待收货.
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("待收货", Host.status(list, 1));

        ((ViewPager) activity.findViewById(R.id.vp_ordermanager)).setCurrentItem(1);
        // Changing the pager's page, as a swipe does, must check the matching tab in turn.
        assertOpenOn(activity, 1);
    }

    @Test
    public void theBackControlClosesTheScreen() {
        OrderManagerActivity activity = host.open(new Intent());
        // iv_title_activity_left is the back control; clicking it is expected to finish the
        // activity.
        activity.findViewById(R.id.iv_title_activity_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
