/*
 * Formats a string resource by filling its %d and %s placeholders with the given arguments. The
 * raw string is parsed and every spec is validated. Placeholders without an explicit index then
 * get sequential positions, and the literal pieces are interleaved with the matching arguments.
 * The parser lives in a lazily created cache, while the spec converter is stored on the scope on
 * first use and reused after that.
 */
package app.core;

import java.util.List;

public abstract class FormatStringUtils {
   public static final LazyValue CACHE;

   static {
      LazyInitializer initializer = new LazyInitializer(11);
      CACHE = new LazyValue(initializer);
   }

   public static final FormatArgument format(int resId, FormatArgument[] args, ComposerAdapter scope) {
      String raw = FormatUtils.formatString(resId, scope);
      ParsedFormat parsedFormat = FormatParser.parse((FormatParser)CACHE.getValue(), raw);
      Object cached = scope.getCachedFormatter();
      // FormatMarker.INSTANCE means the scope holds no converter yet, so one is created and stored
      // for later calls.
      if (cached == FormatMarker.INSTANCE) {
         cached = new ActionDispatcher5(17);
         scope.setCachedFormatter(cached);
      }

      ActionFunction formatSpecFromToken = (ActionFunction)cached;
      SpecIterator iterator = new SpecIterator(parsedFormat);

      while(iterator.hasNext()) {
         FormatSpec spec = (FormatSpec)formatSpecFromToken.invoke(iterator.next());
         // Only bare %d and %s pass this check; any flag, width, precision or other conversion
         // fails the whole call.
         if ((spec.flags != null || spec.width != null || spec.precision != null || !ListFactory.listOf(new Character[]{'d', 's'}).contains(spec.conversion))) {
            Preconditions.fail("Cannot format string. Unsupported format specified in format string.");
            return null;
         }
      }

      List literals = FormatParser.literals((FormatParser)CACHE.getValue(), raw);
      MutableItemList collected = ListFactory.newList();
      // A fresh iterator is needed because the validation pass consumed the previous one.
      iterator = new SpecIterator(parsedFormat);
      int positionalIndex = 1;
      int maxIndex = 0;

      while(iterator.hasNext()) {
         FormatSpec spec = (FormatSpec)formatSpecFromToken.invoke(iterator.next());
         FormatSpec it;
         // Placeholders without an explicit index get the next sequential one.
         if (spec.index == null) {
            it = new FormatSpec(positionalIndex, spec.flags, spec.width, spec.precision, spec.conversion);
            ++positionalIndex;
         } else {
            it = spec;
         }

         Integer index = it.index;
         if (index == null) {
            Preconditions.fail("Required value was null.");
            return null;
         }

         maxIndex = Math.max(maxIndex, index.intValue());
         collected.add(it);
      }

      // maxIndex is the highest 1-based position referenced. For example, "%2$s %1$s" with one
      // argument gives maxIndex 2 > 1 and fails.
      if (maxIndex > args.length) {
         Preconditions.failPlaceholders("Cannot format string. Placeholders reference more arguments than were passed.");
         return null;
      } else {
         FormatBuilder sb = new FormatBuilder();
         int size = literals.size();

         // The loop expects one more literal than placeholders. After each literal except the
         // last, the spec at the same position picks args[index - 1]. For example, "a%sb" becomes
         // "a", the argument, then "b".
         for(int i = 0; i < size; ++i) {
            sb.text.append((String)literals.get(i));
            if (i != literals.size() - 1) {
               sb.append(args[((FormatSpec)collected.get(i)).index.intValue() - 1]);
            }
         }

         return sb.build();
      }
   }
}
