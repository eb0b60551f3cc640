// Stands in for the date-time selector library, handing the choice to the system date (and time) pickers.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;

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
        this.mode = mode;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                if (mode == MODE.YMD) {
                    answer(year, month, dayOfMonth, 0, 0);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        answer(year, month, dayOfMonth, hourOfDay, minute);
                    }
                }, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), true).show();
            }
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    private void answer(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                year, month + 1, dayOfMonth, hourOfDay, minute));
    }
}
