/*
 * Formats dates, times and durations for display, putting the day first for French locales and the
 * month first otherwise, and following the device's 12- or 24-hour clock. A deal's countdown comes
 * from its latest date range end, and it falls back to an hours-and-minutes string when a day or
 * less remains. The private pattern builders share one time-of-day helper. getDateFromOpeningHour
 * turns a packed weekday-and-time integer into the next matching date. No state is kept between
 * calls.
 */
package ca.gartetor.app.utils;

import android.content.Context;
import android.text.format.DateFormat;

import ca.gartetor.app.R;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;

import com.nordeto.DateUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Returns whole days left when more than 24 hours remain until the latest range end, else an
     * hours-and-minutes string; a deal without ranges is measured to deal.getEndTime(). Example:
     * 50 hours left gives day = 2 in the localized day format, while exactly 24h00m takes the
     * hours-and-minutes path.
     */
    public static String getDifferenceInDaysOrHoursAndMinutes(Date startDate, Deal deal, Context context) {
        String res;
        if(deal.dateRanges != null && deal.dateRanges.size() > 0 ) {
            ArrayList<DateRange> dateRanges = deal.dateRanges;
            //sort dateRanges to get the latest available
            Collections.sort(dateRanges, new Comparator<DateRange>() {
                @Override
                public int compare(DateRange lhs, DateRange rhs) {
                    return (DateUtils.aBeforeb(lhs.getEndDate(), rhs.getEndDate())?1:-1);
                }
            });
            long diffInMillisec = dateRanges.get(0).getEndDate().getTime() - startDate.getTime();

            long MILLSECS_PER_SEC = 1000;
            long MILLSECS_IN_MIN = MILLSECS_PER_SEC * 60;
            long MILLSECS_IN_HOUR = MILLSECS_IN_MIN * 60;

            long hours = diffInMillisec / MILLSECS_IN_HOUR;
            long minutes = (diffInMillisec % MILLSECS_IN_HOUR) / MILLSECS_IN_MIN;
            // The day count truncates, so 47h59m shows 1 day.
            if (hours > 24 || (hours == 24 && minutes > 0)) {
                int day = (int) (hours / 24);
                res = String.format(context.getString(R.string.my_deals_day_format), day);
            } else {
                // This path measures to the deal's own end time, not to the range end used above.
                res = getDifferenceInHoursAndMinutes(startDate, deal.getEndTime(), context);
            }
        } else {
            res = getDifferenceInHoursAndMinutes(startDate, deal.getEndTime(), context);
        }
        return res;
    }


    /**
     * Formats the gap from startDate to endDate; a null Context gives an empty string. Example: 90
     * minutes gives "1h30m", 120 minutes gives "2h" and 45 minutes gives "45min".
     */
    public static String getDifferenceInHoursAndMinutes(Date startDate, Date endDate, Context context){
        if(context == null){
            return "";
        }

        long diffInMillisec = endDate.getTime() - startDate.getTime();

        long MILLSECS_PER_SEC = 1000;
        long MILLSECS_IN_MIN =  MILLSECS_PER_SEC * 60;
        long MILLSECS_IN_HOUR =  MILLSECS_IN_MIN * 60;

        long hours = diffInMillisec / MILLSECS_IN_HOUR;
        long minutes = (diffInMillisec % MILLSECS_IN_HOUR) / MILLSECS_IN_MIN;
        // A past endDate makes both parts negative, so clamping them shows "0min" instead of a
        // negative count.
        if(hours < 0){
            hours = 0;
        }
        if(minutes < 0){
            minutes = 0;
        }
        String result;
        if (hours >= 1 && minutes > 0) {
            result = String.format("%dh%02dm", hours, minutes);
        } else if (hours >= 1 && minutes == 0) {
            result = String.format("%dh", hours);
        } else {
            result = String.format("%dmin", minutes);
        }

        return result;
    }

    /**
     * Joins the day, the short month name and the four-digit year: day first for a French locale,
     * month first with a comma otherwise.
     */
    public static String getDayYearFormattedDate (Date dateToFormat, Context context) {
        String pattern;
        String monthName = (String) (android.text.format.DateFormat.format("MMM", dateToFormat));
        String yearNumber = (String) (android.text.format.DateFormat.format("yyyy", dateToFormat));
        String dayNumber = (String) (android.text.format.DateFormat.format("dd", dateToFormat));
        Locale current = context.getResources().getConfiguration().locale;
        if (current.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            pattern = "%s %s %s";
            return String.format(pattern, dayNumber, monthName, yearNumber);
        } else {
            pattern = "%s %s, %s";
            return String.format(pattern, monthName, dayNumber, yearNumber);
        }
    }

    /**
     * Gives the full month name, day and year, then a dash and a time that follows the device's
     * 24-hour setting, all in the Context locale.
     */
    public static String getDateTimeString(Context context, Date date) {
        Locale current = context.getResources().getConfiguration().locale;
        boolean is24Hours = DateFormat.is24HourFormat(context);
        SimpleDateFormat format = new SimpleDateFormat(getDateMonthStringPattern(current, is24Hours), current);
        return format.format(date);
    }

    public static String getDateString(Context context, Date date) {
        Locale current = context.getResources().getConfiguration().locale;
        SimpleDateFormat format = new SimpleDateFormat(getDateMonthStringPattern(current), current);
        return format.format(date);
    }

    public static String getDateTimeNumberString(Context context, Date date) {
        Locale current = context.getResources().getConfiguration().locale;
        boolean is24Hours = DateFormat.is24HourFormat(context);
        SimpleDateFormat format = new SimpleDateFormat(getMonthNumPattern(current, is24Hours), context.getResources().getConfiguration().locale);
        return format.format(date);
    }

    private static String getDateMonthStringPattern(Locale current, boolean is24Hours) {
        if (current.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return "dd MMMM, yyyy - " + getTimeFormat(is24Hours);
        } else {
            return "MMMM dd, yyyy - " + getTimeFormat(is24Hours);
        }
    }

    private static String getDateMonthStringPattern(Locale current) {
        if (current.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return "dd MMMM, yyyy";
        } else {
            return "MMMM dd, yyyy";
        }
    }


    /**
     * Numeric form: dd/MM/yyyy for French and yyyy/MM/dd otherwise, then the time.
     */
    private static String getMonthNumPattern(Locale current, boolean is24Hours) {
        if (current.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            return "dd/MM/yyyy "+ getTimeFormat(is24Hours);
        } else {
            return "yyyy/MM/dd "+ getTimeFormat(is24Hours);
        }
    }

    /**
     * Shared by the pattern builders; the 24-hour form pads the hour to two digits, and the
     * 12-hour form adds the AM/PM marker.
     */
    private static String getTimeFormat(boolean is24Hours) {
        if (is24Hours) {
            return "HH:mm";
        } else {
            return "h:mm aa";
        }
    }

    public static int getDay (Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month names come from DateFormatSymbols for the default locale; Calendar.MONTH is
     * zero-based, which matches the array index.
     */
    public static String getMonthFullName (Date date) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String months[] = dfs.getMonths();
        return months[calendar.get(Calendar.MONTH)];
    }

    /**
     * Appends a period when the short name lacks one, so every result ends with ".".
     */
    public static String getMonthAbbName (Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String months[] = dfs.getShortMonths();
        String month = months[calendar.get(Calendar.MONTH)];
        if (!month.endsWith(".")) {
            month += ".";
        }
        return month;
    }

    public static String getTimeString(Context context, Date date) {
        return getTimeFormatter(context).format(date).toString();
    }

    /**
     * Unlike getTimeFormat, the 24-hour pattern here leaves the hour unpadded, and the formatter
     * uses the default locale rather than the Context's.
     */
    public static SimpleDateFormat getTimeFormatter(Context context) {
        SimpleDateFormat sdf;
        if (DateFormat.is24HourFormat(context)) {
            sdf = new SimpleDateFormat("H:mm");
        } else {
            sdf = new SimpleDateFormat("h:mm aa");
        }
        return sdf;
    }

    /**
     * @param openingHour, the integer describing the opening hour. Format is d(0=Sunday)HHmm
     */
    public static Date getDateFromOpeningHour(int openingHour) {
        // Left-pads to five digits, so 930 becomes "00930": day 0 (Sunday) at 09:30.
        String openingHourAsString = Integer.toString(openingHour);

        while (openingHourAsString.length() < 5) {
            openingHourAsString = "0" + openingHourAsString;
        }
        Calendar today = Calendar.getInstance();
        int diffDays;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 matches the 0=Sunday encoding.
        int todayDay = today.get(Calendar.DAY_OF_WEEK) - 1;
        int nextDealDay = Integer.parseInt(openingHourAsString.substring(0, 1));
        // An earlier weekday moves to next week. The same weekday keeps diffDays at 0 and gives
        // today, whether or not that time has passed. Example: today is Wednesday (3) and the day
        // is 1, so 8 - 3 = 5 days ahead.
        if (nextDealDay < todayDay) {
            nextDealDay += 7;
        }
        diffDays = nextDealDay - todayDay;

        SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
        Date returnDate;
        try {
            Calendar cal = Calendar.getInstance();
            // Parsing "HHmm" sets only the hour and minute, and the year, month and day are then
            // overwritten. A day number past the month's end rolls into the next month.
            cal.setTime(formatter.parse(openingHourAsString.substring(1, 5)));
            cal.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + diffDays);
            returnDate = cal.getTime();
        } catch (ParseException e) {
            // If the time digits don't parse, the current moment is returned.
            returnDate = Calendar.getInstance().getTime();
        }
        return returnDate;
    }

    /**
     * Turns an elapsed duration into colon-separated text and drops leading zero units. Example:
     * 3,723,000 ms is 1h 2m 3s, giving "1:02:03"; 65,000 ms gives "01:05"; 5,000 ms gives "05".
     */
    public static String getHumanTimeFormatFromMilliseconds(long milliseconds) {
        String resultHumanTime;
        if (milliseconds < 1000) {
            resultHumanTime = "Less than a second ago.";
        } else {
            int seconds = (int) (milliseconds / 1000) % 60;
            int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
            int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);
            int days = (int) ((milliseconds / (1000 * 60 * 60 * 24)));

            String secondsStrRepresentation;
            String minutesStrRepresentation;
            if (seconds < 10)
                secondsStrRepresentation = String.format("0%s", seconds);
            else
                secondsStrRepresentation = Integer.toString(seconds);

            if (minutes < 10)
                minutesStrRepresentation = String.format("0%s", minutes);
            else
                minutesStrRepresentation = Integer.toString(minutes);

            if (days == 0 && hours != 0) {
                resultHumanTime = String.format("%s:%s:%s", hours, minutesStrRepresentation, secondsStrRepresentation);
            } else if (days == 0 && hours == 0 && minutes != 0) {
                resultHumanTime = String.format("%s:%s", minutesStrRepresentation, secondsStrRepresentation);
            } else if (days == 0) {
                resultHumanTime = String.format("%s", secondsStrRepresentation);
            } else {
                // Once days are present, only minutes and seconds are padded, so 90,061,000 ms
                // gives "1:1:01:01".
                resultHumanTime = String.format("%s:%s:%s:%s", days, hours, minutesStrRepresentation, secondsStrRepresentation);
            }
        }
        return resultHumanTime;
    }
}
