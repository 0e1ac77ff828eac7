/*
 * Immutable pair of a title and a number, both set once in the constructor and only read
 * afterwards.
 */
package recording.videos.quanmin.entity;

public final class MonthModel {

    public MonthModel(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public final String getTitle() {
        return title;
    }

    public final int getNum() {
        return num;
    }

    private final String title;
    private final int num;

}
