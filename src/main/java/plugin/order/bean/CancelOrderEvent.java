/*
 * Event for a buyer cancelling an order, carrying only a status code and a description inside a
 * nested holder.
 */
package plugin.order.bean;

/**
 * 买家取消订单
 */
public class CancelOrderEvent {

    /**
     * OrderFragment treats a non-null holder whose code is "0" as success and reloads page 1;
     * otherwise it shows a failure toast.
     */
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "CancelOrderEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
