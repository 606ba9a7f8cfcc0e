/*
 * Reads a fixed set of styled XML attributes into public mutable fields. A static SparseIntArray
 * turns each styleable index into a case number, and parseAttributes walks only the attributes
 * that are present and stores each one through its case. Most reads pass the current field as the
 * default, so absent attributes keep earlier values. copyFrom moves part of the state over from
 * another instance.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class StyledAttributes {
    // maps styleable index to the attribute handled in parseAttributes
    public static final SparseIntArray attributeIds;
    public int color;
    public int count;
    public int gravity;
    public String label;
    public int maxLines;
    public int mode;
    public boolean parsed;
    public float radius;
    public float scale;
    public float weight;
    public String resourcePath;
    public int resourceId;
    public int resourceType;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        attributeIds = sparseIntArray;
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    /**
     * Copies only parsed, color, label, mode, count, weight and scale. gravity, maxLines, radius
     * and the three resource fields keep this instance's values.
     */
    public final void copyFrom(StyledAttributes other) {
        this.parsed = other.parsed;
        this.color = other.color;
        this.label = other.label;
        this.mode = other.mode;
        this.count = other.count;
        this.weight = other.weight;
        this.scale = other.scale;
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        int[] iArr = StyleableAttrs.resourcePath;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, iArr);
        // parsed is set before any read, so it becomes true even when no attribute is present.
        this.parsed = true;
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for a missing key, so an index absent from attributeIds
            // falls to default and is ignored. For example, index 3 maps to case 1 and sets
            // weight.
            switch (attributeIds.get(index)) {
                case 1:
                    this.weight = typedArrayObtainStyledAttributes.getFloat(index, this.weight);
                    break;
                case 2:
                    this.mode = typedArrayObtainStyledAttributes.getInt(index, this.mode);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING, so a literal string is stored as is. Any
                    // other value is read as an integer index into ResourceArrays.labels, and 0 is
                    // used when no integer can be read.
                    if (typedArrayObtainStyledAttributes.peekValue(index).type == 3) {
                        this.label = typedArrayObtainStyledAttributes.getString(index);
                    } else {
                        this.label = ResourceArrays.labels[typedArrayObtainStyledAttributes.getInteger(index, 0)];
                    }
                    break;
                case 4:
                    this.count = typedArrayObtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.color = ValueReader.readDimension(typedArrayObtainStyledAttributes, index, this.color);
                    break;
                case 6:
                    this.gravity = typedArrayObtainStyledAttributes.getInteger(index, this.gravity);
                    break;
                case 7:
                    this.scale = typedArrayObtainStyledAttributes.getFloat(index, this.scale);
                    break;
                case 8:
                    this.maxLines = typedArrayObtainStyledAttributes.getInteger(index, this.maxLines);
                    break;
                case 9:
                    this.radius = typedArrayObtainStyledAttributes.getFloat(index, this.radius);
                    break;
                case 10:
                    int type = typedArrayObtainStyledAttributes.peekValue(index).type;
                    // Type 1 is TypedValue.TYPE_REFERENCE. The id is kept, but resourceType
                    // becomes -2 only when the id is not -1; otherwise resourceType stays as it
                    // was.
                    if (type == 1) {
                        int resourceId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                        this.resourceId = resourceId;
                        if (resourceId != -1) {
                            this.resourceType = -2;
                            break;
                        }
                    } else if (type == 3) {
                        String string = typedArrayObtainStyledAttributes.getString(index);
                        this.resourcePath = string;
                        // A string with "/" after its first character, such as "layout/x", is also
                        // resolved to a resource id with type -2. Any other string gives type -1
                        // and leaves resourceId as it was.
                        if (string.indexOf("/") > 0) {
                            this.resourceId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                            this.resourceType = -2;
                            break;
                        } else {
                            this.resourceType = -1;
                            break;
                        }
                    } else {
                        this.resourceType = typedArrayObtainStyledAttributes.getInteger(index, this.resourceId);
                    }
                    break;
                default:
                    break;
            }
        }
        // Recycling hands the TypedArray back to the framework, so it must come after the loop's
        // last read.
        typedArrayObtainStyledAttributes.recycle();
    }
}
