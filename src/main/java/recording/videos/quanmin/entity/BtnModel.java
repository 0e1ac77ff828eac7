/*
 * Button data built in one of two ways: a normal and selected image pair, or one image with a
 * title and a short label. getData fills a list of eight title-and-label entries that all share
 * one icon. getData1 and getData2 each return a fresh empty list.
 */
package recording.videos.quanmin.entity;

import java.util.ArrayList;
import java.util.List;

import kaiyun.hkaj.comg.R;

public class BtnModel {
    public String image;

    public int imgNor, imgSel;

    public int img;

    public String title;
    public String title2;

    /**
     * Leaves img at 0 and both titles null.
     */
    public BtnModel(int imgNor, int imgSel) {
        this.imgNor = imgNor;
        this.imgSel = imgSel;
    }


    /**
     * Leaves imgNor and imgSel at 0.
     */
    public BtnModel(int img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;

    }

    /**
     * Builds a new list of new objects on every call, so one caller's changes never reach another.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel(R.mipmap.dz2_1, "唐代", "唐"));
        list.add(new BtnModel(R.mipmap.dz2_1, "宋代", "宋"));
        list.add(new BtnModel(R.mipmap.dz2_1, "明代", "明"));
        list.add(new BtnModel(R.mipmap.dz2_1, "两汉", "汉"));
        list.add(new BtnModel(R.mipmap.dz2_1, "先秦", "秦"));
        list.add(new BtnModel(R.mipmap.dz2_1, "近代", "近"));
        list.add(new BtnModel(R.mipmap.dz2_1, "隋代", "隋"));
        list.add(new BtnModel(R.mipmap.dz2_1, "五代", "五"));
        return list;
    }

    public static List<BtnModel> getData1() {
        List<BtnModel> list = new ArrayList<>();
        return list;
    }

    public static List<BtnModel> getData2() {
        List<BtnModel> list = new ArrayList<>();
        return list;
    }
}
