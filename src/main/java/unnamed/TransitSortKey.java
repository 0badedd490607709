package unnamed;

import java.util.function.ToDoubleFunction;

/**
 * 排序键：kind 0、1 取候选站距离，2 取线路组最早到站
 */
public final class TransitSortKey implements ToDoubleFunction<Object> {
    public final int kind;

    public TransitSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object value) {
        switch (kind) {
            case 2:
                return ((LineGroup) value).minArrival;
            default:
                return ((StopCandidate) value).distance;
        }
    }
}
