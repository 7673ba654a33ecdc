package shared;

/**
 * Marks the layout that hosts a PaintCanvasCustomDrawView; the view keeps it through
 * setThisCallback and writes its touch points into the host's readouts.
 */
public interface CanvasCallback {
}
