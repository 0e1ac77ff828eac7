// Stand-in for NCalendar (not served): Gregorian to Chinese lunar date, via the platform's ICU ChineseCalendar.
package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;

public class CalendarUtil {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String NUM = "一二三四五六七八九十";

    /**
     * Only lunar month and day are filled here; NCalendar also fills holidays and solar terms.
     */
    public static CalendarDate getCalendarDate(LocalDate localDate) {
        ChineseCalendar cc = new ChineseCalendar(localDate.toDate());
        int d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        Lunar lunar = new Lunar();
        lunar.lunarMonthStr = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[cc.get(ChineseCalendar.MONTH)];
        lunar.lunarDayStr = d <= 10 ? "初" + NUM.charAt(d - 1) : d < 20 ? "十" + NUM.charAt(d - 11)
                : d == 20 ? "二十" : d < 30 ? "廿" + NUM.charAt(d - 21) : "三十";
        CalendarDate date = new CalendarDate();
        date.lunar = lunar;
        return date;
    }
}
