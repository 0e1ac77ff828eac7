package recording.videos.quanmin.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must equal the R.string.channel value exactly, including case, or no id is found.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {

    }

    /**
     * Returns null when the channel string is not a key above, so callers must check before
     * unboxing.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }

}
