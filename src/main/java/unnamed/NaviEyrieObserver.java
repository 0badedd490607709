/*
 * Implements the navigation core's Eyrie observer callbacks. Resource and XML bytes are read from
 * eyrie asset paths, and textures come either from drawables in the com.amap.api.navi package or
 * from SVG files rasterized out of assets. Camera status from the core is applied to the map of
 * mapView, and visibility events are passed on to viewChangeListener. The context, mapView and
 * viewChangeListener fields have to be set before these callbacks arrive, because every method
 * reads them at call time. Animation queries always report that nothing is running.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;
import com.autonavi.ae.svg.SVG;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 高德 Eyrie 引导回调：加载资源和纹理，并把地图状态同步到导航地图上。
 */
public final class NaviEyrieObserver implements AMapNaviCoreEyrieObserver {
    /**
     * When this is null, refresh and map-status callbacks do nothing.
     */
    public com.amap.api.col._3nl.he mapView;
    public Context context;
    public AbstractNaviView.OnViewChangeListener viewChangeListener;
    /**
     * Starts false, so a first hide request is dropped rather than forwarded.
     */
    public boolean crossImageShown;

    /**
     * isInAnimation, removeAllAnimations and getAnimCount all report an idle state: false, nothing
     * removed, and a count of 0.
     */
    @Override
    public boolean isInAnimation() {
        return false;
    }

    @Override
    public void removeAllAnimations(boolean immediately) {
    }

    @Override
    public int getAnimCount() {
        return 0;
    }

    /**
     * The requested count is used directly as the render frame rate, and the call is skipped when
     * there is no view or no map.
     */
    @Override
    public void requireMapRefresh(int count) {
        // 按 Eyrie 的要求设置地图渲染帧率。
        AMap map = null;
        if (mapView != null) {
            map = mapView.getMap();
        }
        if (map != null) {
            map.setRenderFps(count);
        }
    }

    /**
     * The type argument is ignored. Three resource ids map to fixed zip assets, and every other id
     * is looked up in EyrieResourceNames.names and read from eyrie/<name>.dat.
     */
    @Override
    public ResourceWrapper loadResourceData(int type, int resourceId) {
        Context context = this.context;
        try {
            ResourceWrapper resourceWrapper = new ResourceWrapper();
            byte[] bytes = null;
            if (220001 == resourceId) {
                bytes = AssetLoader.readBytes(context, "eyrie/lottie_overspeed_pulse.zip");
            } else if (220002 == resourceId) {
                bytes = AssetLoader.readBytes(context, "eyrie/navi_speed_view.zip");
            } else if (220005 == resourceId) {
                bytes = AssetLoader.readBytes(context, "eyrie/lottie_traffic_light.zip");
            } else {
                String names = (String) EyrieResourceNames.names.get(resourceId);
                bytes = AssetLoader.readBytes(context, "eyrie" + File.separator + names + ".dat");
            }
            // The bytes are stored without a null check, so the wrapper carries whatever
            // AssetLoader returned.
            resourceWrapper.data = bytes;
            return resourceWrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ResourceWrapper loadAssetXmlData(String name) {
        Context context = this.context;
        try {
            ResourceWrapper resourceWrapper = new ResourceWrapper();
            resourceWrapper.data = AssetLoader.readBytes(context, "eyrie/cloudres" + File.separator + name + ".xml");
            return resourceWrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an unknown or empty name. A matching drawable becomes PNG bytes with a
     * density scale and type 0. With no drawable, an SVG at svg/<name>.svg becomes raw ARGB_8888
     * pixels with scale 1 and type 4.
     */
    @Override
    public TextureWrapper loadTextureData(int type, int resourceId) {
        Context context = this.context;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            String name = (String) EyrieResourceNames.names.get(resourceId);
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            int identifier = ViewInflater.getResources(context).getIdentifier(name, "drawable", "com.amap.api.navi");
            // getIdentifier returns 0 when no drawable with that name exists, and that sends
            // control to the SVG path.
            if (identifier <= 0) {
                // 没有 drawable 资源时，改从 assets 里的 SVG 渲染
                SVG svg = SVG.getFromAsset(context.getAssets(), "svg" + "/" + name + ".svg");
                Drawable fromSvg = null;
                Bitmap bitmap = null;
                if (svg != null) {
                    Picture picture = svg.renderToPicture(null);
                    fromSvg = new PictureDrawable(picture);
                    // The bitmap takes the picture's intrinsic size. A zero width or height makes
                    // createBitmap throw, and the outer catch then returns null.
                    bitmap = Bitmap.createBitmap(fromSvg.getIntrinsicWidth(), fromSvg.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    fromSvg.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    fromSvg.draw(canvas);
                }
                if (fromSvg != null && bitmap != null) {
                    // The buffer size is getByteCount, which is width × height × 4 for ARGB_8888,
                    // so a 24×24 icon gives 2304 bytes.
                    ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
                    bitmap.copyPixelsToBuffer(buffer);
                    byte[] array = buffer.array();
                    TextureWrapper textureWrapper = new TextureWrapper();
                    textureWrapper.width = bitmap.getWidth();
                    textureWrapper.height = bitmap.getHeight();
                    textureWrapper.data = array;
                    textureWrapper.scale = 1.0f;
                    textureWrapper.type = 4;
                    // The pixels now live in the buffer's backing array, so the bitmap is recycled
                    // right away.
                    bitmap.recycle();
                    // clear only resets the buffer position, so the returned array keeps its
                    // contents.
                    buffer.clear();
                    return textureWrapper;
                }
                return null;
            }
            TypedValue value = new TypedValue();
            // The TypedValue receives the density of the resource variant that was actually
            // opened, and the scale below is derived from it.
            inputStream = ViewInflater.getResources(context).openRawResource(identifier, value);
            Bitmap decoded = BitmapFactory.decodeStream(inputStream);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The PNG re-encode is lossless, and the quality value has no effect for PNG. A failed
            // decode returns null here and throws on compress, which ends in the catch block.
            decoded.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            int density = value.density;
            // TypedValue density 0 means the default density and becomes 160. 65535 means no
            // density and becomes 0, which leaves the scale at 1.
            if (density == 0) {
                density = 160;
            } else if (density == 65535) {
                density = 0;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int densityDpi = 0;
            if (metrics != null) {
                densityDpi = metrics.densityDpi;
            }
            float scale = 1.0f;
            if (densityDpi > 0 && density > 0) {
                // The scale is device dpi divided by resource dpi, so a 320 dpi drawable on a 480
                // dpi screen gives 1.5.
                scale = (float) densityDpi / density;
            }
            TextureWrapper pngTexture = new TextureWrapper();
            pngTexture.width = decoded.getWidth();
            pngTexture.height = decoded.getHeight();
            pngTexture.data = byteArray;
            pngTexture.scale = scale;
            pngTexture.type = 0;
            decoded.recycle();
            // Streams are closed by hand on the success path; a close failure is only printed and
            // the texture is still returned.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return pngTexture;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream == null) {
                return null;
            }
            try {
                byteArrayOutputStream.close();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void setMapStatus(CoreMapOperatorStatus status) {
        com.amap.api.col._3nl.he mapView = this.mapView;
        try {
            double mapCenterLon = status.mapCenterLon;
            // Updates are ignored when there is no view or when the show mode is 3.
            if (mapView == null || 3 == mapView.getMapShowMode()) {
                return;
            }
            AMap aMap = mapView.getMap();
            if (status.isMapProjectValid) {
                // The anchor is a fraction of the view size, so 0.5 and 0.7 on a 1080×1920 view
                // give the point (540, 1344).
                aMap.setPointToCenter((int) (status.screenAnchorX * mapView.getWidth()), (int) (mapView.getHeight() * status.screenAnchorY));
            }
            CameraPosition cameraPosition = aMap.getCameraPosition();
            CameraPosition.Builder builder = CameraPosition.builder();
            // Target, bearing and tilt each come from the status when its valid flag is set, and
            // otherwise keep the current camera value.
            if (status.isMapCenterValid) {
                builder.target(new LatLng(status.mapCenterLat, status.mapCenterLon));
            } else {
                builder.target(cameraPosition.target);
            }
            if (status.isMapAngleValid) {
                builder.bearing(status.mapAngle);
            } else {
                builder.bearing(cameraPosition.bearing);
            }
            if (status.isCameraDegreeValid) {
                builder.tilt(status.cameraDegree);
            } else {
                builder.tilt(cameraPosition.tilt);
            }
            float zoom = cameraPosition.zoom;
            AMapNaviViewOptions options = mapView.getViewOptions();
            // Zoom priority runs as follows: a locked zoom when auto-zoom is off and show mode is
            // 1, then the status level when it is valid, then the current zoom.
            if (options != null && !options.isAutoChangeZoom() && mapView.getMapShowMode() == 1) {
                zoom = mapView.getLockZoom();
            } else if (status.isMapLevelValid) {
                zoom = status.mapLevel;
            }
            builder.zoom(zoom);
            // A positive duration animates over that many milliseconds and reports to
            // CameraAnimationEndCallback, while zero or a negative value moves the camera
            // instantly.
            if (status.duration > 0) {
                mapView.k();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), status.duration, new CameraAnimationEndCallback(this));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void showOrHideCrossImage(boolean show) {
        try {
            // Only changes are forwarded. The stored state is updated even with no listener, so a
            // listener attached later is not told the current state.
            if (this.crossImageShown != show) {
                this.crossImageShown = show;
                AbstractNaviView.OnViewChangeListener listener = this.viewChangeListener;
                if (listener != null) {
                    listener.showOrHideCrossImage(show);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void speedViewShowOrHideIntervalSegment(boolean show, float intervalDistance) {
        try {
            // Interval-segment events are not deduplicated, so every call is forwarded when a
            // listener is present.
            AbstractNaviView.OnViewChangeListener listener = this.viewChangeListener;
            if (listener != null) {
                listener.speedViewShowOrHideIntervalSegment(show, intervalDistance);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void setEyrieViewChangeListener(AbstractNaviView.OnViewChangeListener listener) {
        // Replacing the listener redirects later events, and null stops forwarding.
        this.viewChangeListener = listener;
    }
}
