/*
 * Builds the form for creating, modifying or duplicating a deal and hands the entered values to
 * the presenter. The constructor injects dependencies, inflates and binds the layout, and
 * registers validation rules. onAttachedToWindow and setupSeekBar then wire listeners in which the
 * regular price, the discount price and the discount slider update each other, with two flags
 * keeping those updates from echoing back. fill and fillFoodCategory load an existing deal into
 * the views. onPreview checks the times and the category before running the validator, and a
 * successful validation parses every field and passes it to presenter.onPreview. From that point
 * mModalsEnabled blocks picker dialogs until enableModals is called.
 */
package ca.gartetor.app.presentation.deals.new_deal;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.DealCategory;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.deals.new_deal.stackable.NewDealStackableComponent;
import ca.gartetor.app.utils.ExpandableHeightGridView;
import ca.gartetor.app.utils.TimeUtils;

import com.nordeto.DateUtils;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Acts as the validator's listener, so each mValidator.validate() call ends in
 * onValidationSucceeded or in onValidationFailed.
 */
public class NewDealView extends PresentedLinearLayout<NewDealPresenter> implements Validator.ValidationListener {

    @Bind(R.id.screen_new_deal_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_new_deal_image)
    protected ImageView mImageView;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_new_deal_title)
    protected EditText mTitle;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_new_deal_description)
    protected EditText mDescription;

    @Bind(R.id.screen_new_deal_sweet_flavour)
    protected RadioButton mSweetFlavour;

    @Bind(R.id.screen_new_deal_savoury_flavour)
    protected RadioButton mSavouryFlavour;

    @Bind(R.id.screen_new_deal_minus_button)
    protected ImageView mMinusButton;

    @Bind(R.id.screen_new_deal_plus_button)
    protected ImageView mPlusButton;

    @Bind(R.id.screen_new_deal_quantity)
    protected TextView mQuantity;

    @Bind(R.id.screen_new_deal_flavour)
    protected SegmentedGroup mFlavour;

    @Bind(R.id.screen_new_deal_regular_price_dollar_sign)
    protected TextView mRegularPriceDollarSign;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_new_deal_regular_price)
    protected EditText mRegularPrice;

    @Bind(R.id.screen_new_deal_discount_price_dollar_sign)
    protected TextView mDiscountPriceDollarSign;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_new_deal_discount_price)
    protected EditText mDiscountPrice;

    @Bind(R.id.screen_new_deal_discount)
    protected TextView mDiscount;

    @Bind(R.id.screen_new_deal_discount_seekbar)
    protected SeekBar mDiscountSeekBar;

    /**
     * The button's text doubles as state: the end-time rule treats the select prompt written by
     * setEndTime as meaning no end time has been chosen.
     */
    @Bind(R.id.screen_new_deal_end_button)
    protected Button mEndTime;

    @Bind(R.id.screen_new_deal_start_button)
    protected Button mStartTime;

    /**
     * Its text is both display and state. The dates rule rejects empty text and the none label
     * that setDates writes when there is no range.
     */
    @Bind(R.id.screen_new_deal_dates_text)
    protected TextView mDates;

    @Bind(R.id.screen_new_deal_taxable_switch)
    protected SwitchCompat mTaxableSwitch;

    @Bind(R.id.screen_new_deal_category_grid)
    protected ExpandableHeightGridView mCategoryGridView;

    @Bind(R.id.screen_new_deal_taxable_layout)
    protected LinearLayout mTaxableLinearLayout;

    @Bind(R.id.screen_new_deal_quantity_layout)
    protected LinearLayout mQuantityLinearLayout;

    @Bind(R.id.screen_new_deal_taxable_divider_line)
    protected View mTaxableDividerLine;

    @Bind(R.id.screen_new_deal_quantity_divider_line)
    protected View mQuantityDividerLine;

    /**
     * Eight fixed categories are added in the constructor. Grid position p corresponds to category
     * number p + 1, and 0 in currentFoodCategorySelected means none is chosen.
     */
    private ArrayList<DealCategory> groceryCategories = new ArrayList<>();
    /**
     * Stays null until setFoodCategory or fillFoodCategory creates it. resetFields uses it without
     * a null check, so one of those must have run first.
     */
    private DealCategoryAdapter dealCategoryAdapter = null;
    private int currentFoodCategorySelected = 0;
    /**
     * Only fillFoodCategory sets this, so the missing-category check in onPreview applies only
     * once the category grid has been shown.
     */
    private boolean shouldValidateCategory = false;
    /**
     * Reapplies the grid's selected category when a local broadcast arrives whose action matches
     * RootActivityChange, ignoring case. It is registered in onAttachedToWindow and unregistered
     * in onDetachedFromWindow, so it only runs while the view is attached.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().compareToIgnoreCase("RootActivityChange") == 0) {
                NewDealView.this.setFoodCategory();
            }
        }
    };

    /**
     * These two flags break the loop between the slider and the price fields. The side making a
     * programmatic change sets its flag. The listener on the other side sees it, clears it, and
     * skips its own update instead of writing back.
     */
    private boolean mModifyingDiscountPrice;
    private boolean mModifyingDiscountSlider;

    /**
     * Kept so that setupSeekBar can remove the previous watcher before adding a new one. Without
     * that, every reattach would stack another watcher on the same field.
     */
    private TextWatcher mRegularPriceWatcher;
    private TextWatcher mDiscountPriceWatcher;

    // Prevents opening pickers once the preview has been requested;
    // turned back on through enableModals()
    private boolean mModalsEnabled;

    private Validator mValidator;

    /**
     * Injection comes first, then the layout is inflated into this view and bound. Only after
     * binding are the rules registered, because each rule is keyed by a bound view field.
     */
    public NewDealView(Context context) {
        super(context);
        ((NewDealStackableComponent) DaggerService.get(context)).inject(this);
        View v = View.inflate(context, R.layout.screen_new_deal, this);
        ButterKnife.bind(v);

        mModifyingDiscountPrice = false;
        mModifyingDiscountSlider = false;
        mModalsEnabled = true;

        // Setup validator
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        // The image rule asks the presenter whether a picture is set rather than inspecting the
        // ImageView, whose drawable is the camera icon after resetFields.
        mValidator.put(mImageView, new QuickRule<ImageView>() {
            @Override
            public boolean isValid(ImageView image) {
                return presenter.hasPicture();
            }

            @Override public String getMessage(Context context) {
                return getContext().getString(R.string.new_deal_error_no_image);
            }
        });

        // Passes while the end button shows anything other than the select prompt that setEndTime
        // writes when no end time is known.
        mValidator.put(mEndTime, new QuickRule<TextView>() {
            @Override
            public boolean isValid(TextView textView) {
                return !mEndTime.getText().toString().equals(presenter.getString(R.string.new_deal_end_time_select));
            }

            @Override public String getMessage(Context context) {
                return getContext().getString(R.string.new_deal_error_no_end_time);
            }
        });

        // Fails on empty text with its own no-discount-price message, in addition to the @NotEmpty
        // check on the same field.
        mValidator.put(mDiscountPrice, new QuickRule<TextView>() {
            @Override
            public boolean isValid(TextView textView) {
                return !TextUtils.isEmpty(textView.getText());
            }

            @Override public String getMessage(Context context) {
                return getContext().getString(R.string.new_deal_error_no_discount_price);
            }
        });

        mValidator.put(mDates, new QuickRule<TextView>() {
            @Override
            public boolean isValid(TextView textView) {
                return !TextUtils.isEmpty(textView.getText()) && !textView.getText().toString().equalsIgnoreCase(presenter.getString(R.string.new_deal_none));
            }

            @Override public String getMessage(Context context) {
                return getContext().getString(R.string.new_deal_error_no_dates);
            }
        });

        mTaxableSwitch.setTrackResource(R.drawable.sel_switch_track_pre_m);

        // The last argument runs from 1 to 8 in list order, matching the position + 1 numbering
        // that the grid click handler and setFoodCategory rely on.
        groceryCategories.add(new DealCategory(R.string.newDeal_category_one, R.drawable.ic_epicerie_orange, R.drawable.ic_epicerie_white, 1));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_two, R.drawable.ic_boulangerie_orange, R.drawable.ic_boulangerie_white, 2));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_three, R.drawable.ic_fish_orange, R.drawable.ic_fish_white, 3));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_four, R.drawable.ic_fruits_orange, R.drawable.ic_fruits_white, 4));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_five, R.drawable.ic_pret_a_manger_orange, R.drawable.ic_pret_a_manger_white, 5));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_six, R.drawable.ic_laitiers_orange, R.drawable.ic_laitiers_white, 6));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_seven, R.drawable.ic_viande_orange, R.drawable.ic_viande_white, 7));
        groceryCategories.add(new DealCategory(R.string.newDeal_category_eight, R.drawable.ic_charcuteries_orange, R.drawable.ic_charcuteries_white, 8));
    }

    /**
     * Runs on every attach, so what it sets up must be replaced rather than stacked. The
     * set*Listener calls overwrite any earlier listener, and setupSeekBar removes its old watchers
     * before adding new ones.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("RootActivityChange"));
        // Each radio button reports its own flavour on any checked change, sweet as 0 and savoury
        // as 1. onValidationSucceeded uses the same mapping.
        mSweetFlavour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setFlavour(0);
            }
        });
        mSavouryFlavour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setFlavour(1);
            }
        });
        // The separate dollar sign is hidden when the field is empty or already contains the sign
        // label's text, so the sign is never shown twice.
        if (TextUtils.isEmpty(mRegularPrice.getText()) || mRegularPrice.getText().toString().contains(mRegularPriceDollarSign.getText().toString()))
            mRegularPriceDollarSign.setVisibility(View.GONE);
        else
            mRegularPriceDollarSign.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mDiscountPrice.getText()) || mDiscountPrice.getText().toString().contains(mDiscountPriceDollarSign.getText().toString()))
            mDiscountPriceDollarSign.setVisibility(View.GONE);
        else
            mDiscountPriceDollarSign.setVisibility(View.VISIBLE);
        setupSeekBar();
        mDescription.setSingleLine(false);
        mDescription.setMinLines(2);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public String getViewName() {
        // Create mode maps to new_deal and modify mode to modify_deal. Any other mode falls
        // through to duplicate_deal.
        return presenter.isModeCreate() ? "new_deal" : presenter.isModeModify() ? "modify_deal" : "duplicate_deal";
    }

    /**
     * Wires the three-way sync between the slider and the two price fields, plus focus handling,
     * defaults and the thumb tint. It is called on each attach.
     */
    private void setupSeekBar() {
        mDiscountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mModifyingDiscountPrice) {
                    mDiscount.setText(String.valueOf(progress * 5) + "%");

                    // Set before writing mDiscountPrice, so that field's watcher sees the flag,
                    // clears it, and skips pushing a percentage back to this slider.
                    mModifyingDiscountSlider = true;

                    // Parse regular price.
                    if (!TextUtils.isEmpty(mRegularPrice.getText().toString())) {
                        double regularPrice = parsePriceString(mRegularPrice.getText());
                        // Each progress step is 5 percent. Progress 4 shows 20% and, with a
                        // regular price of 10.00, gives 10 - 0.20 × 10 = 8.00, written in Canadian
                        // currency format.
                        double newDiscountPrice = regularPrice - (progress * 5.0f / 100.0f) * regularPrice;
                        mDiscountPrice.setText(getFormattedPrice(newDiscountPrice));
                        mDiscountPriceDollarSign.setVisibility(View.GONE);
                    } else {
                        // With no regular price there is nothing to derive from, so the discount
                        // price is cleared. This write also passes through the discount watcher,
                        // which consumes the flag.
                        mDiscountPrice.setText(null);
                    }
                } else {
                    // The change came from a price watcher, so the flag is consumed and the price
                    // text stays as typed.
                    mModifyingDiscountPrice = false;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // No-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No-op
            }
        });

        if (mRegularPriceWatcher != null) {
            mRegularPrice.removeTextChangedListener(mRegularPriceWatcher);
        }
        mRegularPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Ensure that we don't enter an infinite loop when the user is
                // using the slider to place the selected region.
                if (!mModifyingDiscountSlider) {
                    // Recomputes the percentage whenever the regular price changes. A regular
                    // price that is zero or unparsable (parsed as 0) skips the update, avoiding a
                    // division by zero.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(mRegularPrice.getText().toString())) {

                        double discountPrice = parsePriceString(mDiscountPrice.getText());
                        double originalPrice = parsePriceString(mRegularPrice.getText());
                        if (originalPrice > 0) {
                            // Set flag.
                            mModifyingDiscountPrice = true;
                            // For example, a regular price of 10.00 and a discount of 7.50 give
                            // (10 - 7.5) / 10 × 100 = 25, which sets progress 25 / 5 = 5 and the
                            // label 25%. A percentage of 23.7 gives progress 4 and the label 23%,
                            // both truncated.
                            double percentDiscount = ((originalPrice - discountPrice) / originalPrice) * 100;

                            mDiscountSeekBar.setProgress((int) (percentDiscount / 5));
                            mDiscount.setText(String.valueOf((int) percentDiscount + "%"));
                        }
                    } else {
                        // Set flag.
                        mModifyingDiscountPrice = true;
                        // An empty field resets the slider to 0 and the label to 0%. The flag is
                        // set first, so the resulting progress callback does not rewrite the
                        // discount price.
                        mDiscountSeekBar.setProgress(0);
                        mDiscount.setText("0%");
                    }
                } else {
                    mModifyingDiscountSlider = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString()) || editable.toString().contains(mRegularPriceDollarSign.getText().toString()))
                    mRegularPriceDollarSign.setVisibility(View.GONE);
                else
                    mRegularPriceDollarSign.setVisibility(View.VISIBLE);
            }
        };
        mRegularPrice.addTextChangedListener(mRegularPriceWatcher);

        if (mDiscountPriceWatcher != null) {
            mDiscountPrice.removeTextChangedListener(mDiscountPriceWatcher);
        }
        mDiscountPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Ensure that we don't enter an infinite loop when the user is
                // using the slider to place the selected region.
                if (!mModifyingDiscountSlider) {

                    // Uses the same calculation as the regular-price watcher, but is triggered by
                    // edits to the discount price itself.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(mRegularPrice.getText().toString())) {

                        double newDiscountPrice = parsePriceString(mDiscountPrice.getText());
                        double originalPrice = parsePriceString(mRegularPrice.getText());
                        if (originalPrice > 0) {
                            // Set flag.
                            mModifyingDiscountPrice = true;
                            double percentDiscount = ((originalPrice - newDiscountPrice) / originalPrice) * 100;

                            mDiscountSeekBar.setProgress((int) (percentDiscount / 5));
                            mDiscount.setText(String.valueOf((int) percentDiscount + "%"));
                        }
                    } else {
                        // Set flag.
                        mModifyingDiscountPrice = true;

                        // Set any views which depend on this EditText.
                        mDiscountSeekBar.setProgress(0);
                        mDiscount.setText("0%");
                    }
                } else {
                    mModifyingDiscountSlider = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString()) || editable.toString().contains(mDiscountPriceDollarSign.getText().toString()))
                    mDiscountPriceDollarSign.setVisibility(View.GONE);
                else
                    mDiscountPriceDollarSign.setVisibility(View.VISIBLE);
            }
        };
        mDiscountPrice.addTextChangedListener(mDiscountPriceWatcher);

        // Gaining focus clears the field so a fresh price can be typed. The clearing fires the
        // watcher, which resets the slider to 0 and the label to 0%, as it does for any empty
        // input.
        mRegularPrice.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if(hasFocus)
                {
                    mRegularPrice.setText("");
                    presenter.showKeyboard();
                }
            }
        });

        mDiscountPrice.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if(hasFocus)
                {
                    mDiscountPrice.setText("");
                    presenter.showKeyboard();
                }
            }
        });

        // Only empty fields receive the zero default, so values filled in before attaching
        // survive. Applying the regular default also resets the slider to 0.
        if (TextUtils.isEmpty(mRegularPrice.getText())) {
            setDefaultRegularPrice();
            mDiscountSeekBar.setProgress(0);
        }

        // If discount price is empty, fill in the default price.
        if (TextUtils.isEmpty(mDiscountPrice.getText())) {
            setDefaultDiscountPrice();
        }

        // Tint the thumb on SDK versions before 21.
        if (Build.VERSION.SDK_INT < 21) {
            // Multiplying by black zeroes the thumb's colour channels, and the added theme colour
            // then becomes the thumb's colour.
            mDiscountSeekBar.getThumb().setColorFilter(new LightingColorFilter(0xFF000000, presenter.getColor(R.color.theme_base_orange)));
        }
    }

    /**
     * Expects mQuantity to hold an integer. The count never drops below 1, so at 1 a tap does
     * nothing.
     */
    @OnClick(R.id.screen_new_deal_minus_button)
    public void onMinusCLick() {
        int quantity = Integer.parseInt(mQuantity.getText().toString());
        if (quantity > 1) {
            quantity -= 1;
            mQuantity.setText(String.valueOf(quantity));
        }
    }

    /**
     * Expects an integer in mQuantity, just as onMinusCLick does. There is no upper bound.
     */
    @OnClick(R.id.screen_new_deal_plus_button)
    public void onPlusCLick() {
        int quantity = Integer.parseInt(mQuantity.getText().toString());
        quantity += 1;
        mQuantity.setText(String.valueOf(quantity));
    }

    /**
     * A start time at or after the end time is rejected first. Next, once fillFoodCategory has
     * run, a missing category is rejected. Only then does the validator run, and its outcome
     * arrives through the listener callbacks.
     */
    @OnClick(R.id.screen_new_deal_preview)
    public void onPreview() {
        if(presenter.getDealStartTime().compareTo(presenter.getDealEndTime()) >= 0) {
            presenter.showToast(getContext().getString(R.string.new_deal_error_start_time_after_end_time));
        } else if (shouldValidateCategory && dealCategoryAdapter != null && currentFoodCategorySelected == 0) {
            presenter.showToast(getContext().getString(R.string.new_deal_error_no_category));
        } else {
            mValidator.validate();
        }
    }

    /**
     * This and the other picker handlers do nothing while mModalsEnabled is false, which it is
     * from a successful validation until enableModals.
     */
    @OnClick(R.id.screen_new_deal_start_button)
    public void onPickStartTimeClick() {
        if (mModalsEnabled) {
            presenter.showStartTimePickerDialog();
        }
    }

    @OnClick(R.id.screen_new_deal_end_button)
    public void onPickEndTimeClick() {
        if (mModalsEnabled) {
            presenter.showEndTimePickerDialog();
        }
    }

    @OnClick(R.id.screen_new_deal_dates)
    public void onPicbusinessNameLabelkDatesClick() {
        if (mModalsEnabled) {
            presenter.datesPickerClick();
        }
    }

    /**
     * With the camera permission granted, the picker opens. Otherwise the root activity is asked
     * to request it and no picker opens on this tap.
     */
    @OnClick(R.id.screen_new_deal_image)
    public void onPickImage() {
        if (mModalsEnabled) {
            if (ActivityCompat.checkSelfPermission(presenter.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                presenter.showPicturePickerDialog();
            } else {
                ActivityCompat.requestPermissions(presenter.getRootActivityPresenter().getActivity(), new String[] {Manifest.permission.CAMERA}, 331);
            }
        }
    }

    /**
     * Loads right away when the view already has a positive width and height. Otherwise a one-shot
     * layout listener removes itself and loads on the next layout, so the picture is loaded once.
     */
    public void setDealPicture(final String uri) {
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wait for a layout when the view has no size yet, as fit() needs one
        final int minSize = 0;
        if (mImageView.getWidth() > minSize && mImageView.getHeight() > minSize) {
            loadDealPicture(uri);
        } else {
            mImageView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight,
                                           int oldBottom) {
                    // remove listener then load picture
                    mImageView.removeOnLayoutChangeListener(this);
                    loadDealPicture(uri);
                }
            });
        }
    }

    private void loadDealPicture(String uri) {
        // Load, and fit image
        Picasso.with(getContext()).load(uri).fit().centerCrop().into(mImageView);
    }

    /**
     * Creates the adapter if it is missing, without attaching it to the grid. If a category is
     * chosen, the grid child at category - 1 is marked selected, so category 3 marks child 2. A
     * null child, for an item the grid has not created, leaves nothing marked.
     */
    public void setFoodCategory() {
        if (dealCategoryAdapter == null) {
            dealCategoryAdapter = new DealCategoryAdapter(getContext(), groceryCategories);
        }

        if (dealCategoryAdapter != null && currentFoodCategorySelected != 0) {
            RelativeLayout mFrameLayout = (RelativeLayout) mCategoryGridView.getChildAt(currentFoodCategorySelected - 1);
            if (mFrameLayout != null) {
                mFrameLayout.setSelected(true);
                dealCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies a deal into the form. Zero quantity, prices and discount count as unset and leave the
     * current text alone. Writing the price fields fires their watchers, which may update the
     * slider and the percent label between these writes.
     */
    public void fill(Deal deal) {
        if (!TextUtils.isEmpty(deal.getTitle())) {
            mTitle.setText(deal.getTitle());
            if (presenter.isModeModify()) {
                // In modify mode the title becomes read-only because its key listener is dropped.
                // The image is also made non-clickable further down in that mode.
                mTitle.setKeyListener(null);
            }
        }
        if (!TextUtils.isEmpty(deal.getDescription())) {
            mDescription.setText(deal.getDescription());
        }
        mSweetFlavour.setChecked(deal.isSweet());
        mSavouryFlavour.setChecked(!deal.isSweet());
        if (deal.getQuantity() != 0) {
            mQuantity.setText(Integer.toString(deal.getQuantity()));
        }
        if (deal.getDiscountPrice() != 0.0) {
            // The discount price keeps the currency symbol, while the regular price has "$"
            // stripped, so 12.5 becomes "12.50". parsePriceString removes "$" and "," so both
            // forms parse back.
            mDiscountPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        }
        if (deal.getDiscount() != 0) {
            mDiscount.setText(Integer.toString(deal.getDiscount()) + "%");
        }
        if (deal.getRegularPrice() != 0.0) {
            mRegularPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getRegularPrice()).replace("$", ""));
        }
        if (deal.getDiscount() != 0) {
            // Integer division maps the stored percent onto 5-percent steps, so a discount of 23
            // gives progress 4.
            mDiscountSeekBar.setProgress(deal.getDiscount() / 5);
        }

        // Moves the start and end onto today's date while keeping their time of day, so a start
        // stored at 14:30 on an earlier day becomes today at 14:30. This changes the deal that was
        // passed in. The shared tempCalendar is safe to reuse because setTime overwrites it each
        // time.
        Calendar today = Calendar.getInstance();
        Calendar tempCalendar = Calendar.getInstance();
        if (deal.getStartTime() != null) {
            tempCalendar.setTime(deal.getStartTime());
            tempCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
            tempCalendar.set(Calendar.MONTH, today.get(Calendar.MONTH));
            tempCalendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
            deal.setStartTime(tempCalendar.getTime());
        }

        if (deal.getEndTime() != null) {
            tempCalendar.setTime(deal.getEndTime());
            tempCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
            tempCalendar.set(Calendar.MONTH, today.get(Calendar.MONTH));
            tempCalendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
            deal.setEndTime(tempCalendar.getTime());
        }

        setStartTime(deal.getStartTime());
        setEndTime(deal.getEndTime());
        setDates(deal.getDateRanges());
        if (deal.getPictureUri() != null) {
            setDealPicture(deal.getPictureUri().toString());
        } else if (!TextUtils.isEmpty(deal.getPicture())) {
            setDealPicture(deal.getPicture());
        }
        if (presenter.isModeModify()) {
            mImageView.setClickable(false);
        } else {
            mImageView.setClickable(true);
        }
        // The switch shows taxable, which is the inverse of the deal's duty-free flag.
        // onValidationSucceeded inverts it back.
        mTaxableSwitch.setChecked(!deal.isDutyFree());
    }

    /**
     * Switches the form to the category layout. It hides the taxable and quantity rows, shows the
     * grid with a fresh adapter, and turns on the category check in onPreview. The stored category
     * is recorded at once.
     */
    public void fillFoodCategory(final Deal deal) {
        shouldValidateCategory = true;
        mTaxableLinearLayout.setVisibility(GONE);
        mTaxableDividerLine.setVisibility(GONE);
        mQuantityLinearLayout.setVisibility(GONE);
        mQuantityDividerLine.setVisibility(GONE);

        dealCategoryAdapter = new DealCategoryAdapter(getContext(), groceryCategories);

        currentFoodCategorySelected = deal.getFoodCategory();

        mCategoryGridView.setVisibility(VISIBLE);
        mCategoryGridView.setAdapter(dealCategoryAdapter);

        Handler handler = new Handler();
        // The child is marked after a delayed post, because getChildAt only returns children the
        // grid has already created. If the child is still null, marking is skipped, although
        // currentFoodCategorySelected already holds the category.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deal.getFoodCategory() > 0) {
                    RelativeLayout mFrameLayout = (RelativeLayout) mCategoryGridView.getChildAt(deal.getFoodCategory() - 1);
                    if (mFrameLayout != null) {
                        mFrameLayout.setSelected(true);
                        currentFoodCategorySelected = deal.getFoodCategory();
                        dealCategoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, 100);

        mCategoryGridView.setExpanded(true);
        mCategoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                RelativeLayout mFrameLayout = (RelativeLayout) v;
                mFrameLayout.setSelected(true);
                // Position is 0-based, so tapping the third cell stores category 3.
                currentFoodCategorySelected = position + 1;

                dealCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * In modify mode the title and picture are kept. Everything else returns to defaults: sweet
     * flavour, quantity 1, slider 0, zero prices and no category. The presenter is reset too.
     */
    public void resetFields() {
        if (!presenter.isModeModify()) {
            mTitle.setText("");
            mImageView.setScaleType(ImageView.ScaleType.CENTER);
            mImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera));
        }
        mDescription.setText("");
        mSweetFlavour.setChecked(true);
        mQuantity.setText("1");
        mDiscountSeekBar.setProgress(0);

        setDefaultRegularPrice();
        setDefaultDiscountPrice();

        presenter.reset();
        mDescription.requestFocus();

        currentFoodCategorySelected = 0;
        mCategoryGridView.clearChoices();
        dealCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the now label when the date is null, or when its hour and minute equal the current
     * clock's regardless of the day. Otherwise the formatted time is shown.
     */
    public void setStartTime(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            if (calendar.get(Calendar.HOUR_OF_DAY) == dateCalendar.get(Calendar.HOUR_OF_DAY) && calendar.get(Calendar.MINUTE) == dateCalendar.get(Calendar.MINUTE)) {
                mStartTime.setText(getContext().getString(R.string.new_deal_now));
            } else {
                mStartTime.setText(TimeUtils.getTimeString(getContext(), date));
            }
        } else {
            mStartTime.setText(getContext().getString(R.string.new_deal_now));
        }
    }

    /**
     * A null date in modify mode leaves the text unchanged, so the earlier end time stays shown.
     */
    public void setEndTime(Date date) {
        if (date != null) {
            mEndTime.setText(TimeUtils.getTimeString(getContext(), date));
        } else if (!presenter.isModeModify()) {
            mEndTime.setText(presenter.getString(R.string.new_deal_end_time_select));
        }
    }

    /**
     * A null or empty list shows none, and more than one range shows the multiple label. A single
     * range shows today when it begins and ends today, one formatted date when it begins and ends
     * on the same other day, and the range label otherwise.
     */
    public void setDates(ArrayList<DateRange> dateRanges) {
        String s;
        if (dateRanges != null) {
            if (dateRanges.size() > 1) {
                s = getContext().getString(R.string.new_deal_multiple);
            } else if (dateRanges.size() == 1) {
                final DateRange dateRange = dateRanges.get(0);
                final Date now = Calendar.getInstance().getTime();

                if (DateUtils.sameDay(dateRange.getBeginDate(), now) && DateUtils.sameDay(dateRange.getEndDate(), now)) {
                    s = getContext().getString(R.string.new_deal_today);
                } else if (DateUtils.sameDay(dateRange.getBeginDate(), dateRange.getEndDate())) {
                    s = TimeUtils.getDateString(getContext(), dateRange.getBeginDate());
                } else {
                    s = getContext().getString(R.string.new_deal_range);
                }
            } else {
                s = getContext().getString(R.string.new_deal_none);
            }
        } else {
            s = getContext().getString(R.string.new_deal_none);
        }
        mDates.setText(s);
    }

    /**
     * Writes the zero amount in Canadian currency format with "$" removed. Writing it also fires
     * the watcher.
     */
    public void setDefaultRegularPrice() {
        mRegularPrice.setText(getFormattedPrice(0.0d).replace("$", ""));
    }

    public void setDefaultDiscountPrice() {
        mDiscountPrice.setText(getFormattedPrice(0.0d).replace("$", ""));
    }

    /**
     * Always formats with Canadian currency rules, independent of the device locale, so
     * parsePriceString only has to strip "$" and ",".
     */
    private String getFormattedPrice(double price) {
        return NumberFormat.getCurrencyInstance(Locale.CANADA).format(price);
    }

    /**
     * Strips thousands separators and dollar signs before parsing, so "$1,234.50" becomes 1234.5.
     * Unparsable text, including empty text, yields 0.0 and logs the error.
     */
    private double parsePriceString(String price) {
        double parsedPrice;

        try {
            parsedPrice = Double.parseDouble(price.replace(",", "").replace("$", ""));
        } catch (NumberFormatException e) {
            parsedPrice = 0.0d;
            Timber.e("Error formatting price string: %s", e.getMessage());
        }

        return parsedPrice;
    }

    private double parsePriceString(Editable price) {
        return parsePriceString(price.toString());
    }

    /**
     * Derives the discount price from the regular price and the current slider step, as the slider
     * listener does. For example, regular 10.00 at progress 3 gives 10 - 0.15 × 10 = 8.50. Here
     * the slider flag is not set, so the discount watcher also recomputes the percentage from the
     * new value.
     */
    public void setDiscountPrice() {
        String regularPriceString = mRegularPrice.getText().toString();
        if (!TextUtils.isEmpty(regularPriceString)) {
            mRegularPriceDollarSign.setVisibility(View.VISIBLE);
            // Parse regular price.
            double regularPrice = parsePriceString(mRegularPrice.getText());
            double newDiscountPrice = regularPrice - (mDiscountSeekBar.getProgress() * 5.0f / 100.0f) * regularPrice;
            mDiscountPrice.setText(getFormattedPrice(newDiscountPrice));
        }
    }

    /**
     * Disables the modals while the preview is pending. Sweet maps to 0 and savoury to 1, the
     * label "25%" becomes 25, and the taxable switch is inverted into duty-free. Expects mQuantity
     * and mDiscount to hold integers.
     */
    @Override public void onValidationSucceeded() {
        mModalsEnabled = false;
        presenter.onPreview(mTitle.getText().toString(), mDescription.getText().toString(), mSweetFlavour.isChecked() ? 0 : 1,
            Integer.parseInt(mQuantity.getText().toString()), parsePriceString(mRegularPrice.getText()), parsePriceString(mDiscountPrice.getText()),
            Integer.parseInt(mDiscount.getText().toString().replace("%", "")), !mTaxableSwitch.isChecked(), currentFoodCategorySelected);
    }

    /**
     * EditText failures get focus and an inline error. Errors on other views become toasts. Every
     * error is reported, so focus ends on the last failing EditText.
     */
    @Override public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error: errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                presenter.showToast(message);
            }
        }
    }

    /**
     * Re-allows the picker dialogs that onValidationSucceeded blocked.
     */
    public void enableModals() {
        mModalsEnabled = true;
    }
}
