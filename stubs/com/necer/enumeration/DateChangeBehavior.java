// Stand-in for NCalendar (not served): what caused a selection change.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, API
}
