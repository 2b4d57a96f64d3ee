/*
 * Retrofit interface for a place-details lookup: each call issues a GET with the place id and
 * language as query parameters, and the response is parsed into PlaceDetails.
 */
package ca.gartetor.app.business.rest;

import ca.gartetor.app.business.rest.google_places.entity.PlaceDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesApi {
    @GET("details/json?key=YOUR_API_KEY")
    Call<PlaceDetails> getPlaceDetails(@Query("placeid") String placeId, @Query("language") String language);
}
