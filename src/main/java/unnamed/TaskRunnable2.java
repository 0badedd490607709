/*
 * Runs many unrelated deferred jobs behind one Runnable, chosen at construction by kind and
 * dispatched by the switch in run. The three untyped slots, first, second and third, are cast to
 * whatever the chosen branch expects, so a kind paired with the wrong payload fails with
 * ClassCastException only when run is called. The branches cover waiting for an OAID before auto
 * activation, delivering Retrofit callbacks, settling an ad show-or-timeout race through an
 * AtomicBoolean, a blocking image download whose result is posted to the main handler, the
 * permission description popup, finishing a revenue flush job, resuming a search and handing a
 * list to a callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.njxh.gjdt.R;
import com.fenrizo.ads.gromore.ActivationStarter;
import com.fenrizo.ads.gromore.OaidCallbackHandler;
import com.fenrizo.ads.gromore.RevenueFlushJobService;
import com.fenrizo.ads.gromore.RevenueReporter;
import com.fenrizo.project.core.map.AmapSubwayView;
import com.fenrizo.project.ui.search.SearchActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run: 0 to 10 have their own cases, and any other value, negatives
     * included, reaches the list-callback default.
     */
    public final int kind;

    /**
     * Untyped payload slots; each branch casts them to its own types, so their meaning depends
     * entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 9. The parameter order differs from the slots: the context goes into second and
     * the job parameters into third, which matches the casts in case 9.
     */
    public TaskRunnable2(RevenueFlushJobService first, JobParameters third, Context second) {
        this.kind = 9;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 2 for a subway map load error; the fourth argument is not stored.
     */
    public TaskRunnable2(JsBridge first, String second, String third, String unused) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;

        switch (kind) {
            case 0: {
                ActivationStarter starter = (ActivationStarter) first;
                Context context = (Context) second;
                AdRequest request = (AdRequest) third;
                OaidProvider oaidProvider = starter.oaidProvider;
                // These flags, references and the latch are all handed to OaidCallbackHandler, so
                // the handler and this thread share them; oaidResult is read after the wait to
                // pick the OAID.
                AtomicBoolean waitingForOaid = new AtomicBoolean(false);
                AtomicBoolean oaidSupplementSent = new AtomicBoolean(false);
                AtomicReference<String> oaidResult = new AtomicReference<String>();
                AtomicReference<String> initialOaidReference = new AtomicReference<String>();
                CountDownLatch latch = new CountDownLatch(1);
                // A null request gives a null key. When DebugLog.emptyToNull returns null for the
                // key, no OAID is requested and the cached lookup tagged umeng_not_configured is
                // used instead.
                String appKey = request != null ? request.appKey : null;
                Object oaidSdk = OaidSdk.instance;
                boolean hasUmengAppKey = DebugLog.emptyToNull(appKey) != null;
                String fallbackOaid;
                if (hasUmengAppKey) {
                    ActivationLog.log(request);
                    try {
                        OaidSdk.requestOaid(
                                context,
                                request,
                                new OaidCallbackHandler(starter, context, request, oaidResult, latch, waitingForOaid, initialOaidReference, oaidSupplementSent)
                        );
                        // Wait up to five seconds for the OAID callback before falling back to the cached value.
                        boolean callbackReturned = latch.await(5000L, TimeUnit.MILLISECONDS);
                        if (!callbackReturned) {
                            fallbackOaid = oaidProvider.lookup(request, context, "activation_timeout");
                            if (fallbackOaid != null) {
                                "Wait OAID timeout; using cached OAID. oaid=".concat(DebugLog.mask(request, fallbackOaid));
                                ActivationLog.log(request);
                            } else {
                                ActivationLog.log(request);
                            }
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that await cleared, so code further up
                        // this thread can still see it, then falls back to the cached OAID tagged
                        // activation_interrupted.
                        Thread.currentThread().interrupt();
                        "Wait OAID interrupted; using cached OAID. oaid="
                                .concat(DebugLog.mask(request, oaidProvider.lookup(request, context, "activation_interrupted")));
                        ActivationLog.log(request);
                    } catch (Throwable throwable) {
                        "Wait OAID failed; using cached OAID. oaid="
                                .concat(DebugLog.mask(request, oaidProvider.lookup(request, context, "activation_error")));
                        // Failures of any other kind are swallowed after the activation_error
                        // lookup, so activation below still runs.
                        ActivationLog.log(request);
                    }
                } else {
                    fallbackOaid = oaidProvider.lookup(request, context, "umeng_not_configured");
                    if (fallbackOaid != null) {
                        "Umeng OAID not requested; using cached OAID. oaid=".concat(DebugLog.mask(request, fallbackOaid));
                        ActivationLog.log(request);
                    } else {
                        ActivationLog.log(request);
                    }
                }
                // The OAID from the callback, which is null if it never arrived, goes to
                // ValueSelector.selectDefault together with the settings value. The outcome is
                // stored in initialOaidReference, which the handler also holds.
                String resolvedOaid = ValueSelector.selectDefault(oaidResult.get(), starter.settings.buildRequestUrl(request));
                initialOaidReference.set(resolvedOaid);
                if (resolvedOaid != null) {
                    "Auto activation starts with OAID. oaid=".concat(DebugLog.mask(request, resolvedOaid));
                    ActivationLog.log(request);
                } else {
                    ActivationLog.log(request);
                }

                // Activation starts whether or not an OAID was found; waitingForOaid, which the
                // handler also holds, is raised only after activation starts.
                ActivationStarter.activate(context);
                waitingForOaid.set(true);
                return;
            }
            case 1: {
                AtomicBoolean canceled = (AtomicBoolean) first;
                DestroyableRef view = (DestroyableRef) second;
                Runnable action = (Runnable) third;
                // A set canceled flag suppresses both the release and the action; otherwise the
                // reference is released before the action runs.
                if (!canceled.get()) {
                    DestroyableRef.release(view);
                    action.run();
                }
                return;
            }
            case 2: {
                JsBridge jsBridge = (JsBridge) first;
                String errorMessage = (String) second;
                AmapSubwayView view = jsBridge.view;
                // A null or empty error message falls back to the localized subway-map load
                // failure text, for the status line and the map-state listener alike.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = view.getResources().getString(R.string.route_subway_map_load_failed);
                }
                int state = AmapSubwayView.STATE_NONE;
                // The same message feeds the loading line and the empty-city state.
                view.showLoading(errorMessage);
                AmapSubwayView.showCityEmpty(view, errorMessage);
                return;
            }
            case 3: {
                NavigationCallbackHub navigationCallbackHub = (NavigationCallbackHub) first;
                Callback taskListener = (Callback) second;
                Response responseWrapper = (Response) third;
                ExecutorHolder executorHolder = (ExecutorHolder) navigationCallbackHub.primary;
                // A canceled call is reported as a failure with an IOException whose message is
                // Canceled, even though a response is available; the hub's primary object is
                // passed as the call.
                if (executorHolder.call.isCanceled()) {
                    taskListener.onFailure(executorHolder, new IOException("Canceled"));
                } else {
                    taskListener.onResponse(executorHolder, responseWrapper);
                }
                return;
            }
            case 4: {
                NavigationCallbackHub navigationCallbackHub = (NavigationCallbackHub) first;
                Callback taskListener = (Callback) second;
                Throwable th = (Throwable) third;
                // Forwards the stored throwable unchanged to onFailure, with the hub's primary
                // object as the call.
                taskListener.onFailure((ExecutorHolder) navigationCallbackHub.primary, th);
                return;
            }
            case 5: {
                AdShowController controller = (AdShowController) first;
                AtomicBoolean completed = (AtomicBoolean) second;
                ListenerRelay errorCallback = (ListenerRelay) third;
                // compareAndSet lets only the first party to flip completed act. If the controller
                // is already destroyed, the flag is taken without reporting; otherwise the first
                // to flip it reports error -9003.
                if (controller.isDestroyed()) {
                    completed.compareAndSet(false, true);
                } else if (completed.compareAndSet(false, true)) {
                    TraceLog.trace();
                    errorCallback.fail(-9003, "GroMore SDK ready timeout.");
                }
                return;
            }
            case 6: {
                AtomicBoolean completed = (AtomicBoolean) first;
                AdShowController controller = (AdShowController) second;
                Activity activity = (Activity) third;
                // Shows the ad only if this runnable wins the completed flag; a false result from
                // showInActivity destroys the controller.
                if (completed.compareAndSet(false, true)) {
                    TraceLog.trace();
                    if (!controller.showInActivity(activity)) {
                        TraceLog.trace();
                        controller.destroy();
                    }
                }
                return;
            }
            case 7: {
                String url = (String) first;
                ImageView view = (ImageView) second;
                ImageView fallback = (ImageView) third;
                Bitmap bitmap = null;
                try {
                    // Blocking network I/O on the calling thread. The URL first passes through
                    // ServiceLocator.resolve, and a malformed result throws into the catch below.
                    URLConnection connection = new URL(ServiceLocator.resolve(url)).openConnection();
                    try {
                        // Five-second limits on connect and on read bound how long each phase can
                        // block this thread.
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        connection.setRequestProperty("User-Agent", "xbus-android");

                        boolean success = true;
                        if (connection instanceof HttpURLConnection) {
                            HttpURLConnection httpConn = (HttpURLConnection) connection;
                            httpConn.setInstanceFollowRedirects(true);
                            int respCode = httpConn.getResponseCode();

                            // Any status outside 200 to 299 skips decoding: for example, a 404
                            // sets success to false and bitmap stays null. Non-HTTP connections
                            // skip this check.
                            if (respCode < 200 || respCode >= 300) {
                                httpConn.disconnect();
                                success = false;
                            }
                        }

                        if (success) {
                            try (InputStream inputStream = connection.getInputStream()) {
                                // decodeStream returns null for data it cannot decode, which ends
                                // up the same as a failed request.
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            }
                        }

                    } finally {
                        // Releases the HTTP connection on every path, including after an I/O or
                        // decode exception.
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                    }

                } catch (Exception ignored) {
                    // Any failure, from URL parsing to decoding, becomes a null bitmap rather than
                    // being propagated.
                    bitmap = null;
                }

                // The result is always posted, null or not, along with the fallback view and kind
                // 2, so the view work runs on the main handler's thread.
                Threads.mainHandler.post(
                        new ImageLoadedRunnable(
                                view,
                                url,
                                bitmap,
                                fallback,
                                2
                        )
                );
                return;
            }
            case 8: {
                PermissionDialogManager permissionDialogManager = (PermissionDialogManager) first;
                Activity activity = (Activity) second;
                List list = (List) third;
                // The message is built from the activity and the list before any popup changes.
                String message = PermissionDialogManager.buildPermissionMessage(activity, list);
                PopupWindow popupWindow = permissionDialogManager.popupWindow;
                // An existing popup is dismissed and cleared only while it is showing; one that is
                // not showing is simply replaced below.
                if (popupWindow != null) {
                    popupWindow = permissionDialogManager.popupWindow;
                    if (popupWindow.isShowing()) {
                        popupWindow = permissionDialogManager.popupWindow;
                        popupWindow.dismiss();
                        permissionDialogManager.popupWindow = null;
                    }
                }
                // Nothing is shown for a finishing or destroyed activity, though an earlier popup
                // may already have been dismissed above.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    ViewGroup rootView = (ViewGroup) decorView;
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflated against the decor view for its layout params but not attached to
                    // it, since attachToRoot is false; the popup hosts the view instead.
                    View view = inflater.inflate(R.layout.permission_description_popup, rootView, false);
                    permissionDialogManager.popupWindow = new PopupWindow(activity);
                    popupWindow = permissionDialogManager.popupWindow;
                    popupWindow.setContentView(view);
                    permissionDialogManager.popupWindow.setWidth(-1);
                    permissionDialogManager.popupWindow.setHeight(-2);
                    permissionDialogManager.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                    // Colour 0 is fully transparent, so only the inflated layout is visible.
                    ColorDrawable backgroundColor = new ColorDrawable(0);
                    permissionDialogManager.popupWindow.setBackgroundDrawable(backgroundColor);
                    permissionDialogManager.popupWindow.setTouchable(true);
                    permissionDialogManager.popupWindow.setOutsideTouchable(true);
                    popupWindow = permissionDialogManager.popupWindow;
                    View contentView = popupWindow.getContentView();
                    TextView descriptionTextView = contentView.findViewById(R.id.tv_permission_description_message);
                    descriptionTextView.setText(message);
                    permissionDialogManager.popupWindow.showAtLocation(rootView, 48, 0, 0);
                    PopupWindow currentPopupWindow = permissionDialogManager.popupWindow;
                    // Builds lifecycle callbacks around this exact popup instance and the
                    // activity, with kind 1.
                    DialogLifecycleCallbacks callbacks = new DialogLifecycleCallbacks((PopupWindow) currentPopupWindow, 1, activity);
                    int version = Build.VERSION.SDK_INT;
                    // Activity.registerActivityLifecycleCallbacks exists only from API 29, so
                    // older releases register on the Application, which receives events for every
                    // activity.
                    if (version >= 29) {
                        ActivityLifecycleCallbacks lifecycleCallbacks = callbacks;
                        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    } else {
                        Application application = activity.getApplication();
                        ActivityLifecycleCallbacks lifecycleCallbacks = callbacks;
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                }
                return;
            }
            case 9: {
                RevenueFlushJobService service = (RevenueFlushJobService) first;
                JobParameters jobParameters = (JobParameters) third;
                Context context = (Context) second;
                // Reschedule unless the pending store is known to be empty.
                boolean finished = true;
                int defaultResult = RevenueFlushJobService.DEFAULT_RESULT;
                try {
                    // finished is passed as jobFinished's needsReschedule argument: a store with
                    // items gives true, an empty store gives false, and a thrown error leaves the
                    // initial true, so the job is retried.
                    finished = !RevenueReporter.getPendingStore(context).getItems().isEmpty();
                } catch (Throwable th) {
                }
                service.jobFinished(jobParameters, finished);

                return;
            }
            case 10: {
                SearchActivity searchActivity = (SearchActivity) first;
                SearchError event = (SearchError) second;
                String keyword = (String) third;
                // searching is cleared even when the activity is gone, so this path always resets
                // the flag.
                searchActivity.searching = false;
                if (!searchActivity.isFinishing() && !searchActivity.isDestroyed()) {
                    // event.data is cast to GeoPoint and stored before searchKeyword runs with the
                    // same keyword.
                    searchActivity.locationHolder = (GeoPoint) event.data;

                    searchActivity.searchKeyword(keyword);
                }
                return;
            }
            // Every kind not matched above lands here.
            default: {
                ListCallback listCallback = (ListCallback) first;
                List list = (List) second;
                String keyword = (String) third;
                // Copies the list into a new ArrayList and wraps it as unmodifiable, so the
                // callback cannot change the caller's list and later changes to that list do not
                // reach the callback. A null list throws NullPointerException here.
                List safeList = Collections.unmodifiableList(new ArrayList<>(list));
                listCallback.onListResult(safeList, keyword);
            }
        }
    }
}
