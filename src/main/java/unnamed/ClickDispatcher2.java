/*
 * Routes a view click to one of sixteen actions chosen by switchFragment, casting the shared rg
 * object to the type that case expects. Most cases finish an activity or call its convert,
 * calculate or loadData step. Others clear a search field, toggle password masking, start or stop
 * decibel sampling, toggle a fading view or ask to confirm clearing search history. The caller
 * must pair the int with an object of the matching type: a mismatched rg throws ClassCastException
 * only when the view is clicked, and any value outside 0 to 14 falls to the TransitDiagramActivity
 * finish.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.njxh.gjdt.R;
import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.ui.nearby.NearbyPlaceDetailActivity;
import com.fenrizo.project.ui.nearby.NearbyRankingActivity;
import com.fenrizo.project.ui.route.BusInfoActivity;
import com.fenrizo.project.ui.route.TransitDiagramActivity;
import com.fenrizo.project.ui.search.NearbyStationsActivity;
import com.fenrizo.project.ui.tools.AreaConvertActivity;
import com.fenrizo.project.ui.tools.BmiActivity;
import com.fenrizo.project.ui.tools.DecibelActivity;
import com.fenrizo.project.ui.tools.SpeedConvertActivity;

import java.util.ArrayList;

public final class ClickDispatcher2 implements View.OnClickListener{
    public final int switchFragment;
    public final Object rg;
    public ClickDispatcher2(int switchFragment, Object rg) {
        this.switchFragment = switchFragment;
        this.rg = rg;
    }

    @Override
    public final void onClick(View view) {
        Object rg;
        switch (switchFragment) {
            case 0:
                rg = this.rg;
                ((AgreementActivity) rg).finish();
                break;
            case 1:
                rg = this.rg;
                ((AreaConvertActivity) rg).convert();
                break;
            case 2:
                rg = this.rg;
                ((BaseActivity) rg).finish();
                break;
            case 3:
                rg = this.rg;
                ((BmiActivity) rg).calculate();
                break;
            case 4:
                rg = this.rg;
                ((BusInfoActivity) rg).loadData();
                break;
            case 5:
                rg = this.rg;
                ((BusInfoActivity) ((BusInfoHolder) rg).adapter.owner.target).loadData();
                break;
            case 6: {
                rg = this.rg;
                SearchInputController controller = (SearchInputController) rg;
                EditText editText = controller.editText;
                // With no edit text attached nothing happens, not even an icon refresh; an
                // attached field is emptied in place, and its icon state is refreshed even when
                // getText returned null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.refreshIconState();
                }
                break;
            }
            case 7: {
                rg = this.rg;
                DecibelActivity activity = (DecibelActivity) rg;
                // The button works as a start/stop toggle keyed on activity.running. Stopping
                // halts the sampler if there is one, clears the flag and relabels the button.
                // Starting goes through a record-audio permission request instead of sampling
                // directly.
                if (activity.running) {
                    SoundSampler meter = activity.soundSampler;
                    if (meter != null) {
                        meter.stop();
                    }
                    activity.running = false;
                    activity.controlButton.setText(R.string.tool_decibel_start);
                } else {
                    PermissionRequest request = new PermissionRequest(activity);
                    // The permission object is looked up in the shared registry and, on first use,
                    // created and cached there, so later clicks reuse the same instance.
                    IPermission permission = PermissionRegistry.find("android.permission.RECORD_AUDIO");
                    if (permission == null) {
                        permission = new StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23);
                        PermissionRegistry.cache.put("android.permission.RECORD_AUDIO", permission);
                    }
                    // Move the permission to the end of the request list
                    ArrayList permissions = (ArrayList) request.permissions;
                    // Removing before adding keeps the list free of a duplicate entry when the
                    // same cached instance is already present.
                    permissions.remove(permission);
                    permissions.add(permission);
                    request.interceptor = new LocationPermissionInterceptor();
                    // The outcome is handed to UiCallback with code 5 on the activity; running is
                    // left unchanged here.
                    request.request(new UiCallback(5, activity));
                }
                break;
            }
            case 8:
                rg = this.rg;
                ((FadingView) rg).toggle();
                break;
            case 9: {
                rg = this.rg;
                Fragment fragment = (PlaceSearchFragment) rg;
                // Only asks for confirmation; the history is not cleared here, and the confirm
                // step is passed to UiCallback with code 10 on the fragment.
                DialogUtils.showConfirmDialog(fragment.requireActivity(), fragment.getString(R.string.search_clear_history_title),
                        fragment.getString(R.string.search_clear_history_message),
                        fragment.getString(R.string.search_clear_history_cancel),
                        fragment.getString(R.string.search_clear_history_confirm), null, new UiCallback(10, fragment));
                break;
            }
            case 10:
                rg = this.rg;
                ((NearbyPlaceDetailActivity) rg).finish();
                break;
            case 11:
                rg = this.rg;
                ((NearbyRankingActivity) rg).finish();
                break;
            case 12:
                rg = this.rg;
                ((NearbyStationsActivity) rg).finish();
                break;
            case 13: {
                rg = this.rg;
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) rg;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // is set again afterwards, so the cursor stays where it was after the toggle;
                    // a negative value means no selection and is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // The text counts as masked when its current method is a
                    // PasswordTransformationMethod; masked text is revealed by setting null, and
                    // anything else gets masking applied.
                    boolean masked = delegate.editText != null
                            && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView target = delegate.editText;
                    if (masked) {
                        target.setTransformationMethod(null);
                    } else {
                        target.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                break;
            }
            case 14:
                rg = this.rg;
                ((SpeedConvertActivity) rg).convert();
                break;
            default:
                rg = this.rg;
                ((TransitDiagramActivity) rg).finish();
                break;
        }
    }
}
