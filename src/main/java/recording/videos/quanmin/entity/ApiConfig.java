/*
 * Constant URL parts: a base address ending in a slash, and two relative paths that join onto it.
 */
package recording.videos.quanmin.entity;

public class ApiConfig {


    public static final String baseUrl = "http://api.example/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";//获取隐私政策
}
