/*
 * Builds the order list for one status tab on first display, paging through the seller order list
 * into a RecyclerView. Pull-to-refresh and scroll-to-bottom callbacks set pageNO and call getData,
 * which asks SellerOrderHttp for that page. The answer arrives as a SellerOrderListEvent on the
 * EventBus main thread. That handler keeps only events of its own type, replaces or appends to the
 * list shared with the adapter, notifies it, then resets the refresh footer and the empty-state
 * view. Cancel and confirm-receipt events reload from page 1.
 */
package plugin.order.frg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import core.chat.fragment.LazyFragment;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.views.ptr.PtrFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import plugin.order.R;
import plugin.order.adapter.OrderRecycleViewAdapter;
import plugin.order.bean.BuyerComfimGoodsEvent;
import plugin.order.bean.CancelOrderEvent;
import plugin.order.bean.SellerOrderListEvent;
import plugin.order.http.SellerOrderHttp;
import plugin.order.tools.RecycleViewInit;

public class OrderFragment extends LazyFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    RecycleViewInit recycleViewInit;
    /**
     * Same instance handed to the adapter, so changes here show after notifyDataSetChanged without
     * passing a new list.
     */
    private List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> list = new ArrayList<>();
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout fl_order_ptr;
    @Bind(R.id.footview)
    View footView;
    @Bind(R.id.seller_id_comment_nodata_rl)
    RelativeLayout sellerIdCommentNodataRl;
    /**
     * 1-based page counter, and page 1 means the list is replaced rather than appended.
     */
    public int pageNO = 1;
    /**
     * Replaced in getType from the arguments, which default to "0" when the key is absent.
     */
    public String type = "6";
    private String pagesize = "10";
    private String TAG = "OrderFragmentTAG======";
    OrderRecycleViewAdapter adapter;
    /**
     * Set from the response count only when a first page arrives.
     */
    private int count = 0;//总条数

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        ButterKnife.bind(this, getContentView());
        // Registration comes before getData so the list event for the first request can reach this
        // fragment.
        EventBus.getDefault().register(this);
        getType();
        adapter = new OrderRecycleViewAdapter(getActivity(), list);
        init();
        getData();
        // Runs before the response arrives, so with an empty list the no-data layout shows until
        // the first page lands.
        refreeshUI();
    }


    public void getType() {
        // getArguments is dereferenced directly, so the fragment must be created with an argument
        // Bundle.
        type = getArguments().getString("type", "0");
        L.e(this.getClass().getName(), TAG + "0代付款,1待发货,2代收货,6全部订单>>>" + type);
    }

    /**
     * 配置RecycleView信息
     */
    public void init() {
        // Needs the views bound and the adapter built, which is why it runs after ButterKnife.bind
        // and adapter creation.
        recycleViewInit = new RecycleViewInit(getActivity(), recyclerView, fl_order_ptr, footView, adapter);
        recycleViewInit.setOnFreshLitener(new RecycleViewInit.OnFreshLitener() {
            @Override
            public void onBottom() {
                // Advanced before the request, and a failed answer steps it back; for example, a
                // failure while loading page 3 returns pageNO to 2.
                pageNO++;
                L.e(this.getClass().getName(), TAG + "上拉加载pageNO + " + pageNO);
                getData();
            }

            @Override
            public void onTop() {
                // Resets to page 1 so the handler clears the list and rereads the total count.
                pageNO = 1;
                L.e(this.getClass().getName(), TAG + "下拉刷新pageNO+" + pageNO);
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Sends page and page size as strings, and the result comes back only through
        // onEventMainThread.
        SellerOrderHttp.getInstance().fastSellerOrderList(pageNO + "", pagesize, type, getActivity());
    }

    public void onEventMainThread(SellerOrderListEvent event) {
        // Only pages requested with this fragment's type are handled here; other tabs' events are
        // ignored entirely, including refreeshUI.
        if (type.equals(event.type)) {
            L.e(this.getClass().getName(), TAG + "1110代付款,1待发货,2代收货,6全部订单回调>>>" + type);
            if (event.QuickBaseResponse != null && "0".equals(event.QuickBaseResponse.code)) {
                List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> quickV3OrderList = event.QuickBaseResponse.quickV3OrderList;
                L.e("quickV3OrderList  " + quickV3OrderList + "   quickV3OrderList==" + (quickV3OrderList == null ? 0 : quickV3OrderList.size()));
                if (quickV3OrderList != null) {
                    // A page-1 answer replaces the list, and later pages append; after two
                    // successful pages of 10, the list holds 20 orders.
                    if (pageNO == 1) {
                        list.clear();
                        count = Integer.parseInt(event.QuickBaseResponse.count);
                    }
                    list.addAll(quickV3OrderList);
                    L.e("执行了数据刷新");
                    adapter.notifyDataSetChanged();
                }
            } else if (pageNO > 1) {
                // A failed load-more gives its page back, so the next one asks for it again.
                pageNO--;
            }
            L.e("event" + event.toString());
            // Stops the refresh indicator and updates the empty state after every matching answer,
            // whether it succeeded or failed.
            refreeshUI();
        }
    }

    /**
     * 订单取消
     */
    public void onEventMainThread(CancelOrderEvent event) {
        // This event carries no type, so every registered OrderFragment shows the toast and
        // reloads from page 1.
        if (event.quickBaseResponse != null && "0".equals(event.quickBaseResponse.code)) {
            T.s(getActivity(), "取消成功！");
            pageNO = 1;
            getData();
        } else {
            T.s(getActivity(), "取消失败！");
        }
    }

    /**
     * 买家确认收货
     */
    public void onEventMainThread(BuyerComfimGoodsEvent event) {
        // Like the cancel handler, this reloads page 1 in every registered fragment.
        if (event.quickBaseResponse != null && "0".equals(event.quickBaseResponse.code)) {
            T.s(getActivity(), "收货成功！");
            pageNO = 1;
            getData();
        } else {
            T.s(getActivity(), "收货失败！");
        }
    }

    public void refreeshUI() {
        if (fl_order_ptr != null) {
            fl_order_ptr.refreshComplete();
        }
        if (footView.getVisibility() == View.VISIBLE) {
            footView.setVisibility(View.GONE);
        }
        // The list field is created at declaration and only cleared or added to in this class, so
        // size alone decides whether the empty-state layout shows.
        if (list.size() == 0 || list == null) {
            if (sellerIdCommentNodataRl != null) {
                sellerIdCommentNodataRl.setVisibility(View.VISIBLE);
            }
        } else {
            if (sellerIdCommentNodataRl != null) {
                sellerIdCommentNodataRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further main-thread events from reaching a fragment whose views are
        // about to be unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
