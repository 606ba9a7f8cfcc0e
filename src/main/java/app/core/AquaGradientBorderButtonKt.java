/*
 * Emits a Box layout node with a centred measure policy and the aquaFrame modifier, then composes
 * content inside it. Groups open and close in a fixed order. First the replace group opens, then
 * emitLayout starts the node. content then emits the node's children, endGroup(true) closes the
 * node, and endGroup(false) closes the replace group.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function3;

/**
 * The paywall's framed button, called with an explicit composer: its content centred in a Box inside an aqua
 * gradient border of the given shape, padded by contentPadding.
 */
public final class AquaGradientBorderButtonKt {
    private AquaGradientBorderButtonKt() {
    }

    public static void AquaGradientBorderButton(Modifier modifier, PaddingValues contentPadding, Shape shape,
            Function3 content, ComposerAdapter composer, int changed, int defaults) {
        composer.composer.startReplaceGroup(-1606393425);
        emitLayout(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false),
                ModifiersKt.aquaFrame(modifier, shape, contentPadding));
        // Children are composed only after emitLayout has started the node, so they become its
        // children.
        content.invoke(BoxScopeInstance.INSTANCE, composer.composer, 6);
        // The node is closed before its replace group, which opened first.
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /** Starts a layout node with policy and modifier; the caller emits its children, then endGroup(true). */
    static void emitLayout(ComposerAdapter composer, MeasurePolicy policy, Modifier modifier) {
        // The key hash and composition locals are read before the node starts, so they belong to
        // the surrounding composition.
        int keyHash = composer.composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer.composer, modifier);
        composer.startReusableNode();
        // While inserting, no node exists yet and a new one is created. On recomposition the
        // existing node is reused.
        if (composer.composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        // Each property goes through BinderUtil, so it is set on the node that was just created or
        // reused.
        BinderUtil.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        BinderUtil.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        BinderUtil.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
        BinderUtil.update(composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
        BinderUtil.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
    }
}
