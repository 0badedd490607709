/*
 * Renders a subway network as pan-and-zoom polylines with labeled station circles and an optional
 * highlighted route. parseLines turns JSON text, such as the body fetchUrl returns, into a
 * SubwayNetwork of lines, station markers and two-way links. Drawing and routing read the view's
 * own lines, stations and adjacency fields plus the world bounds. onDraw scales by fitScale times
 * zoom and shifts by the pan offsets. planRoute runs a breadth-first search, stores the route and
 * can report it as JSON through the listener's host view callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.fenrizo.project.core.map.AmapSubwayView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地铁图视图，支持缩放与平移，并绘制换乘路线高亮。
 */
public final class SubwayMapView extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint stationFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint stationStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint stationTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint stationTextStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public NavigationCallbackHub listener;
    public int requestId;

    /**
     * Gates zoomAt, fitToView and onDraw; while it is false they return without doing anything.
     */
    public boolean ready;
    /**
     * World-space bounding box of the map: fitToView fits its size into the view, and onDraw puts
     * its midpoint at the view center.
     */
    public float minX, minY, maxX, maxY;
    /**
     * Pixels per world unit that make the whole box fit; onDraw multiplies it by zoom, and the
     * offsets are a pan in screen pixels added after scaling.
     */
    public float fitScale = 1f;
    public float zoom = 1f;
    public float offsetX;
    public float offsetY;
    /**
     * onDraw compares this with normalized line names, so it must hold the normalized form; null
     * or empty shows every line and station.
     */
    public String selectedLineName;
    /**
     * Set only after planRoute finds a non-empty route; onDraw draws these two stations with a
     * larger orange fill.
     */
    public String startStationName;
    public String endStationName;

    /**
     * Lines in draw order, stations keyed by the suffix-stripped name, and adjacency from a
     * station name to its links, each tagged with a line name.
     */
    public final ArrayList<LineInfo> lines = new ArrayList<>();
    public final HashMap<String, MapMarker> stations = new HashMap<>();
    public final HashMap<String, List<StationLink>> adjacency = new HashMap<>();
    /**
     * Current route in travel order, start station first; onDraw draws it only when it holds at
     * least two names.
     */
    public final ArrayList<String> routeStationNames = new ArrayList<>();

    /**
     * Round caps and joins keep thick polyline corners smooth; both detectors are created here
     * because onTouchEvent forwards every event to them.
     */
    public SubwayMapView(Context context) {
        super(context, null);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setColor(Color.rgb(255, 128, 0));
        stationFillPaint.setStyle(Paint.Style.FILL);
        stationFillPaint.setColor(Color.WHITE);
        stationStrokePaint.setStyle(Paint.Style.STROKE);
        stationStrokePaint.setColor(Color.rgb(65, 72, 82));
        stationTextPaint.setStyle(Paint.Style.FILL);
        stationTextPaint.setColor(Color.rgb(42, 47, 55));
        stationTextStrokePaint.setStyle(Paint.Style.STROKE);
        stationTextStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        stationTextStrokePaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 1));
        scaleDetector = new ScaleGestureDetector(context, new MapScaleListener(this));
    }

    /**
     * Multiplies zoom by factor, clamped to 0.65–4, and shifts the pan so the world point under
     * (centerX, centerY) stays put; zoom 3 with factor 2 gives 6, clamped to 4, so the ratio is
     * 4/3.
     */
    public static void zoomAt(SubwayMapView view, float factor, float centerX, float centerY) {
        if (!view.ready || factor <= 0f) return;
        float oldZoom = view.zoom;
        view.zoom = Math.max(0.65f, Math.min(4.0f, factor * oldZoom));
        float ratio = view.zoom / oldZoom;
        // 以手势焦点为中心缩放，保持焦点处内容不动
        view.offsetX = (view.offsetX - centerX + view.getWidth() / 2f) * ratio + centerX - view.getWidth() / 2f;
        view.offsetY = (view.offsetY - centerY + view.getHeight() / 2f) * ratio + centerY - view.getHeight() / 2f;
        view.invalidate();
    }

    /**
     * Parenthesized forms are removed before the bare suffix; in the other order, a name ending in
     * （地铁站） would keep its empty brackets.
     */
    public static String stripStationSuffix(String name) {
        return name.trim()
                .replace("（地铁站）", "")
                .replace("(地铁站)", "")
                .replace("地铁站", "")
                .trim();
    }

    /**
     * Strips both phrases and every whitespace run so differently written line names compare
     * equal; the results fill station lineNames and are matched against selectedLineName.
     */
    public static String normalizeName(String value) {
        return value
                .replace("轨道交通", "")
                .replace("地铁", "")
                .replaceAll("\\s+", "")
                .trim();
    }

    /**
     * Throws, through ErrorLogger.throwRuntime, when the top-level l array is missing, so the loader
     * shows "地铁线路数据格式错误".
     */
    public static SubwayNetwork parseLines(String json) throws JSONException {
        JSONArray raw = new JSONObject(json).optJSONArray("l");
        if (raw == null) {
            ErrorLogger.throwRuntime("地铁线路数据格式错误");
            return null;
        }
        SubwayNetwork network = new SubwayNetwork();
        for (int i = 0; i < raw.length(); i++) {
            JSONObject item = raw.optJSONObject(i);
            if (item == null) continue;
            // Lines whose lo field is the string 1 are skipped entirely, with no points, stations
            // or links.
            if ("1".equals(item.optString("lo"))) continue;
            LineInfo line = new LineInfo();
            line.name = item.optString("ln", "地铁线路");
            // A missing cl gives 1677FF; the hash is added only when absent, and an unparsable
            // value falls back to the same color as that default.
            String color = item.optString("cl", "1677FF");
            try {
                line.color = Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
                line.color = Color.rgb(22, 119, 255);
            }
            JSONArray points = item.optJSONArray("c");
            if (points != null) {
                for (int j = 0; j < points.length(); j++) {
                    PointF p = parsePoint(points.optString(j));
                    if (p != null) {
                        line.points.add(p);
                        SubwayNetwork.extendBounds(network, p);
                    }
                }
            }
            JSONArray stationArray = item.optJSONArray("st");
            if (stationArray != null) {
                String previousName = null;
                for (int j = 0; j < stationArray.length(); j++) {
                    JSONObject station = stationArray.optJSONObject(j);
                    // Stations with su equal to 0 are skipped; a missing su counts as 1, so such
                    // entries are kept.
                    if (station == null || "0".equals(station.optString("su", "1"))) continue;
                    String name = stripStationSuffix(station.optString("n", ""));
                    PointF p = parsePoint(station.optString("p", ""));
                    if (TextUtils.isEmpty(name) || p == null) continue;
                    // A station name found on several lines shares one marker and keeps the first
                    // point parsed; each line adds its normalized name to the marker's lineNames.
                    MapMarker marker = network.markers.get(name);
                    if (marker == null) {
                        marker = new MapMarker(name, p);
                        network.markers.put(name, marker);
                    }
                    marker.lineNames.add(normalizeName(line.name));
                    line.stationNames.add(name);
                    SubwayNetwork.extendBounds(network, p);
                    // Consecutive accepted stations are linked in both directions under the raw
                    // line name; because previousName moves only on accepted stations, skipped
                    // entries are bridged rather than splitting the line.
                    if (previousName != null) {
                        String lineName = line.name;
                        network.links.computeIfAbsent(previousName, k -> new ArrayList<>())
                                .add(new StationLink(name, lineName));
                        network.links.computeIfAbsent(name, k -> new ArrayList<>())
                                .add(new StationLink(previousName, lineName));
                    }
                    previousName = name;
                }
            }
            // A line with fewer than two shape points is not kept for drawing, but its stations,
            // links and bounds have already been recorded.
            if (line.points.size() >= 2) {
                network.lines.add(line);
            }
        }
        return network;
    }

    /**
     * Reads only the text before the first pipe and its first two whitespace tokens: 12.5 30|40 50
     * gives (12.5, 30), while a single token or non-numeric text gives null.
     */
    public static PointF parsePoint(String value) {
        if (TextUtils.isEmpty(value)) return null;
        String[] first = value.split("\\|")[0].trim().split("\\s+");
        if (first.length < 2) return null;
        try {
            return new PointF(Float.parseFloat(first[0]), Float.parseFloat(first[1]));
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Blocking GET of the resolved URL with 10 s connect and 12 s read timeouts, returning the
     * body as UTF-8; a status outside 200–299 throws, and the connection is disconnected in
     * finally on every path.
     */
    public static String fetchUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServiceLocator.resolve(url)).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(12000);
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("User-Agent", "Android subway map");
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("地铁数据请求失败（" + code + "）");
            }
            try (InputStream in = connection.getInputStream();
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                int size = 0;
                while ((read = in.read(buffer)) != -1) {
                    size += read;
                    // The running total is checked before each chunk is written, so reading stops
                    // once more than 4 MiB (4,194,304 bytes) has arrived.
                    if (size > 4 * 1024 * 1024) throw new IOException("地铁线路数据过大");
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Tries an exact key lookup on the stripped name, then falls back to the first station whose
     * name contains, or is contained in, the query; HashMap order decides among several matches.
     */
    public final MapMarker findStation(String name) {
        String target = stripStationSuffix(name);
        MapMarker exact = stations.get(target);
        if (exact != null) return exact;
        String normalized = stripStationSuffix(name);
        // Without this check an empty query would match every station, since every string contains
        // the empty string.
        if (normalized.isEmpty()) return null;
        for (MapMarker s : stations.values()) {
            if (s.name.contains(normalized) || normalized.contains(s.name)) return s;
        }
        return null;
    }

    /**
     * Finds the route with the fewest hops between the stations matched by from and to, whatever
     * the number of line changes, then stores and draws it and, when notify is set, reports it.
     */
    public final void planRoute(String from, String to, boolean notify) {
        MapMarker startStation = findStation(from);
        MapMarker endStation = findStation(to);
        if (startStation == null || endStation == null) return;
        String start = startStation.name;
        String end = endStation.name;

        // BFS
        ArrayDeque<String> queue = new ArrayDeque<>();
        java.util.HashMap<String, StationLink> parent = new java.util.HashMap<>();
        java.util.HashSet<String> visited = new java.util.HashSet<>();
        queue.add(start);
        visited.add(start);
        while (!queue.isEmpty()) {
            String current = queue.removeFirst();
            if (current.equals(end)) break;
            for (StationLink next : adjacency.getOrDefault(current, Collections.emptyList())) {
                String nextName = next.station;
                if (visited.add(nextName)) {
                    // The parent entry reuses StationLink: station holds the predecessor and
                    // lineName the line used; visited.add ensures each station gets only its
                    // first-found parent.
                    parent.put(nextName, new StationLink(current, next.lineName));
                    queue.addLast(nextName);
                }
            }
        }
        List<StationLink> edges = Collections.emptyList();
        if (visited.contains(end)) {
            ArrayList<StationLink> reversed = new ArrayList<>();
            String cursor = end;
            // Walks parents back from end, recording each stop with the line used to arrive there,
            // then reverses the list into travel order.
            while (!cursor.equals(start)) {
                StationLink prev = parent.get(cursor);
                if (prev == null) {
                    reversed.clear();
                    break;
                }
                reversed.add(new StationLink(cursor, prev.lineName));
                cursor = prev.station;
            }
            Collections.reverse(reversed);
            edges = reversed;
        }
        // Empty edges mean no path, or start equal to end since the walk never runs; either way
        // the current route is kept.
        if (edges.isEmpty()) return;

        startStationName = start;
        endStationName = end;
        routeStationNames.clear();
        routeStationNames.add(start);
        // Keeps each line once in first-used order: edges on lines A, A, B yield the text A + B,
        // while stationCount counts hops, so three stations report 2.
        LinkedHashSet<String> lineNames = new LinkedHashSet<>();
        for (StationLink edge : edges) {
            routeStationNames.add(edge.station);
            lineNames.add(edge.lineName);
        }
        invalidate();
        if (notify && listener != null) {
            String lineNameText = TextUtils.join(" + ", lineNames);
            int stationCount = edges.size();
            AmapSubwayView hostView = (AmapSubwayView) listener.primary;
            if (hostView.callback == null) return;
            try {
                JSONObject result = new JSONObject();
                result.put("start", startStationName);
                result.put("end", endStationName);
                result.put("lineName", lineNameText);
                result.put("stationCount", stationCount);
                hostView.callback.send(result.toString());
            } catch (Exception e) {
                hostView.callback.send("{}");
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    /**
     * Picks the largest scale that fits the world box inside the view less 16 dp per side
     * horizontally and 20 dp vertically: a 2000×1500 world in a 1080×1920 view at density 3 gives
     * 0.492.
     */
    public final void fitToView() {
        if (!ready || getWidth() <= 0 || getHeight() <= 0) return;
        float worldWidth = Math.max(1f, maxX - minX);
        float worldHeight = Math.max(1f, maxY - minY);
        float availableW = Math.max(1f, getWidth() - dp(32f));
        float availableH = Math.max(1f, getHeight() - dp(40f));
        fitScale = Math.min(availableW / worldWidth, availableH / worldHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready || lines.isEmpty()) return;
        float scale = fitScale * zoom;
        if (scale <= 0f) return;
        float centerX = (minX + maxX) / 2f;
        float centerY = (minY + maxY) / 2f;
        canvas.save();
        // Applied in reverse: the world center moves to the origin, is scaled, then lands at the
        // view center plus the pan offset.
        canvas.translate(getWidth() / 2f + offsetX, getHeight() / 2f + offsetY);
        canvas.scale(scale, scale);
        canvas.translate(-centerX, -centerY);

        // Widths and sizes are divided by scale so they keep the same on-screen size after the
        // canvas scale multiplies them.
        linePaint.setStrokeWidth(dp(5f) / scale);
        for (LineInfo line : lines) {
            boolean muted = !TextUtils.isEmpty(selectedLineName)
                    && !normalizeName(line.name).equals(selectedLineName);
            int base = line.color;
            int alpha = muted ? 45 : 255;
            linePaint.setColor(Color.argb(alpha, Color.red(base), Color.green(base), Color.blue(base)));
            if (line.points.size() < 2) continue;
            Path path = new Path();
            path.moveTo(line.points.get(0).x, line.points.get(0).y);
            for (int i = 1; i < line.points.size(); i++) {
                path.lineTo(line.points.get(i).x, line.points.get(i).y);
            }
            canvas.drawPath(path, linePaint);
        }

        // 换乘路线高亮
        if (routeStationNames.size() >= 2) {
            highlightPaint.setStrokeWidth(dp(8f) / scale);
            Path routePath = new Path();
            boolean first = true;
            for (String name : routeStationNames) {
                MapMarker marker = stations.get(name);
                if (marker == null) continue;
                PointF p = marker.point;
                if (first) {
                    routePath.moveTo(p.x, p.y);
                    first = false;
                } else {
                    routePath.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(routePath, highlightPaint);
        }

        float normalRadius = dp(3.6f) / scale;
        float highlightRadius = dp(6f) / scale;
        stationStrokePaint.setStrokeWidth(dp(1.4f) / scale);
        stationTextPaint.setTextSize(dp(10f) / scale);
        stationTextStrokePaint.setTextSize(stationTextPaint.getTextSize());
        stationTextStrokePaint.setStrokeWidth(dp(2.5f) / scale);
        for (MapMarker station : stations.values()) {
            if (!TextUtils.isEmpty(selectedLineName) && !station.lineNames.contains(selectedLineName)) {
                continue;
            }
            String name = station.name;
            PointF point = station.point;
            boolean highlight = name.equals(startStationName) || name.equals(endStationName);
            float radius = highlight ? highlightRadius : normalRadius;
            stationFillPaint.setColor(highlight ? Color.rgb(255, 128, 0) : Color.WHITE);
            canvas.drawCircle(point.x, point.y, radius, stationFillPaint);
            canvas.drawCircle(point.x, point.y, radius, stationStrokePaint);
            float textX = point.x + dp(5f) / scale;
            float textY = point.y - dp(5f) / scale;
            // The white outline is drawn first and the fill on top, giving each label a halo that
            // stays readable over lines.
            canvas.drawText(name, textX, textY, stationTextStrokePaint);
            canvas.drawText(name, textX, textY, stationTextPaint);
        }
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees each event before the gesture detector; returning true keeps the
        // whole gesture stream coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
