/*
 * Mutable record of an id, a content string, three channel strings, a page URL and a creation-date
 * string, each with its own getter and setter. Every string field starts as an empty string rather
 * than null. Setters store what they receive without checks, so a null passed in replaces that
 * default.
 */
package recording.videos.quanmin.entity;

public final class PolicyInfoObjModel {

    /**
     * Starts at 0 until setId is called.
     */
    private int id;

    private String privUid = "";

    private String privContent = "";

    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    /**
     * Kept as plain text; no parsing or format check happens here.
     */
    private String createDate = "";


    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }


    public final String getPrivUid() {
        return privUid;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }


    public final String getChannelId() {
        return channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }


    public final String getPageUrl() {
        return pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }


    public final String getCreateDate() {
        return createDate;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    @Override
    public String toString() {
        // Includes only pageUrl, so printing this object leaves out the id, content, channel and
        // date fields.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
