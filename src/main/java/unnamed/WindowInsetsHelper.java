/*
 * Static pass-throughs that forward to WindowInsets.Builder setters and switch the light
 * appearance of the status and navigation bars on a WindowInsetsController.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
        public static void setBuilderInsetsIgnoringVisibility(WindowInsets.Builder builder, int types, Insets insets) {
            builder.setInsetsIgnoringVisibility(types, insets);
        }

        public static void setBuilderVisible(WindowInsets.Builder builder, int types, boolean visible) {
            builder.setVisible(types, visible);
        }

        public static void setBuilderInsets(WindowInsets.Builder builder, int types, Insets insets) {
            builder.setInsets(types, insets);
        }

  /**
   * The second argument is the mask: only the light status bar flag changes, and any other
   * appearance flags keep their values.
   */
  public static void setLightStatusBars(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  /**
   * Passing 0 under the same mask clears only that flag.
   */
  public static void clearLightStatusBars(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
      0,
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  /**
   * Uses the same mask pattern for the navigation bar's light appearance.
   */
  public static void setLightNavigationBars(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
      WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
      WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  public static void clearLightNavigationBars(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
      0,
      WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
