/*
 * Routes many unrelated callbacks through one class: each instance holds an int type and an Object
 * target, and each method casts target to what its callback works on, such as splash-ad loader
 * state, a native ad item, a scrim layout, a coroutine Continuation, a TransitMapView, an observer
 * map or a RequestToken. An instance must only receive calls that match its target, since any
 * other call fails on the cast. Only onADClicked and onADExposed read type. Ad events go out as
 * SparseArray maps built by AdBridgeUtils.putEvent and applied to a bridge. loadAd and release
 * swap target under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.mediation.ads.MediatedAd;
import com.njxh.gjdt.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.fenrizo.project.core.map.TransitMapView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import java.io.IOException;

public final class ScreenEventRouter implements CounterCallback, SizedView, Callback, Converter, OnApplyWindowInsetsListener, NativeADEventListener, TimedValuesCallback, AdEventListener, SplashADListener, CancelableFontCallback.ApplyFont {
   /**
    * Read only by onADClicked and onADExposed to choose a branch; every other method ignores it
    * and relies on target alone.
    */
   public final int type;
   /**
    * The object each callback casts and works on; loadAd and release replace it while holding this
    * instance's lock, leaving either the current RequestToken or null.
    */
   public Object target;

   /**
    * Fixes type at 5 and builds its own target: a StateContainer(0) whose handler is set to a new
    * StateHandler(6) before the container is stored.
    */
   public ScreenEventRouter() {
      this.type = 5;
      StateContainer container = new StateContainer(0);
      container.handler = new StateHandler(6);
      this.target = container;
   }

   public ScreenEventRouter(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Leaves target null, which loadAd reads as no current request and the observer methods treat
    * as nothing to do.
    */
   public ScreenEventRouter(int type) {
      this.type = type;
   }

   @Override
   public void onADClicked() {
      // Type 11 reports the click to a NotifyingAdHolder and type 13 to a NativeAdItem; any other
      // type treats target as SplashLoaderState and sends event 1009.
      switch(this.type) {
         case 11:
            ((NotifyingAdHolder)this.target).notifyOnClickAd();
            break;
         default:
            MediationApiLog.i("TMe", "GdtSplashLoader onADClicked");
            MediationBaseAdBridge gdtSplashLoader = (SplashLoaderState)this.target;
            // Each splash event map is built by AdBridgeUtils.putEvent and handed to mGMAd.apply;
            // when mGMAd is null the event is dropped and nothing else happens.
            if (gdtSplashLoader.mGMAd != null) {
               SparseArray<Object> map = new SparseArray<>();
               AdBridgeUtils.putEvent(1009, map, -99999987, -99999985, Void.class);
               gdtSplashLoader.mGMAd.apply(map);
            }
            break;
         case 13:
            SdkConfig.logDebug("onADClicked");
            ((NativeAdItem)this.target).onClicked();
      }
   }

   @Override
   public void onADDismissed() {
      // Ignores type: target must be SplashLoaderState, and the dismissal goes out as event 1011
      // under the same null check on mGMAd.
      MediationApiLog.i("TMe", "GdtSplashLoader onADDismissed");
      SplashLoaderState gdtSplashLoader2 = (SplashLoaderState)this.target;
      if (gdtSplashLoader2.mGMAd != null) {
         SparseArray<Object> map = new SparseArray<>();
         AdBridgeUtils.putEvent(1011, map, -99999987, -99999985, Void.class);
         gdtSplashLoader2.mGMAd.apply(map);
      }
   }

   @Override
   public void onADError(AdError adError) {
   }

   @Override
   public void onADExposed() {
      // Type 11 reports the show to a NotifyingAdHolder; every other type treats target as a
      // NativeAdItem and sends event 60009 through its bridge when one is set.
      switch(this.type) {
         case 11:
            ((NotifyingAdHolder)this.target).notifyOnShowAd();
            break;
         default:
            SdkConfig.logDebug("onADExposed");
            NativeAdItem nativeAd = (NativeAdItem)this.target;
            if (nativeAd.bridge != null) {
               SparseArray map = new SparseArray();
               AdBridgeUtils.putEvent(60009, map, -99999987, -99999985, Void.class);
               nativeAd.bridge.apply(map);
            }
      }
   }

   @Override
   public void onADExposure() {
      // Ignores type like onADDismissed and reports exposure as event 1008.
      MediationApiLog.i("TMe", "GdtSplashLoader onADExposure");
      SplashLoaderState gdtSplashLoader = (SplashLoaderState)this.target;
      if (gdtSplashLoader.mGMAd != null) {
         SparseArray<Object> map = new SparseArray<>();
         AdBridgeUtils.putEvent(1008, map, -99999987, -99999985, Void.class);
         gdtSplashLoader.mGMAd.apply(map);
      }
   }

   @Override
   public void onADLoaded(long expireTimestamp) {
      MediationApiLog.i("TMe", "GdtSplashLoader onADLoaded");
      // Milliseconds left before the ad expires, on the same elapsed-realtime clock: an expiry of
      // 50,000 with a clock of 48,500 leaves 1,500.
      long nowTime = expireTimestamp - SystemClock.elapsedRealtime();
      SplashLoaderState gdtSplashLoader = (SplashLoaderState)this.target;
      MediationAdLoaderBaseFunction loaderFunction = gdtSplashLoader.loaderFunction;
      // Success needs a loaded splashAd with more than one second left; with exactly 1,000 ms or
      // no ad, the loader gets failure code 80001 instead.
      if (gdtSplashLoader.splashAd != null && nowTime > 1000L) {
         if (loaderFunction.isClientBidding()) {
            // An eCPM of -1 is reported as a price of 0.0; any other value is passed on as a
            // double.
            double price = gdtSplashLoader.splashAd.getECPM() != -1 ? (double)gdtSplashLoader.splashAd.getECPM() : 0.0;
            gdtSplashLoader.setCpm(price);
            MediationApiLog.i("TMe", "GdtSplashLoader GDT_clientBidding splash 返回的 cpm价格：" + gdtSplashLoader.splashAd.getECPM());
         } else if (loaderFunction.isMultiBidding()) {
            // Multi-level bidding stores the eCPM level tag instead of a price; with neither
            // bidding mode, success is reported with nothing set.
            gdtSplashLoader.setLevelTag(gdtSplashLoader.splashAd.getECPMLevel());
            MediationApiLog.i("TMe", "GdtSplashLoader GDT_多阶底价 splash 返回的 价格标签：" + gdtSplashLoader.splashAd.getECPMLevel());
         }

         loaderFunction.notifyAdSuccess(gdtSplashLoader, gdtSplashLoader.mGMAd);
      } else {
         loaderFunction.notifyAdFailed(80001, "暂无广告");
      }
   }

   @Override
   public void onADPresent() {
   }

   @Override
   public void onADStatusChanged() {
   }

   @Override
   public void onADTick(long millisUntilFinished) {
      MediationApiLog.i("TMe", "GdtSplashLoader onADTick");
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
      // Works on the layout's insets and insetForeground fields and its onInsetsChanged method by
      // name through MemberAccess.
      ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout)this.target;
      Rect insets = (Rect)MemberAccess.get(scrimLayout, ScrimInsetsFrameLayout.class, "insets");
      if (insets == null) {
         // A missing Rect is created and stored back first, so the set call below writes into the
         // layout's own field and not a detached object.
         MemberAccess.set(scrimLayout, ScrimInsetsFrameLayout.class, "insets", insets = new Rect());
      }

      insets.set(compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(), compat.getSystemWindowInsetRight(), compat.getSystemWindowInsetBottom());
      MemberAccess.call(scrimLayout, ScrimInsetsFrameLayout.class, "onInsetsChanged", new Class[]{WindowInsetsCompat.class}, compat);
      // Drawing is skipped when there are no system window insets or no inset foreground to paint;
      // either way the layout is invalidated on the next animation frame.
      scrimLayout.setWillNotDraw(!compat.hasSystemWindowInsets() || MemberAccess.get(scrimLayout, ScrimInsetsFrameLayout.class, "insetForeground") == null);
      scrimLayout.postInvalidateOnAnimation();
      // Returns the insets with the system window part marked consumed, after this layout has
      // recorded them.
      return compat.consumeSystemWindowInsets();
   }

   @Override
   public void onNoAD(AdError adError) {
      SplashLoaderState gdtSplashLoader = (SplashLoaderState)this.target;
      MediationAdLoaderBaseFunction loaderFunction = gdtSplashLoader.loaderFunction;
      if (adError != null) {
         MediationApiLog.i("TMe", "GdtSplashLoader onNoAD err_code:" + adError.getErrorCode() + "  msg:" + adError.getErrorMsg());
         if (adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005) {
            SparseArray<Object> map = new SparseArray<>();
            AdBridgeUtils.putEvent(1017, map, -99999987, -99999985, Void.class);
            map.put(8014, adError.getErrorCode());
            map.put(8015, adError.getErrorMsg());
            if (gdtSplashLoader.mGMAd != null) {
               gdtSplashLoader.mGMAd.apply(map);
            }
            return;
         }

         loaderFunction.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
      } else {
         MediationApiLog.i("TMe", "GdtSplashLoader onNoAD ");
         loaderFunction.notifyAdFailed(80001, "暂无广告");
      }
   }

   @Override
   public void accumulateDuration(int seconds) {
      AdLoader2 loader = (AdLoader2)this.target;

      // Only positive seconds count; zero or negative input changes nothing and schedules nothing.
      if (seconds > 0) {
         if(loader.state == null) loader.initState();
         // The state value must be an AdRetryCounter; initState runs first whenever state is still
         // null.
         AdRetryCounter counter = (AdRetryCounter) loader.state.value;
         if (seconds > 0) {
            counter.total += (long)seconds;
         }

         if(loader.state == null) loader.initState();
         // Publishes the running total as text under the info key: a total of 120 plus 30 seconds
         // stores 150.
         AdLoader2.putValue(loader, "info", String.valueOf(((AdRetryCounter)loader.state.value).total));
         // Without a handler nothing is scheduled; otherwise a TaskRunnable of kind 29 holding
         // this router is posted to run after 660,000 ms, which is 11 minutes.
         if(AdLoader2.getHandler(loader) == null) return;
         AdLoader2.getHandler(loader).postDelayed(new TaskRunnable(29, this), 660000L);
      }
   }

   public void onCreateMap(Bundle savedInstanceState) {
      TransitMapView transitMap = (TransitMapView)this.target;
      MapView amapView = transitMap.mapView;
      TextView tvStatus = transitMap.statusText;
      View viewFallback = transitMap.fallbackView;
      // A null MapView shows the fallback view with the missing-key message and skips all map
      // setup.
      if (amapView == null) {
         viewFallback.setVisibility(View.VISIBLE);
         tvStatus.setText(R.string.map_key_missing);
      } else {
         // Creation, fetching the map and setupMap run in order; a RuntimeException from any of
         // them shows the fallback with the static-map message, and map may already be assigned by
         // then.
         try {
            amapView.onCreate(savedInstanceState);
            transitMap.map = transitMap.mapView.getMap();
            transitMap.setupMap();
            viewFallback.setVisibility(View.GONE);
            tvStatus.setText(R.string.map_amap_status);
         } catch (RuntimeException e) {
            viewFallback.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.map_static_status);
         }
      }

   }

   public void onDestroyMap() {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Overlays are cleared while the map still exists; the view is then destroyed and both
      // references nulled so later lifecycle calls skip the map.
      transitMap.clearOverlays();
      if (transitMap.mapView != null) {
         transitMap.mapView.onDestroy();
         transitMap.mapView = null;
         transitMap.map = null;
      }

      transitMap.setKeepScreenOn(false);
   }

   public void onPauseMap() {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Pausing and resuming also turn keep-screen-on off and on, and both skip the MapView once
      // onDestroyMap has nulled it.
      transitMap.setKeepScreenOn(false);
      if (transitMap.mapView != null) {
         transitMap.mapView.onPause();
      }

   }

   public void onResumeMap() {
      TransitMapView transitMap = (TransitMapView)this.target;
      transitMap.setKeepScreenOn(true);
      if (transitMap.mapView != null) {
         transitMap.mapView.onResume();
      }

   }

   @Override
   public void apply(Typeface typeface) {
      CollapsingTextHelper typefaceTarget = (CollapsingTextHelper)this.target;
      // Refreshes only when the new face differs from the one applied.
      typefaceTarget.setExpandedTypeface(typeface);
   }

   @Override
   public void onTimedValues(long timestamp, float[] values) {
      // Only a batch of exactly six values is forwarded; null, shorter or longer arrays are
      // dropped without a log.
      if (values != null && values.length == 6) {
         try {
            NaviController controller = ((SensorTracker)this.target).sensorCallback;
            if (controller != null) {
               float f = values[0];
               float f2 = values[1];
               float f3 = values[2];
               float f4 = values[3];
               float f5 = values[4];
               float f6 = values[5];
               // nanoseconds to milliseconds
               long millis = timestamp / 1000000L;
               // For example a timestamp of 2,500,000,000 becomes 2,500 ms; with no controller or
               // no navigation core the values are discarded.
               AMapNaviCoreManager coreManager = controller.naviCore;
               if (coreManager != null) {
                  // The six values go to setAcce3D in array order, between the fixed arguments 4
                  // and 40 and the millisecond time.
                  coreManager.setAcce3D(4, f, f2, f3, f4, f5, f6, 40, millis);
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger2.log("SensorProxy", "onAcce3DChange", e);
         }
      }

   }

   public List getItems(int key) {
      try {
         // The int key is boxed to Integer for the lookup; the entry's own observers list is
         // returned, so changes to it show in the registry, and null means no entry or any error.
         ObserverEntry entry = (ObserverEntry)((ConcurrentHashMap)this.target).get(key);
         return entry != null ? entry.observers : null;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public Object convert(Object value) throws IOException {
      // Delegates the body to the wrapped converter and wraps its result, so a null conversion
      // comes back as an empty Optional.
      ResponseBody body = (ResponseBody) value;
      Object converted = ((Converter)this.target).convert(body);
      return Optional.ofNullable(converted);
   }

   /**
    * Resumes the waiting coroutine with the call's error as a failed Result.
    */
   @Override
   public void onFailure(Call call, Throwable error) {
      ((Continuation)this.target).resumeWith(ResultKt.createFailure(error));
   }

   @Override
   public void onResponse(Call call, Response response) {
      Continuation resumable = (Continuation)this.target;
      // Success follows the raw HTTP status being 2xx; the body, which may be null, resumes the
      // coroutine, and any other status resumes it with an HttpException carrying the response.
      if (response.raw().isSuccessful()) {
         resumable.resumeWith(response.body());
      } else {
         Throwable error = new HttpException(response);
         resumable.resumeWith(ResultKt.createFailure(error));
      }
   }

   @Override
   public ViewGroup.LayoutParams createLayoutParams() {
      // Builds square layout params whose width and height are both the button's collapsed size.
      ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)this.target;
      int size = MemberAccess.callInt(button, ExtendedFloatingActionButton.class, "getCollapsedSize");
      return new ViewGroup.LayoutParams(size, size);
   }

   /**
    * Height and width both report the collapsed size, and start and end padding both report the
    * collapsed padding, each read by method name through MemberAccess.
    */
   @Override
   public int getHeight() {
      return MemberAccess.callInt(this.target, ExtendedFloatingActionButton.class, "getCollapsedSize");
   }

   @Override
   public int getPaddingEnd() {
      return MemberAccess.callInt(this.target, ExtendedFloatingActionButton.class, "getCollapsedPadding");
   }

   @Override
   public int getPaddingStart() {
      return MemberAccess.callInt(this.target, ExtendedFloatingActionButton.class, "getCollapsedPadding");
   }

   @Override
   public int getWidth() {
      return MemberAccess.callInt(this.target, ExtendedFloatingActionButton.class, "getCollapsedSize");
   }

   /**
    * Adds an observer to its key's list, creating an ObserverEntry when none exists; null
    * observers or a null map are ignored and any error is swallowed.
    */
   public void addObserver(Integer key, Object observer) {
      ConcurrentHashMap map = (ConcurrentHashMap)this.target;
      if (observer != null && map != null) {
         try {
            ObserverEntry entry = (ObserverEntry)map.get(key);
            if (entry == null) {
               entry = new ObserverEntry();
               map.putIfAbsent(key, entry);
            }

            List observers = entry.observers;
            // An observer already in the list is not added again, so each appears at most once per
            // key and removeObserver's single removal clears it.
            if (observers != null && !observers.contains(observer)) {
               observers.add(observer);
            }
         } catch (Throwable e) {
         }
      }

   }

   /**
    * Keeps one bound observer per key in entry.bound and mirrors it in the list: binding B where A
    * was bound removes A, stores B and adds B.
    */
   public void bindObserver(int key, Object observer) {
      ConcurrentHashMap map = (ConcurrentHashMap)this.target;
      if (map != null) {
         try {
            ObserverEntry entry = (ObserverEntry)map.get(key);
            if (entry == null) {
               entry = new ObserverEntry();
               map.putIfAbsent(key, entry);
            }

            // Binding the same object again does nothing; binding null removes the old bound
            // observer and empties the slot, since adding null is ignored.
            if (entry.bound != observer) {
               this.removeObserver(key, entry.bound);
               entry.bound = observer;
               this.addObserver(key, observer);
            }
         } catch (Throwable e) {
         }

      }
   }

   /**
    * Empties the key's observer list but leaves its entry and bound observer in the map; an
    * unknown key, or a null map whose failure is caught, does nothing.
    */
   public void clearObservers(Integer key) {
      ConcurrentHashMap map = (ConcurrentHashMap)this.target;

      try {
         if (map.containsKey(key)) {
            ObserverEntry entry = (ObserverEntry)map.get(key);
            if (entry != null) {
               List observers = entry.observers;
               if (observers != null) {
                  observers.clear();
               }
            }
         }
      } catch (Throwable e) {
      }

   }

   /**
    * Removes one occurrence of the observer from its key's list; a null observer, null map or
    * unknown key changes nothing, and errors are swallowed.
    */
   public void removeObserver(Integer key, Object observer) {
      ConcurrentHashMap map = (ConcurrentHashMap)this.target;
      if (observer != null && map != null) {
         try {
            if (map.containsKey(key)) {
               ObserverEntry entry = (ObserverEntry)map.get(key);
               if (entry != null) {
                  List observers = entry.observers;
                  if (observers != null && observers.contains(observer)) {
                     observers.remove(observer);
                  }
               }
            }
         } catch (Throwable e) {
         }
      }

   }

   private void handleAdError(AdError adError) {
   }

   private void handleAdFailure(AdError adError) {
   }

   private void clearState() {
   }

   private void resetState() {
   }

   /**
    * Keeps at most one full-screen ad request per router, with target holding its RequestToken; a
    * null context or unusable app id returns without touching the current request.
    */
   public void loadAd(Context context, String appId) {
      if (context != null) {
         // The application context is preferred, so the request does not hold the caller's own
         // context when one is available.
         Context applicationContext = context.getApplicationContext();
         if (applicationContext != null) {
            context = applicationContext;
         }

         String trimmedId;
         // Surrounding spaces are trimmed, so an id of two spaces, abc and a space becomes abc;
         // null, blank and YOUR_-prefixed ids all end as null.
         if (appId == null || (trimmedId = appId.trim()).isEmpty()) {
            trimmedId = null;
         }

         // placeholder ids are treated as missing
         if (trimmedId == null || trimmedId.startsWith("YOUR_")) {
            trimmedId = null;
         }

         if (trimmedId != null) {
            AdHandler oldHandler;
            GdtAdAdapter delegate;
            RequestToken token;
            // Reuse, replacement and installing the new token happen under one lock so concurrent
            // loadAd and release calls agree on the current request.
            synchronized (this) {
               long now = System.currentTimeMillis();
               RequestToken current = (RequestToken)this.target;
               // A different id, a released token or one at least 3,300,000 ms old is replaced:
               // with the same id, a token made 30 minutes ago returns early, one made 56 minutes
               // ago does not.
               if (current != null) {
                  // a live request for the same id is reused for up to 55 minutes
                  if (current.appId.equals(trimmedId) && !current.released
                        && now - ((RequestToken)this.target).createdAt < 3300000L) {
                     return;
                  }

                  // The old token is marked released and its handler kept so its ad can be torn
                  // down after the lock is dropped.
                  RequestToken previous = (RequestToken)this.target;
                  previous.released = true;
                  oldHandler = previous.handler;
                  this.target = null;
               } else {
                  oldHandler = null;
               }

               // Each request gets a fresh GdtAdAdapter wrapped in an AdHandler of kind 5, and its
               // token records the id and start time used by the reuse check.
               delegate = new GdtAdAdapter();
               AdHandler handler = new AdHandler(5, delegate);
               token = new RequestToken(handler, trimmedId, now);
               this.target = token;
            }

            // Teardown of the replaced ad runs outside the lock: its mediation manager is
            // destroyed if present, then the loader's ad view and listener are cleared; errors are
            // ignored.
            if (oldHandler != null) {
               try {
                  AdLoadCoordinator oldLoader = (AdLoadCoordinator)((GdtAdAdapter)oldHandler.delegate).target;
                  MediatedAd oldAd = (MediatedAd)oldLoader.adView;
                  if (oldAd != null && oldAd.getMediationManager() != null) {
                     ((MediatedAd)oldLoader.adView).getMediationManager().destroy();
                  }

                  oldLoader.adView = null;
                  oldLoader.listener = null;
               } catch (Throwable e) {
               }
            }

            // The load gets a LoaderCallback tied to this router and the new token; if starting
            // the load throws, release drops that same token.
            try {
               LoaderCallback callback = new LoaderCallback(this, token);
               ((AdLoadCoordinator)delegate.target).loadFullScreenAd(context, trimmedId, callback);
            } catch (Throwable e) {
               this.release(token);
            }
         }
      }
   }

   /**
    * Tears down the request only while the given token is still current; a token already replaced
    * by a newer loadAd leaves that newer request untouched.
    */
   public void release(RequestToken token) {
      AdHandler handler;
      synchronized (this) {
         // Compared by identity; marking released and clearing target happen under the lock, while
         // the ad teardown below runs after it.
         if ((RequestToken)this.target == token) {
            token.released = true;
            handler = token.handler;
            this.target = null;
         } else {
            handler = null;
         }
      }

      if (handler != null) {
         try {
            AdLoadCoordinator loader = (AdLoadCoordinator)((GdtAdAdapter)handler.delegate).target;
            MediatedAd ad = (MediatedAd)loader.adView;
            if (ad != null && ad.getMediationManager() != null) {
               ((MediatedAd)loader.adView).getMediationManager().destroy();
            }

            loader.adView = null;
            loader.listener = null;
         } catch (Throwable e) {
         }
      }

   }

   public void showPoint(Coordinate point) {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Labels always update from the point, even with no map; a point without a location keeps
      // the previous overlays and camera.
      transitMap.titleText.setText(point.name);
      transitMap.destinationText.setText("");
      transitMap.summaryText.setText(point.description);
      if (transitMap.map != null) {
         if (point.hasLocation()) {
            // Old overlays are cleared before one marker with hue 210 is placed and the camera
            // jumps to zoom 15 on it.
            transitMap.clearOverlays();
            LatLng position = transitMap.toLatLng(point);
            transitMap.startMarker = transitMap.map.addMarker(new MarkerOptions().position(position).title(point.name).icon(BitmapDescriptorFactory.defaultMarker(210.0F)));
            transitMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0F));
         }
      }
   }

   public void showPoints(ArrayList<Coordinate> points, Coordinate center) {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Clears the labels, then replaces the overlays with one marker per located point, titled by
      // name with the description as snippet; center is read whenever there are zero or several
      // located points.
      transitMap.titleText.setText("");
      transitMap.destinationText.setText("");
      transitMap.summaryText.setText("");
      if (transitMap.map != null) {
         transitMap.clearOverlays();
         ArrayList positions = new ArrayList();
         Iterator pointIterator = points.iterator();

         while (pointIterator.hasNext()) {
            Coordinate point = (Coordinate)pointIterator.next();
            if (point.hasLocation()) {
               LatLng position = transitMap.toLatLng(point);
               positions.add(position);
               Marker marker = transitMap.map.addMarker(new MarkerOptions().position(position).title(point.name).snippet(point.description).icon(BitmapDescriptorFactory.defaultMarker(210.0F)));
               // Markers the map returns as null are left out of the markers list.
               if (marker != null) {
                  transitMap.markers.add(marker);
               }
            }
         }

         if (!positions.isEmpty()) {
            // One located point gets zoom 16 on it; several are fitted in bounds that also take in
            // a located center, with 80 pixels of padding, so three points plus a center fit all
            // four.
            if (positions.size() == 1) {
               transitMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng)positions.get(0), 16.0F));
            } else {
               LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
               Iterator positionIterator = positions.iterator();

               while (positionIterator.hasNext()) {
                  LatLng position = (LatLng)positionIterator.next();
                  boundsBuilder.include(position);
               }

               if (center.hasLocation()) {
                  boundsBuilder.include(transitMap.toLatLng(center));
               }

               transitMap.map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 80));
            }
         } else if (center.hasLocation()) {
            // With no located points the camera falls back to a located center at zoom 15, and
            // otherwise stays where it was.
            transitMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(transitMap.toLatLng(center), 15.0F));
         }
      }

   }

   public void showRoute(Coordinate from, Coordinate to) {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Shows a straight line between two points: a hue 210 start marker, a hue 0 end marker and a
      // 12-pixel polyline, then zoom 12 on the end.
      transitMap.titleText.setText(from.name);
      transitMap.destinationText.setText(to.name);
      // The destination's description is the summary, or the route format filled with both names
      // when it is empty.
      transitMap.summaryText.setText(TextUtils.isEmpty(to.description) ? transitMap.getResources().getString(R.string.map_route_summary_format, from.name, to.name) : to.description);
      // Labels change even when either point lacks a location, but the map is only redrawn when
      // both have one.
      if (transitMap.map != null && from.hasLocation() && to.hasLocation()) {
         transitMap.clearOverlays();
         LatLng start = transitMap.toLatLng(from);
         LatLng end = transitMap.toLatLng(to);
         transitMap.startMarker = transitMap.map.addMarker(new MarkerOptions().position(start).title(from.name).icon(BitmapDescriptorFactory.defaultMarker(210.0F)));
         transitMap.endMarker = transitMap.map.addMarker(new MarkerOptions().position(end).title(to.name).icon(BitmapDescriptorFactory.defaultMarker(0.0F)));
         transitMap.routeLine = transitMap.map.addPolyline(new PolylineOptions().add(new LatLng[]{start, end}).width(12.0F).color(-15238913));
         transitMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 12.0F));
      }

   }

   public void showRoutes(List<Coordinate> stops) {
      TransitMapView transitMap = (TransitMapView)this.target;
      // Null or empty input changes nothing, not even the labels.
      if (stops != null && !stops.isEmpty()) {
         Coordinate first = (Coordinate)stops.get(0);
         // Labels come from the first stop and the stop picked by StringFormatter.fromEnd with 1,
         // whether or not those stops have locations.
         Coordinate last = (Coordinate)StringFormatter.fromEnd(stops, 1);
         transitMap.titleText.setText(first.name);
         transitMap.destinationText.setText(last.name);
         transitMap.summaryText.setText(TextUtils.isEmpty(last.description) ? transitMap.getResources().getString(R.string.map_route_summary_format, first.name, last.name) : last.description);
         if (transitMap.map != null) {
            ArrayList positions = new ArrayList();
            ArrayList locatedStops = new ArrayList();
            Iterator stopIterator = stops.iterator();

            // positions and locatedStops grow together, so the marker titles below come from the
            // same stops as the marker positions.
            while (stopIterator.hasNext()) {
               Coordinate stop = (Coordinate)stopIterator.next();
               if (stop.hasLocation()) {
                  positions.add(transitMap.toLatLng(stop));
                  locatedStops.add(stop);
               }
            }

            // When no stop has a location the old overlays stay; otherwise they are cleared before
            // the new markers and line are added.
            if (!positions.isEmpty()) {
               transitMap.clearOverlays();
               LatLng start = (LatLng)positions.get(0);
               LatLng end = (LatLng)StringFormatter.fromEnd(positions, 1);
               transitMap.startMarker = transitMap.map.addMarker(new MarkerOptions().position(start).title(((Coordinate)locatedStops.get(0)).name).icon(BitmapDescriptorFactory.defaultMarker(210.0F)));
               transitMap.endMarker = transitMap.map.addMarker(new MarkerOptions().position(end).title(((Coordinate)StringFormatter.fromEnd(locatedStops, 1)).name).icon(BitmapDescriptorFactory.defaultMarker(0.0F)));
               // The line uses only located positions in list order: with stops A, B and C where B
               // has no location, it runs from A straight to C.
               transitMap.routeLine = transitMap.map.addPolyline(new PolylineOptions().addAll((Iterable)positions).width(12.0F).color(-15238913));
               transitMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 12.0F));
            }
         }
      }

   }
}
