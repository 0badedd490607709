package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code TrafficProgressBar}，只含本项目代码调用的成员。
 * 路况进度条；替身只记下已走与剩余距离和各段路况。
 */
public class TrafficProgressBar extends FrameLayout {
    public int travelledLength;
    public int retainDistance;
    public final List<AMapTrafficStatus> statuses = new ArrayList<>();

    public TrafficProgressBar(Context context) {
        super(context);
    }

    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int travelledLength, int retainDistance, List<AMapTrafficStatus> statuses) {
        this.travelledLength = travelledLength;
        this.retainDistance = retainDistance;
        this.statuses.clear();
        if (statuses != null) {
            this.statuses.addAll(statuses);
        }
    }
}
