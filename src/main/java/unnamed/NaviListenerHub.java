/*
 * Dispatches navigation events to registered listeners on the Android main thread. Each event's
 * `msg.what` picks a case, `msg.obj` (and sometimes `arg1` or the message `Bundle`) carries the
 * payload, and the case calls the matching callback on every entry of `naviListeners`, and for
 * some events on `parallelRoadListeners` or `aimlessModeListeners` as well. One shared instance
 * comes from `getInstance`. Each listener call has its own catch, so one listener throwing does
 * not stop the others. Anything thrown outside those catches ends the current message and is
 * logged. `gpsSignalStrength` is the only state kept between messages.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.navi.AMapNaviDriveListener;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviTravelListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.pos.LocParallelRoads;

import java.util.ArrayList;

public final class NaviListenerHub extends Handler {
	
	/**
	 * Lazily created shared instance. `volatile` makes a fully built handler visible to threads
	 * that read it after `getInstance` has set it.
	 */
	public static volatile NaviListenerHub instance;
	
	/**
	 * Last GPS signal level received through message 36. It holds 1 until the first such message
	 * arrives, and listeners are notified with it during the same dispatch.
	 */
	public int gpsSignalStrength = 1;
	
	/**
	 * Main listener list. Entries are cast to `AMapNaviListener` on every read, so any other type
	 * stored here fails in the outer catch and cuts that dispatch short.
	 */
	public final ArrayList naviListeners = new ArrayList();
	/**
	 * Read only for message 6, which hands these listeners the full parallel-road status object,
	 * not just its flag.
	 */
	public final ArrayList parallelRoadListeners = new ArrayList();
	/**
	 * Read for messages 18, 19, 20 and 64. For 18 to 20 these listeners run after every
	 * `naviListeners` entry has been called.
	 */
	public final ArrayList aimlessModeListeners = new ArrayList();
	/**
	 * Read only by message 65, which fetches each entry and does nothing with it.
	 */
	public final ArrayList pendingCallbacks = new ArrayList();
	public final ArrayList otherListeners = new ArrayList();

	public NaviListenerHub() {
		// Binding to the main looper makes `handleMessage` run on the main thread whichever thread
		// sends the message. Listeners can therefore touch UI, and the lists are only walked from
		// that thread here.
		super(Looper.getMainLooper());
	}

	/**
	 * The whole method is synchronized, so two threads calling it at once cannot create two
	 * handlers.
	 */
	public static synchronized NaviListenerHub getInstance() {
		if (instance == null) {
			instance = new NaviListenerHub();
		}
		return instance;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Outer guard: a payload of the wrong type (`ClassCastException`), a null unboxed to
		// `int`, or a failing list read lands in the catch at the end. The rest of that message's
		// listeners are then skipped.
		try {
			final Object data = msg.obj;
			final int what = msg.what;
			int boxLevel;
			AMapNaviParallelRoadStatus status;
			int s;
			int i;
			switch (what) {
				case 1:
					final NaviInfo naviInfo = (NaviInfo) data;
					// Every fan-out loop captures the list size once before iterating. A listener
					// added during a dispatch is not called until the next message. If the list
					// shrinks mid-loop, `get` throws outside the per-listener try and ends the
					// dispatch.
					s = this.naviListeners.size();
					boxLevel = 0;
					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						// Per-listener guard: a throwing callback is printed and the loop moves on
						// to the next listener.
						try {
							listener.onNaviInfoUpdate(naviInfo);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 2:
					final AMapNaviCross cross = (AMapNaviCross) data;
					s = this.naviListeners.size();
					boxLevel = 0;
					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);

						try {
							listener.showCross(cross);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 3:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.hideCross();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 4:
					// The payload is a `Triple` of (byte array, byte array, lane info array). The
					// listener call reorders them so the lane infos come first.
					final Triple triple1 = (Triple) data;
					byte[] bytes1 = (byte[]) triple1.first;
					byte[] bytes2 = (byte[]) triple1.second;
					AMapLaneInfo[] laneInfos = (AMapLaneInfo[]) triple1.third;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.showLaneInfo(laneInfos, bytes1, bytes2);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 5:
					s = this.naviListeners.size();
					boxLevel = 0;
					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.hideLaneInfo();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 6:
					final LocParallelRoads roads = (LocParallelRoads) data;
					// The status object gets status 0, the parallel flag `nFlag` and the elevated
					// flag `hwFlag`. Plain navi listeners receive only the `nFlag` integer, while
					// `ParallelRoadListener`s receive the whole object, and the plain ones are
					// called first.
					status = new AMapNaviParallelRoadStatus();
					status.setStatus(0);
					status.setmParallelRoadStatusFlag(roads.nFlag);
					status.setmElevatedRoadStatusFlag(roads.hwFlag);
					final int bStatus = roads.nFlag;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.notifyParallelRoad(bStatus);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					s = this.parallelRoadListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						ParallelRoadListener listener = (ParallelRoadListener) this.parallelRoadListeners.get(boxLevel);
						try {
							listener.notifyParallelRoad(status);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 8:
					final AMapServiceAreaInfo[] amapServiceAreaInfos = (AMapServiceAreaInfo[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;
					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onServiceAreaUpdate(amapServiceAreaInfos);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 9:
					// Unboxing the payload: a value of 2 ends emulated navigation, 1 reports
					// arrival, and any other value reaches no listener.
					final int naviType = (Integer) data;
					if (naviType == 2) {
						s = this.naviListeners.size();
						boxLevel = 0;
						for (i = s; boxLevel < i; ++boxLevel) {
							AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
							try {
								listener.onEndEmulatorNavi();
							} catch (Throwable t) {
								t.printStackTrace();
							}
						}
					} else if (naviType == 1) {
						s = this.naviListeners.size();
						boxLevel = 0;
						for (i = s; boxLevel < i; ++boxLevel) {
							AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
							try {
								listener.onArriveDestination();

							} catch (Throwable t) {
								t.printStackTrace();
							}
						}
					}
					break;
				case 10:
					// Way-point index unboxed from the payload. A null payload throws here before
					// any listener is called.
					final int wayID = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onArrivedWayPoint(wayID);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 11:
					final AMapNaviCameraInfo[] amapCameraInfos = (AMapNaviCameraInfo[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.updateCameraInfo(amapCameraInfos);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 17:
					final String navigationText = (String) data;
					// The icon type travels in `arg1` while the text is the `obj` payload.
					final int naviIconType = msg.arg1;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i = s; boxLevel < i; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// In this mode only the extended listeners receive the text
							if (NaviTextSettings.extendedTextEnabled && !NaviTextSettings.standardTextEnabled) {
								// In this mode a listener that is not an `ExtendedNaviListener`
								// gets nothing at all for this message.
								if (listener instanceof ExtendedNaviListener) {
									((ExtendedNaviListener) listener).onGetNavigationText(naviIconType, navigationText);
								}
							} else {
								// In every other setting both overloads are called in turn. A
								// listener that implements both sees the same text twice, first
								// without and then with the icon type.
								listener.onGetNavigationText(navigationText);
								listener.onGetNavigationText(naviIconType, navigationText);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 18:
					final AMapNaviTrafficFacilityInfo[] amapTrafficFacilityInfos = (AMapNaviTrafficFacilityInfo[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					int i2;
					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// The array overload is called even when the array is null or empty.
							// The single-item overload follows with element 0 only when the array
							// has at least one entry; for example, a 3-element array gives one
							// array call plus one call with the first element.
							listener.OnUpdateTrafficFacility(amapTrafficFacilityInfos);
							if (amapTrafficFacilityInfos != null && amapTrafficFacilityInfos.length > 0) {
								listener.OnUpdateTrafficFacility(amapTrafficFacilityInfos[0]);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}

					s = this.aimlessModeListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AimlessModeListener listener = (AimlessModeListener) this.aimlessModeListeners.get(boxLevel);

						try {
							// Aimless-mode listeners get the same facility array, including a null
							// one.
							listener.onUpdateTrafficFacility(amapTrafficFacilityInfos);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 19:
					final AimLessModeStat aimLessModeStat = (AimLessModeStat) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Statistics go to both lists. The same object instance is shared by
							// every listener, so a listener that changes it affects those called
							// later.
							listener.updateAimlessModeStatistics(aimLessModeStat);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					s = this.aimlessModeListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AimlessModeListener listener = (AimlessModeListener) this.aimlessModeListeners.get(boxLevel);

						try {
							listener.updateAimlessModeStatistics(aimLessModeStat);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 20:
					final AimLessModeCongestionInfo aimLessModeCongestionInfo = (AimLessModeCongestionInfo) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// As with message 19, the congestion object is passed unchanged to
							// every navi listener and then to every aimless-mode listener.
							listener.updateAimlessModeCongestionInfo(aimLessModeCongestionInfo);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					s = this.aimlessModeListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AimlessModeListener listener = (AimlessModeListener) this.aimlessModeListeners.get(boxLevel);

						try {
							listener.updateAimlessModeCongestionInfo(aimLessModeCongestionInfo);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 22:
					final AMapNaviLocation amapNaviLocation = (AMapNaviLocation) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onLocationChange(amapNaviLocation);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 23:
					final int ringType = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onPlayRing(ringType);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 24:
					final AMapModelCross amapModelCross = (AMapModelCross) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.showModeCross(amapModelCross);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 25:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.hideModeCross();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 26:
					final int startNaviType = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Start type unboxed once before the loop, so a null payload stops the
							// dispatch before any listener runs.
							listener.onStartNavi(startNaviType);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 27:
					final InnerNaviInfo innerNaviInfo2 = (InnerNaviInfo) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Only `MyNaviListener` implementations receive inner navi info, and
							// other listeners are skipped silently. Messages 36, 38, 42, 43, 47,
							// 50, 60 and 61 apply the same filter.
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onInnerNaviInfoUpdate(innerNaviInfo2);
							}
						} catch (Throwable t) {
							t.printStackTrace();

						}
					}
					break;
				case 28:
					final int[] ids = (int[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// The route id array is passed as is, and each listener gets the same
							// array instance.
							listener.onCalculateRouteSuccess(ids);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 29:
					final int errorDetail = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// This is the integer error overload; message 41 uses the
							// result-object overload of the same callback.
							listener.onCalculateRouteFailure(errorDetail);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 30:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onReCalculateRouteForYaw();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 31:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onReCalculateRouteForTrafficJam();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 32:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onInitNaviSuccess();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 34:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onInitNaviFailure();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 35:
					final boolean gpsOpen = (Boolean) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onGpsOpenStatus(gpsOpen);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 36:
					// Stored before the loop so every listener in this dispatch, and later readers
					// of the field, see the new level.
					this.gpsSignalStrength = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onUpdateGpsSignalStrength(this.gpsSignalStrength);
							}

							// Weak means any level other than the library's `STRONG` value. Every
							// level except exactly that one raises the flag.
							listener.onGpsSignalWeak(this.gpsSignalStrength != com.amap.api.navi.enums.GpsSignalLevel.STRONG.getValue());
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 37:
					final Triple triple2 = (Triple) data;
					final AMapNaviCameraInfo camera1 = (AMapNaviCameraInfo) triple2.first;
					final AMapNaviCameraInfo camera2 = (AMapNaviCameraInfo) triple2.second;
					// Parsing `toString` accepts either an `Integer` or a numeric `String` as the
					// third element. A non-numeric value throws before any listener is called and
					// ends in the outer catch.
					final int cameraStatus = Integer.parseInt(triple2.third.toString());

					s = this.naviListeners.size();
					boxLevel = 0;


					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.updateIntervalCameraInfo(camera1, camera2, cameraStatus);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 38:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onStopNavi();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 39:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Single-lane variant of message 4. The cast sits inside the
							// per-listener try, so a wrong payload type is printed once per
							// listener instead of ending the dispatch.
							listener.showLaneInfo((AMapLaneInfo) data);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 40:
					final AMapCalcRouteResult result = (AMapCalcRouteResult) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Result-object form of route success; message 28 is the id-array
							// form.
							listener.onCalculateRouteSuccess(result);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 41:
					final AMapCalcRouteResult result2 = (AMapCalcRouteResult) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onCalculateRouteFailure(result2);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 42:
					final NaviCongestionInfo naviCongestionInfo = (NaviCongestionInfo) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onUpdateTmcStatus(naviCongestionInfo);
							}
						} catch (Throwable t) {
							t.printStackTrace();

						}
					}
					break;
				case 43:
					final int pathID3 = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onSelectRouteId(pathID3);
							}
						} catch (Throwable t) {
							t.printStackTrace();

						}
					}
					break;
				case 44:
					final AMapNaviRouteNotifyData amapNaviRouteNotifyData = (AMapNaviRouteNotifyData) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onNaviRouteNotify(amapNaviRouteNotifyData);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 47:
					NaviPath[] backupPaths = (NaviPath[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).updateBackupPath(backupPaths);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 50:
					final Bundle bundle = (Bundle) data;
					// Missing keys fall back to 0 for the path ids and saved time and to an empty
					// road name. A bundle lacking every key still produces a call with those
					// defaults.
					final long newPath = bundle.getLong("newPathID", 0L);
					final long oldPath = bundle.getLong("oldPathID", 0L);
					final int savedTime = bundle.getInt("saveTime", 0);
					final String roadName = bundle.getString("roadName", "");
					s = this.naviListeners.size();
					boxLevel = 0;
					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onSuggestChangePath(newPath, oldPath, savedTime, roadName);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 51:
					// The payload is the callback itself, and a null payload makes this message a
					// no-op.
					RouteResultCallback holder = (RouteResultCallback) data;
					if (holder != null) {
						ArrayList resultList = null;
						// Result code 1000 is the only code for which the parcelable list under
						// "result" is read. Any other code passes a null list together with the
						// code. `onResult` has no guard of its own, so its exceptions go to the
						// outer catch.
						if (msg.arg1 == 1000) {
							resultList = msg.getData().getParcelableArrayList("result");
						}
						((RouteResultCallback) holder).onResult(resultList, msg.arg1);
					}
					break;
				case 52:
					int eventType = msg.arg1;
					// Only event types 600 and 602 are forwarded, each with the raw payload; every
					// other `arg1` value is dropped.
					if (eventType == 600) {
						NaviEventLog.handleEvent(eventType, data);
					} else if (eventType == 602) {
						NaviEventLog.handleEvent(eventType, data);
					}
					break;
				case 60:
					InnerNaviInfo[] innerNaviInfos = (InnerNaviInfo[]) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onInnerNaviInfoUpdate(innerNaviInfos);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 61:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof MyNaviListener) {
								((MyNaviListener) listener).onUpdateNaviPath();
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 63:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							listener.onTrafficStatusUpdate();
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 64:
					AMapNaviTrafficFacilityInfo[] facilityInfos = (AMapNaviTrafficFacilityInfo[]) data;
					// This event goes only to aimless-mode listeners; `naviListeners` never see
					// it.
					s = this.aimlessModeListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AimlessModeListener listener = (AimlessModeListener) this.aimlessModeListeners.get(boxLevel);
						try {
							listener.onUpdateAimlessModeElecCameraInfo(facilityInfos);
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 65:
					s = this.pendingCallbacks.size();
					boxLevel = 0;

					// Only reads each pending entry; nothing is invoked on them
					for (i2 = s; boxLevel < i2; ++boxLevel) {
						Object obj = this.pendingCallbacks.get(boxLevel);
					}
					break;
				case 66:
					final int travelWayPointIndex = (Integer) data;
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Travel way-point arrival reaches only listeners that also implement
							// `AMapNaviTravelListener`.
							if (listener instanceof AMapNaviTravelListener) {
								((AMapNaviTravelListener) listener).onArrivedTravelWayPoint(travelWayPointIndex);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 67:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							// Drive events go only to `AMapNaviDriveListener` implementations. The
							// payload cast happens per listener inside the try, as it does for
							// messages 68 and 69.
							if (listener instanceof AMapNaviDriveListener) {
								((AMapNaviDriveListener) listener).onUpdateDriveEvent((AMapNaviDriveEvent) data);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 68:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof AMapNaviDriveListener) {
								((AMapNaviDriveListener) listener).onUpdateDriveComfort((AMapNaviDriveComfort) data);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				case 69:
					s = this.naviListeners.size();
					boxLevel = 0;

					for (i2 = s; boxLevel < i2; ++boxLevel) {
						AMapNaviListener listener = (AMapNaviListener) this.naviListeners.get(boxLevel);
						try {
							if (listener instanceof AMapNaviDriveListener) {
								((AMapNaviDriveListener) listener).onUpdateNaviSpeedLimitSection((Integer) data);
							}
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
					break;
				// Codes with no case, such as 7 or 12, are ignored without logging.
				default:
			}
		} catch (Throwable t) {
			t.printStackTrace();
			// Besides the printed stack trace, the failure is recorded under a fixed tag and
			// method name, so these logs can be traced back to this dispatcher.
			ErrorLogger2.logError("MessageDispatcher", "handleMessage()", t);
		}

	}
}
