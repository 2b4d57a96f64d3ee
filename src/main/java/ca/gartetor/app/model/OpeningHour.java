/*
 * Parse-backed opening hour for a Business, with the close hour kept as a single int.
 */
package ca.gartetor.app.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("OpeningHour")
public class OpeningHour extends ParseObject {

    public Business getBusiness() {
        return (Business) getParseObject("business");
    }

    public void setBusiness(Business business) {
        put("business", business);
    }

    public int getCloseHour() {
        return getInt("closeHour");
    }

    public void setCloseHour(int closeHour) {
        put("closeHour", closeHour);
    }

    /**
     * Packs day and hour into one int as day times 10000 plus the parsed string, so day 3 with
     * "2230" stores 32230. The string must be numeric, or parseInt throws NumberFormatException.
     */
    public void setCloseHour(int day, String closeHour) {
        put("closeHour", (day * 10000) + Integer.parseInt(closeHour));
    }
}
