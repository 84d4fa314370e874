/*
 * Compose UI for a nested, searchable settings menu. SearchableMenu walks the menu state's stack
 * of opened slot ids, rebuilding each level on a fresh PreferenceGroup to find the active builder,
 * title, actions and path. It then shows either that level's entries or, when a query is present,
 * grouped matches. Those matches come from collectItems, which recursively flattens every row
 * under a builder and its sub-slots. Derived values are kept in the composer's remembered slots
 * and rebuilt only when their inputs change. The two palette factories pass the close action and
 * current path to descendants through CompositionLocalProvider.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MenuKt {
    /**
     * Composition-local factory that receives the remembered close action for the menu content.
     */
    public static final MutableStateFactory primaryPalette = new MutableStateFactory(new Spec2((byte) 18), (byte) 1);
    /**
     * Composition-local factory that receives the current slot path.
     */
    public static final MutableStateFactory secondaryPalette = new MutableStateFactory(new Spec2((byte) 17), (byte) 1);

    /**
     * flags holds three change bits per parameter, with parameter k at shift 1 + 3k. When a
     * parameter's bits are zero, the composer is asked and writes 2 (unchanged) or 4 (changed) at
     * that shift. For example, menuState uses mask 6 with values 2 and 4, and bounds2 uses mask
     * 0x30 with values 16 and 32.
     */
    public static final void SearchableMenu(MenuState menuState, Bounds2 bounds2, String query, Function1 onQueryChange, boolean backDisabled, CornerRadii cornerRadii, Function1 content, Composer composer, int flags) {
        SnapshotStateList items = menuState.items;
        SlotIndex slotIndex = menuState.slotIndex;
        composer.startRestartGroup(55009445);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(menuState) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(bounds2) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(query) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(backDisabled) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(cornerRadii) ? 131072 : 65536;
        }
        Function1 builder;
        if ((0x180000 & flags) == 0) {
            builder = content;
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        } else {
            builder = content;
        }
        // 0x92493 selects bit 0 plus the low bit of each of the seven parameter fields, and 599186
        // is that mask without bit 0. The body is skipped only when bit 0 is clear and every
        // parameter's low bit is set, as the unchanged marker 2 sets it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            Context context = (Context) composer.consume(LocalCompositionKeys.localContext);
            Object scopeValue = composer.rememberedValue();
            SlotMarker empty = ComposerCompanion.empty;
            // The coroutine scope is created on the first composition and reused afterwards from
            // the remembered slot.
            if (scopeValue == empty) {
                scopeValue = Result.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope4 scope = (CoroutineScope4) scopeValue;
            SuspendFunction2 primaryAction = (SuspendFunction2) ((MutableState) menuState.rootPrimaryAction).getValue();
            String title = (String) ((MutableState) menuState.rootTitle).getValue();
            ItemListSnapshot ids = items.鷸();
            int count = ids.getSize();
            List path = EmptyLists.EMPTY;
            int index = 0;
            SuspendFunction2 secondaryAction = null;
            // Descend through the opened slots up to the current index, collecting builder, title and path.
            while (true) {
                SlotEntry entry;
                // The loop stops at an id past the stack, an id missing from its parent's slots,
                // or the first id at or beyond slotIndex. For ids [a, b, c] with slotIndex 1, it
                // descends into a (path [a]) and stops with entry = b, while builder stays a's
                // content.
                if (index < count) {
                    String id = (String) ids.get(index);
                    // Each level is rebuilt by running the current builder on a fresh
                    // PreferenceGroup, so slot lookup always sees the builder's latest output.
                    PreferenceGroup group = new PreferenceGroup(context);
                    builder.invoke(group);
                    entry = (SlotEntry) group.slots.get(id);
                    if (entry != null) {
                        if (index < slotIndex.getIndex()) {
                            builder = entry.content;
                            primaryAction = entry.primaryAction;
                            // A null string keeps the parent's title rather than clearing it.
                            String string = context.getString(entry.labelRes.intValue());
                            if (string != null) {
                                title = string;
                            }
                            secondaryAction = entry.secondaryAction;
                            // Each descent appends the slot id, so the path mirrors the ids
                            // consumed so far.
                            path = CollectionUtils.plus((Collection) path, id);
                            index++;
                            continue;
                        }
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
                ((MutableState) menuState.primaryAction).setValue(primaryAction);
                // Without a secondary action from a slot, a remembered default action is created
                // once and reused. The two group keys keep the remembered slots of the two
                // branches apart.
                if (secondaryAction == null) {
                    composer.startReplaceableGroup(-1889373995);
                    Object defaultAction = composer.rememberedValue();
                    if (defaultAction == empty) {
                        defaultAction = new DbQuery(2, null, (byte) 6);
                        composer.updateRememberedValue(defaultAction);
                    }
                    secondaryAction = (SuspendFunction2) defaultAction;
                } else {
                    composer.startReplaceableGroup(1324525122);
                }
                composer.endReplaceableGroup(false);
                ((MutableState) menuState.secondaryAction).setValue(secondaryAction);
                boolean hasResults;
                Function1 listContent;
                // A non-empty query switches to search. Items from the current level downward are
                // flattened, filtered and grouped, and each stage is remembered and rebuilt only
                // when its input changes.
                if (query.length() > 0) {
                    composer.startReplaceableGroup(-1889014643);
                    // The non-short-circuit | makes every changed call run, so the composer reads
                    // the same sequence of slots on every pass.
                    boolean itemsInvalid = composer.changed(builder) | composer.changed(title) | composer.changed(context);
                    Object itemsValue = composer.rememberedValue();
                    if (itemsInvalid || itemsValue == empty) {
                        ArrayList collected = new ArrayList<>();
                        itemsValue = collected;
                        collectItems(context, builder, title, path, collected);
                        composer.updateRememberedValue(itemsValue);
                    }
                    List allItems = (List) itemsValue;
                    // (dirty & 0x380) == 256 means the query parameter was reported changed, which
                    // forces a new filter even if the item list is the same.
                    boolean matchesInvalid = composer.changed(allItems) | (dirty & 0x380) == 256;
                    Object matchesValue = composer.rememberedValue();
                    if (matchesInvalid || matchesValue == empty) {
                        ArrayList matches = new ArrayList<>();
                        matchesValue = matches;
                        for (Object element : (Iterable) allItems) {
                            SearchItem searchItem = (SearchItem) element;
                            // An item is kept if the query matches its name, its subtitle when
                            // present, or its group.
                            if (!TextSearch.matches(searchItem.name, query, true)) {
                                String subtitle = searchItem.subtitle;
                                if ((subtitle == null || !TextSearch.matches(subtitle, query, true)) && !TextSearch.matches(searchItem.group, query, true)) {
                                    continue;
                                }
                            }
                            matches.add(element);
                        }
                        composer.updateRememberedValue(matchesValue);
                    }
                    List matched = (List) matchesValue;
                    boolean groupsInvalid = composer.changed(matched);
                    Object groupsValue = composer.rememberedValue();
                    if (groupsInvalid || groupsValue == empty) {
                        // LinkedHashMap keeps groups in the order of their first match. Matches
                        // A(g1), B(g2), C(g1) give {g1: [A, C], g2: [B]}.
                        LinkedHashMap grouped = new LinkedHashMap<>();
                        groupsValue = grouped;
                        for (Object element : (Iterable) matched) {
                            String groupName = ((SearchItem) element).group;
                            Object bucket = grouped.get(groupName);
                            if (bucket == null) {
                                bucket = new ArrayList<>();
                                grouped.put(groupName, bucket);
                            }
                            ((List) bucket).add(element);
                        }
                        composer.updateRememberedValue(groupsValue);
                    }
                    Map groups = (Map) groupsValue;
                    hasResults = !groups.isEmpty();
                    boolean contentInvalid = composer.changedInstance(groups);
                    Object contentValue = composer.rememberedValue();
                    if (contentInvalid || contentValue == empty) {
                        contentValue = new ValueLambda(groups, (byte) 3);
                        composer.updateRememberedValue(contentValue);
                    }
                    listContent = (Function1) contentValue;
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1886802607);
                    // Without a query the current level is shown directly, and hasResults is false
                    // when its builder registered no ids.
                    PreferenceGroup group = new PreferenceGroup(context);
                    builder.invoke(group);
                    hasResults = !group.ids.isEmpty();
                    boolean contentInvalid = composer.changedInstance(group);
                    Object contentValue = composer.rememberedValue();
                    if (contentInvalid || contentValue == empty) {
                        contentValue = new ValueLambda(group, (byte) 4);
                        composer.updateRememberedValue(contentValue);
                    }
                    listContent = (Function1) contentValue;
                    composer.endReplaceableGroup(false);
                }
                // Back handling is active only while some slot id is on the stack and the caller
                // has not disabled it.
                boolean backEnabled = !items.isEmpty() && !backDisabled;
                // stateFlags == 4 means menuState was reported changed, which invalidates every
                // remembered action built from it.
                int stateFlags = dirty & 0xe;
                boolean backInvalid = stateFlags == 4 | composer.changedInstance(scope) | composer.changedInstance(context);
                Object backValue = composer.rememberedValue();
                if (backInvalid || backValue == empty) {
                    backValue = new ContextAction(menuState, scope, context, (byte) 1);
                    composer.updateRememberedValue(backValue);
                }
                BackHandlerKt.BackHandlerEffect(backEnabled, (Producer) backValue, composer, 0);
                IconState iconState = IconResource.rememberIcon(composer);
                // During a query the key is "search"; otherwise it is the path joined by "/", so
                // [a, b] gives "a/b".
                String screenKey = query.length() > 0 ? "search" : CollectionUtils.joinToString((Iterable) path, "/", null, null, 0, null, 62);
                // The close action is rebuilt when the query (0x380 == 256), onQueryChange (0x1c00
                // == 2048) or menuState changed.
                int closeInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | (stateFlags == 4 ? 1 : 0);
                Object closeValue = composer.rememberedValue();
                if (closeInvalid != 0 || closeValue == empty) {
                    closeValue = new MenuItem(query, onQueryChange, menuState, (byte) 8);
                    composer.updateRememberedValue(closeValue);
                }
                StorageRepository[] provided = new StorageRepository[2];
                SuspendFunction2 closeAction = (SuspendFunction2) closeValue;
                provided[0] = primaryPalette.create(closeAction);
                provided[1] = secondaryPalette.create(path);
                PrefStateKt.CompositionLocalProvider(provided, ComposableLambdaKt.composableLambda(-42269723, new ContentLambda(iconState, screenKey, bounds2, hasResults, query, cornerRadii, listContent), composer), composer, 48);
                // When a slot sits at slotIndex, its trailing factory, if it has one, yields a
                // producer that is wrapped into the effect applied to ids and the current index.
                // Without a trailing factory, a menuState task is applied instead. The empty group
                // after this block keeps the group structure the same when there is no entry.
                if (entry != null) {
                    TrailingFactory trailing = entry.trailing;
                    composer.startReplaceableGroup(-1884679510);
                    if (trailing != null) {
                        composer.startReplaceableGroup(-1884626438);
                        int stateChanged = stateFlags == 4 ? 1 : 0;
                        Object dismissValue = composer.rememberedValue();
                        if (stateChanged != 0 || dismissValue == empty) {
                            dismissValue = new TaskDispatcher3(menuState, (byte) 25);
                            composer.updateRememberedValue(dismissValue);
                        }
                        Producer producer = (Producer) trailing.invoke((Producer) dismissValue, composer, 0);
                        Integer currentIndex = slotIndex.getIndex();
                        boolean producerChanged = composer.changed(producer);
                        Object effectValue = composer.rememberedValue();
                        if (producerChanged || effectValue == empty) {
                            effectValue = new ProducerHolder(producer, null, (byte) 4);
                            composer.updateRememberedValue(effectValue);
                        }
                        Result.applyItems(ids, currentIndex, (SuspendFunction2) effectValue, composer);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1884367371);
                        Integer currentIndex = slotIndex.getIndex();
                        int stateChanged = stateFlags == 4 ? 1 : 0;
                        Object effectValue = composer.rememberedValue();
                        if (stateChanged != 0 || effectValue == empty) {
                            effectValue = new AsyncTask2(menuState, null, (byte) 19);
                            composer.updateRememberedValue(effectValue);
                        }
                        Result.applyItems(ids, currentIndex, (SuspendFunction2) effectValue, composer);
                        composer.endReplaceableGroup(false);
                    }
                    composer.endReplaceableGroup(false);
                    break;
                }
                composer.startReplaceableGroup(-1884230723);
                composer.endReplaceableGroup(false);
                break;
            }
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own, and the stored block
        // re-invokes it with the same arguments and the original flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SearchableMenuBlock(menuState, bounds2, query, onQueryChange, backDisabled, cornerRadii, content, flags);
        }
    }

    /**
     * Depth-first flattening. Each section's rows become SearchItems tagged with the section title
     * and the path, then each slot's content is visited with its label as fallback title and the
     * path extended by its key. A section's title comes from its subtitle, then its titleRes
     * string, then fallbackTitle. Rows whose label string is null are skipped.
     */
    public static final void collectItems(Context context, Function1 builder, String fallbackTitle, List path, ArrayList out) {
        PreferenceGroup preferenceGroup = new PreferenceGroup(context);
        builder.invoke(preferenceGroup);
        Iterator it = preferenceGroup.list.iterator();
        while (it.hasNext()) {
            MenuSection menuSection = (MenuSection) it.next();
            String sectionTitle = menuSection.subtitle;
            if (sectionTitle == null) {
                Number number = menuSection.titleRes;
                sectionTitle = null;
                if (number != null) {
                    sectionTitle = context.getString(number.intValue());
                }
                if (sectionTitle == null) {
                    sectionTitle = fallbackTitle;
                }
            }
            Iterator rowIterator = menuSection.rows.iterator();
            while (rowIterator.hasNext()) {
                MenuRow menuRow = (MenuRow) rowIterator.next();
                // getClass only null-checks the row before its label resource is read.
                menuRow.getClass();
                String label = context.getString(menuRow.labelRes.intValue());
                String subLabel = null;
                Number subLabelRes = menuRow.subLabelRes;
                if (subLabelRes != null) {
                    subLabel = context.getString(subLabelRes.intValue());
                }
                if (label != null) {
                    out.add(new SearchItem(label, subLabel, sectionTitle, path, menuRow.icon));
                }
            }
        }
        // Slots are visited after all sections, so a level's rows come before the rows of its
        // sub-slots in out.
        for (Map.Entry entry : (Set<Map.Entry>) preferenceGroup.slots.entrySet()) {
            String key = (String) entry.getKey();
            SlotEntry slotEntry = (SlotEntry) entry.getValue();
            // getClass only null-checks the slot before its label resource is read.
            slotEntry.getClass();
            String slotTitle = context.getString(slotEntry.labelRes.intValue());
            if (slotTitle == null) {
                slotTitle = fallbackTitle;
            }
            // For path [a] and slot key b, the nested items get path [a, b] and, when their
            // section has no title of its own, the slot label as their group.
            collectItems(context, slotEntry.content, slotTitle, CollectionUtils.plus((Collection) path, key), out);
        }
    }

    /**
     * Unlike SearchableMenu, all six parameters are always compared and their changed or unchanged
     * markers are ORed into flags. 0x12493 selects bit 0 plus each parameter's low bit, and the
     * body is skipped only when the result equals 74898.
     */
    public static final void IconMenuItem(Bounds2 bounds2, boolean isEnabled, String title, CornerRadii cornerRadii, MutableStateFlowImpl highlightTrigger, Function1 onClick, Composer composer, int flags) {
        composer.startRestartGroup(962912420);
        int dirty = flags | (composer.changed(bounds2) ? 4 : 2) | (composer.changed(isEnabled) ? 32 : 16) | (composer.changed(title) ? 256 : 128)
                | (composer.changed(cornerRadii) ? 2048 : 1024) | (composer.changed(highlightTrigger) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The item content is wrapped in a keyed composable lambda and shared by both layout
            // branches.
            ComposableLambda itemContent = ComposableLambdaKt.composableLambda(1608957923, new ContentBuilder(isEnabled, bounds2, cornerRadii, onClick, title, (byte) 2), composer);
            if (highlightTrigger != null) {
                composer.startReplaceableGroup(38555917);
                // dirty >> 12 & 0xe moves highlightTrigger's change bits from shift 13 to shift 1,
                // the first-parameter position, and 0x180 is added alongside them.
                DurationKt.Layout(highlightTrigger, null, itemContent, composer, dirty >> 12 & 0xe | 0x180, 2);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(38641508);
                // With no trigger, the fixed value 384 (0x180) and a last argument of 3 are passed
                // instead.
                DurationKt.Layout(null, null, itemContent, composer, 384, 3);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IconBlock(bounds2, isEnabled, title, cornerRadii, highlightTrigger, onClick, flags);
        }
    }
}
