package unnamed;

import android.util.Log;

import com.amap.api.navi.INaviInfoCallback;

/**
 * 按 code 区分用途的回调。4：步行导航页的事件回调，记录导航开始、到达与退出
 */
public final class CallbackWithCode implements INaviInfoCallback {
    public final int code;

    public CallbackWithCode(int code) {
        this.code = code;
    }

    @Override
    public void onStartNavi(int type) {
        Log.i("WalkNavigation", "start navi type=" + type);
    }

    @Override
    public void onArriveDestination(boolean isEmulator) {
        Log.i("WalkNavigation", "arrive destination emulator=" + isEmulator);
    }

    @Override
    public void onExitPage(int pageType) {
        Log.i("WalkNavigation", "exit page type=" + pageType);
    }
}
