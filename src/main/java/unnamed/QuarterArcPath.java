package unnamed;

public final class QuarterArcPath extends ArcPathBase {
    @Override
    public final void buildPath(PathBuilder path, float effectiveVerticalOffset, float radius) {
        // both arcs start at 180 degrees and sweep 90, sized by radius times the offset
        float scaled = radius * effectiveVerticalOffset;
        path.addArcAt(0.0f, scaled, 180.0f, 90.0f);
        float diameter = scaled * 2.0f;
        path.addOvalArc(0.0f, 0.0f, diameter, diameter, 180.0f, 90.0f);
    }
}
