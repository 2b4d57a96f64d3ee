/*
 * Helpers log a retailer in, open the new deal screen and fill its form through the real pickers,
 * and the two tests build on them. closesToday stores an OpeningHour row from which the screen
 * derives its end time. fill chains pickPicture, the typed fields, the discount seek bar,
 * pickStartTime and pickToday, and each picker step waits for NewDealView to be back on top before
 * the next one starts. pickToday finds the calendar grid with findGrid, a depth-first walk of the
 * view tree, and sends raw touch events to today's cell. The first test checks derived values,
 * validation and reset; the second checks the grocery category grid's layout and that a category
 * is required.
 */
package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerView;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView;
import ca.gartetor.app.utils.TimeUtils;

import com.nordeto.DateUtils;
import com.nordeto.DayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * The new deal screen from My deals: end time from the business's next closing time, the photo,
 * time and dates pickers, quantity, prices and discount, validation messages and the reset menu;
 * the category grid for a grocery business.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDealTest extends Phone {

    /** Adds an OpeningHour row closing today at the given HHMM, in the app's day * 10000 + HHMM form. */
    static int closesToday(Retailers retailer, int hhmm) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 gives 0 to 6. On a Tuesday (3) with
        // 2358 this gives 2 * 10000 + 2358 = 22358.
        int closeHour = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) * 10000 + hhmm;
        // closeHour goes into the JSON as a bare number; the business pointer is built from the
        // retailer's stored row.
        Backend.create("OpeningHour", "{\"closeHour\":" + closeHour + ",\"business\":"
                + Backend.pointer("Business", retailer.business) + "}");
        return closeHour;
    }

    /** Logs in and opens the new deal screen from My deals. */
    static RootActivity openNewDeal(Retailers retailer) {
        RootActivity activity = retailer.logIn();
        Phone.tap(activity, R.id.screen_my_deals_new_deal);
        Phone.waitForScreen(activity, NewDealView.class);
        return activity;
    }

    /** Picks a picture through the photo picker's gallery choice. */
    static void pickPicture(RootActivity activity) throws IOException {
        // Camera permission and the camera feature are set before the tap, so the device looks
        // camera-capable when the image tap is handled.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Phone.tap(activity, R.id.screen_new_deal_image);
        Phone.waitForScreen(activity, PhotoPickerDialogView.class);
        // In this dialog the cancel button is the gallery choice: the request it starts is checked
        // below to be ACTION_GET_CONTENT.
        Phone.tap(activity, R.id.dialog_cancel_btn);
        Phone.waitForScreen(activity, NewDealView.class);
        // The pending request is kept so receiveResult can answer that same intent.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A real 120x90 PNG is written to the cache directory so the returned file Uri points at a
        // decodable image. PNG is lossless, so the quality argument of 100 does not change it.
        File file = new File(activity.getCacheDir(), "cake.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // One idle second lets the app finish handling the picked image before the next field is
        // typed.
        Phone.idle(java.time.Duration.ofSeconds(1));
    }

    /** Sets the start time through the time picker dialog. */
    static void pickStartTime(RootActivity activity, int hour, int minute) {
        Phone.tap(activity, R.id.screen_new_deal_start_button);
        TimePickerDialogView dialog = Phone.waitForScreen(activity, TimePickerDialogView.class);
        TimePicker picker = dialog.findViewById(R.id.dialog_time_picker_id);
        // The values only reach the form when the OK button below is tapped.
        picker.setHour(hour);
        picker.setMinute(minute);
        Phone.tap(activity, R.id.dialog_time_picker_ok_btn);
        Phone.waitForScreen(activity, NewDealView.class);
    }

    /**
     * Selects today in the dates picker, presses it again and drags the range moreDays days
     * further on (none for 0), and confirms.
     */
    static void pickToday(RootActivity activity, int moreDays) {
        Phone.tap(activity, R.id.screen_new_deal_dates);
        DatesPickerView picker = Phone.waitForScreen(activity, DatesPickerView.class);
        GridView grid = findGrid(picker);
        // Child i shows adapter item getFirstVisiblePosition() + i. With the first visible
        // position at 7, child 3 holds item 10.
        for (int i = 0; i < grid.getChildCount(); i++) {
            DayModel day = (DayModel) grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i);
            // If today is not among the laid-out cells, no touch is sent and the picker is
            // confirmed as it stands.
            if (DateUtils.sameDay(day.getDate(), new Date())) {
                View cell = grid.getChildAt(i);
                // getLeft and getTop are relative to the grid, so this is the cell's centre in the
                // same coordinates the grid's touch events use.
                float x = cell.getLeft() + cell.getWidth() / 2f;
                float y = cell.getTop() + cell.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                if (moreDays > 0) {
                    // The cell i + moreDays must already be laid out, because getChildAt returns
                    // null past the last child. In a seven-column grid, moreDays 7 lands on the
                    // same weekday one row down.
                    View last = grid.getChildAt(i + moreDays);
                    float lastX = last.getLeft() + last.getWidth() / 2f;
                    float lastY = last.getTop() + last.getHeight() / 2f;
                    // A second gesture with its own down time t + 100 presses on today, moves to
                    // the last cell and releases there, stretching the range.
                    grid.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
                    grid.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_MOVE, lastX, lastY, 0));
                    grid.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 200, MotionEvent.ACTION_UP, lastX, lastY, 0));
                }
                break;
            }
        }
        shadowOf(activity).clickMenuItem(R.id.menu_new_deal_done);
        Phone.waitForScreen(activity, NewDealView.class);
    }

    /**
     * Returns the first GridView in depth-first child order, the view itself included, or null
     * when none is found.
     */
    static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    /** Fills the form of the new deal screen as a retailer would, everything valid. */
    static void fill(RootActivity activity, String title) throws IOException {
        pickPicture(activity);
        Phone.type(activity, R.id.screen_new_deal_title, title);
        Phone.type(activity, R.id.screen_new_deal_description, "Warm from the oven");
        Phone.type(activity, R.id.screen_new_deal_regular_price, "20.00");
        ((SeekBar) Phone.top(activity).findViewById(R.id.screen_new_deal_discount_seekbar)).setProgress(6);
        pickStartTime(activity, 0, 5);
        // 0 extra days leaves a range of today only, which the dates text shows as new_deal_today.
        pickToday(activity, 0);
    }

    @Test
    public void newDealFormUsesItsPickersAndChecksItsFields() throws IOException {
        Retailers retailer = new Retailers(false);
        // 2358 keeps the closing time later today for almost the whole day, so the end time still
        // derives from today's row.
        int closeHour = closesToday(retailer, 2358);
        RootActivity activity = openNewDeal(retailer);
        // The end button is filled from the stored row once it loads, so it is polled until it
        // matches the text TimeUtils builds from the same closeHour.
        Phone.waitFor("the end time from the closing hour", () -> Phone.text(activity, R.id.screen_new_deal_end_button)
                .equals(TimeUtils.getTimeString(activity, TimeUtils.getDateFromOpeningHour(closeHour))));

        // Previewing the empty form puts the required_field error on the title first.
        Phone.tap(activity, R.id.screen_new_deal_preview);
        assertEquals(activity.getString(R.string.required_field),
                ((EditText) Phone.top(activity).findViewById(R.id.screen_new_deal_title)).getError().toString());

        fill(activity, "Apple pie");
        // Quantity starts at 1, as the reset check shows: +1, +1, −1 gives 2.
        Phone.tap(activity, R.id.screen_new_deal_plus_button);
        Phone.tap(activity, R.id.screen_new_deal_plus_button);
        Phone.tap(activity, R.id.screen_new_deal_minus_button);
        assertEquals("2", Phone.text(activity, R.id.screen_new_deal_quantity));
        assertEquals("30%", Phone.text(activity, R.id.screen_new_deal_discount));
        assertEquals("$14.00", Phone.text(activity, R.id.screen_new_deal_discount_price));
        assertEquals(activity.getString(R.string.new_deal_today), Phone.text(activity, R.id.screen_new_deal_dates_text));
        SwitchCompat taxable = Phone.top(activity).findViewById(R.id.screen_new_deal_taxable_switch);
        // The taxable switch is on without the test touching it.
        assertTrue(taxable.isChecked());

        shadowOf(activity).clickMenuItem(R.id.menu_new_deal_reset);
        // The reset is given an idle second before the cleared fields are read.
        Phone.idle(java.time.Duration.ofSeconds(1));
        assertEquals("", Phone.text(activity, R.id.screen_new_deal_title));
        assertEquals("1", Phone.text(activity, R.id.screen_new_deal_quantity));
        assertEquals(activity.getString(R.string.new_deal_none), Phone.text(activity, R.id.screen_new_deal_dates_text));
    }

    @Test
    public void groceryDealNeedsACategoryFromTheGrid() throws IOException {
        // true makes the business a grocery (isEpicerie); its form shows the category grid in
        // place of the quantity row.
        Retailers retailer = new Retailers(true);
        closesToday(retailer, 2358);
        RootActivity activity = openNewDeal(retailer);
        GridView grid = Phone.top(activity).findViewById(R.id.screen_new_deal_category_grid);
        Phone.waitFor("the category grid", () -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 8);
        assertEquals(View.GONE, Phone.top(activity).findViewById(R.id.screen_new_deal_quantity_layout).getVisibility());
        // Robolectric's text layout wraps no line: "Fruits and vegetables", last of the first row,
        // takes three lines as on a phone. Every cell shows in full and the grid is as tall as its rows.
        ((TextView) ((ViewGroup) grid.getChildAt(3)).getChildAt(1)).setLines(3);
        // The new line count only changes cell heights after a fresh layout, so layout is
        // requested and the looper idled.
        grid.requestLayout();
        Phone.idle(java.time.Duration.ofSeconds(1));
        assertTrue(grid.getChildAt(3).getHeight() > grid.getChildAt(0).getHeight());
        for (int i = 0; i < 8; i++) {
            assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
        // The grid's height equals the bottom of its last cell, so no cell is cut off and no space
        // is left below the last row.
        assertEquals(grid.getChildAt(7).getBottom(), grid.getHeight());

        fill(activity, "Baguette");
        Phone.tap(activity, R.id.screen_new_deal_preview);
        // The form is otherwise valid, so the only refusal left is the missing category, shown as
        // a toast.
        assertEquals(activity.getString(R.string.new_deal_error_no_category), Phone.toast());

        // Selects the item at position 1 as a tap would, after which the preview opens.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        Phone.tap(activity, R.id.screen_new_deal_preview);
        Phone.waitForScreen(activity, DealPreviewView.class);
    }
}
