/*
 * Runs one four-argument callback through one of several bodies, chosen by the kind byte fixed at
 * construction, with target as the captured value that each body casts to its own type. Kind 0
 * resolves a typeface for a text layout. Kind 1 binds stored query arguments and opens an SQLite
 * cursor. Kinds 2, 3 and any other value compose list items under a GroupComposer or skip the
 * group. A target that does not match its kind fails with ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class MultiLambda implements QuadFunction {
   public final byte kind;
   public final Object target;

   public MultiLambda(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object first, Object second, Object third, Object fourth) {
      byte kind = this.kind;
      // Kind 2 uses 4 to mark a changed scope; kind 3 and the default branch use 16 to mark an
      // unchanged index.
      int changedBits = 4;
      int unchangedBits = 16;
      Unit unit = Unit.INSTANCE;
      boolean notSkippable = true;
      Object target = this.target;
      switch(kind) {
      case 0: {
         TextLayoutResult layoutResult = (TextLayoutResult)target;
         FontFamily2 fontFamily = (FontFamily2)first;
         FontWeight2 fontWeight = (FontWeight2)second;
         FontStyle2 fontStyle = (FontStyle2)third;
         FontSynthesis2 fontSynthesis = (FontSynthesis2)fourth;
         FontResolver resolver = layoutResult.resolver;
         int style = fontStyle.value;
         int synthesis = fontSynthesis.value;
         // A result that is not immutable is pushed as a new TypefaceNode, whose link is the old
         // typefaceTracker head, and the typeface is taken from that node. An immutable result
         // returns its value with no tracking.
         TypefaceResult result = ((FontResolverImpl)resolver).resolve(fontFamily, fontWeight, style, synthesis);
         // Mutable results are tracked so that later font loads can invalidate the layout
         return !(result instanceof ImmutableTypefaceResult)
               ? (Typeface)(layoutResult.typefaceTracker = new TypefaceNode(result, layoutResult.typefaceTracker)).resolved
               : (Typeface)((ImmutableTypefaceResult)result).value;
      }
      case 1: {
         TaggedHolder3 holder = (TaggedHolder3)target;
         SQLiteCursorDriver driver = (SQLiteCursorDriver)second;
         String editTable = (String)third;
         SQLiteQuery query = (SQLiteQuery)fourth;
         StatementBinder binder = new StatementBinderWrapper(query, (byte)0);
         BoundQuery boundQuery = (BoundQuery)holder.payload;
         int length = boundQuery.bindingTypes.length;
         // Binding indices start at 1, as SQLite expects, and each typed array is read at that
         // same index, so slot 0 is skipped. Type codes 1 to 5 choose long, double, string, blob
         // and null, and any other code leaves the index unbound. For example, bindingTypes {0, 1,
         // 3} binds longBindings[1] at 1 and stringBindings[2] at 2.
         for(int index = 1; index < length; index++) {
            int type = boundQuery.bindingTypes[index];
            if(type != 1) {
               if(type != 2) {
                  if(type != 3) {
                     if(type != 4) {
                        if(type == 5) {
                           binder.bindNull(index);
                        }
                     } else {
                        binder.bindBlob(boundQuery.blobBindings[index], index);
                     }
                  } else {
                     binder.bindString(index, boundQuery.stringBindings[index]);
                  }
               } else {
                  binder.bindDouble(index, boundQuery.doubleBindings[index]);
               }
            } else {
               binder.bindLong(index, boundQuery.longBindings[index]);
            }
         }

         return new SQLiteCursor(driver, editTable, query);
      }
      case 2: {
         ItemContent content = (ItemContent)target;
         ListItemScope scope = (ListItemScope)first;
         GroupComposer composer = (GroupComposer)third;
         int flags = (Integer)fourth;
         // When both bits of 0x6 are clear the caller gave no change state for scope, so it is
         // computed here: 2 if the composer sees scope unchanged, 4 if it sees it changed.
         if((flags & 6) == 0) {
            flags |= !composer.changed(scope) ? 2 : changedBits;
         }

         // For example, flags 0 with an unchanged scope becomes 2. Since 2 & 0x83 is 2, not 130,
         // shouldExecute gets true, and content receives 2 & 0xe, which is 2.
         if(composer.shouldExecute(flags & 1, (flags & 0x83) == 130 ? false : notSkippable)) {
            content.invoke(scope, composer, Integer.valueOf(flags & 0xe));
         } else {
            composer.skipCurrentGroup();
         }

         return unit;
      }
      case 3: {
         List items = (List)target;
         int index = (Integer)second;
         GroupComposer composer = (GroupComposer)third;
         int flags = (Integer)fourth;
         // Same scheme as kind 2, but for the item index in bits 0x30: 32 if changedInt reports
         // the index changed, 16 otherwise.
         if((flags & 0x30) == 0) {
            flags |= composer.changedInt(index) ? 32 : unchangedBits;
         }

         // The second argument is false only when flags & 0x91 equals 144. For example, flags 16
         // from an unchanged index gives 16, so it is true.
         if(composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
            ListItem item = (ListItem)items.get(index);
            NoOpModifier modifier = NoOpModifier.INSTANCE;
            // Only the last item gets 16 rather than 2 as its fourth padding value. With three
            // items, index 2 gets 16, isFirst false and isLast true, and a one-item list marks
            // index 0 as both first and last.
            SettingsCard.Card(GlanceWidgetUtils.padding(modifier, 16.0F, 0.0F, 2)
                  .then(index == items.size() - 1 ? GlanceWidgetUtils.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7)
                  : GlanceWidgetUtils.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 2.0F, 7)), index == 0, index == items.size() - 1,
                  0.0F, 0L, ComposableLambdas.composableLambda(-438478665, new ItemContentLambda(item, (byte)0), composer), composer, 196608);
         } else {
            composer.skipCurrentGroup();
         }

         return unit;
      }
      default: {
         DialogBuilder builder = (DialogBuilder)target;
         int index = (Integer)second;
         GroupComposer composer = (GroupComposer)third;
         int flags = (Integer)fourth;
         if((flags & 0x30) == 0) {
            flags |= composer.changedInt(index) ? 32 : unchangedBits;
         }

         // Same flags and card layout as kind 3, but the items come from builder.items and each
         // card wraps a BoundsHolder.
         if(composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
            ArrayList items = builder.items;
            BoundsHolder holder = (BoundsHolder)items.get(index);
            NoOpModifier modifier = NoOpModifier.INSTANCE;
            SettingsCard.Card(GlanceWidgetUtils.padding(modifier, 16.0F, 0.0F, 2)
                  .then(index == items.size() - 1 ? GlanceWidgetUtils.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7)
                  : GlanceWidgetUtils.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 2.0F, 7)), index == 0, index == items.size() - 1,
                  0.0F, 0L, ComposableLambdas.composableLambda(-1839785451, new ComposeLambda(holder, (byte)24), composer), composer, 196608);
         } else {
            composer.skipCurrentGroup();
         }

         return unit;
      }
      }
   }
}
