/*
 * Builds fixed ranking entries for a few place categories. getMockPois picks one of three
 * hard-coded sets of four entries and passes each through buildMockItem, which derives the id,
 * distance text and coordinates from the rank. A shared INSTANCE also holds a main-looper handler
 * and an empty per-category map.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public final class PoiMockSource {
    public static final PoiMockSource INSTANCE = new PoiMockSource();

    public final Handler mainHandler;

    /**
     * Starts empty; nothing in this class fills it.
     */
    public final EnumMap<PlaceCategory, List<PoiRankingItem>> poiByCategory = new EnumMap<PlaceCategory, List<PoiRankingItem>>(PlaceCategory.class);

    public PoiMockSource() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The id is mock_, the category label and the rank. Distance starts at 520 m and grows by 360
     * m per rank, so rank 1 shows 880 m and rank 4 shows 1960 m. Latitude and longitude each step
     * by 0.002 per rank; rank 1 gives 31.8226, 117.2292. The list argument is always empty.
     */
    public static PoiRankingItem buildMockItem(PlaceCategory category, int rank, String name, String introduce, String address, String openTime, String price, double rating) {
        return new PoiRankingItem(
                "mock_" + category.label + "_" + rank,
                category, rank, name, introduce, address,
                "距你约" + (520 + rank * 360) + "m", openTime, price, rating,
                Collections.emptyList(),
                31.8206 + rank * 0.002,
                117.2272 + rank * 0.002
        );
    }

    /**
     * Builds a new list on each call and returns it unmodifiable. FOOD and SCENIC get their own
     * sets and every other category gets the hotel set; a null category also reaches that branch
     * and fails on category.label.
     */
    public static List<PoiRankingItem> getMockPois(PlaceCategory cat) {
        List<PoiRankingItem> list = new ArrayList<PoiRankingItem>();
        if (cat == PlaceCategory.FOOD) {
            list.add(buildMockItem(cat, 1, "每日现蒸包子", "人气早餐，烟火气足", "安徽省合肥市蜀山区创新大道与习友路口", "营业时间：06:30-14:00", "约18/人", 4.8d));
            list.add(buildMockItem(cat, 2, "新疆烧烤", "夜宵热榜，近地铁口", "安徽省合肥市蜀山区光谷步行街临湖路南侧", "营业时间：10:00-02:00", "约75/人", 4.7d));
            list.add(buildMockItem(cat, 3, "徽州小馆", "本地口味，适合家庭聚餐", "安徽省合肥市蜀山区北雁湖商业街 2 层", "营业时间：10:30-22:00", "约68/人", 4.6d));
            list.add(buildMockItem(cat, 4, "湖畔咖啡", "休闲简餐，靠近公交站", "安徽省合肥市高新区望江西路 88 号", "营业时间：09:00-21:30", "约32/人", 4.5d));
            return Collections.unmodifiableList(list);
        } else if (cat == PlaceCategory.SCENIC) {
            list.add(buildMockItem(cat, 1, "北雁湖公园", "湖景步道，适合散步", "安徽省合肥市高新区习友路与创新大道交口", "开放时间：全天开放", "免费", 4.9d));
            list.add(buildMockItem(cat, 2, "合肥野生动物园", "亲子出行，公交可达", "安徽省合肥市蜀山区望江西路 600 号", "开放时间：08:00-17:30", "约35/人", 4.7d));
            list.add(buildMockItem(cat, 3, "蜀山森林公园", "登高观景，绿道完善", "安徽省合肥市蜀山区玉兰大道", "开放时间：全天开放", "免费", 4.6d));
            list.add(buildMockItem(cat, 4, "天鹅湖景区", "城市地标，夜景推荐", "安徽省合肥市政务区怀宁路", "开放时间：全天开放", "免费", 4.5d));
            return Collections.unmodifiableList(list);
        } else {
            list.add(buildMockItem(cat, 1, "天目湖度假村", "舒适好宿，优选入住", "安徽省合肥市蜀山区创新大道与习友路口", "营业时间：00:00-24:00", "约200/人", 4.8d));
            list.add(buildMockItem(cat, 2, "南京蜂巢酒店", "近商圈，交通便利", "安徽省合肥市高新区光谷商圈高新大道 168 号", "营业时间：00:00-24:00", "约260/人", 4.7d));
            list.add(buildMockItem(cat, 3, "山野里（光谷店）", "设计感客房，适合短住", "安徽省合肥市蜀山区光谷步行街临湖里 3 号", "营业时间：00:00-24:00", "约220/人", 4.6d));
            list.add(buildMockItem(cat, 4, "湖景精选酒店", "靠近地铁，安静便捷", "安徽省合肥市高新区创新大道 99 号", "营业时间：00:00-24:00", "约286/人", 4.5d));
            return Collections.unmodifiableList(list);
        }
    }
}
