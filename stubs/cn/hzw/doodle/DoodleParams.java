// Stand-in for the Doodle drawing library (not served): drawing screen options.
package cn.hzw.doodle;

import android.graphics.Color;

import java.io.Serializable;

public class DoodleParams implements Serializable {
    public boolean mIsFullScreen;
    public float mPaintUnitSize = 6;
    public int mPaintColor = Color.RED;
    public boolean mSupportScaleItem;
}
