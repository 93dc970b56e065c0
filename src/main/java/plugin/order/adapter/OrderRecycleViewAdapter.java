/*
 * Fills RecyclerView rows from a list of order entries: each row shows the order code, a status
 * label, the total price and one inflated sub-view per goods item. onBindViewHolder clears the
 * goods container, wires the click handlers, then lets getStatus set both the label and which
 * action buttons show, so button visibility and button behaviour both depend on the same status
 * string. A row click opens an order-detail web page. The right button pays through the wallet
 * plugin, sends a chat reminder to ship, or confirms receipt; the left button opens a cancel
 * dialog.
 */
package plugin.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.time.ABTimeUtil;
import core.chat.utils.ABPrefsUtil;
import core.dl.internal.DLIntent;
import core.util.StartKnownPlugin;

import java.util.ArrayList;
import java.util.List;

import plugin.order.R;
import plugin.order.bean.SellerOrderListEvent;
import plugin.order.http.SellerOrderHttp;
import plugin.order.tools.ImageLoaderUtil;
import plugin.order.view.OrderAlertDialog;

/**
 * 订单管理适配器
 */
public class OrderRecycleViewAdapter extends RecyclerView.Adapter<OrderRecycleViewAdapter.ViewHolder>{
    /**
     * The empty default is replaced by the constructor argument, which is held by reference rather
     * than copied; getItemCount calls size() on it, so a null list fails there.
     */
    private List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> list = new ArrayList<>();
    public Context context;

    public OrderRecycleViewAdapter(Context context, List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> list){
        this.context = context;
        this.list = list;
        // Runs before any row is bound, because addGoodsList shows goods images through the shared
        // ImageLoader instance with options from the same helper.
        ImageLoaderUtil.initImageLoader(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView's layout params
        // apply while leaving the attach step to the RecyclerView.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sellerorder_manager, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Holders are recycled, so the container can still hold the goods views of the order this
        // holder showed before; clearing first stops them from piling up.
        viewHolder.seller_dynamic_addorder.removeAllViews();
        SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity entity = list.get(i);
        // Listeners are set again on every bind so that they capture this position's entity rather
        // than the one a recycled holder last showed.
        setOnClick(viewHolder, entity);
        viewHolder.seller_order_tv_ordernum.setText("订单号"+entity.code);
        // getStatus also sets which buttons are visible, so it must run on every bind and not only
        // when the label changes.
        viewHolder.seller_order_tv_status.setText(getStatus(entity.status,viewHolder));
        viewHolder.totalmoney.setText("总金额:"+entity.totalPrice);
        addGoodsList(viewHolder, entity);

    }

    /**
     * Both buttons are hidden first and then revealed per status, because a reused holder keeps
     * its last visibility. For example, "1" gives "待发货" with only the right button shown, labelled
     * "提醒发货". An empty or unknown status gives an empty label and no buttons.
     */
    public String getStatus(String status,ViewHolder viewHolder){
        String orderstatus = "";
        viewHolder.seller_order_itemright.setVisibility(View.GONE);
        viewHolder.seller_order_itemleft.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(status)){
            switch (status){
                case "0":
                    orderstatus = "未付款";
                    viewHolder.seller_order_itemleft.setVisibility(View.VISIBLE);
                    viewHolder.seller_order_itemleft.setText("取消订单");
                    viewHolder.seller_order_itemright.setText("付款");
                    viewHolder.seller_order_itemright.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    orderstatus = "待发货";
                    viewHolder.seller_order_itemright.setVisibility(View.VISIBLE);
                    viewHolder.seller_order_itemright.setText("提醒发货");
                    break;
                case "2":
                    orderstatus = "待收货";
                    viewHolder.seller_order_itemright.setVisibility(View.VISIBLE);
                    viewHolder.seller_order_itemright.setText("确认收货");
                    break;
                case "3":
                    orderstatus = "交易完成";
                    break;
                case "4":
                    orderstatus = "已取消";
                    break;
                case "5":
                    orderstatus = "已退款";
                    break;

            }
        }
        return orderstatus;
    }

    public void addGoodsList(ViewHolder viewHolder, SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity entity){
        List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity.V3GoodsBeanListEntity> goodLists = entity.v3GoodsBeanList;

        // A null or empty goods list adds nothing, so the container stays empty after the clear in
        // onBindViewHolder.
        if (goodLists != null && goodLists.size() > 0){
            for (int i = 0;i < goodLists.size();i++){
                SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity.V3GoodsBeanListEntity goodEntity = goodLists.get(i);
                // With a null parent the XML root's layout_ attributes are not applied; the view
                // takes the container's default params when it is added below.
                View addrootView = LayoutInflater.from(context).inflate(R.layout.seller_item_orderlist, null);
                ImageLoader.getInstance().displayImage(goodEntity.goodImgUrl
                        , (ImageView) addrootView.findViewById(R.id.seller_order_good_ic)
                        , ImageLoaderUtil.getNormalImgOptions());
                TextView tv_goodinfo = (TextView)addrootView.findViewById(R.id.seller_order_good_tv_info);
                // Each sub-view is freshly inflated, so a field left unset here keeps the layout's
                // default text rather than a stale value.
                if (!TextUtils.isEmpty(goodEntity.goodName)){
                    tv_goodinfo.setText(goodEntity.goodName);
                }
                TextView tv_price = (TextView)addrootView.findViewById(R.id.seller_order_goodprice);
                if (!TextUtils.isEmpty(goodEntity.goodPrice)){
                    tv_price.setText("￥ "+goodEntity.goodPrice);
                }
                TextView tv_numinfo = (TextView)addrootView.findViewById(R.id.seller_order_good_specifications);
                tv_numinfo.setText(" 数量: ");
                TextView tv_num = (TextView) addrootView.findViewById(R.id.seller_order_good_num);
                if (!TextUtils.isEmpty(goodEntity.num)){
                    tv_num.setText("x"+goodEntity.num);
                }
                viewHolder.seller_dynamic_addorder.addView(addrootView);
            }
        }
    }

    public void setOnClick(ViewHolder viewHolder, final SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity entity){
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page is located only by orderId, through the URL the HTTP helper
                // builds.
                String orderDetailUrl = SellerOrderHttp.getInstance().getOrderDetailUrl(entity.orderId);
                StartKnownPlugin.startWebActivity(OrderRecycleViewAdapter.this.context,orderDetailUrl);
            }
        });
        viewHolder.seller_order_itemright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.ds(context, "状态是：" + entity.status);
                // The right button is visible only for "0", "1" and "2" (see getStatus), so these
                // are the only cases handled; an empty status keeps the button hidden.
                switch (entity.status){
                    case "0" :
                        T.ds(context,"跳转到支付插件");
                        DLIntent intent = new DLIntent();
                        intent.putExtra("orderId",entity.orderId);
                        intent.putExtra("orderMoney",entity.totalPrice);
                        // The wallet plugin receives the order id and total plus a fixed flag of
                        // "0".
                        intent.putExtra("orderFlag","0");
                        StartKnownPlugin.startPlugin(context,"plugin.wallet",intent);
                        break;
                    case "1" :
                        // The chat target is the app-name prefix joined to the order's uid. Both
                        // preference keys below are built from it, so the reminder limit is
                        // counted per target.
                        String toChatId = SixinChatConfig.appName + entity.uid;

                        String notifyTimestamp = "lastnotifytime"+toChatId;
                        String notifyNumbers = "notifytime" + toChatId;
                        ABPrefsUtil prefsUtil = ABPrefsUtil.getPrefsUtil("plugin.order");
                        long currentTime = System.currentTimeMillis();
                        // With nothing stored, the time defaults to now and the count defaults to
                        // 1, so a first reminder counts as the same day and passes the limit
                        // check.
                        long timestamp = prefsUtil.getLong(notifyTimestamp,currentTime);
                        int notifynum = prefsUtil.getInt(notifyNumbers,1);
                        //新的一天重新计数
                        if (!ABTimeUtil.isSameDay(timestamp,currentTime)){
                            notifynum = 1;
                        }
                        // The count starts at 1 and rises after each send: sends leave 2, 3 and 4
                        // stored. A fourth click on the same day sees 4 > 3 and stops, so three
                        // reminders a day get through; on a new day the count was reset to 1 just
                        // above.
                        if (ABTimeUtil.isSameDay(timestamp,currentTime) && notifynum > 3){
                            T.s(context,"当天提醒发货不能超过3次!");
                            return;
                        }
                        SixinMessage sixinMessage = SixinMessage.createSendMessage(SixinMessage.Type.TXT, toChatId);
                        TextMessageBody messagebody = new TextMessageBody("请尽快发货!");
                        sixinMessage.setMessagebody(messagebody.toString());
                        L.e(getClass().getName(), "提醒发货>>toChatId=" + toChatId + "   message=" + sixinMessage);
                        SixinChatAPI.getInstance().addMessage2(toChatId, sixinMessage);
                        SixinChatAPI.getInstance().sendMessage(sixinMessage);
                        // Time and count are written only after the message is sent, and commit
                        // persists them; the early return above writes nothing.
                        prefsUtil.putLong(notifyTimestamp,currentTime);
                        notifynum ++;
                        prefsUtil.putInt(notifyNumbers, notifynum);
                        prefsUtil.commit();
                        T.s(context,"提醒发货成功!");
                        break;
                    case "2" :
                        // Status "2" confirms receipt through the HTTP helper, passing the context
                        // along.
                        SellerOrderHttp.getInstance().buyerComfimGoods(entity.orderId, context);
                        break;
                }
            }
        });
        viewHolder.seller_order_itemleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.ds(context, "状态是：" + entity.status);
                // The left button is shown only for status "0", so the cancel dialog is the only
                // action.
                switch (entity.status){
                    case "0" :
                        OrderAlertDialog.showCancelOrderAlert(context,entity);
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding reuses the references instead of
     * searching the tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Hides the superclass's itemView field but is assigned the same view in the constructor.
         */
        public View itemView;
        public LinearLayout seller_dynamic_addorder;
        public TextView seller_order_tv_ordernum;
        public ImageView seller_order_good_ic;
        public TextView seller_order_good_tv_info;
        public TextView seller_order_goodprice;
        public RelativeLayout seller_order_rl_good_info;
        public TextView seller_order_good_num;
        public TextView totalmoney;
        public Button seller_order_itemleft;
        public Button seller_order_itemright;
        public TextView seller_order_good_specifications;
        public TextView seller_order_tv_status;

        public ViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            seller_dynamic_addorder = (LinearLayout) itemView.findViewById(R.id.seller_dynamic_addorder);
            seller_order_tv_ordernum = (TextView) itemView.findViewById(R.id.seller_order_tv_ordernum);
            seller_order_good_ic = (ImageView)itemView.findViewById(R.id.seller_order_good_ic);
            seller_order_good_tv_info = (TextView)itemView.findViewById(R.id.seller_order_good_tv_info);
            seller_order_goodprice = (TextView)itemView.findViewById(R.id.seller_order_goodprice);
            seller_order_good_specifications = (TextView)itemView.findViewById(R.id.seller_order_good_specifications);
            seller_order_good_num = (TextView)itemView.findViewById(R.id.seller_order_good_num);

            totalmoney = (TextView)itemView.findViewById(R.id.tv_seller_order_totalmoney);
            seller_order_itemleft = (Button)itemView.findViewById(R.id.btn_seller_order_itemleft);
            seller_order_itemright = (Button)itemView.findViewById(R.id.btn_seller_order_itemright);
            seller_order_rl_good_info = (RelativeLayout)itemView.findViewById(R.id.seller_order_rl_good_info);
            seller_order_tv_status = (TextView)itemView.findViewById(R.id.tv_seller_order_status);
        }
    }
}
