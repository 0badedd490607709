package server;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 代替地铁数据主机上的文件：citylist.json（城市 adcode 与拼音）和每个城市一份线路文件
 * {adcode}_drw_{spell}.json（l：线路；ln 名称、cl 颜色、c 路径点 "x y"、st 站点 n/p/su）。
 * 只收北京、合肥两城，坐标为示意图坐标。合肥的线路与站点取自搜索与定位替身的数据集 LocalData，
 * 搜索与定位说到的每个地铁站都在图上。
 */
final class SubwayData {

    /** 合肥各线颜色，与地铁页线路菜单的颜色同序 */
    private static final String[] HEFEI_COLORS = {"EE2B34", "0072CE", "00A651", "F97E1F", "8BC617"};

    /** 城市：adcode、拼音、名称、线路。每条线路：名称、颜色、若干 {站名, x, y}，x/y 为示意格点。 */
    private static final Object[][] CITIES = {
            {"1100", "beijing", "北京", new Object[][]{
                    {"地铁1号线", "C23A30", new Object[][]{
                            {"公主坟", -4, 4.5}, {"军事博物馆", -3, 4.5}, {"木樨地", -2, 4.5}, {"南礼士路", -1, 4.5},
                            {"复兴门", 0, 4.5}, {"西单", 2, 4.5}, {"天安门西", 4, 4.5}, {"天安门东", 5, 4.5},
                            {"王府井", 6.5, 4.5}, {"东单", 8, 4.5}, {"建国门", 10, 4.5}, {"永安里", 11, 4.5},
                            {"国贸", 12, 4.5}}},
                    {"地铁2号线", "006098", new Object[][]{
                            {"西直门", 0, 0}, {"车公庄", 0, 1.5}, {"阜成门", 0, 3}, {"复兴门", 0, 4.5}, {null, 0, 6},
                            {"长椿街", 1, 6}, {"宣武门", 2, 6}, {"和平门", 3.5, 6}, {"前门", 5, 6}, {"崇文门", 7, 6},
                            {"北京站", 8.5, 6}, {null, 10, 6}, {"建国门", 10, 4.5}, {"朝阳门", 10, 3},
                            {"东四十条", 10, 1.5}, {"东直门", 10, 0}, {"雍和宫", 8, 0}, {"安定门", 6, 0},
                            {"鼓楼大街", 4, 0}, {"积水潭", 2, 0}, {"西直门", 0, 0}}},
                    {"地铁4号线", "008E9C", new Object[][]{
                            {"西直门", 0, 0}, {"新街口", 1.5, 1}, {"平安里", 2, 2}, {"西四", 2, 3},
                            {"灵境胡同", 2, 3.8}, {"西单", 2, 4.5}, {"宣武门", 2, 6}, {"菜市口", 2, 7}}}}},
            {"3401", "hefei", "合肥", hefeiLines()},
    };

    private static final float CELL = 80f;
    private static final float ORIGIN = 500f;

    private SubwayData() {
    }

    /** citylist.json 的内容。 */
    static JsonObject cityList() {
        JsonArray list = new JsonArray();
        for (Object[] city : CITIES) {
            JsonObject item = new JsonObject();
            item.addProperty("adcode", (String) city[0]);
            item.addProperty("spell", (String) city[1]);
            item.addProperty("name", (String) city[2]);
            list.add(item);
        }
        JsonObject root = new JsonObject();
        root.add("citylist", list);
        return root;
    }

    /** 按文件名（如 1100_drw_beijing.json）返回线路文件，没有时返回 null。 */
    static JsonObject lineFile(String fileName) {
        for (Object[] city : CITIES) {
            if (!fileName.equals(city[0] + "_drw_" + city[1] + ".json")) continue;
            JsonArray lines = new JsonArray();
            for (Object[] line : (Object[][]) city[3]) {
                JsonObject item = new JsonObject();
                item.addProperty("ln", (String) line[0]);
                item.addProperty("cl", (String) line[1]);
                JsonArray path = new JsonArray();
                JsonArray stations = new JsonArray();
                for (Object[] stop : (Object[][]) line[2]) {
                    String point = point(((Number) stop[1]).floatValue(), ((Number) stop[2]).floatValue());
                    path.add(point);
                    if (stop[0] == null) continue;
                    JsonObject station = new JsonObject();
                    station.addProperty("n", (String) stop[0]);
                    station.addProperty("p", point);
                    station.addProperty("su", "1");
                    stations.add(station);
                }
                item.add("c", path);
                item.add("st", stations);
                lines.add(item);
            }
            JsonObject root = new JsonObject();
            root.addProperty("i", (String) city[0]);
            root.addProperty("s", (String) city[2]);
            root.add("l", lines);
            return root;
        }
        return null;
    }

    /** 合肥的地铁线，按 LocalData 的线路与站序；示意格点由经纬度换算，相对市中心每 0.01 度一格，北在上。 */
    private static Object[][] hefeiLines() {
        List<Object[]> lines = new ArrayList<>();
        for (LocalData.Line line : LocalData.LINE_LIST) {
            if (!line.subway) continue;
            Object[][] stops = new Object[line.stops.size()][];
            for (int i = 0; i < stops.length; i++) {
                LatLonPoint p = line.stops.get(i).point;
                stops[i] = new Object[]{line.stops.get(i).name,
                        (p.getLongitude() - LocalData.CITY_CENTER.getLongitude()) * 100,
                        (LocalData.CITY_CENTER.getLatitude() - p.getLatitude()) * 100};
            }
            lines.add(new Object[]{"轨道交通" + line.number, HEFEI_COLORS[lines.size() % HEFEI_COLORS.length], stops});
        }
        return lines.toArray(new Object[0][]);
    }

    private static String point(float x, float y) {
        return String.format(Locale.US, "%.1f %.1f", ORIGIN + x * CELL, ORIGIN + y * CELL);
    }
}
