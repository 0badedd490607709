/*
 * Builds a map service request URL from a format template: the constructor fills the template and
 * splits it at '?', and getURL joins the parts again with the map key, a channel tag and the base
 * class's appendTsScode step.
 */
package unnamed;

public final class AmapUrlRequest extends BaseUrlRequest{

    public String baseUrl = "";
    public String query = "";

    /**
     * 按模板格式化 URL，并拆分为基础地址与查询串。
     * @param url 带格式占位符的 URL 模板
     */
    public AmapUrlRequest(int zoom, int centerY, int centerX, String url) {
        // Arguments go in as centerX, zoom, centerY, not in constructor order: template
        // "p?x=%d&z=%d&y=%d" with zoom 5, centerY 3, centerX 7 gives "p?x=7&z=5&y=3".
        String format = String.format(url, centerX, zoom, centerY);

        if (!format.contains("?")) {
            baseUrl = format + "?";
        } else {
            // The -1 limit keeps empty parts, so "p?" still splits in two with an empty query; any
            // text after a second '?' is dropped.
            String[] split = format.split("\\?", -1);
            if (split.length > 1) {
                baseUrl = split[0] + "?";
                query = split[1];
            }
        }
    }


    /**
     * 在查询串后追加 key 与 channel，再交给 appendTsScode 处理。
     * @return 完整请求 URL
     */
    @Override
    public final String getURL() {
        final StringBuffer httpRequestURI = new StringBuffer();
        // With an empty query the appended part starts with "&key=".
        httpRequestURI.append(query)
                .append("&key=").append(CollectionUtils.getKey(KeyType.MAP_KEY))
                .append("&channel=amapapi");

        return baseUrl + appendTsScode(httpRequestURI.toString());

    }

}
