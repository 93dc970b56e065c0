/*
 * Stand-in for the shop web API that SellerOrderHttp calls (a server outside this project): a
 * small HTTP server on 127.0.0.1 over the orders in orders.json. It lists a buyer's orders by
 * type and page, cancels unpaid orders and confirms received ones; changes live in memory while
 * it runs.
 */
package shop.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopApiServer {
    private final HttpServer server;
    private final List<JSONObject> orders = new ArrayList<>();

    /** Starts on the given port of 127.0.0.1; 0 takes any free one. */
    public ShopApiServer(int port) throws IOException {
        for (Object order : JSON.parseArray(read(ShopApiServer.class.getResourceAsStream("orders.json")))) {
            orders.add((JSONObject) order);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/quick/v2order/queryV3OrderList", new Handler() {
            JSONObject answer(Map<String, String> form) {
                return list(form);
            }
        });
        server.createContext("/quick/order/cancerOrder", new Handler() {
            JSONObject answer(Map<String, String> form) {
                return changeStatus(form, "0", "4");
            }
        });
        server.createContext("/quick/order/confirmOrder", new Handler() {
            JSONObject answer(Map<String, String> form) {
                return changeStatus(form, "2", "3");
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The buyer's orders of status type (6: all), one page of them, and how many there are. */
    private synchronized JSONObject list(Map<String, String> form) {
        String type = form.get("type");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders) {
            if (order.getString("bid").equals(form.get("bid"))
                    && ("6".equals(type) || order.getString("status").equals(type))) {
                mine.add(order);
            }
        }
        int pageSize = Integer.parseInt(form.get("pageSize"));
        int from = Math.min((Integer.parseInt(form.get("pageNo")) - 1) * pageSize, mine.size());
        JSONObject reply = response("0", "查询成功");
        reply.put("count", String.valueOf(mine.size()));
        reply.put("quickV3OrderList", mine.subList(from, Math.min(from + pageSize, mine.size())));
        return reply;
    }

    /** The buyer's order in status from goes to status to; anything else changes nothing. */
    private synchronized JSONObject changeStatus(Map<String, String> form, String from, String to) {
        for (JSONObject order : orders) {
            if (order.getString("orderId").equals(form.get("orderId"))
                    && order.getString("bid").equals(form.get("bid"))) {
                if (!order.getString("status").equals(from)) {
                    return response("2", "订单状态不允许此操作");
                }
                order.put("status", to);
                return response("0", "操作成功");
            }
        }
        return response("1", "订单不存在");
    }

    private static JSONObject response(String code, String desc) {
        JSONObject response = new JSONObject();
        response.put("code", code);
        response.put("desc", desc);
        return response;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** Reads the posted form and answers {"QuickBaseResponse": answer}; a bad form is code "3". */
    private abstract static class Handler implements HttpHandler {
        abstract JSONObject answer(Map<String, String> form);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> form = new HashMap<>();
            for (String pair : read(exchange.getRequestBody()).split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
            JSONObject reply = new JSONObject();
            try {
                reply.put("QuickBaseResponse", answer(form));
            } catch (RuntimeException e) {
                reply.put("QuickBaseResponse", response("3", "参数错误"));
            }
            byte[] body = reply.toJSONString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
