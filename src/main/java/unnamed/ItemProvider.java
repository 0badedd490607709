/*
 * A component that hands out child components by their position within it.
 */
package unnamed;

public interface ItemProvider extends Component {
    Component getItem(int positionInProvider);
}
