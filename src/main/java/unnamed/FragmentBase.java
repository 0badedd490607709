/*
 * Fragment base whose final lifecycle callbacks call the platform's super method first and then
 * forward to the object from getDelegate(), passing only the request code for activity and
 * permission results. dismiss removes the fragment itself and does nothing when it has no fragment
 * manager.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

public abstract class FragmentBase extends Fragment implements FragmentLifecycle {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDelegate().onActivityResult(requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        getDelegate().onRequestPermissionsResult(requestCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    public final void dismiss() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Allowing state loss keeps the removal from throwing after onSaveInstanceState.
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();

    }

}
