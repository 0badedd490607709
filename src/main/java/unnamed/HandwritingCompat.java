/*
 * Static wrappers around newer Android APIs: testing for and casting to the screen capture
 * callback type, marking an EditText as a handwriting delegate, and widening a search bar's
 * handwriting bounds sideways.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingCompat {
    public static boolean isScreenCaptureCallback(Object object) {
        return object instanceof Activity.ScreenCaptureCallback;
    }

    public static Activity.ScreenCaptureCallback asScreenCaptureCallback(Object object) {
        return (Activity.ScreenCaptureCallback) object;
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        // Top and bottom offsets stay zero.
        searchBar.setHandwritingBoundsOffsets(left, 0f, right, 0f);
    }
}
