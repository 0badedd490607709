/*
 * Pulls an origin name out of route text through the static extractOriginName. The class also has
 * instance fields for a buffer, an index, a speed and related state.
 */
package unnamed;

public final class RouteTextParser {

    public static String sharedText;

    public StringBuffer buffer;

    public int index;
    public float speed;
    public boolean active;
    public AddressRecord cursor;

    public GuideMessageHandler settings;
    public NaviDataHolder session;

    // Takes the text in parentheses, or else the word after "From" up to ':' or a space
    public static String extractOriginName(String text) {
        if (text.contains("From")) {
            // Adding 5 skips "From" plus the one character after it. For example, "From Home:
            // 3km\n…" gives the first line "Home: 3km", so end is 4 and the result is "Home".
            String segment = text.substring(text.indexOf("From") + 5);
            if (segment.contains("(")) {
                return segment.substring(segment.indexOf("(") + 1, segment.indexOf(")"));
            }
            // Without parentheses, the segment must contain a newline; otherwise indexOf returns
            // -1 and substring throws.
            String first = segment.substring(0, segment.indexOf("\n"));
            int end = first.contains(":") ? first.indexOf(":") : first.indexOf(" ");
            if (end < 0) end = first.length();
            return first.substring(0, end);
        }
        // Text without "From" must contain "(" followed by ")".
        return text.substring(text.indexOf("(") + 1, text.indexOf(")"));
    }
}
