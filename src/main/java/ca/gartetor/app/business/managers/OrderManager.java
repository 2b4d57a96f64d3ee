/*
 * Builds Parse queries and cloud-function calls for orders, all asynchronous with results
 * delivered to the caller's callback. The list methods page through results eight at a time by
 * skipping offset records, filter on the current user as retailer or consumer, and include the
 * deal, retailer and consumer pointers so their fields arrive with each order. getTransaction
 * copies an order and those included objects into a Transaction, and getTransactionList does that
 * for a whole list on a new thread.
 */
package ca.gartetor.app.business.managers;

import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Revenue;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.model.User;

import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderManager {
    /**
     * The createOrder cloud function receives only the deal's object id and the quantity; the
     * created Order comes back through the callback.
     */
    public void createOrder(Deal deal, int quantity, FunctionCallback<Order> orderCreated) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dealId", deal.getObjectId());
        params.put("quantity", quantity);

        ParseCloud.callFunctionInBackground("createOrder", params, orderCreated);
    }

    /**
     * Unlike the order lists, no limit is set here, so the page size falls to the server default;
     * newest stats come first.
     */
    public void getOrderDailyInfo(int offset, FindCallback<Revenue> orderCallback) {
        ParseQuery<Revenue> query = ParseQuery.getQuery("DailyStat");
        query.setSkip(offset);
        query.orderByDescending("createdAt");
        query.whereEqualTo("retailer", User.getCurrentUser());
        query.findInBackground(orderCallback);
    }

    /**
     * Pending means not yet redeemed and with a redeem-by date at or after the moment the query is
     * built. Example: offset 16 fetches the third page of eight.
     */
    public void getPendingOrders(int offset, FindCallback<Order> orderCallback) {
        ParseQuery<Order> query = ParseQuery.getQuery("Order");
        query.setSkip(offset);
        query.setLimit(8);
        query.orderByDescending("createdAt");
        query.whereDoesNotExist("redeemedAt");
        query.whereGreaterThanOrEqualTo("redeemBy", new Date());
        query.whereEqualTo("retailer", User.getCurrentUser());
        query.include("deal");
        query.include("retailer");
        query.include("consumer");
        query.findInBackground(orderCallback);
    }

    /**
     * Filters on the current user as consumer: PENDING lists unredeemed, unexpired orders oldest
     * first, and any other type lists orders that are redeemed or past their redeem-by date, most
     * recently updated first.
     */
    public void getOrders(int offset, Order.Type orderType, FindCallback<Order> orderCallback) {
        ParseQuery<Order> query = ParseQuery.getQuery(Order.class);

        if (orderType.equals(Order.Type.PENDING)) {
            query.orderByAscending("createdAt");
            query.whereDoesNotExist("redeemedAt");
            query.whereGreaterThanOrEqualTo("redeemBy", new Date());
        } else {
            List<ParseQuery<Order>> queries = new ArrayList<>();
            queries.add(ParseQuery.getQuery(Order.class).whereExists("redeemedAt"));
            queries.add(ParseQuery.getQuery(Order.class).whereLessThan("redeemBy", new Date()));
            // The or() result replaces the plain query; the skip, limit, consumer filter and
            // includes below then apply to the combined query.
            query = ParseQuery.or(queries);
            query.orderByDescending("updatedAt");
        }

        query.setSkip(offset);
        query.setLimit(8);
        query.whereEqualTo("consumer", User.getCurrentUser());
        query.include("deal");
        query.include("business");
        query.include("retailer");
        query.include("consumer");
        query.findInBackground(orderCallback);
    }

    /**
     * An order falls in the expired branch only when it is unredeemed and past its redeem-by date,
     * so the two branches never overlap.
     */
    public void getRedeemedAndExpiredOrders(int offset, FindCallback<Order> orderCallback) {
        ParseQuery<Order> redeemed = ParseQuery.getQuery("Order");
        redeemed.whereExists("redeemedAt");

        ParseQuery<Order> expired = ParseQuery.getQuery("Order");
        expired.whereDoesNotExist("redeemedAt");
        expired.whereLessThan("redeemBy", new Date());

        List<ParseQuery<Order>> queries = new ArrayList<>();
        queries.add(redeemed);
        queries.add(expired);
        ParseQuery<Order> mainQuery = ParseQuery.or(queries);

        mainQuery.setSkip(offset);
        mainQuery.setLimit(8);

        mainQuery.orderByDescending("createdAt");
        mainQuery.whereEqualTo("retailer", User.getCurrentUser());
        mainQuery.include("deal");
        mainQuery.include("retailer");
        mainQuery.include("consumer");
        mainQuery.findInBackground(orderCallback);
    }

    /**
     * Reads the deal's title and the consumer's phone number, so the order must have been fetched
     * with those pointers included, as the order queries in this class do.
     */
    public Transaction getTransaction(Order order) {
        Transaction transaction = new Transaction();
        transaction.setId(order.getObjectId());
        transaction.setTransactedAt(order.getCreatedAt());
        transaction.setTransactionName(order.getDeal().getTitle());
        transaction.setPrice(order.getPrice());
        transaction.setQuantity(order.getQuantity());
        transaction.setSubtotal(order.getSubtotal());

        // TAX
        transaction.setGst(order.getGst());
        transaction.setPst(order.getPst());
        transaction.setHst(order.getHst());

        transaction.setGrossTotal(order.getGrossTotal());
        transaction.setUbiCommission(order.getComission());
        transaction.setNetTotal(order.getNetTotal());
        transaction.setTransactionCode(order.getTransactionCode());
        transaction.setBuyerContact(order.getConsumer().getPhoneNumber());
        transaction.setRedeemedAt(order.getRedeemedAt());
        transaction.setRedeemedBy(order.getRedeemedBy());
        transaction.setIsDutyFree(order.isDutyFree());
        transaction.setCommissionTax(order.getCommissionTax());
        transaction.setStripeFee(order.getStripeFee());
        return transaction;
    }

    public void getOrderById(String id, GetCallback<Order> getCallback) {
        ParseQuery<Order> query = ParseQuery.getQuery("Order");
        query.include("deal");
        query.include("retailer");
        query.include("consumer");
        query.getInBackground(id, getCallback);
    }

    /**
     * The loop and onReady run on the new thread, not the caller's, so a callback that touches
     * views must switch threads itself; transactions keep the orders' list order.
     */
    public void getTransactionList(final List<Order> orders, final GetTransactionsCallback callback) {
        final List<Transaction> transactions = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < orders.size(); i++) {
                    transactions.add(getTransaction(orders.get(i)));
                }
                callback.onReady(transactions);
            }
        }).start();
    }

    public interface GetTransactionsCallback {
        void onReady(List<Transaction> transactions);
    }

    /**
     * The redeemOrder cloud function receives only the order id; the updated Order comes back
     * through the callback.
     */
    public void redeemOrder(String orderId, FunctionCallback<Order> orderCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        ParseCloud.callFunctionInBackground("redeemOrder", params, orderCallback);
    }
}
