package app.core;

import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.ArrayList;
import java.util.List;

/**
 * An open group while vector XML is read: its attributes and the children gathered so far, closed into a
 * VectorGroupNode. Own code: ImageVector.Builder keeps its GroupParams private. A set bit of mask takes that
 * argument's default (bit 0 name "", 1-7 the transform's identity, 8 no clip path, 9 a fresh child list).
 */
public final class GroupBuilder {
    public final String name;
    public final float rotate;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children = new ArrayList<>();

    public GroupBuilder(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List clipPathData, int mask) {
        this.name = (mask & 1) != 0 ? "" : name;
        this.rotate = (mask & 2) != 0 ? 0.0F : rotate;
        this.pivotX = (mask & 4) != 0 ? 0.0F : pivotX;
        this.pivotY = (mask & 8) != 0 ? 0.0F : pivotY;
        this.scaleX = (mask & 16) != 0 ? 1.0F : scaleX;
        this.scaleY = (mask & 32) != 0 ? 1.0F : scaleY;
        this.translationX = (mask & 64) != 0 ? 0.0F : translationX;
        this.translationY = (mask & 128) != 0 ? 0.0F : translationY;
        this.clipPathData = (mask & 256) != 0 ? VectorKt.getEmptyPath() : clipPathData;
    }
}
