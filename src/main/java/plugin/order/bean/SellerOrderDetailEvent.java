/*
 * Holds the detail of one seller order: a status code and description, then the order's fields and
 * its list of goods, wrapped with a type tag. Every field is a public String, including prices,
 * times, counts and flags. Any arithmetic or comparison on them needs parsing first, and each
 * toString prints its fields for logging.
 */
package plugin.order.bean;

import java.util.List;

public class SellerOrderDetailEvent {

    /**
     * The field name is capitalised like a type, while its type is QuickBaseResponseEntity, so
     * code reading it must use this exact name.
     */
    public QuickBaseResponseEntity QuickBaseResponse;
    /**
     * Plain string tag kept beside the response; nothing in this class gives it meaning or checks
     * it.
     */
    public String type;

    @Override
    public String toString() {
        return "SellerOrderDetailEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Response body: code and desc give the outcome, and the remaining fields describe one order,
     * its seller, consignee and goods.
     */
    public static class QuickBaseResponseEntity {
        public String code;
        public String desc;
        public String orderId;
        public String orderCode;
        public String status;
        public String dstributionType;
        public String is_b2c;     //是否是b2c
        public String is_peihuo;  //是否配货
        public String express_number;//物流单号。
        public String dealTime;
        public String payTime;
        public String createTime;
        public String sendTime;
        public String completeTime;
        /**
         * Price is kept as text, so the caller decides how to parse it and how to handle an empty
         * or null value.
         */
        public String totalPrice;
        public String remark;
        public String sellerName;
        public String sellerMobile;
        public String bid;
        public String uid;
        public String consigneeName;
        public String consigneeMobile;
        public String consigneeAddress;
        public String consigneeExtraMessage;
        /**
         * Goods in the order; toString prints the list through each element's own toString, and a
         * null list prints as null.
         */
        public List<GoodInfoListEntity> goodInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", status='" + status + '\'' +
                    ", dstributionType='" + dstributionType + '\'' +
                    ", is_b2c='" + is_b2c + '\'' +
                    ", is_peihuo='" + is_peihuo + '\'' +
                    ", express_number='" + express_number + '\'' +
                    ", dealTime='" + dealTime + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    ", completeTime='" + completeTime + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", remark='" + remark + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", sellerMobile='" + sellerMobile + '\'' +
                    ", bid='" + bid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", consigneeName='" + consigneeName + '\'' +
                    ", consigneeMobile='" + consigneeMobile + '\'' +
                    ", consigneeAddress='" + consigneeAddress + '\'' +
                    ", consigneeExtraMessage='" + consigneeExtraMessage + '\'' +
                    ", goodInfoList=" + goodInfoList +
                    '}';
        }

        /**
         * One line of goods in the order, with prices, spec and purchase count all as strings.
         */
        public static class GoodInfoListEntity {
            public String goodId;
            public String goodTopicName;
            public String goodName;
            public String orignalPrice;
            public String price;
            public String imgUrl;
            public String unit;//规格
            /**
             * Count is a string, so working out a line total from price and num means parsing
             * both.
             */
            public String num;//购买份数

            @Override
            public String toString() {
                return "GoodInfoListEntity{" +
                        "goodId='" + goodId + '\'' +
                        ", goodTopicName='" + goodTopicName + '\'' +
                        ", goodName='" + goodName + '\'' +
                        ", orignalPrice='" + orignalPrice + '\'' +
                        ", price='" + price + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", unit='" + unit + '\'' +
                        ", num='" + num + '\'' +
                        '}';
            }
        }
    }
}
