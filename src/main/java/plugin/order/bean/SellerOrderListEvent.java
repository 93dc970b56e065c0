/*
 * Carries one page of the seller order list, with a status code and description, the total count,
 * and each order with its goods. The outer type tag identifies which status tab asked for the
 * page. OrderFragment matches that tag against its own type, then replaces or appends its list
 * from quickV3OrderList. Every field is a String.
 */
package plugin.order.bean;

import java.util.List;

public class SellerOrderListEvent {
    /**
     * Capitalised field name, as OrderFragment reads it; when null, the fragment treats the page
     * as failed.
     */
    public QuickBaseResponseEntity QuickBaseResponse;
    /**
     * Compared with OrderFragment.type so that each tab fragment ignores pages requested by the
     * others, since all of them receive every event.
     */
    public String type;

    @Override
    public String toString() {
        return "SellerOrderListEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                ", type=" + type +
                '}';
    }

    public static class QuickBaseResponseEntity {
        public String code;
        public String desc;
        /**
         * When code is "0" and the fragment is on page 1, this is parsed with Integer.parseInt, so
         * it must hold a plain decimal integer then.
         */
        public String count;
        /**
         * Orders on this page; the fragment appends them to its list, and a null list leaves the
         * list and adapter untouched.
         */
        public List<QuickV3OrderListEntity> quickV3OrderList;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", count='" + count + '\'' +
                    ", quickV3OrderList=" + quickV3OrderList +
                    '}';
        }

        /**
         * One order row, with its goods summarised in v3GoodsBeanList.
         */
        public static class QuickV3OrderListEntity {
            public String orderId;
            public String code;
            public String status;
            public String uid;
            public String sellerName;
            public String orderTime;
            public String is_b2c;
            public String totalPrice;
            public String remark;
            public List<V3GoodsBeanListEntity> v3GoodsBeanList;

            @Override
            public String toString() {
                return "QuickV3OrderListEntity{" +
                        "orderId='" + orderId + '\'' +
                        ", code='" + code + '\'' +
                        ", status='" + status + '\'' +
                        ", uid='" + uid + '\'' +
                        ", sellerName='" + sellerName + '\'' +
                        ", orderTime='" + orderTime + '\'' +
                        ", is_b2c='" + is_b2c + '\'' +
                        ", totalPrice='" + totalPrice + '\'' +
                        ", remark='" + remark + '\'' +
                        ", v3GoodsBeanList=" + v3GoodsBeanList +
                        '}';
            }

            /**
             * One line of goods inside an order row; price and num stay as strings.
             */
            public static class V3GoodsBeanListEntity {
                public String goodId;
                public String goodSpec;
                public String goodName;
                public String num;
                public String goodPrice;
                public String goodImgUrl;

                @Override
                public String toString() {
                    return "V3GoodsBeanListEntity{" +
                            "goodId='" + goodId + '\'' +
                            ", goodSpec='" + goodSpec + '\'' +
                            ", goodName='" + goodName + '\'' +
                            ", num='" + num + '\'' +
                            ", goodPrice='" + goodPrice + '\'' +
                            ", goodImgUrl='" + goodImgUrl + '\'' +
                            '}';
                }
            }
        }
    }
}
