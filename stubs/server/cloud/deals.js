// Stand-in for the app's own backend: the Deal and Business fields that the app queries but never
// writes (Deal location, titleLowerCase, quantityLeft, endTimeOnly, soldOutAt; Business
// nameLowerCase, tax), kept by triggers, the nextCloseTime function and the closeEndedDeals job.
// On start it declares the columns that the app's Deal, DateRange, Business and OpeningHour
// queries name: PostgreSQL refuses a query on a column that no row has set yet.
const Config = require('parse-server/lib/Config');

const POINTER = (targetClass) => ({ type: 'Pointer', targetClass });
const COLUMNS = {
    Business: {
        name: 'String', nameLowerCase: 'String', address: 'String', tel: 'String', website: 'String',
        placeId: 'String', logoUrl: 'String', logoFile: 'File', province: 'String', location: 'GeoPoint',
        retailer: POINTER('_User'), tax: POINTER('Tax'), isEpicerie: 'Boolean', isOpen24Hours: 'Boolean',
    },
    OpeningHour: { business: POINTER('Business'), closeHour: 'Number' },
    Deal: {
        title: 'String', titleLowerCase: 'String', description: 'String', picture: 'String',
        pictureFile: 'File', flavour: 'Number', foodCategory: 'Number', quantity: 'Number',
        quantityLeft: 'Number', regularPrice: 'Number', discountPrice: 'Number', discount: 'Number',
        isDutyFree: 'Boolean', active: 'Boolean', version: 'Number', startTime: 'Date', endTime: 'Date',
        endTimeOnly: 'Number', deactivatedAt: 'Date', deletedAt: 'Date', soldOutAt: 'Date',
        location: 'GeoPoint', retailer: POINTER('_User'), business: POINTER('Business'),
    },
    DateRange: { deal: POINTER('Deal'), beginDate: 'Date', endDate: 'Date' },
    // The orders lists ask for redeemedAt, which createOrder never sets.
    Order: {
        deal: POINTER('Deal'), business: POINTER('Business'), retailer: POINTER('_User'), consumer: POINTER('_User'),
        quantity: 'Number', price: 'Number', subtotal: 'Number', gst: 'Number', pst: 'Number', hst: 'Number',
        grossTotal: 'Number', commission: 'Number', commissionTax: 'Number', stripeFee: 'Number', netTotal: 'Number',
        isDutyFree: 'Boolean', redeemBy: 'Date', redeemedAt: 'Date', transactionCode: 'String',
    },
};

(async () => {
    const schema = await Config.get(Parse.applicationId).database.loadSchema({ clearCache: true });
    for (const [className, fields] of Object.entries(COLUMNS)) {
        const typed = Object.fromEntries(Object.entries(fields).map(([name, type]) =>
            [name, typeof type === 'string' ? { type } : type]));
        if (!(await schema.hasClass(className))) {
            await schema.addClassIfNotExists(className, typed);
        } else {
            for (const [name, type] of Object.entries(typed)) {
                await schema.enforceFieldExists(className, name, type);
            }
        }
    }
})().catch(e => console.error('declaring the deal columns failed', e));

/** The day and time of a date in the OpeningHour closeHour form D*10000 + HHMM (day 0 = Sunday). */
function dayTime(date) {
    return date.getDay() * 10000 + date.getHours() * 100 + date.getMinutes();
}

/** Sum of the quantities of the orders on a deal. */
async function soldQuantity(deal) {
    const query = new Parse.Query('Order');
    query.equalTo('deal', deal);
    query.limit(10000);
    const orders = await query.find({ useMasterKey: true });
    return orders.reduce((sum, order) => sum + (order.get('quantity') || 0), 0);
}

/**
 * Deal: location copied from its business, the title in lowercase, the end time's HHMM, the
 * quantity left (quantity less the ordered quantities, or what a master-key save sets, as the
 * order code does), and once it reaches 0 the deal is closed as sold out (soldOutAt, active false).
 */
Parse.Cloud.beforeSave('Deal', async (request) => {
    const deal = request.object;
    const business = deal.get('business');
    if (business) {
        await business.fetch({ useMasterKey: true });
        if (business.get('location')) deal.set('location', business.get('location'));
    }
    if (deal.get('title') !== undefined) deal.set('titleLowerCase', String(deal.get('title')).toLowerCase());
    if (deal.get('endTime')) deal.set('endTimeOnly', dayTime(deal.get('endTime')) % 10000);

    if (!(request.master && deal.dirtyKeys().includes('quantityLeft'))) {
        const sold = deal.isNew() ? 0 : await soldQuantity(deal);
        deal.set('quantityLeft', Math.max((deal.get('quantity') || 0) - sold, 0));
    }
    if (deal.get('quantityLeft') > 0) {
        if (deal.get('soldOutAt')) deal.unset('soldOutAt');
    } else if (!deal.get('soldOutAt')) {
        deal.set('soldOutAt', new Date());
        deal.set('active', false);
    }
});

/**
 * Business: the name in lowercase, and for a business without a Tax row the one of its province
 * (the transaction details read the province's taxes through Business.tax).
 */
Parse.Cloud.beforeSave('Business', async (request) => {
    const business = request.object;
    const name = business.get('name');
    if (name !== undefined) business.set('nameLowerCase', String(name).toLowerCase());
    if (!business.get('tax') && business.get('province')) {
        const tax = await new Parse.Query('Tax').equalTo('province', business.get('province')).first({ useMasterKey: true });
        if (tax) business.set('tax', tax);
    }
});

/** Business: a moved business moves its deals (their location is copied in the Deal trigger). */
Parse.Cloud.afterSave('Business', async (request) => {
    const before = request.original && request.original.get('location');
    const after = request.object.get('location');
    if (!before || !after || (before.latitude === after.latitude && before.longitude === after.longitude)) return;
    const query = new Parse.Query('Deal');
    query.equalTo('business', request.object);
    query.limit(10000);
    const deals = await query.find({ useMasterKey: true });
    deals.forEach(deal => deal.set('location', after));
    await Parse.Object.saveAll(deals, { useMasterKey: true });
});

/**
 * nextCloseTime {} -> the next closing time of the signed-in retailer's business in the closeHour
 * form D*10000 + HHMM (the first of its OpeningHour rows at or after now, else the first of the
 * week); no result (left out, which the app reads as null) without a business, for a business
 * open 24 hours or without opening hours.
 */
Parse.Cloud.define('nextCloseTime', async (request) => {
    if (!request.user) return undefined;
    const business = await new Parse.Query('Business').equalTo('retailer', request.user)
        .first({ useMasterKey: true });
    if (!business || business.get('isOpen24Hours') === true) return undefined;
    const rows = await new Parse.Query('OpeningHour').equalTo('business', business)
        .find({ useMasterKey: true });
    const closeHours = rows.map(row => row.get('closeHour')).sort((a, b) => a - b);
    if (closeHours.length === 0) return undefined;
    const now = dayTime(new Date());
    const next = closeHours.find(closeHour => closeHour >= now);
    return next !== undefined ? next : closeHours[0];
});

/**
 * closeEndedDeals (job): the deals still active whose date ranges have all ended are closed (active
 * false), as the retailer's closed tab asks for them. index.js runs it every minute.
 */
async function closeEndedDeals() {
    const now = new Date();
    const ended = await new Parse.Query('DateRange').lessThan('endDate', now)
        .matchesQuery('deal', new Parse.Query('Deal').equalTo('active', true).doesNotExist('deletedAt'))
        .include('deal').limit(10000).find({ useMasterKey: true });
    const deals = new Map(ended.map(range => [range.get('deal').id, range.get('deal')]));
    const running = await new Parse.Query('DateRange').greaterThanOrEqualTo('endDate', now)
        .containedIn('deal', [...deals.values()]).limit(10000).find({ useMasterKey: true });
    running.forEach(range => deals.delete(range.get('deal').id));
    deals.forEach(deal => deal.set('active', false));
    await Parse.Object.saveAll([...deals.values()], { useMasterKey: true });
}
Parse.Cloud.job('closeEndedDeals', closeEndedDeals);

module.exports = { closeEndedDeals };
