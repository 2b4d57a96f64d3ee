package ca.gartetor.app.model;

import com.parse.ParseClassName;
import com.parse.ParseUser;

/**
 * The Parse user with the profile fields the app keeps on it. The email is also the username for
 * accounts made by email sign-up. The setters ignore null and leave the stored value unchanged,
 * since Parse refuses null values.
 */
@ParseClassName("_User")
public class User extends ParseUser {

    /**
     * The logged-in user, or null. The cast needs User to be registered as the ParseUser subclass
     * before Parse is initialised.
     */
    public static User getCurrentUser() {
        return (User) ParseUser.getCurrentUser();
    }

    public String getFirstName() {
        return getString("firstName");
    }

    public void setFirstName(String firstName) {
        if (firstName != null) {
            put("firstName", firstName);
        }
    }

    public String getLastName() {
        return getString("lastName");
    }

    public void setLastName(String lastName) {
        if (lastName != null) {
            put("lastName", lastName);
        }
    }

    /**
     * Null until a phone number is saved, which the social log-ins use to ask for one.
     */
    public String getPhoneNumber() {
        return getString("phoneNumber");
    }

    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
            put("phoneNumber", phoneNumber);
        }
    }

    /**
     * A language code such as "en" or "fr".
     */
    public void setLanguage(String language) {
        if (language != null) {
            put("language", language);
        }
    }
}
