package app.core;

import android.os.Bundle;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

/** Static helpers under one name: collection arrays, the sign-in option bundle and a warning log. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /** The request bundle of a sign-in with Google option for the client id and hosted domain. */
    public static Bundle createBundle(String serverClientId, String hostedDomain) {
        return new GetSignInWithGoogleOption(serverClientId, hostedDomain, null).getRequestData();
    }

    public static void warn(String message) {
        Logger3.warn(message);
    }

    /** A CancellationException with message and, when given, its cause (BaseDestination's scope cancel). */
    public static java.util.concurrent.CancellationException cancellationException(String message, Throwable cause) {
        java.util.concurrent.CancellationException exception = new java.util.concurrent.CancellationException(message);
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    public static void logWarning(String message) {
        warn(message);
    }

    /**
     * Asks the settings screen that intent opens to highlight the preference key: the key goes in as
     * a top-level extra and inside the show_fragment_args bundle, as NotificationEntry does for a channel.
     */
    public static void putKey(android.content.Intent intent, String key) {
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }

    /**
     * A descriptor built by a builder function (kotlinx.serialization's buildSerialDescriptor): the
     * function adds the elements to a SerialDescriptorBuilder, and the descriptor holds them.
     */
    public static kotlinx.serialization.descriptors.SerialDescriptor buildDescriptor(String serialName,
            kotlinx.serialization.descriptors.SerialKind kind, kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters,
            kotlin.jvm.functions.Function1 builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new BuiltSerialDescriptor(serialName, kind, builder.elementNames.size(), java.util.Arrays.asList(typeParameters), builder);
    }

    /** The layout node that node's chain belongs to; the node must be attached. */
    public static ImageHolder requireHolder(AnimationEvaluator node) {
        ImageHolder holder = node.holder;
        if (holder == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return holder;
    }

    /** The layout node of an attached node, whose direction it reads (ViewStateController). */
    public static ImageHolder from(AnimationEvaluator node) {
        return requireHolder(node);
    }

    /** Takes the last node off the stack; null when there is no stack or it is empty. */
    public static AnimationEvaluator pop(NodeStack stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        AnimationEvaluator node = stack.content[--stack.size];
        stack.content[stack.size] = null;
        return node;
    }
}
