/*
 * Serializable wrapper around a single mutable LinkedList of items.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedList;

public final class SerializableList implements Serializable {
    public LinkedList items;
}
