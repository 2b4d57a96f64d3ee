/*
 * Parse-backed deal whose stored fields are read and written by key, plus a few plain Java fields
 * (picture Uri, redeemed and sold counts, date ranges) that live only in memory. Only those plain
 * fields travel through Parcelable, via DealParcelablePlease; the Parse-stored fields are not
 * written to the parcel. Links to Business, a User retailer and DateRange tie it to the other
 * model classes.
 */
package ca.gartetor.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Date;

@ParseClassName("Deal")
public class Deal extends ParseObject implements Parcelable {

    /**
     * The public fields below are not put into Parse by this class; they are set locally and read
     * and written directly by DealParcelablePlease.
     */
    public Uri mPictureUri;
    public int mRedeemed;
    public int mSold;
    public ArrayList<DateRange> dateRanges;


    public boolean getActive() {
        return getBoolean("active");
    }

    public String getDescription() {
        return getString("description");
    }

    public double getDiscountPrice() {
        return getDouble("discountPrice");
    }

    public Date getEndTime() {
        return getDate("endTime");
    }

    public int getFlavour() {
        return getInt("flavour");
    }
    /**
     * Flavour code 0 counts as sweet. A missing flavour reads as 0 through getInt, so it also
     * counts as sweet.
     */
    public boolean isSweet() {
        return getFlavour() == 0;
    }
    public String getPicture() {
        return getString("picture");
    }

    public int getQuantity() {
        return getInt("quantity");
    }

    public double getRegularPrice() {
        return getDouble("regularPrice");
    }

    public Date getStartTime() {
        return getDate("startTime");
    }

    public String getTitle() {
        return getString("title");
    }

    public User getRetailer() {
        return (User) getParseObject("retailer");
    }

    public void setRetailer(User retailer) {
        put("retailer", retailer);
    }

    public void setActive(boolean active) {
        put("active", active);
    }

    public void setDescription(String description) {
        put("description", description);
    }

    public void setDiscountPrice(double discountPrice) {
        put("discountPrice", discountPrice);
    }

    public void setEndTime(Date endTime) {
        put("endTime", endTime);
    }

    public void setFlavour(int flavour) {
        put("flavour", flavour);
    }

    /**
     * A null picture is ignored, so an existing value is kept; most other setters here store
     * whatever they receive, null included.
     */
    public void setPicture(String picture) {
        if (picture != null)
            put("picture", picture);
    }

    public void setQuantity(int quantity) {
        put("quantity", quantity);
    }

    public void setRegularPrice(double regularPrice) {
        put("regularPrice", regularPrice);

    }

    public void setStartTime(Date startTime) {
        put("startTime", startTime);

    }

    public void setTitle(String title) {
        put("title", title);

    }

    public void setPictureFile(ParseFile parseFile) {
        if (parseFile != null) {
            put("pictureFile", parseFile);
        }
    }


    public ParseFile getPictureFile() {
        return getParseFile("pictureFile");
    }


    /**
     * These counts come from the in-memory fields, not from Parse, so they stay zero until set
     * locally or restored from a parcel.
     */
    public int getRedeemed() {
        return mRedeemed;
    }

    public void setRedeemed(int redeemed) {
        mRedeemed = redeemed;
    }

    public int getSold() {
        return mSold;
    }

    public void setSold(int sold) {
        mSold = sold;
    }

    public void setDeletedAt(Date now) {
        put("deletedAt", now);
    }

    public void setDeactivatedAt(Date now) {
        put("deactivatedAt", now);
    }

    public Business getBusiness() {
        return (Business) getParseObject("business");
    }
    public void setBusiness(Business business) {
        put("business", business);
    }

    public int getDiscount() {
        return getInt("discount");
    }

    public void setDiscount(int discount) {
        put("discount", discount);
    }

    public Uri getPictureUri() {
        return mPictureUri;
    }

    public void setPictureUri(Uri pictureUri) {
        mPictureUri = pictureUri;
    }

    /**
     * The threshold is strict: a discount price of exactly 2.5 is not buyable in app, while 2.51
     * is.
     */
    public boolean isBuyableInApp() {
        return getDiscountPrice() > 2.5;
    }

    public Date getSoldOutAt() {
        return getDate("soldOutAt");
    }

    public boolean isDutyFree() {
        return getBoolean("isDutyFree");
    }

    public void setIsDutyFree(boolean isDutyFree) {
        put("isDutyFree", isDutyFree);
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes affect this deal; it may be null.
     */
    public ArrayList<DateRange> getDateRanges() {
        return dateRanges;
    }

    public void setDateRanges(ArrayList<DateRange> dateRangeArrayList) {
        dateRanges = dateRangeArrayList;
    }

    /**
     * Writes the fixed value 2 to the version field on each call.
     */
    public void setCurrentVersion() {
        put("version", 2);
    }

    public int getFoodCategory() {
        return getInt("foodCategory");
    }

    public void setFoodCategory(int category) {
        put("foodCategory", category);
    }

    /**
     * Read as a plain int; a missing field yields 0.
     */
    public int getEndTimeOnly() {
        return getInt("endTimeOnly");
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DealParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Creates an empty Deal and fills only the in-memory fields from the parcel.
     */
    public static final Creator<Deal> CREATOR = new Creator<Deal>() {
        public Deal createFromParcel(Parcel source) {
            Deal target = new Deal();
            DealParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Deal[] newArray(int size) {
            return new Deal[size];
        }
    };
}
