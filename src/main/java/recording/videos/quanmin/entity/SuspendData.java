/*
 * Pairs a display mode with an optional TaibenModel; the mode is one of three constants for none,
 * big and small.
 */
package recording.videos.quanmin.entity;

public final class SuspendData {

    /**
     * The no-argument constructor also sets typeNone and leaves data null.
     */
    private int showType = typeNone;

    private TaibenModel data;

    public final int getShowType() {
        return showType;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public final TaibenModel getData() {
        return data;
    }

    public final void setData(TaibenModel data) {
        this.data = data;
    }


    public static final int typeNone = 0;
    public static final int typeBig = 1;
    public static final int typeMin = 2;


    /**
     * Stores showType as given, without checking it against the three constants.
     */
    public SuspendData(int showType, TaibenModel data) {
        this.showType = showType;
        this.data = data;
    }

    public SuspendData() {
        this.showType = typeNone;
    }

}
