/*
 * Supplies six order-list pages to a ViewPager, each a new OrderFragment whose string "type"
 * argument selects which orders it lists.
 */
package plugin.order.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import plugin.order.frg.OrderFragment;

/**
 * 对应订单状态的适配器，状态有以下几种：
 * 全部，0：未付款 1：待发货 2：待收货 3：交易完成 4：已取消 5：已退款
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();

        int value  = position == 0?6:position-1;    //第一页为全部订单(6)，其余页为状态 position-1
        bundle.putString("type", ""+(value));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty body skips FragmentPagerAdapter's usual detach, so fragments for pages swiped away
     * stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面
    }

    @Override
    public int getCount() {
        // Positions 0–5 map to types "6" and "0"–"4", so status 5 gets no page.
        return 6;
    }
}
