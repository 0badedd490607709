/*
 * Single click handler for CommonPlacesActivity whose mode picks the action; the two edit-mode
 * toggles and the add action each end with refreshPlaces so the list is redrawn from the
 * activity's current state, and deletion is offered only through a confirm dialog.
 */
package unnamed;

import android.view.View;

import com.njxh.gjdt.R;
import com.fenrizo.project.ui.navigation.CommonPlacesActivity;

/**
 * {@link CommonPlacesActivity} 中 UI 控件点击监听器。
 * <p>
 * 通过 mode 区分不同目的的点击行为：
 *   - mode 0: 关闭页面
 *   - mode 1: 进入编辑模式
 *   - mode 2: 新增常用地点
 *   - mode 3: 退出编辑模式
 *   - 默认: 有选中项时弹出删除确认对话框
 */
public final class CommonPlacesClickListener implements View.OnClickListener
{
    public final int mode;
    public final CommonPlacesActivity activity;

    public CommonPlacesClickListener(CommonPlacesActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int mode = this.mode;
        CommonPlacesActivity host = this.activity;
        switch (mode)
        {
            case 0:
                PlaceKind[] currentList = CommonPlacesActivity.defaultPlaces;
                host.finish();
                break;
            case 1:
                // Edit mode starts with an empty selection: both selection sets are cleared before
                // the redraw.
                host.editMode = true;
                host.selectedSlots.clear();
                host.selectedIds.clear();
                host.refreshPlaces();
                break;
            case 2:
                PlaceRepository store = host.placeStore;
                // The new entry gets a fresh id from the store and null as its place data.
                String id = store.newCommonId();
                PlaceRecord record = new PlaceRecord(id, null);
                // The record is added in memory first, then the head is refreshed and the list
                // saved, so the saved list already holds the new entry.
                store.commonPlaces.add(record);
                store.refreshCommonHead();
                store.saveCommonPlaces();
                host.refreshPlaces();
                break;
            case 3:
                PlaceKind[] oldList = CommonPlacesActivity.defaultPlaces;
                // Leaving edit mode also drops any selection, so a later delete click finds
                // nothing selected and does nothing.
                host.editMode = false;
                host.selectedSlots.clear();
                host.selectedIds.clear();
                host.refreshPlaces();
                break;
            default:
                // With both selection sets empty the click is ignored; otherwise the dialog's
                // confirm action is handled by UiCallback(2, host).
                if (!host.selectedSlots.isEmpty() || !host.selectedIds.isEmpty())
                {
                    String title = host.getString(R.string.common_places_delete_prompt_title);
                    String message = host.getString(R.string.common_places_delete_prompt_message);
                    String cancel = host.getString(R.string.common_places_delete_cancel);
                    String confirm = host.getString(R.string.common_places_delete_confirm);
                    UiCallback callback = new UiCallback(2, host);
                    DialogUtils.showConfirmDialog(host, title, message, cancel, confirm, null, callback);
                }
                break;
        }
    }
}
