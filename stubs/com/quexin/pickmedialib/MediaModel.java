// Stand-in for the quexin pickmedialib media picker (not served): one media file.
package com.quexin.pickmedialib;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String name;
    private final String path;
    private final int type;

    /** type: 0 video, 1 audio. */
    public MediaModel(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
