/*
 * Wraps one of several platform objects in the untyped `instance` field, and `kindId` records
 * which: a ContentInfo.Builder (0), a built ContentInfo (1), a boolean state object (3), a blurred
 * backdrop RenderNode (4), or otherwise a LogSessionId. Each accessor casts `instance` to the type
 * it expects, so a method is only usable on the matching kind. Builder calls mutate the builder
 * and build() hands back a fresh kind-1 wrapper. findScrollCaptureTargets stands apart: it picks
 * one scroll candidate from a node tree and reports it as a ScrollCaptureTarget.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureTarget;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ContentInfoCompat implements ContentInfoAccessor, ContentInfoBuilderImpl, BackdropRenderer {

    /**
     * Only kind 1 changes toString; the other kinds fall back to Object's form.
     */
    public final int kindId;

    /**
     * Holds the wrapped object whose type depends on `kindId`, and is reassigned only by
     * setSessionId.
     */
    public Object instance;

    /**
     * Kind 3 starts with a FALSE state; every other value, such as 2, starts with the empty
     * LogSessionId.
     */
    public ContentInfoCompat(int i) {
        this.kindId = i;
        switch (i) {
            case 3:
                this.instance = CoroutineLauncher.stateOf(Boolean.FALSE);
                return;
            default:
                this.instance = LogSessions.none();
                return;
        }
    }

    public ContentInfoCompat(ClipData clipData, int i) {
        this.kindId = 0;
        this.instance = ContentInfoBuilders.newBuilder(clipData, i);
    }

    public ContentInfoCompat(ContentInfo contentInfo) {
        this.kindId = 1;
        // Dereferences the argument so a null ContentInfo throws here, before it is stored.
        contentInfo.getClass();
        this.instance = contentInfo;
    }

    @Override // app.core.ContentInfoAccessor
    public int getSource() {
        return ((ContentInfo) this.instance).getSource();
    }

    /**
     * Returns without calling `targetsConsumer` when the tree yields no candidates; otherwise it
     * passes exactly one target.
     */
    public void findScrollCaptureTargets(HostView dst, NodeTreeOwner recycleView, ScopeContext scope, Consumer targetsConsumer) {
        ComparatorAdapter comparator;
        ObjectVector result = new ObjectVector(new ScrollCandidate[16]);
        ScrollCandidateFinder.visit(recycleView.getRootNode(), 0, new BoundMethodReference(1, 8, ObjectVector.class, result, "add", "add(Ljava/lang/Object;)Z"));
        comparator = ErrorReporter3.compareBy(CandidateSortKeys.PRIMARY, CandidateSortKeys.SECONDARY);
        // Sorts only the filled prefix, since the backing array can hold unused slots past `size`.
        Arrays.sort(result.content, 0, result.size, comparator);
        int count = result.size;
        // After the ascending sort, the last entry is the candidate ranking highest by the primary
        // key, then the secondary key.
        ScrollCandidate candidate = (ScrollCandidate) (count == 0 ? null : result.content[count - 1]);
        if (candidate == null) {
            return;
        }
        IntRect activeAreaInWindow = candidate.viewportBounds;
        CoroutineJob captureScope = BitmapScaler.createScope(scope);
        ScrollCaptureHandler callback = new ScrollCaptureHandler(candidate.node, activeAreaInWindow, captureScope, this, dst);
        NodeCoordinates coordinatedWindowRectInParentFrame = candidate.coordinates;
        VecExpr coordToPoint = CoordinateTrees.rootOf(coordinatedWindowRectInParentFrame).localBoundsOf(coordinatedWindowRectInParentFrame, true);
        // pack the area's left/top into one long, then unpack it into the Point
        int left = activeAreaInWindow.left;
        // Masking `top` keeps a negative value from sign-extending into the upper half, so for
        // left=10, top=-5 the unpacked Point is still (10, -5).
        long packedOffset = activeAreaInWindow.top & 0xffffffffL | (long) left << 32;
        Rect bounds = AppLinkUtils.toAndroidRect(BindingModuleInstaller.roundToIntRect(coordToPoint));
        Point point = new Point((int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL));
        // The target's bounds are the candidate node's rounded bounds in root coordinates, while
        // the point is the top-left of its active area.
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(dst, bounds, point, callback);
        Rect scrollBounds = AppLinkUtils.toAndroidRect(activeAreaInWindow);
        scrollCaptureTarget.setScrollBounds(scrollBounds);
        targetsConsumer.accept(scrollCaptureTarget);
    }

    @Override // app.core.ContentInfoAccessor
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.instance;
    }

    @Override // app.core.ContentInfoAccessor
    public ClipData getClip() {
        return ((ContentInfo) this.instance).getClip();
    }

    @Override // app.core.ContentInfoBuilderImpl
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.instance).setLinkUri(uri);
    }

    @Override // app.core.ContentInfoBuilderImpl
    public void setFlags(int i) {
        ((ContentInfo.Builder) this.instance).setFlags(i);
    }

    @Override // app.core.ContentInfoBuilderImpl
    public ContentInfoWrapper build() {
        // The built ContentInfo goes into a new kind-1 wrapper, leaving this builder reusable.
        return new ContentInfoWrapper(new ContentInfoCompat(((ContentInfo.Builder) this.instance).build()));
    }

    @Override // app.core.BackdropRenderer
    public void clear() {
        ((RenderNode) this.instance).discardDisplayList();
    }

    public void setSessionId(LogSessionId logSessionId) {
        // The session id may be set only once; a second call finds a non-empty id and fails the
        // state check.
        Checks.checkState(((LogSessionId) this.instance).equals(LogSessions.none()));
        this.instance = logSessionId;
    }

    @Override // app.core.ContentInfoAccessor
    public int getFlags() {
        return ((ContentInfo) this.instance).getFlags();
    }

    @Override // app.core.BackdropRenderer
    public void draw(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        // A software canvas draws nothing. The display list is recorded lazily on the first draw
        // and re-recorded after clear() discards it.
        if (canvas.isHardwareAccelerated()) {
            if (!((RenderNode) this.instance).hasDisplayList()) {
                prepareDisplayList(bitmap, matrix);
            }
            canvas.drawRenderNode((RenderNode) this.instance);
        }
    }

    /**
     * Places the node at the origin with the given size.
     */
    @Override // app.core.BackdropRenderer
    public void setPosition(int i, int i2) {
        ((RenderNode) this.instance).setPosition(0, 0, i, i2);
    }

    @Override // app.core.ContentInfoBuilderImpl
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.instance).setExtras(bundle);
    }

    @Override
    public String toString() {
        switch (this.kindId) {
            case 1:
                return "ContentInfoCompat{" + ((ContentInfo) this.instance) + "}";
            default:
                return super.toString();
        }
    }

    @Override // app.core.BackdropRenderer
    public void prepareDisplayList(Bitmap bitmap, Matrix matrix) {
        final RenderNode renderNode = (RenderNode) this.instance;
        // Records the bitmap and matrix into this node's display list, replacing whatever it held.
        RenderNodeRecorder.record(renderNode, new OpcodeTask(28, bitmap, matrix));
    }

    public ContentInfoCompat(Context context) {
        this.kindId = 4;
        // Kind 4 builds the backdrop node, which clear, draw, setPosition and prepareDisplayList
        // operate on.
        RenderNode backdropNode = new RenderNode("wallpaper_backdrop");
        // Blur is applied only when the flag allows it. The same radius is used on both axes, and
        // DECAL leaves pixels outside the source transparent.
        if (FeatureFlags.blurSupported) {
            float radius = CardLayoutFactory.dimensionPx(context, R.dimen.material8);
            backdropNode.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.DECAL));
        }
        this.instance = backdropNode;
    }
}
