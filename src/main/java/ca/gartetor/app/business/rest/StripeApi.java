package ca.gartetor.app.business.rest;

import ca.gartetor.app.business.rest.stripe.entity.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for Stripe's card tokens. The card goes to Stripe with the publishable key as
 * a bearer token, and only the returned token id is passed on to the app's backend.
 */
public interface StripeApi {
    @FormUrlEncoded
    @POST("tokens")
    Call<Token> createCardToken(@Header("Authorization") String authorization,
                                @Field("card[number]") String cardNumber,
                                @Field("card[exp_month]") String expiryMonth,
                                @Field("card[exp_year]") String expiryYear,
                                @Field("card[cvc]") String cvc);
}
