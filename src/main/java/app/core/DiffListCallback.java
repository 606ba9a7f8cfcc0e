/*
 * Supplies list-diff callbacks for two kinds of list and sends the results to a paging adapter.
 * The kind code fixed at construction picks the branch in every method. Kind 0 treats items as
 * ViewItem and reports to a SimplePageAdapter. Any other kind treats items as Prioritized and
 * reports to a ViewHolderFactoryBase. Item comparisons and change reports therefore assume the
 * item and adapter types match the kind.
 */
package app.core;

public final class DiffListCallback extends DiffCallbackBase {

  /**
   * 0 selects the ViewItem/SimplePageAdapter branch, and every other value selects the
   * Prioritized/ViewHolderFactoryBase branch.
   */
  public final int kind;
  public final PageAdapter delegate;

  public DiffListCallback(PageAdapter delegate, int kind) {
    super(0);
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public boolean areItemsTheSame(Object left, Object right) {
    switch (kind) {
      case 0:
        return ((ViewItem) left).sameItem(
            (ViewItem) right);
      default:
        return (((Prioritized) left).sameAs((Prioritized) right));
    }
  }

  @Override
  public void onInserted(int position, int count) {
    switch (kind) {
      case 0:
        ((SimplePageAdapter) delegate).onInserted(position, count);
        break;
      default:
        ((ViewHolderFactoryBase<?>) delegate).onInserted(position, count);
        break;
    }
  }

  @Override
  public boolean areContentsTheSame(Object left, Object right) {
    switch (kind) {
      case 0: {
        ViewItem item = (ViewItem) left;
        ViewItem other = (ViewItem) right;
        // For kind 0, contents count as equal exactly when the two keys compare equal with ==.
        return item.key == other.key;
      }
      default:
        return (((Prioritized) left).sameContent((Prioritized) right));
    }
  }

  @Override
  public void onRemoved(int position, int count) {
    switch (kind) {
      case 0:
        ((SimplePageAdapter) delegate).callback.onRemoved(position, count);
        break;
      default:
        ((ViewHolderFactoryBase<?>) delegate).callback.onRemoved(position, count);
    }
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    switch (kind) {
      case 0:
        ((SimplePageAdapter) delegate).callback.onMoved(fromPosition, toPosition);
        break;
      default:
        ((ViewHolderFactoryBase<?>) delegate).callback.onMoved(fromPosition, toPosition);
    }
  }

  @Override
  public int compare(Object left, Object right) {
    switch (kind) {
      case 0: {
        ViewItem item = (ViewItem) left;
        ViewItem other = (ViewItem) right;
        // This is a raw cast, so a ViewItem that does not implement Comparable fails here at
        // runtime.
        return ((Comparable) item).compareTo(other);
      }
      default:
        return (((Prioritized) left).compareTo((Prioritized) right));
    }
  }

  @Override
  public void onChanged(int position, int count) {
    switch (kind) {
      case 0:
        ((SimplePageAdapter) delegate).callback.onChanged(position, count);
        break;
      default:
        ((ViewHolderFactoryBase<?>) delegate).callback.onChanged(position, count);
        break;
    }
  }
}
