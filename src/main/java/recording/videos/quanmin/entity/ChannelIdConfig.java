/*
 * Maps a channel name string to a numeric id through a fixed table filled once at class load.
 */
package recording.videos.quanmin.entity;

import java.util.HashMap;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.App;

public final class ChannelIdConfig {
    private static final HashMap<String, Integer> values = new HashMap<>();

    static {
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("meizu", 17);
    }

    private ChannelIdConfig() {

    }

    /**
     * Reads the channel string resource through App's context and looks it up. A name outside the
     * nine keys gives null, and unboxing that result to int would throw NullPointerException.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }

}
