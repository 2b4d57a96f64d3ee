/*
 * Looks up the Tax record whose province field equals the given code and passes the first match to
 * the callback asynchronously.
 */
package ca.gartetor.app.business.managers;

import ca.gartetor.app.model.Tax;

import com.parse.GetCallback;
import com.parse.ParseQuery;

public class TaxManager {
    public void getTax(String provinceCode, GetCallback<Tax> getCallback) {
        ParseQuery.getQuery(Tax.class)
                .whereEqualTo("province", provinceCode)
                .getFirstInBackground(getCallback);
    }
}
