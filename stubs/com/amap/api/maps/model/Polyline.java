package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code Polyline}，只含本项目代码调用的成员。
 * 已加到地图上的折线；{@link #remove()} 后从地图的记录中消失。
 */
public class Polyline {
    private static int nextId;
    private final List<Polyline> owner;
    private final String id;
    private final List<LatLng> points;
    private float width;
    private int color;
    private boolean visible = true;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.id = "Polyline" + (nextId++);
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
