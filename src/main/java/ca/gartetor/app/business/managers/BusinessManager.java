/*
 * Creates and loads the signed-in retailer's Business on Parse, optionally uploading a resized
 * logo first. Businesses that have a Google place id are then given a province and opening hours
 * from the Places API. The last business created here is cached in mBusiness; getCurrentBusiness
 * returns that cache before querying, and resetBusiness clears it. Logo decoding runs on a plain
 * background thread, and results reach callers only through the Parse and Retrofit callbacks they
 * pass in, so the thread a callback runs on depends on the path taken.
 */
package ca.gartetor.app.business.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.business.rest.google_places.entity.AddressComponent;
import ca.gartetor.app.business.rest.google_places.entity.Close;
import ca.gartetor.app.business.rest.google_places.entity.Period;
import ca.gartetor.app.business.rest.google_places.entity.PlaceDetails;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BusinessManager {
    private final Context mContext;
    private final GooglePlacesApi mGooglePlacesApi;

    /**
     * Set only after a successful save in createBusinessInternal. getCurrentBusiness never fills
     * it from its query, so a fetched business is queried again on each call.
     */
    private Business mBusiness;

    public BusinessManager(Context context, GooglePlacesApi googlePlacesApi) {
        mContext = context;
        mGooglePlacesApi = googlePlacesApi;
    }

    /**
     * With a logo Uri, decoding and upload run off the calling thread because getBitmap reads the
     * image synchronously. A logo that cannot be read still creates the business, just without a
     * logo.
     */
    public void createBusiness(final String name, final String address, final LatLng location,
                               final String phoneNumber, final Uri website, final String placeId,
                               final Uri logoUri, final SaveCallback saveCallback) {
        if (logoUri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] logoBytes = getBusinessLogoBytes(logoUri);
                    if (logoBytes.length > 0) {
                        final ParseFile file = new ParseFile(getLogoFilename(), logoBytes);
                        file.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                createBusinessInternal(name, address, location, phoneNumber,
                                        website, placeId, file, file.getUrl(), saveCallback);
                            }
                        });
                    } else {
                        createBusinessInternal(name, address, location, phoneNumber, website,
                                placeId, null, null, saveCallback);
                    }
                }
            }).start();
        } else {
            createBusinessInternal(name, address, location, phoneNumber, website, placeId,
                    null, null, saveCallback);
        }
    }

    /**
     * Fills a new Business owned by the current user and saves it. With no place id, the callback
     * follows the save directly. With a place id, the callback waits for the Places request and
     * gets null after a successful save, even if that request fails.
     */
    private void createBusinessInternal(final String name, final String address,
                                        final LatLng location, final String phoneNumber,
                                        final Uri website, final String placeId, ParseFile logo,
                                        String logoUrl, final SaveCallback saveCallback) {
        final Business business = new Business();
        business.setName(name);
        business.setAddress(address);
        business.setLocation(location);
        business.setPhoneNumber(phoneNumber);
        business.setWebsite(website);
        business.setPlaceId(placeId);
        business.setLogo(logo);
        business.setLogoUrl(logoUrl);
        business.setRetailer(User.getCurrentUser());

        // Without a place id there is nothing to look up, so the save result goes straight to the
        // caller.
        if (TextUtils.isEmpty(placeId)) {
            business.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mBusiness = business;
                    }
                    saveCallback.done(e);
                }
            });
        } else {
            business.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        mBusiness = business;

                        // Get place details
                        mGooglePlacesApi.getPlaceDetails(placeId,
                                mContext.getResources().getConfiguration().locale.getLanguage())
                                .enqueue(new Callback<PlaceDetails>() {
                                    @Override
                                    public void onResponse(Call<PlaceDetails> call,
                                                           Response<PlaceDetails> response) {
                                        if (response.isSuccessful()) {
                                            PlaceDetails placeDetails = response.body();
                                            // Both an OK status and a non-null details object are
                                            // required. Otherwise nothing more is saved, but the
                                            // caller still gets success.
                                            if (placeDetails.isOk() && placeDetails.getDetails() != null) {
                                                // The province is the short name of the administrative_area_level_1 component
                                                List<AddressComponent> addressComponents = placeDetails.getDetails().getAddressComponents();
                                                // The inner break stops scanning only one
                                                // component's types, so if several components carry
                                                // administrative_area_level_1, the last one wins.
                                                for (int i = 0; i < addressComponents.size(); i++) {
                                                    AddressComponent addressComponent = addressComponents.get(i);
                                                    List<String> types = addressComponent.getTypes();
                                                    for (int j = 0; j < types.size(); j++) {
                                                        String type = types.get(j);
                                                        if (type.equals("administrative_area_level_1")) {
                                                            business.setProvince(addressComponent.getShortName());
                                                            break;
                                                        }
                                                    }
                                                }

                                                // Province falls back to "N/A" when no matching
                                                // component exists, so it is not left empty after an
                                                // OK lookup.
                                                if (TextUtils.isEmpty(business.getProvince())) {
                                                    business.setProvince("N/A");
                                                }

                                                if (placeDetails.getDetails().getOpeningHours() != null && placeDetails.getDetails().getOpeningHours().getPeriods() != null &&
                                                        !placeDetails.getDetails().getOpeningHours().getPeriods().isEmpty()) {
                                                    List<Period> periods = placeDetails.getDetails().getOpeningHours().getPeriods();
                                                    // Each period that has a close time becomes its own
                                                    // OpeningHour row, saved separately; the open time
                                                    // of such periods is not stored.
                                                    for (int i = 0; i < periods.size(); i++) {
                                                        Period period = periods.get(i);
                                                        if (period.getClose() != null) {
                                                            Close close = period.getClose();

                                                            OpeningHour openingHour = new OpeningHour();
                                                            openingHour.setCloseHour(close.getDay(), close.getTime());
                                                            openingHour.setBusiness(business);
                                                            openingHour.saveInBackground();
                                                        } else if (period.getOpen().getDay() == 0 && period.getOpen().getTime().compareTo("0000") == 0) {
                                                            // A period opening Sunday at 0000 with no close means always open
                                                            business.setIsOpen24Hours(true);
                                                            // Stops at the first always-open period, so later
                                                            // periods add no OpeningHour rows.
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Saves the province and the 24-hour flag set above.
                                                // It has no callback, so the caller's done(null)
                                                // below can fire before this save completes.
                                                business.saveInBackground();
                                            }
                                        } else {
                                            Timber.e("Error getting place details for %s: %s", placeId, response.message());
                                        }
                                        saveCallback.done(null);
                                    }

                                    @Override
                                    public void onFailure(Call<PlaceDetails> call, Throwable t) {
                                        Timber.e("Error getting place details for %s: %s", placeId, t.getMessage());
                                        saveCallback.done(null);
                                    }
                                });
                    } else {
                        saveCallback.done(e);
                    }
                }
            });
        }
    }

    /**
     * Decodes the image, scales it so its longer side is 800 pixels and re-encodes it as JPEG at
     * quality 100. Any read or decode failure gives an empty array, which callers treat as no
     * logo.
     */
    private byte[] getBusinessLogoBytes(Uri imageUri) {
        byte[] data;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
            // Content that cannot be decoded gives null, which is handled like a read error.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + imageUri);
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            // Scale so that the longest side is 800 pixels
            float scaleFactor;
            // For 1600x1200 the factor is 0.5, giving 800x600. Smaller images are scaled up the
            // same way, so 400x200 becomes 800x400. Square images use the width branch.
            if (bitmap.getHeight() > bitmap.getWidth()) {
                scaleFactor = 800.0F / bitmap.getHeight();
            } else {
                scaleFactor = 800.0F / bitmap.getWidth();
            }
            // resize the bitmap
            int width = (int) (bitmap.getWidth() * scaleFactor);
            // The int casts truncate, so a 1000x333 image gives 800x266.
            int height = (int) (bitmap.getHeight() * scaleFactor);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            data = bos.toByteArray();
        } catch (IOException e) {
            Timber.e("Error saving picture: " + e.getClass() + ": " + e.getMessage());
            data = new byte[0];
        }
        return data;
    }

    /**
     * Uploads a new logo, then saves the business with the file and its URL. A null Uri does
     * nothing and never calls saveCallback. An image that cannot be read reports a ParseException
     * wrapping Resources.NotFoundException.
     */
    public void updateBusinessLogo(final Business business, final Uri imageUri, final SaveCallback saveCallback) {
        if (imageUri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] logoBytes = getBusinessLogoBytes(imageUri);
                    if (logoBytes.length > 0) {
                        final ParseFile file = new ParseFile(getLogoFilename(), logoBytes);
                        file.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    business.setLogo(file);
                                    business.setLogoUrl(file.getUrl());
                                    business.saveInBackground(saveCallback);
                                } else {
                                    saveCallback.done(e);
                                }
                            }
                        });
                    } else {
                        saveCallback.done(new ParseException(new Resources.NotFoundException()));
                    }
                }
            }).start();
        }
    }

    /**
     * Uses the current time in milliseconds, so two uploads in the same millisecond would share a
     * name.
     */
    private String getLogoFilename() {
        return "logo_" + Long.toString(System.currentTimeMillis()) + ".jpg";
    }

    /**
     * When a business is cached, the callback runs synchronously on the calling thread. Otherwise
     * this queries the first Business whose retailer is the current user and fetches its tax
     * pointer with it.
     */
    public void getCurrentBusiness(GetCallback<Business> getCallback) {
        if (mBusiness != null) {
            getCallback.done(mBusiness, null);
        } else {
            ParseQuery<Business> query = ParseQuery.getQuery(Business.class);
            query.whereEqualTo("retailer", User.getCurrentUser());
            query.include("tax");
            query.getFirstInBackground(getCallback);
        }
    }

    /**
     * Clears the cache so the next getCurrentBusiness call queries Parse again.
     */
    public void resetBusiness() {
        mBusiness = null;
    }

    /**
     * Runs the nextCloseTime cloud function with no parameters and passes its Integer result and
     * error straight to findCallback.
     */
    public void getCurrentBusinessClosingHour(final AbstractPresenter.ParseFunctionCallback findCallback) {
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground("nextCloseTime", params, new FunctionCallback<Integer>() {
            @Override
            public void done(Integer object, ParseException e) {
                findCallback.done(object, e);
            }
        });
    }

    /**
     * Returns only the first OpeningHour stored for the business, although createBusinessInternal
     * may save one per period. No ordering is set here, so which row comes first is not fixed.
     */
    public void getBusinessClosingHour(Business business, GetCallback<OpeningHour> getCallback) {
        ParseQuery<OpeningHour> query = ParseQuery.getQuery(OpeningHour.class);
        query.whereEqualTo("business", business);
        query.getFirstInBackground(getCallback);
    }
}
