/*
 * Fills an expandable list with a route's guide groups as parents and each group's segments as
 * children. Rows are inflated once and then reused through holder objects stored as view tags.
 * getIconResource maps icon types to drawables, using iconTypes for ordinary maneuvers and fixed
 * start and end drawables for -1 and -2. groups, iconTypes and context are public and never set
 * here, so they must be assigned before the list asks for views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.njxh.gjdt.R;

import java.util.List;

public final class RouteGuideAdapter extends BaseExpandableListAdapter {
    /**
     * Raw list of AMapNaviRouteGuideGroup; every accessor casts its elements to that type.
     */
    public List groups;
    /**
     * Drawable ids indexed by icon type; getIconResource reads indices 0 to 15, and an array that
     * is too short or null falls back to amap_navi_action0 through its catch.
     */
    public int[] iconTypes;
    public Context context;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((AMapNaviRouteGuideGroup) groups.get(groupPosition)).getSegments().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        try {
            // A row is inflated and its holder attached as the tag only when no recycled view is
            // offered; reused rows recover their holder from the tag.
            if (convertView == null) {
                convertView = ViewInflater.inflate(context,
                        com.amap.api.navi.R.layout.amap_navi_lbs_naviguide_item_child,
                        null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.icon = (ImageView) convertView.findViewById(com.amap.api.navi.R.id.navi_sdk_iv_childIcon);
                childViewHolder.detailView = (TextView) convertView
                        .findViewById(com.amap.api.navi.R.id.navi_sdk_tv_childDetail);
                childViewHolder.lineView = convertView.findViewById(com.amap.api.navi.R.id.navi_sdk_line);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }

            AMapNaviRouteGuideSegment road = (AMapNaviRouteGuideSegment) ((AMapNaviRouteGuideGroup) groups
                    .get(groupPosition)).getSegments().get(childPosition);
            // A null segment leaves the recycled row's previous icon and text in place.
            if (road != null) {
                childViewHolder.icon.setBackgroundResource(getIconResource(road.getStepIconType()));

                childViewHolder.detailView.setText(road.getDescription());
            }
            // The divider line shows only under the last child of a group.
            childViewHolder.lineView.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Failures are only logged, and the view is returned as is, which is null if inflation
        // itself failed.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((AMapNaviRouteGuideGroup) groups.get(groupPosition)).getSegments().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final Context context = this.context;

        final PlaceViewHolder groupViewHolder;

        View view = convertView;

        try {
            if (convertView == null) {
                view = ViewInflater.inflate(context, com.amap.api.navi.R.layout.amap_navi_lbs_naviguide_item_group,
                        null);
                groupViewHolder = new PlaceViewHolder();
                groupViewHolder.icon = (ImageView) view.findViewById(com.amap.api.navi.R.id.navi_sdk_iv_groupIcon);
                groupViewHolder.titleView = (TextView) view
                        .findViewById(com.amap.api.navi.R.id.navi_sdk_tv_before);
                groupViewHolder.addressView = (TextView) view
                        .findViewById(com.amap.api.navi.R.id.navi_sdk_tv_groupName);
                groupViewHolder.distanceView = (TextView) view
                        .findViewById(com.amap.api.navi.R.id.navi_sdk_tv_after);
                groupViewHolder.tagView = (TextView) view
                        .findViewById(com.amap.api.navi.R.id.navi_sdk_tv_groupDetail);
                groupViewHolder.actionIcon = (ImageView) view.findViewById(com.amap.api.navi.R.id.navi_sdk_iv_action);
                groupViewHolder.container = view.findViewById(com.amap.api.navi.R.id.navi_sdk_line);
                view.setTag(groupViewHolder);

            } else {
                groupViewHolder = (PlaceViewHolder) convertView.getTag();
            }

            AMapNaviRouteGuideGroup group = (AMapNaviRouteGuideGroup) groups.get(groupPosition);
            // A null group returns early, leaving a recycled row with its previous contents.
            if (group == null) {
                return view;
            }
            int type = group.getGroupIconType();
            groupViewHolder.icon.setBackgroundResource(getIconResource(type));

            groupViewHolder.addressView.setText(group.getGroupName());

            // -1 marks the start and -2 the end. Both hide the detail tag and the expand arrow and
            // show a title, and only the start shows the depart label. These rows return before
            // the expand-state block, so they never get an arrow.
            if (type == -1 || type == -2) {
                groupViewHolder.tagView.setVisibility(View.GONE);
                groupViewHolder.actionIcon.setVisibility(View.GONE);
                groupViewHolder.titleView.setVisibility(View.VISIBLE);

                if (type == -1) {
                    groupViewHolder.titleView.setText(context.getResources()
                            .getString(com.amap.api.navi.R.string.amap_navi_guide_from));
                    groupViewHolder.distanceView.setVisibility(View.VISIBLE);
                    groupViewHolder.distanceView
                            .setText(context.getResources().getString(com.amap.api.navi.R.string.amap_navi_guide_depart));
                } else {
                    groupViewHolder.distanceView.setVisibility(View.GONE);
                    groupViewHolder.titleView.setText(context.getResources()
                            .getString(com.amap.api.navi.R.string.amap_navi_guide_end));
                }
                return view;
            } else {
                groupViewHolder.titleView.setVisibility(View.GONE);
                groupViewHolder.distanceView.setVisibility(View.GONE);
                groupViewHolder.tagView.setVisibility(View.VISIBLE);

                // The tag text is the formatted distance, a space, then a traffic-light count when
                // there are lights; for example, 3 lights append 红绿灯3个, while 0 lights leave just
                // the distance and a trailing space.
                StringBuilder builder = new StringBuilder();
                builder.append(NaviUtils.formatDistance(group.getGroupLen()));
                builder.append(" ");


                if (group.getTrafficLightsCount() > 0) {
                    builder.append("红绿灯");
                    builder.append(group.getTrafficLightsCount());
                    builder.append("个");
                }

                groupViewHolder.tagView.setText(builder.toString());

                groupViewHolder.actionIcon.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // After a failure the row is returned without its expand-state icon being updated.
            return view;
        }

        ImageView actionIcon = groupViewHolder.actionIcon;
        try {
            // Expanded groups show the up arrow and hide the divider; collapsed ones show the down
            // arrow and the divider.
            if (isExpanded) {
                actionIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_up);
                groupViewHolder.container.setVisibility(View.GONE);
            } else {
                actionIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_down);
                groupViewHolder.container.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Maps an icon type to a drawable id. Types above 15 use iconTypes[9], and 0 to 15 index
     * iconTypes directly. -1 and -2 give the start and end drawables, and other negative types
     * give amap_navi_action0. For example, type 20 yields iconTypes[9] and type 3 yields
     * iconTypes[3].
     */
    public final int getIconResource(int type) {
        try {

            int resId = com.amap.api.navi.R.drawable.amap_navi_action0;
            if (type > 15) {
                resId = iconTypes[9];
            } else if (type < 0) {
                if (type == -1) {
                    resId = com.amap.api.navi.R.drawable.amap_navi_action_start;
                } else if (type == -2) {
                    resId = com.amap.api.navi.R.drawable.amap_navi_action_end;
                }else{
                    resId = com.amap.api.navi.R.drawable.amap_navi_action0;
                }
            } else {
                resId = iconTypes[type];
            }
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return com.amap.api.navi.R.drawable.amap_navi_action0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No segment row can be selected; children are shown for display only.
        return false;
    }

}
