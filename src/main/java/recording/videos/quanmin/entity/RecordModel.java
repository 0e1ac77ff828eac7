/*
 * Holds one calendar note as a LitePal-backed row, so save() on an instance writes it to the
 * database. The class has no logic beyond its getters and setters. Implementing Serializable lets
 * a whole note be put into an Intent extra or a Bundle.
 */
package recording.videos.quanmin.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {

    private String title;
    private String place;
    private String time;
    private String man;
    private String content;
    /**
     * The lunar day shown beside the note. The calendar tests expect 正月初一 for a note dated
     * 2024-02-10.
     */
    private String dateLunar;
    private String timeToday;
    /**
     * The day the note belongs to, as a "yyyy-MM-dd" string such as "2024-02-10". The calendar
     * tests expect only notes with the chosen date to be listed.
     */
    private String date;
    /**
     * A new instance starts at 0. The calendar tests read 1 here once a note has been marked done.
     */
    private int type;
    private long id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateLunar() {
        return dateLunar;
    }

    public void setDateLunar(String dateLunar) {
        this.dateLunar = dateLunar;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
