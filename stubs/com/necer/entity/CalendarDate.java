// Stand-in for NCalendar (not served): extra data about one date.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar;
}
