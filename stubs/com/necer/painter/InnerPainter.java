// Stand-in for NCalendar (not served): default painter; day number, lunar day (or replacement text), dot marks.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private List<String> pointList = new ArrayList<>();
    private Map<String, String> replaceLunarStrMap = new HashMap<>();
    private Map<String, Integer> replaceLunarColorMap = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
        dp = calendar.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPointList(List<String> list) {
        pointList = list;
        calendar.invalidate();
    }

    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceLunarStrMap = map;
        calendar.invalidate();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceLunarColorMap = map;
        calendar.invalidate();
    }

    /**
     * Colours and sizes are fixed in this stub; NCalendar's painter takes them from the calendar's
     * attributes.
     */
    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean checked) {
        String key = date.toString();
        float cx = rect.centerX(), cy = rect.centerY();
        if (checked) {
            paint.setColor(Color.parseColor("#E8453C"));
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) / 2 - 2 * dp, paint);
        }
        paint.setColor(checked ? Color.WHITE : Color.BLACK);
        paint.setTextSize(16 * dp);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy, paint);
        String lunar = replaceLunarStrMap.get(key);
        Integer color = replaceLunarColorMap.get(key);
        paint.setColor(checked ? Color.WHITE : color != null ? color : Color.GRAY);
        paint.setTextSize(10 * dp);
        canvas.drawText(lunar != null ? lunar : CalendarUtil.getCalendarDate(date).lunar.lunarDayStr, cx, cy + 14 * dp, paint);
        if (pointList.contains(key)) {
            paint.setColor(checked ? Color.WHITE : Color.parseColor("#E8453C"));
            canvas.drawCircle(cx, cy - 18 * dp, 2 * dp, paint);
        }
    }
}
