package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an EGL configuration for a display: an RGB config whose depth size, stencil size and
 * sample count are at least firstAttribute, secondAttribute and thirdAttribute.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
  /** Scratch array for eglGetConfigAttrib. */
  public int[] attributeValue;
  public int firstAttribute;
  public int secondAttribute;
  public int thirdAttribute;

  /**
   * Choose a configuration for the given display.
   *
   * @param egl the EGL10 instance.
   * @param display the current display.
   * @return the chosen configuration.
   */
  @Override
  public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
    int[] spec = {
        EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5,
        EGL10.EGL_DEPTH_SIZE, firstAttribute, EGL10.EGL_STENCIL_SIZE, secondAttribute,
        EGL10.EGL_SAMPLES, thirdAttribute, EGL10.EGL_NONE};
    int[] count = new int[1];
    if (!egl.eglChooseConfig(display, spec, null, 0, count) || count[0] <= 0) {
      throw new IllegalArgumentException("No EGL config matches");
    }
    EGLConfig[] configs = new EGLConfig[count[0]];
    egl.eglChooseConfig(display, spec, configs, configs.length, count);
    for (EGLConfig config : configs) {
      if (attribute(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= firstAttribute
          && attribute(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= secondAttribute) {
        return config;
      }
    }
    return configs[0];
  }

  private int attribute(EGL10 egl, EGLDisplay display, EGLConfig config, int name) {
    if (attributeValue == null) {
      attributeValue = new int[1];
    }
    return egl.eglGetConfigAttrib(display, config, name, attributeValue) ? attributeValue[0] : 0;
  }
}
