// Stand-in for NCalendar (not served): a month grid (7 columns, Sunday first) with one selected date.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class BaseCalendar extends View {
    private final InnerPainter painter = new InnerPainter(this);
    private final RectF rect = new RectF();
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener listener;
    private LocalDate selected = new LocalDate();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The mode is stored but never read in this stub; NCalendar applies it to selection.
     */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> notifyChange(DateChangeBehavior.INITIALIZE));
    }

    /** Selects a date given as yyyy-MM-dd. */
    public void jumpDate(String date) {
        select(LocalDate.parse(date), DateChangeBehavior.API);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        requestLayout();
        invalidate();
        notifyChange(behavior);
    }

    private void notifyChange(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthOfYear(), selected, behavior);
        }
    }

    private LocalDate firstOfMonth() {
        return selected.withDayOfMonth(1);
    }

    // Empty cells before day 1 (Sunday-first weeks).
    private int offset() {
        return firstOfMonth().getDayOfWeek() % 7;
    }

    private int rows() {
        return (offset() + selected.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (rows() * 56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / (float) rows();
        LocalDate first = firstOfMonth();
        int offset = offset(), days = selected.dayOfMonth().getMaximumValue();
        for (int i = 0; i < days; i++) {
            int cell = offset + i;
            rect.set(cell % 7 * w, cell / 7 * h, (cell % 7 + 1) * w, (cell / 7 + 1) * h);
            painter.onDrawDay(canvas, rect, first.plusDays(i), i + 1 == selected.getDayOfMonth());
        }
    }

    /**
     * Only taps are handled in this stub, so months change only through a selection; NCalendar
     * also pages months by swiping.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() * 7 / getWidth()), row = (int) (event.getY() * rows() / getHeight());
            int day = row * 7 + Math.min(col, 6) - offset() + 1;
            if (day >= 1 && day <= selected.dayOfMonth().getMaximumValue()) {
                select(selected.withDayOfMonth(day), DateChangeBehavior.CLICK);
            }
            performClick();
        }
        return true;
    }
}
