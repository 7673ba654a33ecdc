package com.cydelor.minitools;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Age from a date of birth to today or to another chosen date: years, months and days, the
 * total days lived and the days left to the next birthday.
 */
public class AgeCalculator extends ToolScreenActivity {

    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public Calendar birthDate;
    public Calendar toDate;
    public Button birthDateButton;
    public Button toDateButton;
    public TextView ageText;
    public TextView totalDaysText;
    public TextView nextBirthdayText;

    public AgeCalculator() {
        super(R.layout.age_calculator, R.string.age_calculator_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        birthDateButton = findViewById(R.id.button_birth_date);
        toDateButton = findViewById(R.id.button_to_date);
        ageText = findViewById(R.id.tv_age_result);
        totalDaysText = findViewById(R.id.tv_total_days);
        nextBirthdayText = findViewById(R.id.tv_next_birthday);
        Calendar today = Calendar.getInstance();
        toDate = date(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        showDates();
    }

    /**
     * A date at midnight UTC, so that the days between two dates are whole days whatever the
     * local daylight-saving shifts.
     */
    public static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static long daysBetween(Calendar from, Calendar to) {
        return (to.getTimeInMillis() - from.getTimeInMillis()) / DAY_MILLIS;
    }

    /**
     * Whole years, months and days from one date to a later one. The months are counted while
     * adding them to the start date does not pass the end date (31 January plus one month is 28
     * or 29 February), and the days are what is left.
     */
    public static int[] ageBetween(Calendar from, Calendar to) {
        int totalMonths = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (totalMonths > 0 && days < 0) {
            Calendar monthsLater = (Calendar) from.clone();
            monthsLater.add(Calendar.MONTH, totalMonths);
            if (monthsLater.after(to)) {
                totalMonths--;
                monthsLater = (Calendar) from.clone();
                monthsLater.add(Calendar.MONTH, totalMonths);
            }
            days = (int) daysBetween(monthsLater, to);
        }
        return new int[]{totalMonths / 12, totalMonths % 12, days};
    }

    /**
     * Days from a date to the next birthday on or after it; 0 on the birthday itself. A 29
     * February birthday falls on 1 March in other years.
     */
    public static long daysToNextBirthday(Calendar birth, Calendar from) {
        Calendar next = date(from.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        if (next.before(from)) {
            next = date(from.get(Calendar.YEAR) + 1, birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        }
        return daysBetween(from, next);
    }

    public void showDates() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        birthDateButton.setText(birthDate == null ? getString(R.string.select_birth_date) : format.format(birthDate.getTime()));
        toDateButton.setText(format.format(toDate.getTime()));
    }

    public void pickDate(final boolean isBirthDate) {
        Calendar shown = isBirthDate && birthDate != null ? birthDate : toDate;
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (isBirthDate) {
                    birthDate = date(year, month, dayOfMonth);
                } else {
                    toDate = date(year, month, dayOfMonth);
                }
                showDates();
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void pickBirthDate(View view) {
        pickDate(true);
    }

    public void pickToDate(View view) {
        pickDate(false);
    }

    public void calculateAge(View view) {
        if (birthDate == null) {
            Toast.makeText(this, R.string.select_birth_date, Toast.LENGTH_SHORT).show();
            return;
        }
        if (birthDate.after(toDate)) {
            Toast.makeText(this, R.string.birth_date_after_age_date, Toast.LENGTH_SHORT).show();
            return;
        }
        int[] age = ageBetween(birthDate, toDate);
        ageText.setText(getString(R.string.age_years_months_days, age[0], age[1], age[2]));
        totalDaysText.setText(getString(R.string.age_total_days, daysBetween(birthDate, toDate)));
        nextBirthdayText.setText(getString(R.string.age_next_birthday_in_days, daysToNextBirthday(birthDate, toDate)));
    }
}
