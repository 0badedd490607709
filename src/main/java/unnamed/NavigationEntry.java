package unnamed;

/** NavigationMenuAdapter 列表中的一行（菜单项、间隔或顶部头部）。 */
public interface NavigationEntry {
}
