// Stands in for the date-time selector library, handing the choice to the system date picker.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** Year, month and day: the time of day is answered as 00:00. */
    public enum MODE {
        YMD
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startCalendar.setTime(format.parse(startDate));
            endCalendar.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setIsLoop(boolean isLoop) {
    }

    public void setMode(MODE mode) {
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d 00:00", year, month + 1, dayOfMonth));
            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }
}
