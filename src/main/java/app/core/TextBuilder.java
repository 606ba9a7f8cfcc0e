/*
 * Builder whose default methods add each string as a TextItem and wrap the collected items in a
 * TextBlock.
 */
package app.core;

public interface TextBuilder extends ItemBuilderBase {

    TextBuilder newBuilder();

    ItemList getItems();

    @Override
    default void append(String str) {
        getItems().add(new TextItem(str));
    }

    default TextBlock build() {
        return new TextBlock(getItems().items);
    }
}
