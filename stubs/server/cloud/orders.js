// Stand-in for the app's own ordering backend: the cloud functions updatePaymentInfo (stores the
// card of a card token on the Consumer) and createOrder (prices, taxes, totals, redeemBy and
// transaction code of a new Order; charges the card; keeps the deal's quantityLeft), and the Tax
// rows per province (taxes.json) that index.js loads at start.
const cardTokens = require('../card-tokens');
const taxes = require('../taxes.json');

// Settings: the app's commission on the subtotal, and the payment service's fee on the gross total
// (a rate plus a fixed amount).
const COMMISSION_RATE = Number(process.env.COMMISSION_RATE || 0.1);
const PAYMENT_FEE_RATE = Number(process.env.PAYMENT_FEE_RATE || 0.029);
const PAYMENT_FEE_FIXED = Number(process.env.PAYMENT_FEE_FIXED || 0.3);

const CODE_LETTERS = 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789';
const master = { useMasterKey: true };

/** Rounds up to the cent, as the app's confirm dialog does (4.99 x 3 x 0.05 = 0.7485 -> 0.75). */
function ceilCents(amount) {
    return Math.ceil(Number((amount * 100).toFixed(6))) / 100;
}

/** Rounds to the nearest cent. */
function cents(amount) {
    return Math.round(Number((amount * 100).toFixed(6))) / 100;
}

function transactionCode() {
    let code = '';
    for (let i = 0; i < 6; i++) code += CODE_LETTERS[Math.floor(Math.random() * CODE_LETTERS.length)];
    return code;
}

async function consumerOf(user) {
    const consumer = await new Parse.Query('Consumer').equalTo('user', user).first(master);
    if (!consumer) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No consumer for this user.');
    return consumer;
}

/** updatePaymentInfo {token} -> the Consumer, with the token's card id and last4 stored. */
Parse.Cloud.define('updatePaymentInfo', async (request) => {
    if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Log in first.');
    const card = cardTokens.card(request.params.token);
    if (!card) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'Unknown or used card token.');
    const consumer = await consumerOf(request.user);
    consumer.set('stripeCardId', card.id);
    consumer.set('last4', card.last4);
    return consumer.save(null, master);
});

/**
 * createOrder {dealId, quantity} -> the new Order. The consumer's card is charged the gross total
 * and the deal's quantityLeft goes down by the quantity.
 */
Parse.Cloud.define('createOrder', async (request) => {
    const user = request.user;
    if (!user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Log in first.');
    const quantity = Number(request.params.quantity);
    if (!Number.isInteger(quantity) || quantity < 1) {
        throw new Parse.Error(Parse.Error.INVALID_VALUE, 'The quantity must be at least 1.');
    }
    const deal = await new Parse.Query('Deal').include('business').get(request.params.dealId, master);
    if (!deal.get('active') || deal.get('deletedAt') || !(deal.get('quantityLeft') >= quantity)) {
        throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'This deal is no longer available in that quantity.');
    }
    const business = deal.get('business');
    const tax = await new Parse.Query('Tax').equalTo('province', business.get('province')).first(master);
    if (!tax) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No tax for the business province.');
    const consumer = await consumerOf(user);
    if (!consumer.get('stripeCardId')) {
        throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'Add a payment card first.');
    }

    const dutyFree = deal.get('isDutyFree') === true;
    const rate = (name) => (dutyFree ? 0 : tax.get(name) || 0);
    const price = deal.get('discountPrice');
    const subtotal = ceilCents(price * quantity);
    const gst = ceilCents(subtotal * rate('gst'));
    const pst = ceilCents(subtotal * rate('pst'));
    const hst = ceilCents(subtotal * rate('hst'));
    const grossTotal = cents(subtotal + gst + pst + hst);
    const commission = cents(subtotal * COMMISSION_RATE);
    const commissionTax = cents(commission * ((tax.get('gst') || 0) + (tax.get('pst') || 0) + (tax.get('hst') || 0)));
    const stripeFee = cents(grossTotal * PAYMENT_FEE_RATE + PAYMENT_FEE_FIXED);

    try {
        cardTokens.charge(consumer.get('stripeCardId'), grossTotal);
    } catch (e) {
        throw new Parse.Error(Parse.Error.SCRIPT_FAILED, e.message);
    }

    const retailer = deal.get('retailer');
    const acl = new Parse.ACL();
    acl.setReadAccess(user, true);
    const order = new Parse.Object('Order');
    if (retailer) {
        acl.setReadAccess(retailer.id, true);
        order.set('retailer', retailer);
    }
    order.set({
        deal, business, consumer: Parse.User.createWithoutData(user.id), quantity, price, subtotal, gst, pst, hst, grossTotal,
        commission, commissionTax, stripeFee,
        netTotal: cents(grossTotal - commission - commissionTax - stripeFee),
        isDutyFree: dutyFree,
        redeemBy: deal.get('endTime') || new Date(Date.now() + 24 * 3600 * 1000),
        transactionCode: transactionCode(),
    });
    order.setACL(acl);
    await order.save(null, master);
    deal.increment('quantityLeft', -quantity);
    await deal.save(null, master);
    return order;
});

/** Creates the Tax row of each province in taxes.json that has none yet. */
async function seedTaxes() {
    for (const row of taxes) {
        if (!(await new Parse.Query('Tax').equalTo('province', row.province).first(master))) {
            await new Parse.Object('Tax').save(row, master);
        }
    }
}

module.exports = { seedTaxes };
