/*
 * The Builder constructor takes the year range from the device clock and fills the year and month
 * wheels. It then selects today and builds the day wheel. One listener is shared by the year and
 * month wheels, so a change to either rebuilds the days. Values come from wheel indexes by offset:
 * year is index plus mStartYear, and month and day are index plus 1. The setters return the
 * builder and can be chained after construction.
 */
package com.lorvato.oftheheart.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom date picker with year, month and day wheels, starting on today. Years run from 100
 * years ago to this year; the day wheel follows the chosen year and month. Confirm dismisses and
 * reports year, month (1-12) and day; cancel dismisses and calls onCancel.
 */
public final class DateDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final int mStartYear;
        private final int mEndYear;
        private final WheelView mYearView;
        private final WheelView mMonthView;
        private final WheelView mDayView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_date);
            setGravity(Gravity.BOTTOM);

            Calendar calendar = Calendar.getInstance();
            mEndYear = calendar.get(Calendar.YEAR);
            // Gives 101 years: an end year Y spans Y-100 through Y.
            mStartYear = mEndYear - 100;

            mYearView = findViewById(R.id.wv_date_year);
            mMonthView = findViewById(R.id.wv_date_month);
            mDayView = findViewById(R.id.wv_date_day);

            List<String> years = new ArrayList<>();
            for (int i = mStartYear; i <= mEndYear; i++) {
                // The labels carry a suffix, so values are always computed from indexes, never
                // parsed from the text.
                years.add(i + "年");
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i + "月");
            }
            mYearView.setOffset(2);
            mYearView.setItems(years);
            mMonthView.setOffset(2);
            mMonthView.setItems(months);
            mDayView.setOffset(2);

            // The last index, which is the current year.
            mYearView.setSeletion(mEndYear - mStartYear);
            // Calendar.MONTH is 0-based, so it matches the wheel index directly.
            mMonthView.setSeletion(calendar.get(Calendar.MONTH));
            // Days are built before today's day is selected, so that index exists on the wheel.
            refreshDays();
            // DAY_OF_MONTH is 1-based, and subtracting 1 turns it into an index.
            mDayView.setSeletion(calendar.get(Calendar.DAY_OF_MONTH) - 1);

            WheelView.OnWheelViewListener refresher = new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    refreshDays();
                }
            };
            mYearView.setOnWheelViewListener(refresher);
            mMonthView.setOnWheelViewListener(refresher);

            setOnClickListener(R.id.tv_date_confirm, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    // For example, year index 100, month index 1 and day index 27 report
                    // mStartYear + 100, month 2 and day 28.
                    mListener.onSelected(dialog, mStartYear + mYearView.getSeletedIndex(),
                            mMonthView.getSeletedIndex() + 1, mDayView.getSeletedIndex() + 1);
                }
            });
            setOnClickListener(R.id.tv_date_cancel, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            // setText on the base builder returns the builder, so these setters chain.
            return setText(R.id.tv_date_title, title);
        }

        public Builder setConfirm(CharSequence text) {
            return setText(R.id.tv_date_confirm, text);
        }

        public Builder setCancel(CharSequence text) {
            return setText(R.id.tv_date_cancel, text);
        }

        /**
         * Preselects a year; one outside the wheel's range is ignored.
         */
        public Builder setYear(int year) {
            if (year >= mStartYear && year <= mEndYear) {
                // The index is the year's distance from mStartYear, so mStartYear + 3 gives index
                // 3.
                mYearView.setSeletion(year - mStartYear);
            }
            return this;
        }

        /**
         * Preselects a month, 1-12.
         */
        public Builder setMonth(int month) {
            if (month >= 1 && month <= 12) {
                // The wheel index is 0-based, so month 1 is index 0.
                mMonthView.setSeletion(month - 1);
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /** Rebuilds the day wheel for the selected year and month, keeping the day if it fits. */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year, month and day set below
            // count.
            calendar.clear();
            // Day 1 exists in every month, so the lenient calendar cannot roll into the next month
            // as day 31 would in a short month.
            calendar.set(mStartYear + mYearView.getSeletedIndex(), mMonthView.getSeletedIndex(), 1);
            // getActualMaximum accounts for leap years, so February gives 29 in a leap year and 28
            // otherwise.
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                days.add(i + "日");
            }
            mDayView.setItems(days);
        }
    }

    public interface OnListener {

        /**
         * @param month 1-12
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
