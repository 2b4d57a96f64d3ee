package ca.gartetor.app.presentation.settings.personal_information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.StripeApi;
import ca.gartetor.app.business.rest.stripe.entity.Token;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;

import com.parse.ParseException;
import com.parse.ParseObject;

import io.card.payment.CardIOActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * Presenter for the consumer's payment information screen. The card is turned into a Stripe token
 * and the token is saved on the consumer by the backend. When the screen was opened to buy a deal
 * (the bundle holds the deal), saving goes back with an OK result carrying that bundle, so the
 * order can be placed.
 */
public class PaymentInformationPresenter extends AbstractPresenter<PaymentInformationView> implements SetupToolbarHandler {

    private final UserManager mUserManager;
    private final Bundle mBundle;
    private final String mCardNumber;
    private final String mExpiryMonth;
    private final String mExpiryYear;
    private final String mCvv;

    /**
     * The card values come from a card scan and may all be null.
     */
    public PaymentInformationPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager,
                                       Bundle bundle, String cardNumber, String expiryMonth,
                                       String expiryYear, String cvv) {
        super(rootActivityPresenter);
        mUserManager = userManager;
        mBundle = bundle;
        mCardNumber = cardNumber;
        mExpiryMonth = expiryMonth;
        mExpiryYear = expiryYear;
        mCvv = cvv;
    }

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_settings_payment_information_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
        }
        return false;
    }

    /**
     * Fills in the scanned card, if any, and shows the card already on file.
     */
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        getView().fill(mCardNumber, mExpiryMonth, mExpiryYear, mCvv);

        mUserManager.getCurrentConsumer(new ParseGetCallback<Consumer>() {
            @Override
            public void onSuccess(Consumer consumer) {
                getView().setCurrentCard(consumer.getLast4());
            }

            @Override
            public void onObjectNotFound() {
                getView().setCurrentCard(null);
            }
        }, true);
    }

    /**
     * Starts the card scanner. Its result replaces this screen with one holding the scanned card
     * (see RootActivityPresenter.onActivityResult).
     */
    public void scanCard() {
        Intent intent = new Intent(getContext(), CardIOActivity.class);
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        mRootActivityPresenter.startCardScan(intent, mBundle);
    }

    /**
     * Asks Stripe for a token of the card, then has the backend save it on the consumer.
     */
    public void onValidationSucceeded(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        showLoadingView();
        createStripeApi()
                .createCardToken("Bearer " + getString(R.string.stripe_publishable_key),
                        cardNumber, expiryMonth, expiryYear, cvv)
                .enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            updatePaymentInfo(response.body().getId());
                        } else {
                            // Stripe refuses a card it cannot accept with an error status.
                            Timber.e("Error creating card token: %s", response.message());
                            showCardError();
                        }
                    }

                    @Override
                    public void onFailure(Call<Token> call, Throwable t) {
                        Timber.e(t, "Error creating card token");
                        showCardError();
                    }
                });
    }

    private StripeApi createStripeApi() {
        return new Retrofit.Builder()
                .baseUrl(getString(R.string.stripe_api_url))
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(StripeApi.class);
    }

    private void showCardError() {
        hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                if (hasView()) {
                    showToast(R.string.screen_settings_payment_information_card_error);
                }
            }
        });
    }

    /**
     * The cached consumer is dropped on success, so the next lookup sees the new card.
     */
    private void updatePaymentInfo(String token) {
        mUserManager.updatePaymentInfo(token, new ParseFunctionCallback<ParseObject>() {
            @Override
            public void onSuccess(ParseObject returnObject) {
                mUserManager.resetConsumer();
                if (mBundle != null && mBundle.containsKey(DealViewView.DEAL_ID)) {
                    goBack(new Result(PaymentInformationView.TAG, 1, mBundle));
                } else {
                    showToast(R.string.screen_settings_payment_information_saved);
                    goBack();
                }
            }

            @Override
            public void onFailure(final ParseException e) {
                hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        handleParseError(e);
                    }
                });
            }
        });
    }
}
