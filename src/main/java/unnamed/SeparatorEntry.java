package unnamed;

/** 导航菜单列表第 0 行：显示 presenter 的头部视图。 */
public final class SeparatorEntry implements NavigationEntry {
}
