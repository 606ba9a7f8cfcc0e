package app.core;

public final class PairHolder {
   public final AppCategory first;
   public final CustomIconConfig second;
   /** An event and what it goes to (TaskDispatcher4 7 dispatches payload to kind). */
   public final EventTarget kind;
   public final Object payload;

   /** What takes a pair's event and answers with a result. */
   public interface EventTarget {
      Object dispatchEvent(Object event);
   }

   public PairHolder(EventTarget kind, Object payload) {
      this.first = null;
      this.second = null;
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Both references are fixed at construction. Neither is checked for null.
    */
   public PairHolder(AppCategory first, CustomIconConfig second) {
      this.first = first;
      this.second = second;
      this.kind = null;
      this.payload = null;
   }
}
