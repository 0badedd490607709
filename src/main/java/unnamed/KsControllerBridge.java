/*
 * Answers the ad SDK's custom controller queries from the config held by the wrapped holder. Each
 * boolean permission check returns the config's flag unchanged, and each string getter returns the
 * config's value as it is. Only the list and location getters convert types. They turn the IMEI
 * list into an array, return the app list only when it is nonempty, and copy the mediation
 * location into a platform Location.
 */
package unnamed;

import android.location.Location;

import com.bytedance.msdk.adapter.ks.base.config.IMediationLocation;
import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public final class KsControllerBridge extends KsCustomController {
    /**
     * Every answer reads controllerHolder.config at call time instead of caching it.
     */
    public final ViewTask controllerHolder;

    public KsControllerBridge(ViewTask holder) {
        controllerHolder = holder;
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canReadInstalledPackages() {
        return controllerHolder.config.appList();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canReadLocation() {
        return controllerHolder.config.isCanUseLocation();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUseMacAddress() {
        return controllerHolder.config.isCanUseMacAddress();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUseNetworkState() {
        return controllerHolder.config.isCanUseWifiState();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUseOaid() {
        return controllerHolder.config.isCanUseOaid();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUsePhoneState() {
        return controllerHolder.config.isCanUsePhoneState();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public boolean canUseStoragePermission() {
        return controllerHolder.config.isCanUseWriteExternal();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getAndroidId() {
        return controllerHolder.config.getAndroidId();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getImei() {
        return controllerHolder.config.getDevImei();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String[] getImeis() {
        // A null or empty list becomes null rather than an empty array. Otherwise entries are
        // copied in list order, so a two-entry list gives a two-element array.
        List<String> devImeis = controllerHolder.config.getDevImeis();
        if (devImeis == null || devImeis.isEmpty()) {
            return null;
        }
        int size = devImeis.size();
        String[] imeis = new String[size];
        for (int index = 0; index < size; index++) {
            imeis[index] = devImeis.get(index);
        }
        return imeis;
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public List getInstalledPackages() {
        List<String> appList = controllerHolder.config.getAppList();
        // Null and empty lists both return null, so this method never hands back an empty list.
        if (appList == null || appList.isEmpty()) {
            return null;
        }
        return appList;
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public Location getLocation() {
        IMediationLocation location = controllerHolder.config.getLocation();
        if (location != null) {
            // Only latitude and longitude are carried over; all other Location fields keep their
            // defaults.
            Location location2 = new Location("");
            location2.setLatitude(location.getLatitude());
            location2.setLongitude(location.getLongitude());
            return location2;
        }
        return null;
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getMacAddress() {
        return controllerHolder.config.getMacAddress();
    }

    @Override // com.kwad.sdk.api.KsCustomController
    public String getOaid() {
        return controllerHolder.config.getDevOaid();
    }
}
