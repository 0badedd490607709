// 替身：高德搜索 / 定位 SDK（AMap Search、AMap Location）替身所用的本地数据集（合肥），不是高德的类。
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 合肥本地数据：行政区、公交站、地铁站、公交与地铁线路（含站序）、酒店餐饮景点等 POI。
 * 搜索与定位替身从这里按请求参数计算结果。坐标为 GCJ-02 近似值。
 */
public final class LocalData {
    public static final String PROVINCE = "安徽省";
    public static final String CITY = "合肥市";
    public static final String CITY_CODE = "0551";
    public static final String CITY_ADCODE = "340100";
    public static final LatLonPoint CITY_CENTER = new LatLonPoint(31.8206, 117.2272);
    /** 城市覆盖半径（米），超出即不在数据集范围内 */
    public static final double CITY_RADIUS = 60000.0;

    public static final String BUS_STOP_CODE = "150700";
    public static final String SUBWAY_STATION_CODE = "150500";

    // region 原始数据
    // 行政区：名称,区划码,中心纬度,中心经度
    public static final String[] DISTRICTS = {
            "庐阳区,340103,31.8790,117.2650", "瑶海区,340102,31.8650,117.3250",
            "蜀山区,340104,31.8470,117.2150", "包河区,340111,31.7930,117.3000",
            "肥西县,340123,31.7200,117.1700", "长丰县,340121,32.1800,117.1600"};

    // 公交站：名称,纬度,经度
    public static final String[] BUS_STOPS = {
            "市政务中心,31.8228,117.2262", "天鹅湖,31.8190,117.2305", "万象城,31.8118,117.2262",
            "北雁湖,31.8175,117.2200", "习友路潜山路,31.8105,117.2210", "奥体中心,31.8080,117.2130",
            "祁门路,31.8065,117.2320", "徽州大道,31.8160,117.2550", "望湖城,31.8110,117.2900",
            "合肥南站,31.7985,117.2915", "葛大店,31.8330,117.2930", "宁国路,31.8450,117.2940",
            "包公园,31.8550,117.2950", "大东门,31.8620,117.2985", "四牌楼,31.8648,117.2880",
            "三孝口,31.8645,117.2770", "安农大,31.8635,117.2660", "三里庵,31.8620,117.2570",
            "西园,31.8600,117.2450", "五里墩,31.8580,117.2340", "洪岗,31.8430,117.2300",
            "黄山路潜山路,31.8440,117.2200", "科学大道,31.8510,117.1930", "大蜀山,31.8480,117.1730",
            "合肥火车站,31.8840,117.3090", "明光路,31.8715,117.3030", "三里街,31.8690,117.3110",
            "四里河,31.8765,117.2710", "省立医院,31.8695,117.2810", "中国科大,31.8395,117.2635"};

    // 地铁站：名称,纬度,经度
    public static final String[] SUBWAY_STATIONS = {
            "合肥火车站,31.8848,117.3095", "明光路,31.8709,117.3023", "大东门,31.8627,117.2972",
            "包公园,31.8547,117.2935", "宁国路,31.8440,117.2925", "葛大店,31.8325,117.2920",
            "望湖城,31.8100,117.2905", "合肥南站,31.7990,117.2902", "南站南,31.7880,117.2890",
            "大蜀山,31.8475,117.1715", "科学大道,31.8507,117.1920", "西七里塘,31.8560,117.2213",
            "五里墩,31.8573,117.2330", "西园,31.8595,117.2440", "三里庵,31.8612,117.2560",
            "安农大,31.8627,117.2655", "三孝口,31.8637,117.2765", "四牌楼,31.8640,117.2870",
            "三里街,31.8680,117.3100", "东七里,31.8700,117.3250", "一里井,31.8795,117.2905",
            "四里河,31.8760,117.2705", "鸭林冲,31.8705,117.2520", "洪岗,31.8420,117.2290",
            "市政务中心,31.8250,117.2280", "天鹅湖,31.8175,117.2290", "祁门路,31.8060,117.2300",
            "方兴大道,31.7700,117.2350", "南屏路,31.8230,117.1950", "习友路,31.8215,117.2100",
            "徽州大道,31.8150,117.2540", "方庙,31.8080,117.3100", "四泉桥,31.8930,117.2600",
            "望江路,31.8420,117.2600", "省政务中心,31.7810,117.2580", "贵阳路,31.7500,117.2700"};

    // 线路：名称,票价（地铁填 0 表示按里程计价）,站名（按站序）
    public static final String[] BUS_LINES = {
            "1路,2,合肥火车站,明光路,大东门,四牌楼,三孝口,安农大,三里庵,西园,五里墩,科学大道,大蜀山",
            "18路,2,合肥南站,葛大店,宁国路,包公园,大东门,明光路,合肥火车站",
            "110路,2,北雁湖,万象城,祁门路,徽州大道,望湖城,合肥南站",
            "126路,2,市政务中心,天鹅湖,徽州大道,望湖城,合肥南站",
            "150路,2,奥体中心,习友路潜山路,北雁湖,市政务中心,黄山路潜山路,洪岗,五里墩,西园,三里庵,安农大,三孝口",
            "226路,2,大蜀山,科学大道,黄山路潜山路,市政务中心,天鹅湖,万象城,奥体中心",
            "801路,2,四里河,省立医院,三孝口,四牌楼,包公园,宁国路,葛大店,望湖城",
            "888路,2,三里街,大东门,三孝口,中国科大,洪岗,市政务中心,北雁湖"};
    public static final String[] SUBWAY_LINES = {
            "1号线,0,合肥火车站,明光路,大东门,包公园,宁国路,葛大店,望湖城,合肥南站,南站南",
            "2号线,0,大蜀山,科学大道,西七里塘,五里墩,西园,三里庵,安农大,三孝口,四牌楼,大东门,三里街,东七里",
            "3号线,0,合肥火车站,一里井,四里河,鸭林冲,五里墩,洪岗,市政务中心,天鹅湖,祁门路,方兴大道",
            "4号线,0,南屏路,习友路,天鹅湖,徽州大道,望湖城,方庙",
            "5号线,0,四泉桥,四里河,安农大,望江路,徽州大道,省政务中心,贵阳路"};

    /** POI 照片所在的图片主机；应用的服务器设置（ServiceLocator.serverUrl）把它改发到替身服务器的 /images/ */
    public static final String IMAGE_HOST = "https://store.is.autonavi.com/images/";

    // POI：名称|类型码|类型|地址|纬度|经度|营业时间|人均|评分[|照片张数]
    public static final String[] PLACES = {
            "合肥天鹅湖大酒店|100102|住宿服务;宾馆酒店;四星级宾馆|天鹅湖路与东流路交口|31.8196|117.2330|全天|420|4.7|3",
            "合肥香格里拉大酒店|100101|住宿服务;宾馆酒店;五星级宾馆|望江西路1号|31.8405|117.2585|全天|680|4.8|2",
            "合肥洲际酒店|100101|住宿服务;宾馆酒店;五星级宾馆|滨湖新区徽州大道与庐州大道交口|31.7330|117.2860|全天|760|4.8|2",
            "如家酒店(合肥三孝口店)|100105|住宿服务;宾馆酒店;经济型连锁酒店|长江中路与金寨路交口|31.8650|117.2780|全天|190|4.5|1",
            "全季酒店(合肥政务区天鹅湖店)|100105|住宿服务;宾馆酒店;经济型连锁酒店|潜山路与东流路交口|31.8170|117.2360|全天|280|4.6|1",
            "汉庭酒店(合肥南站店)|100105|住宿服务;宾馆酒店;经济型连锁酒店|龙川路与站前路交口|31.7995|117.2880|全天|170|4.4|1",
            "同庆楼(政务区店)|050102|餐饮服务;中餐厅;安徽菜(徽菜)|潜山路与东流路交口|31.8140|117.2300|10:00-21:00|120|4.7|3",
            "刘鸿盛冬菇鸡饺(淮河路店)|050100|餐饮服务;中餐厅;中餐厅|淮河路步行街|31.8620|117.2850|07:00-21:30|25|4.6|2",
            "老乡鸡(天鹅湖店)|050300|餐饮服务;快餐厅;快餐厅|天鹅湖路与怀宁路交口|31.8210|117.2330|06:30-22:00|30|4.5|1",
            "庐州烤鸭店(宿州路店)|050102|餐饮服务;中餐厅;安徽菜(徽菜)|宿州路与淮河路交口|31.8640|117.2950|06:00-20:00|35|4.6|2",
            "罍街|050000|餐饮服务;餐饮相关场所;餐饮相关|临泉路与和平路交口|31.8510|117.3030|10:00-02:00|80|4.6|3",
            "肯德基(合肥万象城店)|050301|餐饮服务;快餐厅;肯德基|潜山路与习友路交口万象城|31.8115|117.2275|07:00-23:00|40|4.4|1",
            "天鹅湖|110101|风景名胜;公园广场;公园|政务区天鹅湖路|31.8195|117.2310|全天|0|4.7|3",
            "包公园|110202|风景名胜;风景名胜;国家级景点|芜湖路72号|31.8530|117.2960|08:00-18:00|50|4.6|2",
            "逍遥津公园|110101|风景名胜;公园广场;公园|寿春路与阜阳路交口|31.8690|117.2930|06:00-22:00|0|4.5|2",
            "大蜀山国家森林公园|110101|风景名胜;公园广场;公园|长江西路与黄山路之间|31.8440|117.1680|全天|0|4.7|3",
            "李鸿章故居|110201|风景名胜;风景名胜;省级景点|淮河路208号|31.8660|117.2830|09:00-17:00|20|4.4|2",
            "三河古镇|110202|风景名胜;风景名胜;国家级景点|肥西县三河镇|31.5100|117.2450|08:00-17:30|80|4.5|3",
            "合肥万象城|060101|购物服务;商场;购物中心|潜山路与习友路交口|31.8113|117.2271|10:00-22:00|0|4.7",
            "合肥南站|150200|交通设施服务;火车站;火车站|包河区龙川路|31.7990|117.2902|全天|0|4.5",
            "合肥站|150200|交通设施服务;火车站;火车站|站前路1号|31.8850|117.3080|全天|0|4.3",
            "安徽省立医院|090101|医疗保健服务;综合医院;三级甲等医院|庐江路17号|31.8700|117.2800|全天|0|4.4",
            "合肥奥体中心|080101|体育休闲服务;运动场馆;综合体育馆|习友路与怀宁路附近|31.8086|117.2134|08:00-21:00|0|4.5",
            "中国科学技术大学|141201|科教文化服务;学校;高等院校|金寨路96号|31.8390|117.2640|全天|0|4.8"};

    // 关键字与分类词：类型码前缀,可代表该类的词
    public static final String[] CATEGORY_WORDS = {
            "05,美食,餐厅,餐饮,饭店,吃饭,小吃", "10,酒店,宾馆,住宿,旅馆", "11,景点,景区,风景名胜,公园,旅游",
            "1507,公交站,公交车站,公交", "1505,地铁站,地铁,轨道交通", "1502,火车站", "06,购物,商场",
            "09,医院", "14,学校,大学", "08,体育,运动"};
    // endregion

    // region 数据模型
    /** 站点（公交站或地铁站） */
    public static final class Stop {
        public final String id;
        public final String name;
        public final LatLonPoint point;
        public final boolean subway;
        public final List<Line> lines = new ArrayList<>();

        Stop(String id, String name, LatLonPoint point, boolean subway) {
            this.id = id;
            this.name = name;
            this.point = point;
            this.subway = subway;
        }
    }

    /** 线路，stops 为正向站序 */
    public static final class Line {
        public final String id;
        public final String number;
        public final boolean subway;
        public final float price;
        public final List<Stop> stops = new ArrayList<>();

        Line(String id, String number, boolean subway, float price) {
            this.id = id;
            this.number = number;
            this.subway = subway;
            this.price = price;
        }

        /** 某方向的站序 */
        public List<Stop> stops(boolean reverse) {
            if (!reverse) {
                return stops;
            }
            ArrayList<Stop> reversed = new ArrayList<>(stops);
            Collections.reverse(reversed);
            return reversed;
        }

        /** 某方向的线路 id：正向偶数、反向奇数 */
        public String id(boolean reverse) {
            return id + (reverse ? "1" : "0");
        }

        /** 带方向的全名，如 "110路(北雁湖--合肥南站)" */
        public String fullName(boolean reverse) {
            List<Stop> ordered = stops(reverse);
            String prefix = subway ? "地铁" : "";
            return prefix + number + "(" + ordered.get(0).name + "--" + ordered.get(ordered.size() - 1).name + ")";
        }

        public String type() {
            return subway ? "地铁" : "普通公交";
        }

        /** 乘坐 meters 米的票价；地铁按里程计价 */
        public float fare(double meters) {
            if (!subway) {
                return price;
            }
            double km = meters / 1000.0;
            if (km <= 5) {
                return 2f;
            }
            if (km <= 12) {
                return 3f;
            }
            if (km <= 20) {
                return 4f;
            }
            return 4f + (float) Math.ceil((km - 20) / 8.0);
        }
    }

    /** POI 记录 */
    public static final class Place {
        public final String id;
        public final String title;
        public final String typeCode;
        public final String typeDes;
        public final String snippet;
        public final String adName;
        public final String adCode;
        public final LatLonPoint point;
        public final String openTime;
        public final String cost;
        public final String rating;
        public final List<String> photoUrls = new ArrayList<>();

        Place(String id, String title, String typeCode, String typeDes, String snippet, LatLonPoint point,
              String openTime, String cost, String rating) {
            this.id = id;
            this.title = title;
            this.typeCode = typeCode;
            this.typeDes = typeDes;
            this.snippet = snippet;
            this.point = point;
            this.openTime = openTime;
            this.cost = cost;
            this.rating = rating;
            String[] district = district(point);
            this.adName = district[0];
            this.adCode = district[1];
        }
    }
    // endregion

    public static final List<Stop> BUS_STOP_LIST = new ArrayList<>();
    public static final List<Stop> SUBWAY_STATION_LIST = new ArrayList<>();
    public static final List<Line> LINE_LIST = new ArrayList<>();
    public static final List<Place> PLACE_LIST = new ArrayList<>();

    static {
        LinkedHashMap<String, Stop> busStops = new LinkedHashMap<>();
        LinkedHashMap<String, Stop> subwayStations = new LinkedHashMap<>();
        for (int i = 0; i < BUS_STOPS.length; i++) {
            Stop stop = parseStop(BUS_STOPS[i], String.format(Locale.ROOT, "BV1034%05d", i), false);
            busStops.put(stop.name, stop);
        }
        for (int i = 0; i < SUBWAY_STATIONS.length; i++) {
            Stop stop = parseStop(SUBWAY_STATIONS[i], String.format(Locale.ROOT, "BV1035%05d", i), true);
            subwayStations.put(stop.name, stop);
        }
        BUS_STOP_LIST.addAll(busStops.values());
        SUBWAY_STATION_LIST.addAll(subwayStations.values());
        for (int i = 0; i < BUS_LINES.length; i++) {
            LINE_LIST.add(parseLine(BUS_LINES[i], String.format(Locale.ROOT, "34010001%03d", i), false, busStops));
        }
        for (int i = 0; i < SUBWAY_LINES.length; i++) {
            LINE_LIST.add(parseLine(SUBWAY_LINES[i], String.format(Locale.ROOT, "34010002%03d", i), true, subwayStations));
        }
        // 站点本身也是 POI：公交站 150700，地铁站 150500，地址为经过的线路
        for (Stop stop : BUS_STOP_LIST) {
            PLACE_LIST.add(new Place("B0" + stop.id, stop.name + "(公交站)", BUS_STOP_CODE,
                    "交通设施服务;公交车站;公交车站", lineNames(stop), stop.point, null, null, null));
        }
        for (Stop stop : SUBWAY_STATION_LIST) {
            PLACE_LIST.add(new Place("B0" + stop.id, stop.name + "(地铁站)", SUBWAY_STATION_CODE,
                    "交通设施服务;地铁站;地铁站", lineNames(stop), stop.point, null, null, null));
        }
        for (int i = 0; i < PLACES.length; i++) {
            String[] f = PLACES[i].split("\\|", -1);
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
            Place place = new Place(String.format(Locale.ROOT, "B0FFHF%04d", i), f[0], f[1], f[2], f[3], point,
                    f[6], f[7], f[8]);
            // 照片按 POI id 编号放在图片主机上
            for (int n = 1; f.length > 9 && n <= Integer.parseInt(f[9]); n++) {
                place.photoUrls.add(IMAGE_HOST + place.id + "_" + n + ".png");
            }
            PLACE_LIST.add(place);
        }
    }

    public static Stop parseStop(String row, String id, boolean subway) {
        String[] f = row.split(",");
        return new Stop(id, f[0], new LatLonPoint(Double.parseDouble(f[1]), Double.parseDouble(f[2])), subway);
    }

    public static Line parseLine(String row, String id, boolean subway, LinkedHashMap<String, Stop> stops) {
        String[] f = row.split(",");
        Line line = new Line(id, f[0], subway, Float.parseFloat(f[1]));
        for (int i = 2; i < f.length; i++) {
            Stop stop = stops.get(f[i]);
            line.stops.add(stop);
            stop.lines.add(line);
        }
        return line;
    }

    public static String lineNames(Stop stop) {
        StringBuilder builder = new StringBuilder();
        for (Line line : stop.lines) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(line.subway ? "地铁" + line.number : line.number);
        }
        return builder.toString();
    }

    // region 计算
    /** 两点球面距离（米） */
    public static double distance(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 点是否在数据集覆盖的城市内 */
    public static boolean inCity(LatLonPoint point) {
        // Coverage here is a 60 km circle around CITY_CENTER, so points elsewhere count as outside
        // the data set. The AMap services are not bounded this way.
        return point != null && distance(CITY_CENTER, point) <= CITY_RADIUS;
    }

    /** 最近的行政区：{名称, 区划码} */
    public static String[] district(LatLonPoint point) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String row : DISTRICTS) {
            String[] f = row.split(",");
            double d = distance(point, new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3])));
            if (d < bestDistance) {
                bestDistance = d;
                best = f;
            }
        }
        return new String[]{best[0], best[1]};
    }

    /** 城市参数为空，或是本数据集城市的名称、简称、城市编码、区划码 */
    public static boolean matchesCity(String city) {
        // Only this one city matches here, so a query naming any other city finds no data. The
        // AMap services answer for other cities as well.
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String value = city.trim();
        return CITY.equals(value) || CITY.startsWith(value) || CITY_CODE.equals(value) || CITY_ADCODE.equals(value)
                || value.startsWith("3401");
    }

    /** 类型码前缀：去掉末尾成对的 0，如 150700 得 1507，050000 得 05 */
    public static String codePrefix(String code) {
        String prefix = code;
        while (prefix.length() > 2 && prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return prefix;
    }

    /** 词是否为该类型码所属类别的分类词 */
    public static boolean isCategoryWord(String word, String typeCode) {
        for (String row : CATEGORY_WORDS) {
            String[] f = row.split(",");
            if (!typeCode.startsWith(f[0])) {
                continue;
            }
            for (int i = 1; i < f.length; i++) {
                if (f[i].equals(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 词是否为任一类别的分类词 */
    public static boolean isAnyCategoryWord(String word) {
        for (String row : CATEGORY_WORDS) {
            String[] f = row.split(",");
            for (int i = 1; i < f.length; i++) {
                if (f[i].equals(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 去掉站名后缀 "(公交站)" "(地铁站)" 及全角形式 */
    public static String baseName(String name) {
        if (name == null) {
            return "";
        }
        return name.replace("(公交站)", "").replace("（公交站）", "").replace("(地铁站)", "")
                .replace("（地铁站）", "").trim();
    }
    // endregion

    /** 在主线程投递结果，与 SDK 回调所在线程一致 */
    public static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
