/*
 * Packs many unrelated small jobs into one Runnable: the constructor stores an integer kind and a
 * payload, and run() switches on kind, casts the payload to the type that branch expects and
 * performs one action on it. Kinds 0, 1 and 2 read or update the payload's fields under its lock
 * and then call out of it after releasing the lock. Kind 5 reposts itself on a Handler, and kind 8
 * loops over an okhttp TaskRunner until it has no work. Private members of library classes are
 * reached by name through MemberAccess.
 */
package unnamed;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import com.amap.api.navi.view.BaseRouteOverLay;
import com.amap.api.services.core.AMapException;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.byazt.a.Downloader;
import com.byazt.bn.BaseLandingPageActivity;
import com.byazt.es.BizWebView;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;

import java.util.Calendar;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * The payload must match the type that the kind's branch casts to; a mismatch fails with a
 * ClassCastException when run() is called.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Holds the object that each branch acts on; its meaning depends entirely on kind.
     */
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Worker loop for an okhttp TaskRunner: it takes one task at a time and runs it, and it keeps
     * going until the runner hands back no task.
     */
    private final void drainTasks() {
        while (true) {
            TaskRunner taskQueue = (TaskRunner) this.payload;
            Task nextItem;
            synchronized (taskQueue) {
                // Takes the runner's monitor while asking for the next task; a null result means
                // this worker should stop, so the method returns.
                nextItem = taskQueue.awaitTaskToRun();
            }
            if (nextItem == null) {
                return;
            }
            TaskQueue taskInfo = nextItem.getQueue$okhttp();
            TaskRunner queue = (TaskRunner) this.payload;
            // The logging check is made once per task; when logging is off, startNanos stays -1
            // and is never read.
            boolean loggable = TaskRunner.Companion.getLogger().isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                MemberAccess.call(null, TaskLoggerKt.class, "log", new Class[]{Task.class, TaskQueue.class, String.class}, nextItem, taskInfo, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                // runTask is invoked by name through MemberAccess with the runner as receiver.
                MemberAccess.call(queue, TaskRunner.class, "runTask", new Class[]{Task.class}, nextItem);
            } catch (Throwable e) {
                try {
                    // keep draining on another worker before the failure propagates
                    queue.getBackend().execute(this);
                    // The finally block logs the failure and its duration before the rethrown
                    // Throwable leaves this method, so the failing worker ends here.
                    throw e;
                } finally {
                    if (loggable) {
                        MemberAccess.call(null, TaskLoggerKt.class, "log", new Class[]{Task.class, TaskQueue.class, String.class}, nextItem, taskInfo, "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            if (loggable) {
                MemberAccess.call(null, TaskLoggerKt.class, "log", new Class[]{Task.class, TaskQueue.class, String.class}, nextItem, taskInfo, "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }

    /**
     * Holds the StringQueue class lock, shared by every instance, while it writes each queued
     * string to the sink in poll order until the queue is empty. When closed is set, nothing is
     * written and the pending strings stay queued.
     */
    private final void flushPending() {
        synchronized (StringQueue.class) {
            if (!((StringQueue) this.payload).closed) {
                while (true) {
                    String str = (String) ((StringQueue) this.payload).pending.poll();
                    if (str == null) {
                        return;
                    }
                    ((StringQueue) this.payload).sink.write(str);
                }
            }
        }
    }

    @Override
    public final void run() {
        // Every kind not listed below, including negative values, falls into the default branch.
        switch (this.kind) {
            case 0: {
                ConfigLoader configLoader = (ConfigLoader) this.payload;
                // Any Throwable from fetch, retry, schedule or onFetchFailed is swallowed, so this
                // run ends silently.
                try {
                    Context context;
                    // Only the context read is locked; the fetch itself runs without holding the
                    // lock.
                    synchronized (configLoader.lock) {
                        context = configLoader.context;
                    }
                    LoadResult fetch = configLoader.fetch(context, null);
                    if (fetch != null && fetch.success) {
                        // retry once the last successful fetch is older than ten minutes
                        boolean expired = true;
                        synchronized (configLoader.lock) {
                            // Expiry requires loaded, a positive lastFetchTime and at least 600000
                            // ms elapsed: a lastFetchTime of 0 schedules from now, while exactly
                            // 600000 ms elapsed counts as expired and retries.
                            if (!configLoader.loaded || configLoader.lastFetchTime <= 0L || System.currentTimeMillis() - configLoader.lastFetchTime < 600000L) {
                                expired = false;
                            }
                        }
                        if (expired) {
                            configLoader.retry(1);
                        } else {
                            configLoader.schedule(System.currentTimeMillis());
                        }
                    } else {
                        configLoader.onFetchFailed();
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
            case 1: {
                PrimaryProvider provider = (PrimaryProvider) this.payload;
                String value;
                try {
                    Object lock = provider.lock;
                    synchronized (lock) {
                        String pending = provider.pending;
                        // Pending is cleared before resolve runs, so each value is resolved at
                        // most once, and a throwing resolve still leaves it null; in that case
                        // "unknown" is dispatched.
                        provider.pending = null;
                        value = PrimaryProvider.resolve(pending);
                    }
                } catch (Throwable e) {
                    value = "unknown";
                }
                // Dispatch happens after the lock is released.
                provider.dispatch(value);
                return;
            }
            case 2: {
                AdSwitchSignalMonitor monitor = (AdSwitchSignalMonitor) this.payload;
                try {
                    boolean due = false;
                    synchronized (monitor.lock) {
                        // checkScheduled is cleared first so a new check can be posted even when
                        // this one is not due; the check runs only while monitoring and signalReady
                        // are both set
                        monitor.checkScheduled = false;
                        if (monitor.monitoring && monitor.signalReady) {
                            due = true;
                        }
                    }
                    // Posting the signal and scheduling the next check happen outside the lock,
                    // and any Throwable from them is swallowed.
                    if (due) {
                        monitor.postSignal("periodic");
                        monitor.scheduleCheck();
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
            case 3: {
                SettleTask settleTask = (SettleTask) this.payload;
                // posted is cleared so the task can be posted again; while the drag helper keeps
                // settling it continues toward targetState, otherwise the state is set to targetState
                // only while it is 2 (settling)
                settleTask.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTask.behavior;
                // The drag helper and the state are private fields of BottomSheetBehavior read
                // through MemberAccess; a null helper goes straight to the state check.
                ViewDragHelper helper = (ViewDragHelper) MemberAccess.get(behavior, BottomSheetBehavior.class, "viewDragHelper");
                if (helper != null && helper.continueSettling(true)) {
                    settleTask.continueSettlingTo(settleTask.targetState);
                } else if (MemberAccess.getInt(behavior, BottomSheetBehavior.class, "state") == 2) {
                    MemberAccess.call(behavior, BottomSheetBehavior.class, "setStateInternal", new Class[]{int.class}, settleTask.targetState);
                }
                return;
            }
            case 4: {
                DownloadTask downloadTask = (DownloadTask) this.payload;
                // Resumes the download with the item's id, using the Downloader instance for this
                // context.
                Downloader.getInstance(downloadTask.context).resume(downloadTask.item.getId());
                return;
            }
            case 5: {
                ClockTicker clockTicker = (ClockTicker) this.payload;
                clockTicker.tick();
                Handler handler = clockTicker.handler;
                Calendar calendar = Calendar.getInstance(ClockTicker.locale);
                // run again just after the next full minute
                handler.postDelayed(this, Math.max((60L - calendar.get(13)) * 1000L - calendar.get(14) + 100L, 1000L));
                return;
            }
            case 6: {
                TTFullScreenVideoActivity activity = (TTFullScreenVideoActivity) this.payload;
                // getAndSet(true) makes the check and the set one atomic step, so the call runs
                // only when the flag was not already set.
                if (!activity.wk_2.getAndSet(true)) {
                    com.byazt.cc.s client = com.byazt.cc.qu.bm();
                    client.bm(activity.nh_2, String.valueOf(activity.ra_2));
                }
                return;
            }
            case 7: {
                BaseLandingPageActivity activity = ((LandingHolder) this.payload).activity;
                BizWebView bizWebView = activity.np;
                // Without a web view, the stored URL is not loaded.
                if (bizWebView != null) {
                    bizWebView.loadUrl(activity.or_2);
                }
                return;
            }
            case 8:
                drainTasks();
                return;
            case 9: {
                // Reads the end icon view in two reflective steps, first TextInputLayout.endLayout
                // and then EndCompoundLayout.endIconView.
                View iconView = (View) MemberAccess.get(MemberAccess.get(this.payload, TextInputLayout.class, "endLayout"), MemberAccess.type("com.google.android.material.textfield.EndCompoundLayout"), "endIconView");
                iconView.performClick();
                // Ends any drawable state transition started by the click, so the icon shows its
                // final state at once.
                iconView.jumpDrawablesToCurrentState();
                return;
            }
            case 10: {
                DrawViewLoader loader = (DrawViewLoader) this.payload;
                MediationAdSlotValueSet slotValues = loader.slotValues;
                // Does nothing unless both the draw ad and the context are present. The view is
                // built with that context, and only then is render success reported with the
                // slot's width and height.
                if (loader.drawAd != null) {
                    Context context = (Context) loader.contextRef.get();
                    if (context != null) {
                        loader.drawView = loader.drawAd.getDrawView(context);
                        loader.notifyRenderSuccess(slotValues.getWidth(), slotValues.getHeight());
                    }
                }
                return;
            }
            case 11: {
                SearchTask searchTask = (SearchTask) this.payload;
                Handler handler = searchTask.handler;
                // The message is prepared before the call so that both outcomes send the same
                // message with arg1 and obj already set.
                Message message = handler.obtainMessage();
                message.arg1 = 8;
                message.obj = searchTask.query;
                try {
                    try {
                        SearchTask.clearUserInfo(searchTask);
                        // Success sets what to 1000. An AMapException sets what to its error code
                        // and is passed to CrashReporter.
                        message.what = 1000;
                    } catch (AMapException e) {
                        message.what = e.getErrorCode();
                        CrashReporter.report(e, "NearbySearch", "clearUserInfoAsyn");
                    }
                } catch (Throwable e) {
                    // On any other Throwable the message is still sent before the rethrow, so a
                    // non-null handler gets exactly one message per run.
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    throw e;
                }
                if (handler != null) {
                    handler.sendMessage(message);
                }
                return;
            }
            case 12:
                ((DrawAdHolder) this.payload).renderAd();
                return;
            case 13: {
                com.amap.api.col._3nl.ei container = (com.amap.api.col._3nl.ei) this.payload;
                View child = container.k;
                if (child != null) {
                    // Focus is cleared before removal. Both drawable callbacks are then set to
                    // null and the field is nulled, so a second run does nothing.
                    child.clearFocus();
                    container.removeView(container.k);
                    Drawable background = container.k.getBackground();
                    if (background != null) {
                        background.setCallback(null);
                    }
                    Drawable drawable = container.m;
                    if (drawable != null) {
                        drawable.setCallback(null);
                    }
                    container.k = null;
                }
                return;
            }
            case 14: {
                LayoutAdjuster adjuster = (LayoutAdjuster) this.payload;
                Context context = adjuster.context;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adjuster.anchorView.getLayoutParams();
                int offset = 0;
                if (adjuster.crossEnabled && !adjuster.crossSuppressed) {
                    Rect crossRect = adjuster.viewManager.getEyrieCrossVertical();
                    if (crossRect != null) {
                        offset = crossRect.bottom;
                    } else {
                        // Offset stays 0 unless crossEnabled is set and crossSuppressed is not.
                        // Then it is the cross rect's bottom, or 40% of viewHeight minus one dp
                        // when there is no rect. With viewHeight 1000 and one dp equal to 3 px,
                        // the offset is 397.
                        offset = (int) (adjuster.viewHeight * 0.4) - NaviUtils.dpToPx(context, 1);
                    }
                }
                if (adjuster.extraOffsetEnabled) {
                    // The dp margin is converted to px and the offset is added as px unchanged;
                    // extraOffset adds that many dp on top of the base 6 dp.
                    layoutParams.topMargin = NaviUtils.dpToPx(context, adjuster.extraOffset + 6) + offset;
                } else {
                    layoutParams.topMargin = NaviUtils.dpToPx(context, 6) + offset;
                }
                // The left margin is always 18 dp, whichever branch set the top margin.
                layoutParams.leftMargin = NaviUtils.dpToPx(context, 18);
                adjuster.anchorView.setLayoutParams(layoutParams);
                return;
            }
            case 15: {
                // The error view is hidden before the reload is started.
                WebViewHolder holder = (WebViewHolder) this.payload;
                ((View) holder.errorView).setVisibility(View.INVISIBLE);
                ((WebViewActivity) holder.activity).c.reload();
                return;
            }
            case 16:
                ((KsFeedAdWrapper) this.payload).destroy();
                return;
            case 17:
                ((Dismisser) this.payload).dismiss();
                return;
            case 18: {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) this.payload;
                try {
                    FragmentManager fragmentManager = loadingDialogFragment.getFragmentManager();
                    if (fragmentManager != null) {
                        // Runs only while the fragment is attached to a manager.
                        // commitNowAllowingStateLoss removes it synchronously and does not throw
                        // after state has been saved; other exceptions are printed.
                        fragmentManager.beginTransaction().remove(loadingDialogFragment).commitNowAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 19:
                // Sets the drag state to 0; any Throwable is printed and not rethrown.
                try {
                    ((FragmentHolder) this.payload).setDragState(0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 20:
                // Work before frame rendering runs only when the state is enabled and has a view
                // manager.
                if (((EyrieHolder) this.payload).state.enabled) {
                    AMapNaviCoreEyrieViewManager viewManager = ((EyrieHolder) this.payload).state.viewManager;
                    if (viewManager != null) {
                        viewManager.performTasksBeforeFrameRendering();
                    }
                }
                return;
            case 21:
                flushPending();
                return;
            case 22: {
                LongClickHolder holder = (LongClickHolder) this.payload;
                // The listener's boolean result is ignored.
                holder.listener.onLongClick(holder.view);
                return;
            }
            case 23: {
                FullVideoLoader loader = (FullVideoLoader) this.payload;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = loader.ad;
                if (ksFullScreenVideoAd != null) {
                    // The listener is cleared before the reference is dropped, and a second run
                    // finds ad null and does nothing.
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    loader.ad = null;
                }
                return;
            }
            case 24:
                try {
                    NaviViewController naviViewController = (NaviViewController) this.payload;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) naviViewController.forbiddenLayout.getLayoutParams();
                    boolean speedViewVisible = naviViewController.speedViewVisible;
                    Context context = naviViewController.context;
                    if (speedViewVisible) {
                        // Visible speed view: the top margin is speedIntervalSegment + 8 dp;
                        // otherwise it is a fixed 8 dp.
                        marginLayoutParams.topMargin = NaviUtils.dpToPx(context, naviViewController.speedIntervalSegment + 8);
                    } else {
                        marginLayoutParams.topMargin = NaviUtils.dpToPx(context, 8);
                    }
                    naviViewController.forbiddenLayout.setLayoutParams(marginLayoutParams);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 25: {
                NaviUiController naviUiController = (NaviUiController) ((com.amap.api.col._3nl.ii) this.payload).w;
                BaseRouteOverLay routeOverlay = naviUiController.mainRouteOverlay;
                // Zooms only when a main route overlay exists, using the padding rect's edges and
                // the engine's current path.
                if (routeOverlay != null) {
                    Rect spanRect = naviUiController.padding;
                    routeOverlay.zoomToSpan(spanRect.left, spanRect.right, spanRect.top, spanRect.bottom, naviUiController.naviEngine.getNaviPath());
                }
                return;
            }
            case 26:
                ((ViewTask) this.payload).execute();
                return;
            case 27: {
                BannerAdHolder holder = (BannerAdHolder) this.payload;
                KsInterstitialAd ksInterstitialAd = holder.ad;
                if (ksInterstitialAd != null) {
                    // The listener is cleared first, then the reference is dropped, so repeated
                    // runs are harmless.
                    ksInterstitialAd.setAdInteractionListener(null);
                    holder.ad = null;
                }
                return;
            }
            case 28: {
                AdLoader2 adLoader2 = (AdLoader2) ((AdSdkBridge) this.payload).target;
                // Uses record kind 2, and the bridge is read from the loader, not taken from the
                // payload. Nothing is submitted without a context, and a failed submit is
                // swallowed.
                ResultRecord record = adLoader2.obtainRecord(2);
                Context context = adLoader2.context;
                if (context != null) {
                    AdSdkBridge bridge = adLoader2.bridge;
                    try {
                        ThreadPoolManager.INSTANCE.submitTask(new DispatchTask(4, record, context, bridge));
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            // Same as kind 28 except that it uses a ScreenEventRouter payload, record kind 1 and
            // the loader's router; it runs for every kind not matched above.
            default: {
                AdLoader2 adLoader2 = (AdLoader2) ((ScreenEventRouter) this.payload).target;
                ResultRecord record = adLoader2.obtainRecord(1);
                Context context = adLoader2.context;
                if (context != null) {
                    ScreenEventRouter router = adLoader2.router;
                    try {
                        ThreadPoolManager.INSTANCE.submitTask(new DispatchTask(4, record, context, router));
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }
}
