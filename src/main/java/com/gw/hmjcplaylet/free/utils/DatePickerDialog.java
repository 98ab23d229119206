/*
 * Builder.create builds the picker's views in code and fills the three wheels from the builder's
 * fields, which must be set before create reads them. Its listeners rebuild the day list whenever
 * the year or month moves and pull any selection back to the maximum date. The wheel fields it
 * assigns are what year(), days() and capAtMax read afterwards. Confirm reports the wheels' date
 * after dismissing, while any cancel of the dialog reaches listener.onCancel.
 */
package com.gw.hmjcplaylet.free.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog with year, month and day wheels (LoopView), built through Builder. The selected
 * date is given as value minus one (e.g. setSelectYear(1989) selects 1990, setSelectMonth("0")
 * January); the maximum date as plain values. Years run from 1900 to the maximum year, and a
 * month or day past the maximum date scrolls back to it.
 */
public class DatePickerDialog extends Dialog {
    /**
     * A wheel index is the year minus this, so index 0 is 1900 and index 124 is 2024.
     */
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {
        /**
         * dates: year, month (1-12), day (1-31).
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * Read when the builder is made, one below the current year, so the plus-one in create
         * selects the current year by default.
         */
        private int selectYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        /**
         * Month and day both start at 0, which selects January and the 1st; setSelectMonth uses
         * Integer.parseInt and throws NumberFormatException on non-numeric text.
         */
        private int selectMonth;
        private int selectDay;
        /**
         * With the defaults (current year, 12, 31), no date on the wheels is past the maximum, so
         * capping never moves anything.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int maxMonth = 12;
        private int maxDay = 31;
        /**
         * Assigned in create, so the helpers below work only after create.
         */
        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(String month) {
            selectMonth = Integer.parseInt(month);
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(String month) {
            maxMonth = Integer.parseInt(month);
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            // Requested before setContentView, as Dialog requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            TextView cancel = button("取消");
            TextView confirm = button("确定");
            bar.addView(cancel);
            // A zero-width spacer with weight 1 takes the free width, leaving cancel at the left
            // edge and confirm at the right.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
            bar.addView(confirm);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            loopYear = new LoopView(context);
            loopMonth = new LoopView(context);
            loopDay = new LoopView(context);
            for (LoopView v : new LoopView[]{loopYear, loopMonth, loopDay}) {
                // Zero width with equal weights splits the row into three equal columns.
                wheels.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(wheels);

            List<String> years = new ArrayList<>();
            for (int y = MIN_YEAR; y <= maxYear; y++) {
                years.add(y + "年");
            }
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                months.add(m + "月");
            }
            loopYear.setItems(years, selectYear + 1 - MIN_YEAR);
            loopMonth.setItems(months, selectMonth);
            // Must follow the year and month wheels, since days() reads their selections to size
            // the list.
            loopDay.setItems(days(), selectDay);
            LoopView.LoopListener onChange = new LoopView.LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Keeps the day index while changing the list; setItems clamps it, so 31
                    // January moved to April becomes 30 April.
                    loopDay.setItems(days(), loopDay.getSelectedItem());
                    capAtMax();
                }
            };
            loopYear.setListener(onChange);
            loopMonth.setListener(onChange);
            loopDay.setListener(new LoopView.LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    capAtMax();
                }
            });
            // Applies the maximum to the starting selection as well.
            capAtMax();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() rather than dismiss(), so the cancel listener below fires; a back
                    // press cancels the same way.
                    dialog.cancel();
                }
            });
            // dismiss() does not fire this, so confirming never reports onCancel.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wheel indices start at 0, so one is added to give month 1-12 and day 1-31.
                    int[] date = {year(), loopMonth.getSelectedItem() + 1, loopDay.getSelectedItem() + 1};
                    // A wheel still moving back to the maximum date is not waited for.
                    if (pastMax(date[1], date[2])) {
                        date = new int[]{maxYear, maxMonth, maxDay};
                    }
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            });

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView button(String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#333333"));
            // 15 dp in pixels: at density 3 this is 45 px on each side.
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        private int year() {
            return MIN_YEAR + loopYear.getSelectedItem();
        }

        private List<String> days() {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Calendar months start at 0 like the month wheel, so index 1 in 2000 is February
            // 2000, whose actual maximum is 29 days.
            c.set(year(), loopMonth.getSelectedItem(), 1);
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                days.add(d + "日");
            }
            return days;
        }

        private boolean pastMax(int month, int day) {
            // The year wheel ends at maxYear, so this holds only in that year. With a maximum of
            // 2024-06-15, June 20 and July 1 are past it, but June 15 is not.
            return year() >= maxYear && (month > maxMonth || (month == maxMonth && day > maxDay));
        }

        /**
         * Fixes the month first; when that scroll settles, the month listener rebuilds the days
         * and calls this again, which then fixes the day. With a maximum of June 15, choosing
         * August 20 scrolls to June and then to the 15th.
         */
        private void capAtMax() {
            int month = loopMonth.getSelectedItem() + 1;
            if (year() >= maxYear && month > maxMonth) {
                loopMonth.scrollToItem(maxMonth - 1);
            } else if (pastMax(month, loopDay.getSelectedItem() + 1)) {
                loopDay.scrollToItem(maxDay - 1);
            }
        }
    }
}
