/*
 * Parse-backed business record whose fields are read and written by string key through ParseObject
 * get and put. Most setters skip null or empty input, so passing nothing leaves a stored value
 * unchanged rather than clearing it. The location is stored as a ParseGeoPoint and turned into an
 * Android Location for distance math, so getDistance depends on getLocation.
 */
package ca.gartetor.app.model;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.math.BigDecimal;

@ParseClassName("Business")
public class Business extends ParseObject {

    /**
     * Returns the distance in kilometres, rounded half-up to one decimal, or an empty string when
     * no current location is given. For example, 1234.5 m becomes 1.2345 and then 1.2. Going
     * through Float.toString keeps the short decimal form of the float rather than its full binary
     * expansion.
     */
    public String getDistance(Location currentLocation) {
        String distanceToDisplay = "";
        if(currentLocation != null) {
            BigDecimal bigDecimal = new BigDecimal(Float.toString(currentLocation.distanceTo(getLocation())/1000));
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            distanceToDisplay = bigDecimal.toString();
        }
        return distanceToDisplay;
    }

    public String getAddress() {
        return getString("address");
    }

    public void setAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            put("address", address);
        }
    }

    /**
     * The provider string only satisfies the Location constructor; only latitude and longitude are
     * copied. A stored "location" point is required, because the geo point is dereferenced without
     * a check.
     */
    public Location getLocation() {
        Location location =  new Location("dummyprovider");
        ParseGeoPoint geoPoint = getParseGeoPoint("location");
        location.setLatitude(geoPoint.getLatitude());
        location.setLongitude(geoPoint.getLongitude());
        return location;
    }

    public void setLocation(LatLng latLng) {
        if (latLng != null) {
            put("location", new ParseGeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            put("name", name);
        }
    }


    public void setRetailer(User retailer) {
        if (retailer != null) {
            put("retailer", retailer);
        }
    }

    public String getPhoneNumber() {
        return getString("tel");
    }

    public void setPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            put("tel", phoneNumber);
        }
    }

    public String getWebsite() {
        return getString("website");
    }

    public void setWebsite(Uri website) {
        if (website != null) {
            put("website", website.toString());
        }
    }

    public void setPlaceId(String placeId) {
        if (!TextUtils.isEmpty(placeId)) {
            put("placeId", placeId);
        }
    }

    public String getLogoUrl() {
        return getString("logoUrl");
    }

    public void setLogoUrl(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl)) {
            put("logoUrl", logoUrl);
        }
    }

    public void setLogo(ParseFile parseFile) {
        if (parseFile != null) {
            put("logoFile", parseFile);
        }
    }

    public void setProvince(String province) {
        if (!TextUtils.isEmpty(province)) {
            put("province", province);
        }
    }

    public String getProvince() {
        return getString("province");
    }

    public Tax getTax() {
        return (Tax) get("tax");
    }

    /**
     * Returns the stored value only when it is a Boolean; a missing or differently typed value
     * yields false, so the result is never null.
     */
    public Boolean getIsEpicerie() {
        Object isEpicerie = get("isEpicerie");
        if(isEpicerie instanceof Boolean) {
            isEpicerie = (Boolean) isEpicerie;
        }
        else {
            isEpicerie = false;
        }
        return (Boolean) isEpicerie;
    }

    /**
     * Unlike the other setters, this one stores null as given.
     */
    public void setIsOpen24Hours(Boolean isOpen24Hours) {
        put("isOpen24Hours", isOpen24Hours);
    }
}
