// Stand-in for NCalendar (not served): a date in the Chinese lunar calendar.
package com.necer.entity;

public class Lunar {
    public String lunarMonthStr;
    public String lunarDayStr;
}
