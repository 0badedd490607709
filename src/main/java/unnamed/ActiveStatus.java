package unnamed;

/**
 * Stateless singleton; equals is not overridden, so compare by reference to ACTIVE.
 */
public final class ActiveStatus implements StatusType {
    public static final ActiveStatus ACTIVE = new ActiveStatus();

    @Override
    public final String toString() {
        return "Active";
    }
}
