/*
 * A keyed element that creates and later updates a ViewStateController from its owner, request
 * code, listener and enabled flag. getNode builds a fresh controller, and setNode reconfigures an
 * existing one with the same values. equals and hashCode use those four fields, so an unchanged
 * key can be recognised.
 */
package app.core;

final class ResultKey extends NodeHolder<AnimationEvaluator> {
    public final ViewOwner owner;

    public final int requestCode;

    public final InteractionEmitter config;
    public final boolean enabled;

    public ResultKey(DefaultViewOwner owner, int i, InteractionEmitter config, boolean enabled) {
        this.owner = owner;
        this.requestCode = i;
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public final AnimationEvaluator getNode() {
        // The reversed flag is always true and the secondary node null, matching the fixed
        // arguments that setNode passes to configure.
        ViewStateController ms = new ViewStateController();
        ms.scope = owner;
        ms.index = requestCode;
        ms.reversed = true;
        ms.listener = config;
        ms.attached = enabled;
        ms.secondaryNode = null;
        return ms;
    }

    @Override
    public final void setNode(AnimationEvaluator ms) {
        ViewStateController
                node = (ViewStateController) ms;
        node.configure(this.requestCode, null, this.config, this.owner, this.enabled, true);
    }

    @Override
    public final boolean equals(Object otherThat) {
        if (this == otherThat) return true;
        if (otherThat == null) return false;
        if (ResultKey.class != otherThat.getClass()) return false;
        if (!EqualityUtils.areEqual(owner, ((ResultKey) otherThat).owner))
            return false;
        if (requestCode != ((ResultKey) otherThat).requestCode) return false;
        if (!EqualityUtils.areEqual(
                config,
                ((ResultKey) otherThat).config))
            return false;
        return enabled == ((ResultKey) otherThat).enabled;
    }

    @Override
    public final int hashCode() {

        // Mixes owner, request code, listener (0 when null) and the enabled flag, the same fields
        // that equals compares.
        int result = this.owner.hashCode() * 31;
        int mixed = BooleanHashHelper.combine(BooleanHashHelper.combine(IntHashHelper.combine(this.requestCode,
                result, 31), 31, true), 961, false);

        InteractionEmitter config = this.config;
        return BooleanHashHelper.combine((mixed + (config != null ? config.hashCode() : 0)) * 961, 31,
                this.enabled);
    }

}
