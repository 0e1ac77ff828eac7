/*
 * Mutable holder for a numeric code, a message, two integer flags and a string-to-string map.
 * Setters store values as given and getters return them, with no checks or conversion.
 */
package recording.videos.quanmin.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * These three fixed code values are the same numbers that PolicyModel declares.
     */
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    private int code;
    private String msg;
    private int vacation;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    /**
     * Has no initializer, so it stays null until setObj is called and callers of getObj must
     * handle null.
     */
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }


}
