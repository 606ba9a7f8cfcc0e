package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The composer that composable functions and their restart lambdas are called with (the scope
 * argument beside the changed-flags int). It hands each call on to the Compose runtime's
 * {@link Composer}; the callers know the same calls under several names.
 */
public class ComposerAdapter {
    public final Composer composer;
    /** Adjusted by RefCounter. */
    public int count;

    public ComposerAdapter(Composer composer) {
        this.composer = composer;
    }

    /**
     * Whether the body runs ({@code run}: a parameter changed; {@code changed}: the low flag bit).
     * The runtime in the build (1.7.5) has no shouldExecute: the body runs unless nothing changed
     * and the composer is skipping.
     */
    public boolean shouldExecute(int changed, boolean run) {
        return run || !composer.getSkipping();
    }

    public boolean shouldExecute2(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public boolean shouldRun(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public boolean isActive(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public boolean isEnabled(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public boolean applyState(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public boolean hasFlag(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    public void skipUpdate() {
        skipToGroupEnd();
    }

    public void dismiss() {
        skipToGroupEnd();
    }

    public void finish() {
        skipToGroupEnd();
    }

    public void refresh() {
        skipToGroupEnd();
    }

    public void getContext() {
        skipToGroupEnd();
    }

    public void skipCurrentGroup() {
        composer.skipCurrentGroup();
    }

    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    public Object getCachedValue() {
        return rememberedValue();
    }

    public Object getRemembered() {
        return rememberedValue();
    }

    public Object getCachedFormatter() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public void cacheValue(Object value) {
        updateRememberedValue(value);
    }

    public void setRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void setCachedFormatter(Object value) {
        updateRememberedValue(value);
    }

    public void recordValue(Object value) {
        updateRememberedValue(value);
    }

    public ComposerAdapter startRestartGroup(int key) {
        composer.startRestartGroup(key);
        return this;
    }

    public ComposerAdapter startRestartGroup2(int key) {
        return startRestartGroup(key);
    }

    /** Ends the restart group; the returned scope (null when nothing reads state) takes the block that re-runs it. */
    public PendingState endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return null;
        }
        PendingState state = new PendingState();
        scope.updateScope(state);
        return state;
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void markState(int key) {
        startReplaceGroup(key);
    }

    /** Ends the innermost node ({@code isNode}) or replace group. */
    public void endGroup(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public void recordFlag(boolean isNode) {
        endGroup(isNode);
    }

    public void setPaused(boolean isNode) {
        endGroup(isNode);
    }

    public void startReusableNode() {
        composer.startReusableNode();
    }

    public <T> void createNode(Function0<? extends T> factory) {
        composer.createNode(factory);
    }

    public void useNode() {
        composer.useNode();
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    public boolean changedBoxed(Object value) {
        return changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public boolean changedInt(int value) {
        return composer.changed(value);
    }

    public boolean changedLong(long value) {
        return composer.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return composer.changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changedBoolean(value);
    }

    public <T> T consume(CompositionLocal<T> local) {
        return composer.consume(local);
    }
}
