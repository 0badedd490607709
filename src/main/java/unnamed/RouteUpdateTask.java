/*
 * Applies one finished route search result to a screen chosen by kind: 0 rebuilds up to three plan
 * cards on a NavigationPlanActivity, 1 hands a read-only copy of the items to a ResultCallback2, 2
 * reloads a RouteDetailActivity, and any other value fills a SearchNavigationPlanActivity. target,
 * items, flag and message are fixed at construction and read by run. Each activity branch does
 * nothing when its activity is finishing or destroyed. On some paths, a set flag with a non-empty
 * message also shows a short toast. Because run touches views, it must execute on the UI thread.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.navigation.NavigationPlanActivity;
import com.fenrizo.project.ui.route.RouteDetailActivity;
import com.fenrizo.project.ui.search.SearchNavigationPlanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RouteUpdateTask implements Runnable {
    /**
     * Chooses the branch in run; target must be of the matching type, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * Route results: branch 0 and the default cast the elements to RoutePlan, and branch 2 copies
     * them as they are. It must be non-null, because every branch calls a method on it.
     */
    public final List items;
    public final boolean flag;
    public final String message;

    /**
     * Takes message before flag, unlike the other constructor; both fill the same fields.
     */
    public RouteUpdateTask(final BaseActivity target, final List items, final String message, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.message = message;
        this.flag = flag;
    }

    public RouteUpdateTask(final Object target, final List items, final boolean flag, final String message, final int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final NavigationPlanActivity navigationPlanActivity = (NavigationPlanActivity) target;
                final List items = this.items;
                final String message = this.message;
                final boolean flag = this.flag;

                // cardViews gets one view per card built below, in card order.
                final ArrayList views = navigationPlanActivity.cardViews;
                final ArrayList schemes = navigationPlanActivity.schemes;
                if (navigationPlanActivity.isFinishing() || navigationPlanActivity.isDestroyed()) {
                    break;
                }
                // The old schemes are dropped first, so on the no-route path below the list stays
                // empty.
                schemes.clear();
                if (items.isEmpty()) {
                    // With no results, a walking route from origin to destination built by
                    // AdUtils2 stands in as the only scheme; null means even that failed.
                    final RoutePlan walkRoute = AdUtils2.buildWalkRoute(navigationPlanActivity, navigationPlanActivity.origin, navigationPlanActivity.destination, message);
                    if (walkRoute == null) {
                        // No route at all: the cards are cleared, and the title plus the
                        // description (message, or a default when message is empty) go to
                        // addMessage on two lines. selectedScheme is left as it was and no toast
                        // is shown.
                        navigationPlanActivity.schemesList.removeAllViews();
                        views.clear();
                        String description;
                        if (TextUtils.isEmpty(message)) {
                            description = navigationPlanActivity.getString(R.string.navigation_plan_no_route_desc);
                        } else {
                            description = message;
                        }
                        final StringBuilder sb = new StringBuilder();
                        sb.append(navigationPlanActivity.getString(R.string.navigation_plan_no_route_title));
                        sb.append("\n");
                        sb.append(description);
                        navigationPlanActivity.addMessage(sb.toString());
                        break;
                    }
                    schemes.add(walkRoute);
                } else {
                    schemes.addAll(items);
                }
                // schemes holds at least one entry here, from items or the walk route, so get(0)
                // cannot fail; the first scheme starts selected.
                navigationPlanActivity.selectedScheme = (RoutePlan) schemes.get(0);
                navigationPlanActivity.schemesList.removeAllViews();
                views.clear();
                // At most three cards are built: with 5 schemes only indexes 0 to 2 get cards,
                // titled one, two and three. The rest stay in schemes without a view.
                final int min = Math.min(schemes.size(), 3);

                for (int index = 0; index < min; ++index) {
                    final RoutePlan routePlan = (RoutePlan) schemes.get(index);
                    final View inflate = LayoutInflater.from(navigationPlanActivity).inflate(R.layout.item_navigation_plan_scheme, navigationPlanActivity.schemesList, false);
                    views.add(inflate);
                    ((TextView) inflate.findViewById(R.id.navigationPlanSchemeTitle)).setText(
                            (index == 0) ? navigationPlanActivity.getString(R.string.navigation_plan_one) :
                                    ((index == 1) ? navigationPlanActivity.getString(R.string.navigation_plan_two) : navigationPlanActivity.getString(R.string.navigation_plan_three))
                    );

                    final TextView textView = (TextView) inflate.findViewById(R.id.navigationPlanSchemeDuration);
                    final String duration = routePlan.duration;
                    final String fare = routePlan.price;
                    final List segments = routePlan.segments;
                    // An empty duration leaves the line blank rather than formatting an empty
                    // value.
                    textView.setText(TextUtils.isEmpty(duration) ? "" : navigationPlanActivity.getString(R.string.navigation_plan_duration_format, routePlan.duration));
                    final TextView textView2 = (TextView) inflate.findViewById(R.id.navigationPlanSchemePreference);
                    String text = null;
                    // An empty segment list skips the walk check and falls through to the label
                    // chosen by position.
                    if (!segments.isEmpty()) {
                        // a scheme made only of walking segments is labelled as a walking route
                        boolean walkOnly = true;
                        final Iterator iterator = segments.iterator();
                        while (iterator.hasNext()) {
                            if (((RouteSegment) iterator.next()).type != 1) {
                                walkOnly = false;
                                break;
                            }
                        }
                        if (walkOnly) {
                            text = navigationPlanActivity.getString(R.string.navigation_walk_route_title);
                        }
                    }
                    // Plans that are not walk-only are labelled by card position alone, not by
                    // comparing the plans.
                    if (text == null) {
                        if (index == 0) {
                            text = navigationPlanActivity.getString(R.string.route_preference_comfortable);
                        } else if (index == 1) {
                            text = navigationPlanActivity.getString(R.string.route_preference_less_walk);
                        } else {
                            text = navigationPlanActivity.getString(R.string.route_preference_less_transfer);
                        }
                    }
                    textView2.setText(text);
                    final TextView textView3 = (TextView) inflate.findViewById(R.id.navigationPlanSchemeFare);
                    String replace;
                    if (TextUtils.isEmpty(fare)) {
                        replace = "";
                    } else {
                        // Removes every 约 character from the fare text before display.
                        replace = fare.replace("约", "");
                    }
                    textView3.setText(replace);
                    final TextView textView4 = (TextView) inflate.findViewById(R.id.navigationPlanSchemeWalk);
                    String walk;
                    // "步行" is removed before "步"; the
                    // reverse order would leave a stray "行".
                    walk = routePlan.walkText;
                    String string;
                    if (TextUtils.isEmpty(walk)) {
                        string = "";
                    } else {
                        string = walk.replace("步行", "").replace("步", "").trim();
                    }
                    textView4.setText(string);
                    final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.navigationPlanSchemeSteps);
                    // show bus (2) and subway (3) segments; fall back to all segments
                    final ArrayList list = new ArrayList<>();
                    for (RouteSegment segment : (List<RouteSegment>) segments) {
                        final int segmentType = segment.type;
                        if (segmentType == 2 || segmentType == 3) {
                            list.add(segment);
                        }
                    }
                    // Example: segments walk, bus, walk, subway give two steps, bus then subway; a
                    // walk-only plan has no matches, so all its walk segments are shown.
                    if (list.isEmpty()) {
                        list.addAll(segments);
                    }
                    for (int i2 = 0; i2 < list.size(); ++i2) {
                        final RouteSegment step = (RouteSegment) list.get(i2);
                        // Only the last step hides its connector, below.
                        final boolean isLast = i2 == list.size() - 1;
                        final View inflate2 = LayoutInflater.from(navigationPlanActivity).inflate(R.layout.item_navigation_plan_step, (ViewGroup) linearLayout, false);
                        final ImageView imageView = (ImageView) inflate2.findViewById(R.id.navigationPlanStepIcon);
                        final TextView textView5 = (TextView) inflate2.findViewById(R.id.navigationPlanStepStart);
                        final TextView textView6 = (TextView) inflate2.findViewById(R.id.navigationPlanStepCount);
                        final TextView textView7 = (TextView) inflate2.findViewById(R.id.navigationPlanStepEnd);
                        final TextView textView8 = (TextView) inflate2.findViewById(R.id.navigationPlanStepLine);
                        final TextView textView9 = (TextView) inflate2.findViewById(R.id.navigationPlanStepDirection);
                        final View viewById = inflate2.findViewById(R.id.navigationPlanStepConnector);
                        final int stepType = step.type;
                        final String direction = step.direction;
                        final String lineName = step.lineName;
                        final List stops = step.stops;
                        final boolean isSubway = stepType == 3;
                        final boolean isWalk = stepType == 1;
                        imageView.setImageResource(isWalk ? R.drawable.nav_icon_walk : (isSubway ? R.drawable.ic_search_subway : R.drawable.ic_search_bus));
                        String label;
                        // A step without stops shows the plan's origin name as its start and,
                        // further down, the destination name as its end.
                        if (stops.isEmpty()) {
                            label = navigationPlanActivity.origin.name;
                        } else {
                            label = ((LabeledPoint) stops.get(0)).label;
                        }
                        textView5.setText(label);
                        final String stepSummary = step.distance;
                        // The stop count is at least 1: a step with no stops shows 1站, and three
                        // stops show 3站.
                        final int max = Math.max(1, stops.size());
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(max);
                        sb3.append("站");
                        String text2;
                        // A walk step shows its distance text in place of the count when that text
                        // is present; a walk step with empty distance still shows the count.
                        if (isWalk && !TextUtils.isEmpty(stepSummary)) {
                            text2 = stepSummary;
                        } else {
                            text2 = sb3.toString();
                        }
                        textView6.setText(text2);
                        String label2;
                        if (stops.isEmpty()) {
                            label2 = navigationPlanActivity.destination.name;
                        } else {
                            label2 = ((LabeledPoint) stops.get(stops.size() - 1)).label;
                        }
                        textView7.setText(label2);
                        String text3;
                        // The line name wins; without one, walk steps use the walk title and all
                        // others, subway included, use the bus chip text.
                        if (!TextUtils.isEmpty(lineName)) {
                            text3 = lineName;
                        } else if (isWalk) {
                            text3 = navigationPlanActivity.getString(R.string.navigation_walk_route_title);
                        } else {
                            text3 = navigationPlanActivity.getString(R.string.navigation_route_chip_bus);
                        }
                        textView8.setText(text3);
                        int drawableRes;
                        if (isWalk) {
                            drawableRes = R.drawable.navigation_plan_walk_chip_bg;
                        } else if (isSubway) {
                            drawableRes = R.drawable.navigation_plan_line_chip_blue_bg;
                        } else {
                            drawableRes = R.drawable.navigation_plan_line_chip_gray_bg;
                        }
                        textView8.setBackgroundResource(drawableRes);
                        final TextView textView10 = textView8;
                        int colorRes;
                        // Only subway chips use the inverse text colour; walk and bus chips use
                        // the secondary colour.
                        if (isSubway) {
                            colorRes = R.color.app_text_inverse;
                        } else {
                            colorRes = R.color.app_text_secondary;
                        }
                        textView10.setTextColor(ContextCompat.getColor(navigationPlanActivity, colorRes));
                        String text4;
                        if (TextUtils.isEmpty(direction)) {
                            text4 = navigationPlanActivity.getString(R.string.navigation_plan_direction);
                        } else {
                            text4 = direction;
                        }
                        textView9.setText(text4);
                        int visibility;
                        if (isLast) {
                            // 4 is INVISIBLE, so the last connector keeps its layout space but is
                            // not drawn; every other step uses 0, VISIBLE.
                            visibility = 4;
                        } else {
                            visibility = 0;
                        }
                        viewById.setVisibility(visibility);
                        linearLayout.addView(inflate2);
                    }
                    // Each card gets a ClickActionListener that holds the activity and this card's
                    // plan.
                    inflate.setOnClickListener((ClickActionListener) new ClickActionListener(4, (Object) navigationPlanActivity, (Object) routePlan));
                    navigationPlanActivity.schemesList.addView(inflate);
                }
                // Called once, after every card has been added and selectedScheme has been set.
                navigationPlanActivity.updateCardSelection();
                // The toast needs both flag and a non-empty message.
                if (flag && !TextUtils.isEmpty(message)) {
                    // Reached both for real results and for the walk fallback.
                    Toast.makeText(navigationPlanActivity, message, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
            case 1: {
                // Copies items into a new list and wraps it read-only, so the callback can't
                // change it and later changes to items don't reach it.
                final ArrayList list2 = new ArrayList();
                list2.addAll(this.items);
                ((ResultCallback2) this.target).onResult(Collections.unmodifiableList((List<?>) list2), this.flag, this.message);
                break;
            }
            case 2: {
                final RouteDetailActivity routeDetailActivity = (RouteDetailActivity) target;
                final List items = this.items;
                final boolean flag = this.flag;
                final String message = this.message;
                int defaultCode = RouteDetailActivity.DEFAULT_CODE;
                if (routeDetailActivity.isFinishing() || routeDetailActivity.isDestroyed()) {
                    break;
                }
                // A copy, so later changes to items don't alter routeVariants; the selection
                // returns to the first variant before refreshDetail runs.
                routeDetailActivity.routeVariants = new ArrayList<>(items);
                routeDetailActivity.selectedIndex = 0;
                routeDetailActivity.refreshDetail();
                if (flag && !TextUtils.isEmpty(message)) {
                    Toast.makeText(routeDetailActivity, message, Toast.LENGTH_SHORT).show();
                    break;
                }
				break;
            }
            default: {
                final SearchNavigationPlanActivity searchNavigationPlanActivity = (SearchNavigationPlanActivity) target;
                final List items2 = this.items;
                final boolean flag2 = this.flag;
                final String message2 = this.message;
                int tab = SearchNavigationPlanActivity.defaultTab;
                if (searchNavigationPlanActivity.isFinishing() || searchNavigationPlanActivity.isDestroyed()) {
                    break;
                }
                // The same walk fallback as branch 0, but its result goes straight into
                // routeResult, null included.
                if (items2.isEmpty()) {
                    searchNavigationPlanActivity.routeResult = AdUtils2.buildWalkRoute(searchNavigationPlanActivity, searchNavigationPlanActivity.origin, searchNavigationPlanActivity.destination, message2);
                    if (searchNavigationPlanActivity.routeResult == null) {
                        // No route: start is disabled, the endpoints and tabs are refreshed, and
                        // the duration line shows the no-route title.
                        searchNavigationPlanActivity.setStartEnabled(false);
                        searchNavigationPlanActivity.showEndpoints();
                        searchNavigationPlanActivity.refreshTabs();
                        searchNavigationPlanActivity.durationView.setText(R.string.navigation_plan_no_route_title);
                        final ScreenEventRouter mapController = searchNavigationPlanActivity.mapController;
                        // mapController may be null; when present, it gets the origin and
                        // destination as Coordinates built latitude first, even though there is no
                        // route.
                        if (mapController != null) {
                            final String originName = searchNavigationPlanActivity.origin.name;
                            final String originAddress = searchNavigationPlanActivity.origin.address;
                            final double originLatitude = searchNavigationPlanActivity.origin.latitude;
                            final double originLongitude = searchNavigationPlanActivity.origin.longitude;
                            final String destinationName = searchNavigationPlanActivity.destination.name;
                            mapController.showRoute(new Coordinate(originLatitude, originLongitude, originName, originAddress), new Coordinate(searchNavigationPlanActivity.destination.latitude, searchNavigationPlanActivity.destination.longitude, destinationName, searchNavigationPlanActivity.destination.address));
                        }
                        // The summary area is replaced by a centred (gravity 17) vertical column:
                        // a bold 14sp title and a 12sp description (message or a default), padded
                        // 12dp at the sides and 6dp on top.
                        searchNavigationPlanActivity.routeSummaryLayout.removeAllViews();
                        searchNavigationPlanActivity.routeSummaryLayout.setGravity(17);
                        final LinearLayout linearLayout2 = new LinearLayout(searchNavigationPlanActivity);
                        linearLayout2.setGravity(17);
                        linearLayout2.setOrientation(1);
                        final TextView textView11 = new TextView(searchNavigationPlanActivity);
                        textView11.setGravity(17);
                        textView11.setText(R.string.navigation_plan_no_route_title);
                        textView11.setTextColor(ContextCompat.getColor(searchNavigationPlanActivity, R.color.app_text_primary));
                        textView11.setTextSize(2, 14.0f);
                        textView11.setTypeface(textView11.getTypeface(), 1);
                        final TextView textView12 = new TextView(searchNavigationPlanActivity);
                        textView12.setGravity(17);
                        String detail;
                        if (TextUtils.isEmpty(message2)) {
                            detail = searchNavigationPlanActivity.getString(R.string.navigation_plan_no_route_desc);
                        } else {
                            detail = message2;
                        }
                        textView12.setText(detail);
                        textView12.setTextColor(ContextCompat.getColor(searchNavigationPlanActivity, R.color.app_text_secondary));
                        textView12.setTextSize(2, 12.0f);
                        textView12.setPadding(searchNavigationPlanActivity.dp(12), searchNavigationPlanActivity.dp(6), searchNavigationPlanActivity.dp(12), 0);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each text spans the
                        // column's width and wraps its height, and the column fills the summary
                        // area.
                        linearLayout2.addView((View) textView11, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-1, -2));
                        linearLayout2.addView((View) textView12, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-1, -2));
                        searchNavigationPlanActivity.routeSummaryLayout.addView((View) linearLayout2, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-1, -1));
                        break;
                    }
                    else {
                        // The walk fallback is shown like a result, but without the toast that the
                        // non-empty branch gives.
                        searchNavigationPlanActivity.showResult();
                        break;
                    }
                }
                else {
                    // Only the first plan is used; any further items are ignored.
                    searchNavigationPlanActivity.routeResult = (RoutePlan) items2.get(0);
                    searchNavigationPlanActivity.showResult();
                    if (flag2 && !TextUtils.isEmpty(message2)) {
                        Toast.makeText(searchNavigationPlanActivity, message2, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    break;
                }
            }
        }
    }
}
