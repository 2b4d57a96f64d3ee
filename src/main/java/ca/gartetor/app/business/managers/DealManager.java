/*
 * Reads and writes deals through Parse for two audiences: customers browsing active deals, and
 * retailers listing, saving, pausing and soft-deleting their own. Each listing method builds a
 * ParseQuery and runs it in the background. Its results then go to GetDealDetailsTask, which, for
 * each deal, fetches that deal's orders and date ranges before it calls the caller's FindCallback.
 * Saving runs as a chain: an optional picture is decoded, scaled and uploaded as a ParseFile, then
 * the deal is saved, then its DateRange rows are replaced on a separate thread. Time comparisons
 * use getNow, which is truncated to the minute.
 */
package ca.gartetor.app.business.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.provider.MediaStore;

import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.User;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class DealManager {

    /**
     * Used only by saveDeal, to reach the content resolver that decodes the picked picture URI.
     */
    private final Context mContext;

    public DealManager(Context context) {
        mContext = context;
    }

    /**
     * Deactivate deal (pauses it)
     */
    public void deactivateDeal(Deal deal) {
        // Both fields are written because getClosedDeals matches paused deals by active false plus
        // an existing deactivatedAt, and getActiveDeals drops any deal whose deactivatedAt exists.
        deal.setActive(false);
        deal.setDeactivatedAt(new Date());
        // Save errors are only logged; the caller gets no result, and the local object keeps the
        // new values whether or not the save succeeds.
        deal.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Timber.e("deactivating deal error: %s", e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes deal
     */
    public void deleteDeal(Deal deal) {
        // Soft delete: the row stays, but the listing queries in this class skip any deal whose
        // deletedAt exists; getDeal does not check it.
        deal.setDeletedAt(new Date());
        deal.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Timber.e("deleting deal error: %s", e.getMessage());
                }
            }
        });
    }

    /**
     * Gets deal
     */
    public void getDeal(String objectId, GetCallback<Deal> callback) {
        // include("business") makes the returned deal carry its Business data rather than an
        // unfetched pointer.
        ParseQuery.getQuery(Deal.class).include("business").getInBackground(objectId, callback);
    }

    /**
     * Builds query for active deals with some parameters
     *
     * @param flavour           Flavour category
     * @param searchString      String to search deals title, details and business name (optional)
     * @param location          Location to find deals by proximity (optional)
     * @param offset            Skip first x deals (optional)
     * @return returns the Query object
     */
    private ParseQuery<Deal> buildActiveDealQuery(Boolean flavour, String searchString,
                                                  Location location, Location mapSouthWest, Location mapNorthEast,
                                                  Integer offset, boolean limitSize) {

        // Minute-truncated current time; deals whose startTime is later than this are excluded.
        Date now = getNow();

        // Prepare search query (optional)
        ParseQuery<Deal> query = ParseQuery.getQuery(Deal.class);
        // With a term, the base query becomes an OR of three subqueries: the lowercased title
        // contains the lowercased term, the description contains the term as typed (so that branch
        // is case-sensitive), or the linked business's lowercased name contains it. For "Pizza",
        // the title and name branches look for "pizza" while the description branch looks for
        // "Pizza".
        if (searchString != null && !searchString.isEmpty()) {
            List<ParseQuery<Deal>> queries = new ArrayList<>();

            ParseQuery<Deal> searchDealTitle = ParseQuery.getQuery(Deal.class);
            searchDealTitle.whereContains("titleLowerCase", searchString.toLowerCase());
            queries.add(searchDealTitle);

            ParseQuery<Deal> searchDealDetails = ParseQuery.getQuery(Deal.class);
            searchDealDetails.whereContains("description", searchString);
            queries.add(searchDealDetails);

            ParseQuery<Business> searchStore = ParseQuery.getQuery(Business.class);
            searchStore.whereContains("nameLowerCase", searchString.toLowerCase());
            // The variable is reused for the third subquery; the second one is already in the
            // list, so it is kept.
            searchDealDetails = ParseQuery.getQuery(Deal.class);
            searchDealDetails.whereMatchesQuery("business", searchStore);
            queries.add(searchDealDetails);

            // The filters added below go onto the combined OR query, so they hold whichever search
            // branch matched.
            query = ParseQuery.or(queries);
        }

        // Add filters to query
        query.whereDoesNotExist("deletedAt").
                whereLessThanOrEqualTo("startTime", now).
                whereEqualTo("active", true);

        // Filter by flavour
        if (flavour != null)
            query.whereEqualTo("flavour", (flavour).compareTo(false));

        // Above, Boolean.compareTo(false) turns the flavour flag into 1 for true and 0 for false,
        // and that number is what flavour is compared with. whereNear also orders results by
        // distance from this point.
        if (location != null)
            query.whereNear("location", new ParseGeoPoint(location.getLatitude(), location.getLongitude()));

        // The geo box needs both corners; if either one is null, no box filter is added.
        if (mapSouthWest != null && mapNorthEast != null) {
            query.whereWithinGeoBox("location", new ParseGeoPoint(mapSouthWest.getLatitude(), mapSouthWest.getLongitude()),
                    new ParseGeoPoint(mapNorthEast.getLatitude(), mapNorthEast.getLongitude()));
        }

        // Offset becomes the skip count; with the limit of 10 below it pages results, e.g. offset
        // 20 returns results 21 to 30.
        query.setSkip(offset);
        query.include("business");

        // Without limitSize, no limit is set here and the Parse default applies.
        if (limitSize)
            query.setLimit(10);

        return query;
    }

    /**
     * This method gets all deals based on filters (flavour, search string and location)
     *
     * @param flavour           Flavour category
     * @param searchString      String to search deals title, details and business name (optional)
     * @param location          Location to find deals by proximity (optional)
     * @param offset            Skip first x deals (optional)
     * @param callback          Callback to get the result
     */
	public void getDeals(Boolean isGrocery, Boolean flavour, String searchString,
                         Location location, Location mapSouthWest, Location mapNorthEast, Integer offset,
                         boolean limitSize, final FindCallback<Deal> callback) {

        // Get the query for active deals
        final ParseQuery<Deal> finalQuery = buildActiveDealQuery(flavour, searchString, location,
                mapSouthWest, mapNorthEast, offset, limitSize);

        // isGrocery null or false restricts deals to businesses open now plus 24-hour ones, and
        // null also adds every grocery business; true skips opening hours and returns only grocery
        // deals.
        if(isGrocery == null || isGrocery.equals(false)) {

            // Encodes now as day*10000 + hour*100 + minute, with Sunday as day 0 because
            // DAY_OF_WEEK starts at 1. Tuesday 14:30 gives 2*10000 + 1430 = 21430.
            int timeInt = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1) * 10000 +
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 +
                    Calendar.getInstance().get(Calendar.MINUTE);
            // Last value of today's day slot: on Tuesday, 3*10000 - 1 = 29999, so this branch
            // matches closeHour from now until the end of the day.
            int todayEnd = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) * 10000 - 1;

            ParseQuery<OpeningHour> queryNormalOpeningHours = ParseQuery.getQuery(OpeningHour.class)
                    .whereGreaterThanOrEqualTo("closeHour", timeInt)
                    .whereLessThanOrEqualTo("closeHour", todayEnd);
            // Wrapped in an OR even with a single subquery so that the late-closing branch can
            // replace it with a two-query OR of the same type.
            ParseQuery<OpeningHour> queryOpeningHours = ParseQuery.or(Collections.singletonList(queryNormalOpeningHours));

            // Also include businesses closing between midnight and 5 AM
            if(timeInt >= 500) {
                // Adds closeHour from 00:00 to 05:00 in today's day slot, e.g. 20000 to 20500 on
                // Tuesday. The timeInt >= 500 test fails only on Sunday before 05:00, when that
                // window is already covered by the first query.
                int todayStart = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1) * 10000;
                todayEnd = todayStart + 500;
                ParseQuery<OpeningHour> queryLateOpeningHours = ParseQuery.getQuery(OpeningHour.class)
                        .whereGreaterThanOrEqualTo("closeHour", todayStart)
                        .whereLessThanOrEqualTo("closeHour", todayEnd);
                queryOpeningHours = ParseQuery.or(Arrays.asList(queryNormalOpeningHours, queryLateOpeningHours));
            }

            queryOpeningHours.include("business");
            // At most 1000 opening-hour rows are read, so businesses beyond that many matching
            // rows are not considered open.
            queryOpeningHours.setLimit(1000);

            // Query opening hours to find the businesses that are still open
            queryOpeningHours.findInBackground(new FindCallback<OpeningHour>() {
                @Override
                public void done(List<OpeningHour> openingHours, ParseException e) {
                    if (e != null)
                        callback.done(new ArrayList<Deal>(), e);
                    else {
                        // A business can have several matching opening-hour rows; its objectId is
                        // collected once.
                        List<String> objects = new ArrayList<>();
                        for (OpeningHour openingHour : openingHours) {
                            Business business = openingHour.getBusiness();
                            if (business != null && !objects.contains(business.getObjectId())) {
                                objects.add(business.getObjectId());
                            }
                        }

                        ParseQuery<Business> queryGourmetBusiness;
                        ParseQuery<Business> queryGourmetBusinessOpen24Hours;

                        // Non-grocery businesses that are not 24-hour are kept only when an
                        // opening-hour row found above says they are still open.
                        queryGourmetBusiness = ParseQuery.getQuery(Business.class)
                                .whereContainedIn("objectId", objects)
                                .whereNotEqualTo("isOpen24Hours", true)
                                .whereNotEqualTo("isEpicerie", true);

                        // 24-hour non-grocery businesses are included regardless of opening hours.
                        queryGourmetBusinessOpen24Hours = ParseQuery.getQuery(Business.class)
                                .whereEqualTo("isOpen24Hours", true)
                                .whereNotEqualTo("isEpicerie", true);

                        ParseQuery<Business> queryBusiness;
                        List<ParseQuery<Business>> queries;

                        // Without a type return gourmet, gourmet24h and epiceries, otherwise only gourmet and gourmet24h
                        if(isGrocery == null) {
                            // With no type given, every grocery business is added without any
                            // opening-hours check.
                            ParseQuery<Business> queryEpicerie = ParseQuery.getQuery(Business.class)
                                    .whereEqualTo("isEpicerie", true);

                            queries = Arrays.asList(queryGourmetBusiness,
                                    queryGourmetBusinessOpen24Hours,
                                    queryEpicerie);
                        } else {
                            queries = Arrays.asList(queryGourmetBusiness,
                                    queryGourmetBusinessOpen24Hours);
                        }

                        queryBusiness = ParseQuery.or(queries);
                        // Deals are kept only when their business matches one of the OR branches
                        // chosen above.
                        finalQuery.whereMatchesQuery("business", queryBusiness);

                        // Returns only deals with valid time according to the endTime
                        finalQuery.whereGreaterThanOrEqualTo("endTime", getNow());

                        // On success the deals are passed to GetDealDetailsTask, which calls the
                        // caller's callback once orders and date ranges are attached.
                        finalQuery.findInBackground(new FindCallback<Deal>() {
                            @Override
                            public void done(List<Deal> deals, ParseException e) {
                                if (e != null)
                                    callback.done(new ArrayList<Deal>(), e);
                                else
                                    new DealManager.GetDealDetailsTask(deals, callback).execute();
                            }
                        });

                    }
                }
            });

        } else {
            // Only deals from epiceries
            ParseQuery<Business> queryEpicerie = ParseQuery.getQuery(Business.class)
                    .whereEqualTo("isEpicerie", true);
            // In this grocery-only branch no endTime filter is added, unlike the branch above.
            finalQuery.whereMatchesQuery("business", queryEpicerie);

            finalQuery.findInBackground(new FindCallback<Deal>() {
                @Override
                public void done(List<Deal> deals, ParseException e) {
                    if (e != null)
                        callback.done(new ArrayList<Deal>(), e);
                    else {
                        new DealManager.GetDealDetailsTask(deals, callback).execute();
                    }
                }
            });
        }
	}

    /**
     * Get deals available for retailer
     */
    public void getActiveDeals(final FindCallback<Deal> callback, int offset) {

        // Captured once so the query and any later use share the same minute.
        final Date now = getNow();

        // The retailer filters, the limit and the skip sit on this deal subquery, which is used
        // through whereMatchesQuery; the DateRange query that actually runs has no limit or skip
        // of its own.
        ParseQuery<Deal> dealQuery = ParseQuery.getQuery("Deal");
        dealQuery.whereEqualTo("retailer", User.getCurrentUser());
        dealQuery.whereDoesNotExist("deletedAt");
        dealQuery.whereDoesNotExist("deactivatedAt");
        // Deals with no quantity left are excluded, so sold-out deals do not show up as active.
        dealQuery.whereGreaterThan("quantityLeft", 0);
        dealQuery.setLimit(10);
        dealQuery.setSkip(offset);

        // Fetch active deals
        ParseQuery<DateRange> queryDateRange = ParseQuery.getQuery("DateRange");
        // Only ranges ending now or later count, so a deal appears only if at least one of its
        // ranges has not ended.
        queryDateRange.whereGreaterThanOrEqualTo("endDate", now);
        queryDateRange.include("deal");
        queryDateRange.include("deal.business");
        queryDateRange.whereMatchesQuery("deal", dealQuery);
        queryDateRange.addAscendingOrder("endDate");

        // Get active deals
        queryDateRange.findInBackground(new FindCallback<DateRange>() {
            @Override
            public void done(List<DateRange> dateRanges, ParseException e) {
                if(e != null) {
                    callback.done(new ArrayList<Deal>(), e);
                } else {
                    // List of deals already validated
                    ArrayList<Deal> deals = new ArrayList<>();

                    // Sort date ranges by end time
                    Collections.sort(dateRanges, new DateRangeComparator());

                    // After the ascending sort, reversing and then inserting each new deal at
                    // index 0 keeps one entry per deal, tied to its latest range, in ascending
                    // order. Ranges A(1), B(2), A(3) reverse to A(3), B(2), A(1), which builds
                    // [A], then [B, A], and the second A is skipped.
                    Collections.reverse(dateRanges);

                    for(DateRange dateRange : dateRanges) {
                        // Check if there is the same deal already added in the list
                        if(!dealListContainsWithObjectId(deals, dateRange.getDeal().getObjectId()))
                            deals.add(0, dateRange.getDeal());
                    }

                    // Make task to fetch deal details after fetching all deals
                    new GetDealDetailsTask(deals, callback).execute();
                }
            }
        });
    }

    /**
     * Comparator to sort date range
     */
    public class DateRangeComparator implements Comparator<DateRange> {
        /**
         * Orders ascending by endDate, then by the deal's end time of day, then newest deal first
         * when both are equal.
         */
        @Override
        public int compare(DateRange o1, DateRange o2) {
            // Sort by endDate + endTime + creation date
            int endDateCompare = o1.getEndDate().compareTo(o2.getEndDate());
            if(endDateCompare == 0) {
                // getEndTimeOnly is parsed as an integer so that times compare numerically rather
                // than as strings.
                Integer endTime1 = Integer.valueOf(o1.getDeal().getEndTimeOnly());
                Integer endTime2 = Integer.valueOf(o2.getDeal().getEndTimeOnly());

                // In the final tie-break the order of the arguments is swapped, so a later
                // createdAt sorts earlier.
                int dealsCompare = endTime1.compareTo(endTime2);
                if(dealsCompare != 0)
                    endDateCompare = dealsCompare;
                else
                    endDateCompare = o2.getDeal().getCreatedAt().compareTo(o1.getDeal().getCreatedAt());
            }

            return endDateCompare;
        }
    }

    /**
     * Method to verify if it already exists
     * @param list List of deals
     * @param objectId Object id to be found inside list
     * @return true if object is found
     */
    public boolean dealListContainsWithObjectId(List<Deal> list, String objectId) {
        // Linear scan by objectId; callers use it to keep a deal from being added twice.
        for(Deal deal : list) {
            if(deal.getObjectId().compareTo(objectId) == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get deals for retailer that are over
     */
    public void getClosedDeals(final FindCallback<Deal> callback, int offset) {

        // Ranges whose endDate is before this value count as expired.
        final Date now = getNow();

        ParseQuery<Deal> dealQuery = ParseQuery.getQuery("Deal");
        dealQuery.whereEqualTo("retailer", User.getCurrentUser());
        dealQuery.whereDoesNotExist("deletedAt");
        // Only deals with active false are examined for expired ranges.
        dealQuery.whereEqualTo("active", false);

        // Retrieve deal date ranges
        ParseQuery<DateRange> queryDateRange = ParseQuery.getQuery("DateRange");
        queryDateRange.include("deal");
        queryDateRange.include("deal.business");
        queryDateRange.whereMatchesQuery("deal", dealQuery);
        queryDateRange.addAscendingOrder("endDate");
        // Up to 1000 ranges are read; the ascending endDate order matters for the loop below.
        queryDateRange.setLimit(1000);

        // Get inactive deals
        queryDateRange.findInBackground(new FindCallback<DateRange>() {
            @Override
            public void done(List<DateRange> dateRanges, ParseException e) {
                if(e != null) {
                    callback.done(new ArrayList<Deal>(), e);
                } else {

                    // List of inactive deals
                    ArrayList<Deal> dealsInactive = new ArrayList<>();
                    ArrayList<String> dealsInactiveId = new ArrayList<>();
                    for(DateRange dateRange : dateRanges) {

                        // Because ranges come in ascending endDate order, a deal with a range that
                        // has not ended has its id removed after any earlier expired ranges added
                        // it. Deal D with ranges ending yesterday and tomorrow: yesterday adds D,
                        // tomorrow removes D's id, so D is not in the expired set.
                        if (dateRange.getEndDate().compareTo(now) < 0) {
                            if(!dealListContainsWithObjectId(dealsInactive, dateRange.getDeal().getObjectId())) {
                                dealsInactive.add(dateRange.getDeal());
                                dealsInactiveId.add(dateRange.getDeal().getObjectId());
                            }
                        } else {
                            // dealsInactive is not changed here; it only serves to keep an id from
                            // being added twice.
                            dealsInactiveId.remove(dateRange.getDeal().getObjectId());
                        }
                    }

                    // The expired branch has no retailer filter of its own; its ids come from the
                    // retailer-filtered query above.
                    ParseQuery<Deal> dealQueryExpired = ParseQuery.getQuery("Deal");
                    dealQueryExpired.whereContainedIn("objectId", dealsInactiveId);

                    ParseQuery<Deal> dealQueryDeactivated = ParseQuery.getQuery("Deal");
                    dealQueryDeactivated.whereEqualTo("active", false);
                    dealQueryDeactivated.whereExists("deactivatedAt");
                    dealQueryDeactivated.whereDoesNotExist("deletedAt");
                    dealQueryDeactivated.whereEqualTo("retailer", User.getCurrentUser());

                    // Inactive deals saved without a version field
                    ParseQuery<Deal> dealQueryOldInactive = ParseQuery.getQuery("Deal");
                    dealQueryOldInactive.whereEqualTo("active", false);
                    dealQueryOldInactive.whereDoesNotExist("version");
                    dealQueryOldInactive.whereDoesNotExist("deletedAt");
                    dealQueryOldInactive.whereEqualTo("retailer", User.getCurrentUser());

                    // Sold-out deals need active false, zero quantity left and a soldOutAt
                    // timestamp.
                    ParseQuery<Deal> dealQuerySoldOut = ParseQuery.getQuery("Deal");
                    dealQuerySoldOut.whereEqualTo("active", false);
                    dealQuerySoldOut.whereEqualTo("quantityLeft", 0);
                    dealQuerySoldOut.whereExists("soldOutAt");
                    dealQuerySoldOut.whereDoesNotExist("deletedAt");
                    dealQuerySoldOut.whereEqualTo("retailer", User.getCurrentUser());

                    List<ParseQuery<Deal>> queries = new ArrayList<>();
                    queries.add(dealQueryExpired);
                    queries.add(dealQueryDeactivated);
                    queries.add(dealQueryOldInactive);
                    queries.add(dealQuerySoldOut);

                    // A deal matching several branches comes back once from the OR query. Pages of
                    // 10 are ordered by endTime, newest first.
                    ParseQuery<Deal> finalQuery = ParseQuery.or(queries);
                    finalQuery.addDescendingOrder("endTime");
                    finalQuery.setLimit(10);
                    finalQuery.setSkip(offset);
                    // The rows read the business (swipes are enabled by its grocery flag).
                    finalQuery.include("business");

                    finalQuery.findInBackground(new FindCallback<Deal>() {
                        @Override
                        public void done(List<Deal> deals, ParseException e) {
                            if(e != null) {
                                callback.done(new ArrayList<Deal>(), e);
                            } else {
                                // Make task to fetch deal details after fetching all deals
                                new GetDealDetailsTask(deals, callback).execute();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Saves deal (with optional deal image)
     */
    public void saveDeal(final Deal deal, final SaveCallback saveCallback) {

        // Without a picture URI the deal is saved directly and then its date ranges are written.
        if (deal.getPictureUri() != null) {

            final ByteArrayOutputStream stream = new ByteArrayOutputStream();

            try {
                // Decodes the full-size image from the content resolver; read failures land in the
                // catch below.
                Bitmap uploadedImageBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), deal.getPictureUri());
                // Content that cannot be decoded gives null, which is reported like a read error.
                if (uploadedImageBitmap == null)
                    throw new IOException("Cannot decode " + deal.getPictureUri());
                float ratio;
                // Scales so that the longer side becomes 800 px, keeping the aspect ratio:
                // 4000x3000 gives ratio 0.2 and 800x600, while a 600x400 image is enlarged to
                // 800x533.
                if (uploadedImageBitmap.getHeight() > uploadedImageBitmap.getWidth())
                    ratio = 800f / uploadedImageBitmap.getHeight();
                else
                    ratio = 800f / uploadedImageBitmap.getWidth();
                Bitmap resized = Bitmap.createScaledBitmap(uploadedImageBitmap, (int) (uploadedImageBitmap.getWidth() * ratio),
                        (int) (uploadedImageBitmap.getHeight() * ratio), true);
                // JPEG at quality 60 is written into the stream that becomes the upload bytes.
                resized.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } catch (IOException e) {
                Timber.e("Error getting the bitmap: %s", e.getMessage());
                // The failure is reported through saveCallback as a ParseException, and the return
                // means nothing is saved.
                saveCallback.done(new ParseException(1, "Error getting the bitmap"));
                return;
            }

            byte[] image = stream.toByteArray();
            // The file is uploaded first because its URL is needed on the deal.
            final ParseFile file = new ParseFile("picture.jpg", image);
            file.saveInBackground(new SaveCallback() {
                public void done(ParseException e) {
                    if (e != null) {
                        saveCallback.done(e);
                        return;
                    }
                    // getUrl is read only after the upload succeeds; both the file and its URL are
                    // stored on the deal.
                    deal.setPictureFile(file);
                    deal.setPicture(file.getUrl());
                    deal.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e != null) {
                                saveCallback.done(e);
                                return;
                            }
                            // Date ranges are written only after the deal save succeeds, and that
                            // step finishes the chain by calling saveCallback.
                            saveDateRanges(deal, saveCallback);
                        }
                    });
                }
            });

        } else {
            deal.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e != null) {
                        saveCallback.done(e);
                        return;
                    }
                    saveDateRanges(deal, saveCallback);
                }
            });
        }
    }

    // Modify deal. Copies the changes onto the existing deal with the given id and saves it
    public void modifyDeal (final Deal deal, final String dealId, final SaveCallback saveCallback) {

        // A Parse object that refers to the existing row by id without fetching it; saving it
        // updates that row with the copied fields.
        Deal dealNew = ParseObject.createWithoutData(Deal.class, dealId);

        Deal newDeal = createDealCopy(deal, dealNew);
        saveDeal(newDeal, saveCallback);
    }

    /**
     * Removes all old dateRanges and saves new
     */
    private void saveDateRanges(final Deal deal, final SaveCallback saveCallback) {
        // Runs on a new thread because removeAllDateRangesForDeal uses blocking find and delete
        // calls.
        Thread t = new Thread() {
            public void run() {
                removeAllDateRangesForDeal(deal);

                // New DateRange objects are created from each range's begin and end dates instead
                // of saving the given objects.
                for(DateRange dateRange : deal.getDateRanges()) {
                    final DateRange newDateRange = ParseObject.create(DateRange.class);
                    newDateRange.setDeal(deal);
                    newDateRange.setBeginDate(dateRange.getBeginDate());
                    newDateRange.setEndDate(dateRange.getEndDate());

                    // Identity comparison with the last list element: only that range's save gets
                    // saveCallback, and the others are saved without a callback.
                    if(dateRange != deal.getDateRanges().get(deal.getDateRanges().size() - 1)) {
                        newDateRange.saveInBackground();
                    } else {
                        newDateRange.saveInBackground(saveCallback);
                    }
                }
            }
        };

        t.start();
    }

    /**
     * Removes all dateRanges associated with a specific deal
     */
    private void removeAllDateRangesForDeal(Deal deal) {
        // Matches every DateRange pointing to this deal.
        ParseQuery<DateRange> dateRangeParseQuery = ParseQuery.getQuery("DateRange");
        dateRangeParseQuery.whereEqualTo("deal", deal);

        try {
            // Delete all dateRanges for outdated deal
            List<DateRange> dateRanges = dateRangeParseQuery.find();
            // A ParseException from find or delete is only printed, and deletion stops at the
            // first failure.
            if(dateRanges != null){
                for(DateRange dateRange : dateRanges) {
                    dateRange.delete();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create a deal with the same fields from the given deal for duplication
     */
    public Deal createDuplicatedDeal(final Deal deal) {

        // A new unsaved Deal, so saving it creates a new row.
        final Deal newDeal = ParseObject.create(Deal.class);

        fillDealData(deal, newDeal);

        // Keep the original start and end time
        newDeal.setStartTime(deal.getStartTime());
        // fillDealData set startTime to now; this restores the source's start time, and endTime is
        // copied only when it is present.
        if(deal.getEndTime() != null)
            newDeal.setEndTime(deal.getEndTime());

        // Add picture file
        newDeal.setPictureFile(deal.getPictureFile());

        // The copy reuses the source's ParseFile and no picture URI is set here, so the image is
        // shared rather than uploaded again. Date ranges are not copied.
        return newDeal;
    }

    /**
     * Returns the current local time truncated to the minute
     */
    public Date getNow() {
        // Truncates to the minute: 14:30:45.123 becomes 14:30:00.000 in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * Copies the fields of the given deal into another deal
     */
    public Deal createDealCopy(final Deal deal, final Deal newDeal) {

        // fillDealData sets active to true and startTime to now; the lines below overwrite both
        // with the source's values.
        fillDealData(deal, newDeal);

        // State, times and date ranges
        newDeal.setActive(deal.getActive());
        newDeal.setStartTime(deal.getStartTime());
        newDeal.setEndTime(deal.getEndTime());
        // The date ranges and the picture URI are carried over so that saveDeal can write the
        // ranges and upload a newly picked picture.
        newDeal.setDateRanges(deal.getDateRanges());
        // A newly picked picture, so saveDeal uploads it
        newDeal.setPictureUri(deal.getPictureUri());

        return newDeal;
    }

    /**
     * Copies into a new unsaved Deal, so saving the result creates a row instead of updating one.
     */
    public Deal createDealCopy(Deal deal) {
        return createDealCopy(deal, ParseObject.create(Deal.class));
    }

    private void fillDealData(Deal deal, Deal newDeal) {
        // Defaults to an active deal starting now; createDuplicatedDeal and createDealCopy then
        // replace startTime, and createDealCopy also replaces active.
        newDeal.setActive(true);
        newDeal.setStartTime(new Date());
        newDeal.setDescription(deal.getDescription());
        newDeal.setDiscount(deal.getDiscount());
        newDeal.setBusiness(deal.getBusiness());
        newDeal.setDiscountPrice(deal.getDiscountPrice());
        newDeal.setFlavour(deal.getFlavour());
        newDeal.setPicture(deal.getPicture());
        newDeal.setQuantity(deal.getQuantity());
        newDeal.setRegularPrice(deal.getRegularPrice());
        newDeal.setTitle(deal.getTitle());
        newDeal.setRetailer(deal.getRetailer());
        newDeal.setIsDutyFree(deal.isDutyFree());
        newDeal.setFoodCategory(deal.getFoodCategory());
    }

    /**
     * Task to get order details (redeemed, sold) and date ranges
     */
    private class GetDealDetailsTask {

        /**
         * The same list is passed to the callback, with sold, redeemed and date ranges filled in
         * on each deal.
         */
        List<Deal> mDeals;
        private FindCallback<Deal> mCallback;
        /**
         * Counts completed queries: each deal needs two, its orders and its date ranges.
         */
        int mFinishedTaskCount = 0;
        public GetDealDetailsTask(List<Deal> deals, FindCallback callback) {
            mDeals = deals;
            mCallback = callback;
        }

        public void execute() {
            // With no deals, finish sees 0 == 0 and calls back at once with the empty list.
            if(mDeals.size() == 0) {
                finish();
            } else {
                for (int i = 0 ; i < mDeals.size(); i++) {
                    final ParseQuery<Order> query = ParseQuery.getQuery("Order");
                    query.whereEqualTo("deal", mDeals.get(i));
                    // Starts both background queries for each deal; each completion handler
                    // increments the shared counter and calls finish.
                    query.findInBackground(new DealManager.GetDealDetailsTask.FetchOrderTask(mDeals.get(i)));

                    final ParseQuery<DateRange> dateRangeQuery = ParseQuery.getQuery("DateRange");
                    dateRangeQuery.whereEqualTo("deal", mDeals.get(i));
                    dateRangeQuery.findInBackground(new DealManager.GetDealDetailsTask.FetchDateRangesTask(mDeals.get(i)));
                }
            }
        }

        private void finish() {
            // The callback fires only when every query has succeeded: 3 deals need 6 completions.
            // A failed query never increments, so after an error this success call does not
            // happen.
            if(mFinishedTaskCount == mDeals.size() * 2) {
                mCallback.done(mDeals, null);
            }
        }

        private class FetchOrderTask implements FindCallback<Order> {

            private Deal mDeal;

            public FetchOrderTask(Deal deal) {
                mDeal = deal;
            }
            @Override
            public void done(List<Order> orders, ParseException e) {
                // On error the caller gets an empty list with the exception, and the counter is
                // not advanced.
                if (e != null)
                {
                    Timber.e("Error fetching deals: %s", e.getMessage());
                    mCallback.done(new ArrayList<Deal>(), e);
                }
                else {
                    int redeemedCount = 0;
                    int soldCount = 0;
                    // Sold sums every order's quantity; redeemed sums only orders with redeemedAt
                    // set. Orders of 2 (redeemed) and 3 give sold 5 and redeemed 2.
                    for(int i = 0; i < orders.size(); i++) {
                        int quantity = orders.get(i).getInt("quantity");
                        soldCount += quantity;
                        if(orders.get(i).get("redeemedAt") != null)
                            redeemedCount += quantity;
                    }

                    mDeal.setSold(soldCount);
                    mDeal.setRedeemed(redeemedCount);

                    // Increase number of finished tasks
                    mFinishedTaskCount++;
                    finish();
                }
            }
        }

        private class FetchDateRangesTask implements FindCallback<DateRange> {

            private Deal mDeal;

            public FetchDateRangesTask(Deal deal) {
                mDeal = deal;
            }

            @Override
            public void done(List<DateRange> dateRanges, ParseException e) {
                if (e != null) {
                    Timber.e("Error fetching deals: %s", e.getMessage());
                    mCallback.done(new ArrayList<Deal>(), e);
                } else {
                    // Replaces the deal's date ranges with a new list of the fetched rows.
                    mDeal.dateRanges = new ArrayList<DateRange>();
                    mDeal.dateRanges.addAll(dateRanges);

                    // Increase number of finished tasks
                    mFinishedTaskCount++;
                    finish();
                }
            }
        }
    }
}
