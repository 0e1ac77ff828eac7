/*
 * LitePal-backed entry with title, content and time strings, compared by id alone.
 */
package recording.videos.quanmin.entity;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }


    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }


    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }


    /**
     * Equality uses only id, so two unsaved entries that both have id 0 count as equal even when
     * their text differs. hashCode agrees with this because it hashes the same id.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof TaibenModel && ((TaibenModel) (obj)).id == id;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }

    /**
     * All three strings start empty rather than null.
     */
    private String title = "";

    private String content = "";

    private String time = "";

    private long id;


}
