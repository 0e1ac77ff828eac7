// Stand-in for NCalendar (not served): selection modes.
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
