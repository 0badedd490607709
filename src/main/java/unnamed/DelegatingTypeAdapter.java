/*
 * A Gson TypeAdapter whose subclasses expose the adapter that serialization is handed to.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public abstract class DelegatingTypeAdapter extends TypeAdapter {
    public abstract TypeAdapter getSerializationDelegate();
}
