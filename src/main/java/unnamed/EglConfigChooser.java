package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an EGL configuration for a display.
 */
public interface EglConfigChooser {
  /**
   * Choose a configuration for the given display.
   *
   * @param egl the EGL10 instance.
   * @param display the current display.
   * @return the chosen configuration.
   */
  public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
