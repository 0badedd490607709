/*
 * Keeps parallel arrays of state sets and shape appearance models, held in Object and Cloneable
 * fields and cast on use. The one-argument constructor allocates them and registers the model for
 * the wildcard state; the no-argument one leaves them null, so init must run before addState.
 */
package unnamed;

import android.util.StateSet;

import java.util.ArrayList;
import java.util.List;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StateSetList {
    public StateSetList(ShapeAppearanceModel defaultState) {
        init();
        addState(StateSet.WILD_CARD, defaultState);
    }

    public StateSetList() {

    }

    public int size;
    public Object defaultState;
    public Object stateSets;
    public Cloneable states;
    public Object data;
    public Object items;
    public Object tag;
    public Object pending;

    public void addState(int[] stateSet, ShapeAppearanceModel state) {
        // The first entry, or any with an empty state set, becomes the default; a later empty set
        // replaces it.
        if (size == 0 || stateSet.length == 0) {
            defaultState = state;
        }

        // Grows both arrays by ten slots when full, e.g. at size 10 both become length 20.
        if (size >= ((int[][]) stateSets).length) {
            int[][] nextStateSets = new int[size + 10][];
            System.arraycopy(stateSets, 0, nextStateSets, 0, size);
            stateSets = nextStateSets;

            ShapeAppearanceModel[] nextStates = new ShapeAppearanceModel[size + 10];
            System.arraycopy(states, 0, nextStates, 0, size);
            states = nextStates;
        }

        ((int[][]) stateSets)[size] = stateSet;
        ((ShapeAppearanceModel[]) states)[size] = state;
        size++;
    }

    public boolean hasNext() {
        return size < ((List) items).size() || !((ArrayList) pending).isEmpty();
    }

    public void init() {
        defaultState = new ShapeAppearanceModel();
        stateSets = new int[10][];
        states = new ShapeAppearanceModel[10];
    }
}
