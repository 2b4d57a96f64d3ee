/*
 * Parse-backed consumer record that links a User to an occupation code and to stored card fields
 * read by key. setOccupation ignores null, so an existing value is kept.
 */
package ca.gartetor.app.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Consumer")
public class Consumer extends ParseObject {

    public void setUser(User user) {
        put("user", user);
    }


    public void setOccupation(Integer occupation) {
        if(occupation != null) {
            put("occupation", occupation);
        }
    }

    public String getStripeCardId() {
        return getString("stripeCardId");
    }

    public String getLast4() {
        return getString("last4");
    }

}
