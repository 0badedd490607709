package unnamed;

/**
 * 开屏广告展示的标记：展示、查询与销毁由 AdResult2 声明。
 */
public interface SplashDisplay {
}
