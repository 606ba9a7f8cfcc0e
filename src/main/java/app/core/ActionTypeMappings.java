package app.core;

/**
 * The index of each user action type in the options sheet's switch tiles (ActionHandler.onTileClicked reads it by the type's
 * ordinal): the add-to-category switch is 15; a type without a switch tile maps to 0.
 */
public final class ActionTypeMappings {
    public static final int[] typeIndex = new int[UserActionType.values().length];

    static {
        typeIndex[UserActionType.ADD_TO_CATEGORY.ordinal()] = 15;
    }

    private ActionTypeMappings() {
    }
}
