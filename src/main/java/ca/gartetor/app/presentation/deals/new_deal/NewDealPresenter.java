/*
 * Drives the screen for creating, modifying or duplicating a deal. It keeps one Deal being edited
 * and fills the view from it. It writes picked times, date ranges, pictures and form values into
 * that deal, then hands it to the preview screen. Dialogs for time, dates and photos are opened as
 * stackables, and their answers come back through onReceivedResult, which routes them by view tag
 * and request code. The business's closing hour is fetched asynchronously and used as the default
 * end time, both when the screen attaches and when the form is reset.
 */
package ca.gartetor.app.presentation.deals.new_deal;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;
import ca.gartetor.app.presentation.deals.deal_preview.stackable.DealPreviewStackable;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable.DatesPickerStackable;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable.TimePickerDialogStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;
import ca.gartetor.app.utils.AnalyticsEventParametersBuilder;
import ca.gartetor.app.utils.TimeUtils;

import com.nordeto.DayRange;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NewDealPresenter extends AbstractPresenter<NewDealView>
		implements ReceivesResult<Result>,
		RootActivityPresenter.OnImageReadyHandler, SetupToolbarHandler {

	private final BusinessManager mBusinessManager;
	private final RootActivityPresenter mRootActivityPresenter;
	
	/**
	 * The deal under edit; it is replaced wholesale when the preview screen returns its own copy.
	 */
	private Deal mDeal;
	/**
	 * Set only when the closing-hour lookup returns a non-null hour; while null, reset leaves the
	 * end time blank instead of defaulting it.
	 */
	private OpeningHour mClosingHour;
	private String mDealId;
	/**
	 * Mode code as listed in onViewAttachedToWindow; isModeCreate and isModeModify compare against
	 * it.
	 */
	private int mMode;

	private String mViewTitle;

	public NewDealPresenter(final BusinessManager businessManager, final RootActivityPresenter rootActivityPresenter, final Deal deal,
							final String dealId, final int mode) {
		super(rootActivityPresenter);

		// A fresh deal starts now, is not duty free and has no end time, so the closing-hour
		// callback below can fill the end time in.
		if(deal == null) {
			mDeal = new Deal();
			mDeal.setCurrentVersion();
			mDeal.setStartTime(Calendar.getInstance().getTime());
			mDeal.setIsDutyFree(false);
		} else {
			mDeal = deal;
		}

		mDealId = dealId;
		mMode = mode;

		mBusinessManager = businessManager;
		mRootActivityPresenter = rootActivityPresenter;
	}

	@Override
	public void onViewAttachedToWindow() {
		//TODO: Show error message if this fails.
		mBusinessManager.getCurrentBusinessClosingHour(new ParseFunctionCallback<Integer>() {
			@Override
			public void onSuccess(Integer businessClosingHour) {
				if (businessClosingHour != null) {
					mClosingHour = new OpeningHour();
					mClosingHour.setCloseHour(businessClosingHour);
					// An end time already on the deal, such as from an edited or duplicated deal,
					// is kept rather than overwritten by the closing hour.
					if (mDeal.getEndTime() == null) {
						setDealEndTime(TimeUtils.getDateFromOpeningHour(mClosingHour.getCloseHour()));
					}
				}
			}

			@Override
			public void onFailure(ParseException ex) {

			}
		});

		// 0: create, 1: modify, 2: duplicate
		switch (mMode) {
			case 0:
				mViewTitle = getString(R.string.my_deals_new_deal);
				trackScreen();
				break;
			case 1:
				mViewTitle = getString(R.string.modify_deal_modify);
				// Modify and duplicate send the deal's object id with the screen event, while
				// create tracks the screen without parameters.
				trackScreen(getScreenParameters());
				break;
			case 2:
				mViewTitle = getString(R.string.modify_deal_duplicate);
				trackScreen(getScreenParameters());
				break;
		}
		
		getView().fill(mDeal);
		
		mBusinessManager.getCurrentBusiness(new ParseGetCallback<Business>() {
			
			@Override
			public void onSuccess(Business business) {
				// The food category field is filled only for businesses flagged as epicerie.
				if (business.getIsEpicerie())
					getView().fillFoodCategory(mDeal);
			}

			@Override
			public void onObjectNotFound() {
				getView().enableModals();
			}
		});

		if (mDeal.getPictureUri() != null) {
			getView().setDealPicture(mDeal.getPictureUri().toString());
			getView().setDiscountPrice();
		}
	}

	private Bundle getScreenParameters() {
		return new AnalyticsEventParametersBuilder()
				.addDealId(mDeal.getObjectId())
				.build();
	}

	/**
	 * Puts the given toolbar back under the root activity and hands menu setup to this presenter
	 * again.
	 */
	public void resetMenu(Toolbar toolbar) {
		mRootActivityPresenter.setupToolbar(toolbar);
		mRootActivityPresenter.resetMenu(this);
	}

	@Override
	public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// mViewTitle is set in onViewAttachedToWindow, so the title depends on the mode chosen
		// there.
		mRootActivityPresenter.setToolbarTitle(mViewTitle);
		menuInflater.inflate(R.menu.menu_new_deal, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
			case android.R.id.home:
				goBack();

				handled = true;
				break;
			// Reset hides the keyboard and logs an event, then clears the form through the view.
			case R.id.menu_new_deal_reset:
				mRootActivityPresenter.hideKeyboard();

				trackEvent(new AnalyticsEventBuilder()
						.createResetDealEvent(
								getView().getViewName(), mDeal.getObjectId())
						.build());

				getView().resetFields();

				handled = true;
				break;
		}

		return handled;
	}

	public void onPreview(String title, String description, int flavour, int quantity, double regularPrice,
						  double discountPrice, int discountPercentage, boolean isDutyFree, final int currentFoodCategorySelected) {
		// Copies every form value onto the deal before the preview, so what the preview shows
		// matches the fields.
		mDeal.setCurrentVersion();
		mDeal.setActive(true);
		mDeal.setTitle(title);
		mDeal.setDescription(description);
		mDeal.setFlavour(flavour);
		mDeal.setQuantity(quantity);
		mDeal.setRegularPrice(regularPrice);
		mDeal.setDiscountPrice(discountPrice);
		mDeal.setDiscount(discountPercentage);
		mDeal.setRetailer(User.getCurrentUser());
		mDeal.setIsDutyFree(isDutyFree);

		// With date ranges, the deal is active only if some range contains the current moment,
		// both ends inclusive. For example, a range of Mon 00:00 to Wed 23:59 viewed on Tue gives
		// active; viewed on Thu it gives inactive. With no ranges it stays active.
		if (mDeal.dateRanges != null && mDeal.dateRanges.size() > 0) {
			mDeal.setActive(false);
			Date currentDate = new Date();
			for (DateRange dateRange : mDeal.dateRanges) {
				if (dateRange.getBeginDate().compareTo(currentDate) <= 0
						&& dateRange.getEndDate().compareTo(currentDate) >= 0) {
					mDeal.setActive(true);
				}
			}
		}

		// The business is attached asynchronously, so navigation to the preview happens only
		// inside onSuccess; on failure the view's modals are re-enabled and an error toast is
		// shown.
		mBusinessManager.getCurrentBusiness(new ParseGetCallback<Business>() {
			@Override
			public void onSuccess(Business business) {
				mDeal.setBusiness(business);
				if (business.getIsEpicerie())
					mDeal.setFoodCategory(currentFoodCategorySelected);
				navigateForward(new DealPreviewStackable(mDeal, mDealId, mMode));
			}

			@Override
			public void onObjectNotFound() {
				getView().enableModals();
				showToast(R.string.generic_error);
			}
		});
	}

	/**
	 * Both setters update the deal and the view together so the two never disagree.
	 */
	public void setDealStartTime(Date startTime) {
		mDeal.setStartTime(startTime);
		getView().setStartTime(startTime);
	}

	public Date getDealStartTime() {
		return mDeal.getStartTime();
	}

	public void setDealEndTime(Date endTime) {
		mDeal.setEndTime(endTime);
		getView().setEndTime(endTime);
	}

	public Date getDealEndTime() {
		return mDeal.getEndTime();
	}

	public void showStartTimePickerDialog(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mDeal.getStartTime());

		// 123: request code of the start time picker
		final TimePickerDialogStackable stackable = new TimePickerDialogStackable(
				123,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));

		navigateShow(stackable);
	}

	/**
	 * When the deal has no end time yet, the picker opens at the current hour and minute.
	 */
	public void showEndTimePickerDialog(){
		Calendar calendar = Calendar.getInstance();
		if (mDeal.getEndTime() != null) {
			calendar.setTime(mDeal.getEndTime());
		}

		// 321: request code of the end time picker
		final TimePickerDialogStackable stackable = new TimePickerDialogStackable(
				321,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));

		navigateShow(stackable);
	}

	/**
	 * Converts the deal's stored ranges to DayRange objects so the picker opens with the current
	 * selection. With no ranges it opens empty.
	 */
	public void datesPickerClick() {
		ArrayList<DayRange> dayRanges = new ArrayList<>();

		if(mDeal.getDateRanges() != null) {
			for (DateRange dateRange : mDeal.getDateRanges()) {
				DayRange dayRange = new DayRange(dateRange.getBeginDate(), dateRange.getEndDate());
				dayRanges.add(dayRange);
			}
		}

		navigateShow(new DatesPickerStackable(dayRanges));
	}

	@Override
	public void onReceivedResult(Result result) {
		// Time picker answers carry hour and minute extras; the request code tells the start
		// picker (123) from the end picker (321), and either time is placed on today's date by
		// getTime.
		if(result.getViewTag().equals("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView") && result.isOk()) {
			final Bundle bundle = result.getBundle();
			final int selectedHour = bundle.getInt("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView.EXTRA_HOUR");
			final int selectedMinute = bundle.getInt("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView.EXTRA_MINUTE");

			switch(result.getCode()) {
				case 123:
					final Date startTime = getTime(selectedHour, selectedMinute);
					setDealStartTime(startTime);
					break;
				case 321:
					final Date endTime = getTime(selectedHour, selectedMinute);
					setDealEndTime(endTime);
					break;
			}
		} else if (result.getViewTag().equals("ca.gartetor.app.presentation.custom.PhotoPickerDialogView") && result.isOk()) {
			final Bundle bundle = result.getBundle();
			final int choice = bundle.getInt("ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter.EXTRA_CHOICE");
			// 0: gallery, 1: camera
			switch (choice) {
				case 0:
					mRootActivityPresenter.getPictureFromGallery(this);
					break;
				case 1:
					mRootActivityPresenter.getPictureFromCamera(this);
					break;
			}
		} else if (result.getViewTag().equals(DealPreviewView.TAG)) {
			Bundle resultBundle = result.getBundle();
			mDeal = resultBundle.getParcelable("EXTRA_DEAL");
			mMode = resultBundle.getInt("EXTRA_MODE");
			mDealId = resultBundle.getString("EXTRA_DEAL_ID");
		} else if (result.getViewTag().equals("ca.gartetor.app.presentation.deals.new_deal.dates_picker")) {
			// The toolbar is restored even when the dates picker is cancelled.
			resetMenu(getView().mToolbar);

			if (result.isOk()){
				Bundle dateBundle = result.getBundle();
				ArrayList<DayRange> selectedRanges = dateBundle.getParcelableArrayList("selectedRanges");
				if(mDeal != null && selectedRanges != null){
					ArrayList<DateRange> dateRangesToSave = new ArrayList<>();
					// Each picked range is widened to whole days: start at 00:00:00.000 of the
					// first day, end at 23:59:00.000 of the last. A pick of 3 to 5 becomes 3 at
					// 00:00 through 5 at 23:59, which the active check in onPreview then compares
					// against now.
					for(DayRange dayRange: selectedRanges){
						DateRange dateRange = ParseObject.create(DateRange.class);
						//Set start date to start of the day
						Calendar calStart = new GregorianCalendar();
						calStart.setTime(dayRange.getBeginDate());
						calStart.set(Calendar.HOUR_OF_DAY, 0);
						calStart.set(Calendar.MINUTE, 0);
						calStart.set(Calendar.SECOND, 0);
						calStart.set(Calendar.MILLISECOND, 0);
						//Set end date to end of the day
						Calendar calEnd = new GregorianCalendar();
						calEnd.setTime(dayRange.getEndDate());
						calEnd.set(Calendar.HOUR_OF_DAY, 23);
						calEnd.set(Calendar.MINUTE, 59);
						calEnd.set(Calendar.SECOND, 0);
						calEnd.set(Calendar.MILLISECOND, 0);

						dateRange.setBeginDate(calStart.getTime());
						dateRange.setEndDate(calEnd.getTime());

						dateRangesToSave.add(dateRange);
					}
					mDeal.setDateRanges(dateRangesToSave);
					getView().setDates(dateRangesToSave);
				}
			}
		} else {
			// Any other result tag falls through to refreshing the food category.
			getView().setFoodCategory();
		}
	}

	/**
	 * Builds today's date at the given hour and minute with seconds and millis zeroed; getTime(14,
	 * 30) gives today at 14:30:00.000 in the default time zone.
	 */
	public Date getTime(int hour, int minute) {
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public void showPicturePickerDialog() {
		// Without a camera the chooser is skipped and the gallery opens directly.
		if (mRootActivityPresenter.checkIfHasCamera())
			navigateShow(new PhotoPickerDialogStackable());
		else
			mRootActivityPresenter.getPictureFromGallery(this);
	}

	@Override
	public void onImageReady(final Uri imageUri) {
		// The URI is stored even when no view is attached; the view update is posted so it runs on
		// the view's thread.
		mDeal.setPictureUri(imageUri);
		if (hasView()) {
			getView().post(new Runnable() {
				@Override
				public void run() {
					getView().setDealPicture(imageUri.toString());
				}
			});
		}
	}
	
	public boolean hasPicture() {
		// True for a newly picked local image or for a picture the deal already has stored.
		return mDeal.getPictureUri() != null || mDeal.getPicture() != null;
	}

	/**
	 * Start goes back to now and end to the closing hour if known, else blank. Date ranges are
	 * cleared in place, and the view is then given the deal's list.
	 */
	public void reset() {
		setDealStartTime(Calendar.getInstance().getTime());
		if (mClosingHour != null) {
			setDealEndTime(TimeUtils.getDateFromOpeningHour(mClosingHour.getCloseHour()));
		} else
		{
			getView().setEndTime(null);
		}
		if(mDeal.getDateRanges() != null) {
			mDeal.dateRanges.clear();
		}
		getView().setDates(mDeal.dateRanges);
		// In modify mode the chosen picture is kept across a reset; other modes drop it.
		if (!isModeModify()) {
			mDeal.setPictureUri(null);
		}
	}

	public void showKeyboard() {
		mRootActivityPresenter.showKeyboard();
	}
	
	public void setFlavour(int flavour) {
		mDeal.setFlavour(flavour);
	}
	
	public boolean isModeCreate() {
		return mMode == 0;
	}
	
	public boolean isModeModify() {
		return mMode == 1;
	}
	
	public RootActivityPresenter getRootActivityPresenter() {
		return mRootActivityPresenter;
	}
}
