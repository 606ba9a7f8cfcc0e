package app.core;

/**
 * Deletes an item's custom icons for the launcher's icon pack (IconApplyTask's reset): the CustomIcon rows of the
 * item (item_id, item_type) whose launcher_ippn is the pack's name (match 0) or fits a generated pack style's
 * pattern (match 1, LIKE). The App and Shortcut rows that named them get a NULL custom_icon_id by their foreign key.
 */
public final class IconQuery implements ActionFunction {
    public final int itemId;
    public final int itemType;
    public final int match;
    public final String pack;

    public IconQuery(int itemId, int itemType, int match, String pack) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.match = match;
        this.pack = pack;
    }

    @Override
    public Object invoke(Object connection) {
        DatabaseStatement statement = ((DatabaseAccess) connection).compileStatement(match == 1
                ? "DELETE FROM CustomIcon WHERE item_id = ? AND item_type = ? AND launcher_ippn LIKE ?"
                : "DELETE FROM CustomIcon WHERE item_id = ? AND item_type = ? AND launcher_ippn = ?");
        try {
            statement.bindLong(1, itemId);
            statement.bindLong(2, itemType);
            statement.bindString(pack, 3);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
