/*
 * Response wrapper for a code, a message and a nested PolicyInfoObjModel. Its string and nested
 * object start non-null, so reads made before any setter never see null.
 */
package recording.videos.quanmin.entity;

/**
 * 隐私政策
 */
public final class PolicyInfoModel {

    private int code;

    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    /**
     * Stores whatever is passed, including null, which would replace the non-null default.
     */
    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints obj through its own toString, which shows only its page URL.
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }
}
