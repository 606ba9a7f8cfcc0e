/*
 * Runs one of many small builder callbacks from a single invoke entry point, chosen by the integer
 * id given at construction. Id 0 configures a permission dialog, 1 reads a package name, 2 to 10
 * append characters, literals and offsets to an EventSource, and 11 to 28 assemble a zone-related
 * pattern on a TextBuilder. Callbacks nest by creating further dispatchers with other ids and
 * passing them as handlers, so one id pulls in a chain of others; for example 10 registers 2,
 * which registers 7. Every id outside 0 to 28 falls to the default branch, which treats the
 * argument as a Float.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class ActionDispatcher2 implements ActionHandler {
   /**
    * The id is fixed at construction and alone decides which branch invoke runs; it is not
    * checked, so an unknown id selects the float branch.
    */
   public final int id;

   public ActionDispatcher2(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue done = UnitValue.INSTANCE;
      switch(this.id) {
      case 0:
         DialogBuilder dialog = (DialogBuilder)value;
         DialogBuilder.setInputClassName(dialog, "usage_permission");
         DialogBuilder.setToggleResource(dialog, R.drawable.ic_ip_act_shield, 2);
         Context context = dialog.context;
         DialogBuilder.setMessage(dialog, DialogTexts.titleAndMessage(context, R.string.dialog_permission_required_title, dialog, R.string.usage_stats_permission_text), 6);
         DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_grant_permission), null, false, false, null, 126);
         DialogBuilder.setDefaultCancel(dialog);
         return done;
      case 1:
         return ((AppEntry)value).packageName;
      case 2:
         EventSource colonSource = (EventSource)value;
         // The first colon is wrapped in a begin/end switch pair, and handler 7 then adds a second
         // colon followed by the offset.
         EventSource.beginSwitch(colonSource);
         ActivityScopesKt.appendChar(colonSource, ':');
         EventSource.endSwitch(colonSource);
         ActivityScopesKt.appendHandler(colonSource, new ActionDispatcher2(7));
         return done;
      case 3:
         ((EventSource)value).append("z");
         return done;
      case 4:
         // Ids 4, 5, 6 and 8 form a chain: 5 opens a switch and hands off to 6, 6 closes it and
         // hands off to 8, and 8 appends the offset, so the begin and end calls are split across
         // handlers and must stay paired.
         ActivityScopesKt.appendWithHandler((EventSource)value, "Z", new ActionDispatcher2(5));
         return done;
      case 5:
         EventSource switchSource = (EventSource)value;
         EventSource.beginSwitch(switchSource);
         ActivityScopesKt.appendHandler(switchSource, new ActionDispatcher2(6));
         return done;
      case 6:
         EventSource endSource = (EventSource)value;
         EventSource.endSwitch(endSource);
         ActivityScopesKt.appendHandler(endSource, new ActionDispatcher2(8));
         return done;
      case 7:
         EventSource offsetSource = (EventSource)value;
         ActivityScopesKt.appendChar(offsetSource, ':');
         EventSource.appendOffset(offsetSource);
         return done;
      case 8:
         EventSource.appendOffset((EventSource)value);
         return done;
      case 9:
         ((EventSource)value).append("z");
         return done;
      case 10:
         ActivityScopesKt.appendWithHandler((EventSource)value, "Z", new ActionDispatcher2(2));
         return done;
      case 11:
         TextBuilder builder = (TextBuilder)value;
         // The pattern is built in a fixed order: a choice between 20 and 25, a mode node,
         // separator choices 26/27, a zone-id choice 28/12, separator choices 13/14, a
         // now-or-callback choice 15/16, a space, a bracketed colon, ":0" with handler 21, a
         // space, and finally UT, Z or the GMT path through 24.
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(20)}, new ActionDispatcher2(25));
         builder.addNode(new LoadResult(new ModeKey(1)));
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(26)}, new ActionDispatcher2(27));
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(28)}, new ActionDispatcher2(12));
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(13)}, new ActionDispatcher2(14));
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(15)}, new ActionDispatcher2(16));
         ActivityScopesKt.appendChar(builder, ' ');
         JsonWriterState.beginValue(builder);
         ActivityScopesKt.appendChar(builder, ':');
         JsonWriterState.endValue(builder);
         ActivityScopesKt.appendWithHandler(builder, ":0", new ActionDispatcher2(21));
         builder.append(" ");
         ActivityScopesKt.appendAnyOf(builder, new ActionHandler[]{new ActionDispatcher2(22), new ActionDispatcher2(23)}, new ActionDispatcher2(24));
         return done;
      case 12:
         TextBuilder zoneIdBuilder = (TextBuilder)value;
         ZoneIdHolder zoneIdHolder = ZoneIdHolder.INSTANCE;
         zoneIdBuilder.addNode(new LoadResult(new ZoneIdNode(zoneIdHolder)));
         return done;
      case 13:
         ActivityScopesKt.appendChar((TextBuilder)value, '-');
         return done;
      case 14:
         ActivityScopesKt.appendChar((TextBuilder)value, ' ');
         return done;
      case 15:
         TextBuilder nowBuilder = (TextBuilder)value;
         nowBuilder.addNode(new LoadResult(new ZoneNowNode()));
         return done;
      case 16:
         BaseCallback.handle((TextBuilder)value);
         return done;
      case 17:
         ActivityScopesKt.appendChar((TextBuilder)value, ',');
         return done;
      case 18:
         ((TextBuilder)value).append(", ");
         return done;
      case 19:
         TextBuilder gmtBuilder = (TextBuilder)value;
         // The lazily held LocaleHolder value is cast to SchemaHolder, and its schema is appended
         // after the "GMT" literal that id 24 adds.
         SchemaHolder schemaHolder = (SchemaHolder)LocaleHolder.INSTANCE.getValue();
         gmtBuilder.appendValue(schemaHolder.schema);
         return done;
      case 20:
         FormatKey format = FormatHolder.DEFAULT;
         return done;
      case 21:
         TextBuilder colonBuilder = (TextBuilder)value;
         ActivityScopesKt.appendChar(colonBuilder, ':');
         JsonWriterState.nextValue(colonBuilder);
         return done;
      case 22:
         ((TextBuilder)value).append("UT");
         return done;
      case 23:
         ((TextBuilder)value).append("Z");
         return done;
      case 24:
         ActivityScopesKt.appendWithHandler((TextBuilder)value, "GMT", new ActionDispatcher2(19));
         return done;
      case 25:
         TextBuilder regionBuilder = (TextBuilder)value;
         ZoneRegionHolder regionHolder = ZoneRegionHolder.INSTANCE;
         regionBuilder.addNode(new LoadResult(new ZoneRegionNode(regionHolder)));
         // After the region node, id 25 offers the two separators 17 (a bare comma) and 18 (a
         // comma and a space).
         ActivityScopesKt.appendAnyOf(regionBuilder, new ActionHandler[]{new ActionDispatcher2(17)}, new ActionDispatcher2(18));
         return done;
      case 26:
         ActivityScopesKt.appendChar((TextBuilder)value, '-');
         return done;
      case 27:
         ActivityScopesKt.appendChar((TextBuilder)value, ' ');
         return done;
      case 28:
         ZoneEmitter.emit((TextBuilder)value);
         return done;
      default:
         // Unboxing a null Float throws NullPointerException; for example, a dispatcher with id 29
         // given 2.5f returns a FloatValueNode for 2.5.
         float floatValue = (Float)value;
         return new FloatValueNode(floatValue);
      }
   }
}
