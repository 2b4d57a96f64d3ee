// Stand-in for the app's own backend: redeeming an order, and the retailer's figures that the
// dashboard reads but the app never writes (Retailer totalSold / totalRedeemed / totalRevenue, one
// DailyStat row per retailer and day with units and netRevenue), kept by a trigger on Order.

/** redeemOrder {orderId} -> the consumer's order, with redeemedAt set (once); refused past its redeemBy. */
Parse.Cloud.define('redeemOrder', async (request) => {
    const query = new Parse.Query('Order');
    query.equalTo('consumer', request.user);
    const order = await query.get(request.params.orderId, { useMasterKey: true });
    if (order.get('redeemBy') < new Date()) throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'The order has expired.');
    if (!order.get('redeemedAt')) {
        order.set('redeemedAt', new Date());
        await order.save(null, { useMasterKey: true });
    }
    return order;
}, { requireUser: true });

/** The Retailer row of the order's retailer user. */
async function retailerOf(order) {
    const query = new Parse.Query('Retailer');
    query.equalTo('user', order.get('retailer'));
    return query.first({ useMasterKey: true });
}

/** Adds a new order to today's DailyStat row of its retailer (made on the day's first order). */
async function countDay(order) {
    const today = new Date();
    today.setHours(0, 0, 0, 0);
    const query = new Parse.Query('DailyStat');
    query.equalTo('retailer', order.get('retailer'));
    query.greaterThanOrEqualTo('createdAt', today);
    const stat = (await query.first({ useMasterKey: true })) || new Parse.Object('DailyStat', { retailer: order.get('retailer') });
    stat.increment('units', order.get('quantity') || 0);
    stat.increment('netRevenue', order.get('netTotal') || 0);
    await stat.save(null, { useMasterKey: true });
}

Parse.Cloud.afterSave('Order', async (request) => {
    const order = request.object;
    const redeemed = request.original && order.get('redeemedAt') && !request.original.get('redeemedAt');
    if (request.original && !redeemed) {
        return;
    }
    const retailer = await retailerOf(order);
    if (!request.original) {
        if (retailer) {
            retailer.increment('totalSold', order.get('quantity') || 0);
            retailer.increment('totalRevenue', order.get('netTotal') || 0);
            await retailer.save(null, { useMasterKey: true });
        }
        await countDay(order);
    } else if (retailer) {
        retailer.increment('totalRedeemed', order.get('quantity') || 0);
        await retailer.save(null, { useMasterKey: true });
    }
});
