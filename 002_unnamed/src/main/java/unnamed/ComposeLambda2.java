/*
 * Holds a small Compose callback whose behavior is chosen by the commit byte. With 0 it emits one
 * menu item per entry of a list. Any other value hands a pending element to a cleanup routine.
 * Each branch reads the three captured objects differently, and invoke takes the per-call
 * arguments from its caller.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3 {
    /**
     * Branch selector read by invoke: 0 selects the menu list, and every other value selects the
     * pending-element path.
     */
    public final byte commit;
    public final Object subject;
    public final Object redisplaySupported;
    public final Object unsupportingWindowFlagsAlpha;

    public ComposeLambda2(Object obj, Object obj2, Object obj3, byte b) {
        this.commit = b;
        this.subject = obj;
        this.redisplaySupported = obj2;
        this.unsupportingWindowFlagsAlpha = obj3;
        int i2 = -1 - -880660993;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.commit;
        Unit unit = Unit.INSTANCE;
        Object third = this.unsupportingWindowFlagsAlpha;
        Object second = this.redisplaySupported;
        Object subject = this.subject;
        switch (b) {
            case 0:
                {
                    List list = (List) subject;
                    Function0 onSelect = (Function0) second;
                    MenuCallback menuCallback = (MenuCallback) third;
                    Sentinel sentinel = (Sentinel) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // The body runs unless the caller marks it unchanged; with changed flags of 16
                    // the second argument is false, so the composer may skip to the group end.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        for (EntryLookupKey entryLookupKey : (List<EntryLookupKey>) list) {
                            composer.startReplaceGroup(2075672003);
                            // Each item sits in a movable group keyed by its entry, so items keep
                            // their remembered state when the list is reordered.
                            composer.startMovableGroup(1868073383, entryLookupKey);
                            // The click handler is rebuilt only on first composition or when the
                            // entry or onSelect changes; a new menuCallback alone reuses the
                            // remembered handler.
                            boolean changed = composer.changed(entryLookupKey) | composer.changed(onSelect);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == ComposerConstants.EMPTY) {
                                remembered = new SwitchTask(entryLookupKey, onSelect, menuCallback, (byte) 3);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            ComposableLambda2 text = ComposableLambdas.rememberLambda(-933989980, new ContentLambda6(entryLookupKey, (byte) 1), composer);
                            IconSpec icon = entryLookupKey.getIcon();
                            ComposableLambda2 leadingIcon;
                            if (icon == null) {
                                // The two icon branches use different group keys, so switching
                                // between having and lacking an icon replaces the group instead of
                                // mismatching slots.
                                composer.startReplaceGroup(2076421675);
                                composer.endGroup(false);
                                leadingIcon = null;
                            } else {
                                composer.startReplaceGroup(2076421676);
                                leadingIcon = ComposableLambdas.rememberLambda(177598847, new CacheSectionFunction(icon, (byte) 0), composer);
                                composer.endGroup(false);
                            }
                            TypeConverters.menuItem(text, onClick, null, leadingIcon, false, null, null, composer, 6, 500);
                            // The two endGroup calls close, in reverse order, the replace group
                            // and the movable group opened for this entry.
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Holder holder = (Holder) second;
                    ValueSetter setter = (ValueSetter) third;
                    Throwable throwable = (Throwable) obj;
                    CoroutineContext job = (CoroutineContext) obj3;
                    // The NO_VALUE sentinel means nothing is pending, so only a real element is
                    // passed on, together with the holder's configChanges and the setter's
                    // currentConfig.
                    if (subject != ChannelSymbols.NO_VALUE) {
                        StringUtils3.callUndelivered(holder.configChanges, subject, setter.currentConfig);
                    }
                    return unit;
                }
        }
    }
}
