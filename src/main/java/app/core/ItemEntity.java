package app.core;

/** A stored item's row as the app sync writes it (ActionLambda 4): its label and the sort and search keys made from it. */
public class ItemEntity {
    public String label;
    public String sortKey;
    public UserInfo searchKey;

    public ItemEntity(String label) {
        this.label = label;
    }
}
