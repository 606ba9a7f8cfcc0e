package app.core;

public final class PairHolder {
   public final AppCategory first;
   public final CustomIconConfig second;

   /**
    * Both references are fixed at construction. Neither is checked for null.
    */
   public PairHolder(AppCategory first, CustomIconConfig second) {
      this.first = first;
      this.second = second;
   }
}
