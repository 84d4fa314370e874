/*
 * Gathers one side-sheet position calculator and many unrelated static helpers. An instance reads
 * sizes and margins from the wrapped SideSheetBehavior and turns its edge byte into offsets,
 * margins and inner-edge positions. The companion holds several kinds of helper: composable
 * functions, focus-tree queries over FocusTargetElement, URI-to-path resolution through
 * ContentResolver queries, byte formatting, scheduling arithmetic and network-type lookups. Every
 * composable helper follows the same protocol: start a restart group, build dirty flags, then
 * either emit or skip, and finally attach a restart block. They must run while a UiComposer is
 * composing, and whenever they execute they read their remembered slots in a fixed order.
 */
package unnamed

import androidx.compose.runtime.cache

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

/**
 * Edge 0 selects the left-anchored formula in all five instance methods, and any other byte
 * selects the right-anchored one.
 */
class SideSheetHelper(@JvmField val behavior: SideSheetBehavior<*>, @JvmField val edge: Byte) {

    /**
     * Returns a position, not a ±1 factor. For edge 0 it is -(childWidth + innerMargin), so
     * childWidth 400 and innerMargin 16 give -416. For other edges it is parentWidth.
     */
    fun getSheetSignFactor(): Int {
        return when (edge) {
            0.toByte() -> -behavior.childWidth - behavior.innerMargin
            else -> behavior.parentWidth
        }
    }


    fun getSheetEdgeFactor(): Int {
        return when (edge) {
            0.toByte() -> 1
            else -> 0
        }
    }


    /**
     * Both branches clamp at 0, so the result is never negative. For the other edge, parentWidth
     * 1080, childWidth 400 and innerMargin 16 give 664. A child wider than the parent gives 0.
     */
    fun getMinVisibleOffset(): Int {
        return when (edge) {
            0.toByte() -> Math.max(0, behavior.parentInnerEdge + behavior.innerMargin)
            else -> Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin
            )
        }
    }


    /**
     * The margin goes on the side named by the edge: leftMargin for edge 0, rightMargin otherwise,
     * despite the parameter's name.
     */
    fun setSheetMargin(params: ViewGroup.MarginLayoutParams, leftMargin: Int) {
        when (edge) {
            0.toByte() -> params.leftMargin = leftMargin
            else -> params.rightMargin = leftMargin

        }
    }

    /**
     * Edge 0 adds innerMargin beyond view.right, and the other edge subtracts it from view.left.
     * For example, left 664 with margin 16 gives 648.
     */
    fun getInnerEdgePosition(view: View): Int {
        return when (edge) {
            0.toByte() -> view.right + behavior.innerMargin
            else -> view.left - behavior.innerMargin
        }
    }

    companion object {

        @JvmField
        val COMPOSABLE_LAMBDA_CACHE = ComposableBlock(210148896, false, ComposeAction(3.toByte()))

        /**
         * Lookup table indexed by a nibble value from 0 to 15; bytesToHexUpper reads it.
         */
        @JvmField
        val HEX_DIGITS_UPPER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

        /**
         * Lookup table indexed by a nibble value from 0 to 15; bytesToHexLower reads it.
         */
        @JvmField
        val HEX_DIGITS_LOWER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val DEFAULT_CALLBACK = TaskCallback(2.toByte())

        @JvmField
        val DEFAULT_PROVIDER = DefaultProvider()

        @JvmField
        val DEFAULT_FUNCTION = KeyedFunction(8.toByte())

        /**
         * Returns the target's bounds measured in its root layout coordinates. BoundsRect.ZERO
         * comes back in three cases: the target is detached, it has no coordinator, or its root
         * coordinates are not attached.
         */
        @JvmStatic
        fun focusRect(target: FocusTargetElement): BoundsRect {
            if (target.isAttached) {
                val coordinator = target.coordinator
                if (coordinator != null) {
                    val root = CompositionHelpers.rootCoordinates(coordinator)
                    val attachedRoot = if (!root.isAttached()) null else root
                    if (attachedRoot != null) {
                        return target.boundsIn(attachedRoot)
                    }
                }
            }
            return BoundsRect.ZERO
        }

        @JvmStatic
        fun provideColorAndStyle(color: Long, style: TextStyleValue, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2139546935)
            // Two slots are built here. Color adds 4 when changed or 2 when unchanged, and style
            // adds 32 or 16. Bits already present in changed are kept. The third slot (128/256)
            // can only come from changed.
            val dirty = (if (composer.changedLong(color)) 4 else 2) or changed or (if (composer.changed(style)) 32 else 16)
            // Masked with 0x93, the value equals 146 only when bit 0 is clear and every slot
            // carries its unchanged bit (2, 16, 128). Only in that case does the second argument
            // become false; any other pattern lets the block run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val values = arrayOfNulls<ProvidedLocal>(2)
                val styleLocal = TextLocals.localTextStyle
                // The passed style is merged onto the style localTextStyle already provides
                // instead of replacing it. The merged result, together with the color, is what
                // content sees.
                val mergedStyle = (composer.consume(styleLocal) as TextStyleValue).merge(style)
                values[0] = ColorLocals.localContentColor.provides(ColorValue(color))
                values[1] = styleLocal.provides(mergedStyle)
                LocalProviders.provideAll(values, content, composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures the original arguments and changed, so a later restart
            // re-enters this function with the same inputs.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ProvideColorStyleRestart(color, style, content, changed)
            }
        }

        @JvmStatic
        fun toExtractedText(state: TextFieldState): ExtractedText {
            // Reports the whole text rather than a partial change. startOffset is 0,
            // partialEndOffset is the full length and partialStartOffset is -1.
            val text = ExtractedText()
            val s = state.annotatedString.text
            text.text = s
            text.startOffset = 0
            text.partialEndOffset = s.length
            text.partialStartOffset = -1
            val selection = state.selection
            // Taking the minimum and maximum orders the bounds. A selection made backwards, such
            // as 7..3, is reported as start 3 and end 7.
            text.selectionStart = TextRanges.min(selection)
            text.selectionEnd = TextRanges.max(selection)
            // 1 marks single-line text
            text.flags = if (!StringChecks.contains(state.annotatedString.text, '\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun actionRow(
            onClick: Action, icon: ComposableBlock, label: ComposableBlock, modifier: UiModifier,
            extra: ComposableBlock, composer: UiComposer, changed: Int
        ) {
            composer.startRestartGroup(-777308713)
            var dirty: Int
            // Each slot's bits are computed only when changed carries none for it (masks 6, 0x30,
            // 0x180, 0x6000); otherwise the caller's bits are kept as they are.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(icon)) 32 else 16)
            }
            // The modifier slot is always forced to 0xc00. Because the skip check only looks at
            // 0x400 in that slot, the modifier can never stop a skip.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(label)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(extra)) 16384 else 8192)
            }
            val usedModifier: UiModifier
            // Masked with 0x2493, the value equals 9362 only when bit 0 is clear and each slot's
            // low bit (2, 16, 128, 1024, 8192) is set. Only that case skips.
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                // Icon, extra and label are wrapped into a single remembered content block, which
                // is handed to the surface.
                val content = Composables.rememberLambda(-2094502639, ActionRowContent(icon, extra, label, 0.toByte()), composer)
                val defaultModifier = EmptyModifier.INSTANCE
                SurfaceLayouts.clickableSurface(
                    onClick, defaultModifier, null, content, composer,
                    (dirty2 and 0xe) or 0xc00 or ((dirty2 shr 6) and 0x70)
                )
                // The surface receives EmptyModifier.INSTANCE rather than the modifier argument,
                // and the restart block captures that value. The skip path captures the argument
                // instead.
                usedModifier = defaultModifier
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ActionRowRestart(onClick, icon, label, usedModifier, extra, changed, 2.toByte())
            }
        }

        @JvmStatic
        fun provideSavedState(content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-709502251)
            // Runs unless (changed and 3) equals 2, meaning bit 1 is set and bit 0 is clear.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val inputs = arrayOfNulls<Any>(1)
                val local = StateLocals.local
                val source = composer.consume(local) as LocalStateSource
                inputs[0] = source
                val scope = ScopeProvider.rememberScope(composer)
                val saveLambda = PropertyLambda(9.toByte())
                val restoreLambda = SaverRestoreLambda(source, scope, 2.toByte())
                val saver = StateSaver(saveLambda, restoreLambda, 18.toByte())
                // The factory is rebuilt on first composition, or whenever the provided source or
                // the remembered scope is a different instance. This way the holder is created
                // from current inputs.
                val invalid = composer.changedInstance(source) or composer.changedInstance(scope)
                var factory = composer.rememberedValue()
                if (invalid || factory === ComposerCompanion.empty) {
                    factory = StateFactory(source, scope, 28.toByte())
                    composer.updateRememberedValue(factory)
                }
                // The only input is source. The saver pairs the save lambda with a restore lambda
                // that captures both source and scope.
                val holder = Composables.rememberSaved(inputs, saver, factory as Action, composer, 0) as SavedStateHolder
                // The holder is provided under the same local that supplied source, so content
                // reads this holder in place of the outer one.
                LocalProviders.provideOne(
                    local.provides(holder),
                    Composables.rememberLambda(-412824043, ComposeCallback(content, holder, 17.toByte()), composer),
                    composer, 48
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ContentRestart(content, changed, 3.toByte())
            }
        }

        // Converts the long read as an unsigned value
        @JvmStatic
        fun toUnsignedDouble(value: Long): Double {
            // The top 53 bits fit exactly in a double's mantissa and are scaled by 2048, then the
            // low 11 bits are added. This makes negative longs come out as their unsigned value:
            // -1 gives (2^53-1)*2048 + 2047, which rounds to 2^64.
            return (value ushr 11) * 2048.0 + (value and 0x7ffL)
        }

        @JvmStatic
        fun getFilePathFromUri(app: BaseApplication, uri: Uri): String? {
            val uriPath = uri.toString()
            // A URI whose string already starts with the file separator is treated as a plain path
            // and returned unchanged.
            if (uriPath.startsWith(File.separator)) {
                return uriPath
            }

            val scheme = uri.scheme
            // Only the content and file schemes are resolved; any other scheme ends in null. The
            // plain or evaluates both comparisons.
            if (ContentResolver.SCHEME_CONTENT.equals(scheme, ignoreCase = true) or
                ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
                if (DocumentsContract.isDocumentUri(app, uri)) {
                    // External-storage documents carry ids of the form type:path. For
                    // "primary:DCIM/a.jpg" the result is the external storage directory plus
                    // "/DCIM/a.jpg". An id with no colon gives just the directory.
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = Pattern.compile(":").split(docId)
                        val type = split[0]
                        val path = if (split.size >= 2) split[1] else null

                        if ("primary".equals(type, ignoreCase = true)) {
                            val sd = Environment.getExternalStorageDirectory().absolutePath
                            return if (path == null) {
                                sd
                            } else {
                                "$sd/$path"
                            }
                        } else {
                            var phoneRoot: String? = null
                            // For other volumes, the root is found by locating the type text
                            // inside each app external cache path and cutting right after it. When
                            // several paths match, the last one wins.
                            for (cache in app.externalCacheDirs) {
                                if (cache != null) {
                                    val p = cache.path
                                    val idx = p.indexOf(type)
                                    if (idx >= 0) {
                                        phoneRoot = p.substring(0, idx + type.length)
                                    }
                                }
                            }

                            // As a fallback, StorageDirs paths (or the single path from
                            // externalStoragePath(false)) are scanned for one containing the type,
                            // again keeping the last match. If nothing matches, the method falls
                            // through to null.
                            if (phoneRoot == null) {
                                var rst = StorageDirs.externalStoragePaths()
                                if (rst == null) {
                                    val m = StorageDirs.externalStoragePath(false)
                                    rst = if (m == null) {
                                        null
                                    } else {
                                        arrayOf(m)
                                    }
                                }
                                if (rst != null) {
                                    for (s in rst) {
                                        if (s.contains(type)) {
                                            phoneRoot = s
                                        }
                                    }
                                }
                            }
                            if (phoneRoot != null) {
                                return if (path == null) {
                                    phoneRoot
                                } else {
                                    StringJoin.join(phoneRoot, "/", path)
                                }
                            }
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        // A download document is looked up by appending its id to the public
                        // downloads URI and reading the _data column there.
                        val id = DocumentsContract.getDocumentId(uri)
                        val contentUri = Uri.withAppendedPath(
                            Uri.parse("content://downloads/public_downloads"), id
                        )
                        return getDataColumn(app, contentUri, null, null)
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = Pattern.compile(":").split(docId)
                        // Media ids look like "image:42". The type picks the images, video or
                        // audio table, and the part after the colon is bound to _id. An unknown
                        // type returns null, and an id without a colon falls through to null.
                        if (split.size >= 2) {
                            val type = split[0]

                            val contentUri: Uri = if ("image" == type) {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            } else {
                                return null
                            }

                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split[1])
                            return getDataColumn(app, contentUri, selection, selectionArgs)
                        }
                    }
                } else {
                    if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
                        // For non-document content URIs, the Google Photos authority returns the
                        // last path segment directly, and other authorities read the _data column.
                        // File URIs return their path.
                        return if ("com.google.android.apps.photos.content" == uri.authority) {
                            uri.lastPathSegment
                        } else {
                            getDataColumn(app, uri, null, null)
                        }
                    } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
                        return uri.path
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteArray): String {
            // The capacity equals the byte count. Escaped bytes take up to four characters, so the
            // builder may grow.
            val builder = StringBuilder(bytes.size)
            for (i in bytes.indices) {
                // toInt() sign-extends, so bytes from 0x80 upward arrive negative. They fail the
                // printable test and end up in the octal branch.
                val b = bytes[i].toInt()
                // Double quote (34), apostrophe (39) and backslash (92) get a backslash prefix,
                // and common control codes use their letter escapes. Printable ASCII from 32 to
                // 126 is copied as is.
                if (b != 34) {
                    if (b != 39) {
                        if (b != 92) {
                            when (b) {
                                7 -> builder.append("\\a")
                                8 -> builder.append("\\b")
                                9 -> builder.append("\\t")
                                10 -> builder.append("\\n")
                                11 -> builder.append("\\v")
                                12 -> builder.append("\\f")
                                13 -> builder.append("\\r")
                                else -> {
                                    if (b >= 32 && b <= 126) {
                                        builder.append(b.toChar())
                                    } else {
                                        // Octal escape
                                        builder.append('\\')
                                        // The shifts and masks read the low 8 bits whatever the
                                        // sign, and adding 48 maps 0–7 to '0'–'7'. Byte 0x80
                                        // (-128) gives digits 2,0,0, producing \200, and -1 gives
                                        // \377.
                                        builder.append(((b ushr 6 and 3) + 48).toChar())
                                        builder.append(((b ushr 3 and 7) + 48).toChar())
                                        builder.append(((b and 7) + 48).toChar())
                                    }
                                }
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean, runAttemptCount: Int, backoffPolicy: Int, backoffDelay: Long,
            lastEnqueueTime: Long, periodCount: Int, isPeriodic: Boolean, initialDelay: Long,
            flexDuration: Long, intervalDuration: Long, nextScheduleTimeOverride: Long
        ): Long {
            // A set override (any value except Long.MAX_VALUE) applies only to periodic entries.
            // After the first period it is raised to at least lastEnqueueTime + 900000. For
            // example, lastEnqueueTime 1000000 with override 1500000 returns 1900000.
            if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
                if (periodCount != 0) {
                    val earliest = lastEnqueueTime + 900000L
                    if (nextScheduleTimeOverride < earliest) {
                        return earliest
                    }
                }
                return nextScheduleTimeOverride
            }
            if (isBackedOff) {
                // Policy 2 grows the delay linearly, and any other policy doubles it per attempt
                // through scalb. With backoffDelay 10000 at attempt 3, that gives 30000 linear or
                // 40000 exponential. The delay is capped at 18000000 before being added to
                // lastEnqueueTime.
                val delay: Long = if (backoffPolicy == 2) {
                    backoffDelay * runAttemptCount
                } else {
                    Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
                }
                return lastEnqueueTime + (if (delay > 18000000L) 18000000L else delay)
            }
            if (isPeriodic) {
                // The first period waits initialDelay and later periods wait intervalDuration.
                // When flex differs from the interval, only the first period is shifted by
                // interval minus flex. For example, interval 3600000, flex 900000 and initialDelay
                // 0 give lastEnqueueTime + 2700000.
                val next: Long = if (periodCount == 0) {
                    lastEnqueueTime + initialDelay
                } else {
                    lastEnqueueTime + intervalDuration
                }
                if (flexDuration != intervalDuration && periodCount == 0) {
                    return intervalDuration - flexDuration + next
                }
                return next
            }
            // A non-periodic entry with lastEnqueueTime -1 returns Long.MAX_VALUE. Otherwise the
            // result is initialDelay after the enqueue time.
            if (lastEnqueueTime == -1L) {
                return Long.MAX_VALUE
            }
            return lastEnqueueTime + initialDelay
        }

        @JvmStatic
        fun simpleLayout(changed: Int, content: ContentBlock, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(1090521195)
            val modifierFlag = if (composer.changed(modifier)) 4 else 2
            // Two slots are tracked: modifier (4/2) and content (32/16). Masked with 0x13, the
            // value 18 means both are unchanged and bit 0 is clear, which is the only case that
            // skips.
            val dirty = modifierFlag or changed or (if (composer.changedInstance(content)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The layout policy is remembered. BasicLayoutPolicy.DEFAULT is stored only when
                // the slot is still empty, and reused afterwards.
                var policy = composer.rememberedValue()
                if (policy === ComposerCompanion.empty) {
                    policy = BasicLayoutPolicy.DEFAULT
                    composer.updateRememberedValue(policy)
                }
                val layoutPolicy = policy as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = NodeUtils.materialize(composer, modifier)
                // Working the bits through, contentFlags reduces to ((dirty shr 3) and 0xe) shl 6.
                // Content therefore receives (dirty shr 3) and 0xe, which moves the content slot's
                // 16/32 bit into the 2/4 position. For example, a changed content sets 32 in
                // dirty, and content is invoked with 4.
                val contentFlags = (((dirty shr 3) and 0xe) or 0x180 or ((dirty shl 3) and 0x70)) shl 6 and 0x380
                // Node emission runs in a fixed order: start, create or reuse, property setters,
                // content, then endGroup(true). A new node is created only while inserting;
                // otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(TreeNode.FACTORY)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setPolicy, composer, layoutPolicy)
                NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                // Here the key hash is set unconditionally, and applyCompositeKeyHash runs before
                // the modifier is set.
                NodeUpdater.applyCompositeKeyHash(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                content.invoke(composer, (contentFlags shr 6) and 0xe)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = LayoutRestart(modifier, content, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun bytesToHexUpper(bytes: ByteArray): String {
            val length = bytes.size
            val builder = StringBuilder(length shl 1)
            for (i in 0 until length) {
                // Masking with 0xf0 before the unsigned shift drops the sign extension. Byte 0xAB
                // (-85) gives high nibble 10, printed as 'A', and low nibble 11, printed as 'B'.
                val high = (bytes[i].toInt() and 0xf0) ushr 4
                val digits = HEX_DIGITS_UPPER
                builder.append(digits[high])
                builder.append(digits[bytes[i].toInt() and 0xf])
            }
            return builder.toString()
        }

        @JvmStatic
        fun getDataColumn(app: BaseApplication, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            // Only the _data column of the first row is read. A null uri throws at uri!! inside
            // the try, so it returns null, as do a null cursor, an empty result and any query or
            // column error. The finally block closes any opened cursor.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor = app.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor == null)
                    return null
                if (!cursor.moveToFirst()) {
                    return null
                }

                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            } catch (ignore: Exception) {
            } finally {
                if (cursor != null) {
                    Closeables.closeQuietly(cursor)
                }
            }
            return null
        }

        // Copies the set, following its insertion-order links from the head
        @JvmStatic
        fun copySet(source: LinkedObjectSet): LinkedObjectSet {
            val size = source.size
            // An empty source returns the shared EmptySets.EMPTY instead of a new set.
            if (size == 0) {
                return EmptySets.EMPTY
            }
            val copy = LinkedObjectSet(size)
            val elements = source.elements
            val links = source.links
            var next: Int
            // The walk starts at head and follows the links until Int.MAX_VALUE, which marks the
            // end.
            var index = source.head
            while (index != Int.MAX_VALUE) {
                // The next index lives in bits 31–61 of the link word: shift right by 31, then
                // mask 31 bits. A link whose upper field holds 5 continues the walk at element 5.
                next = (links[index] shr 31 and 0x7fffffffL).toInt()
                copy.add(elements[index])
                index = next
            }
            return copy
        }

        @JvmStatic
        fun ceilToInt(value: Float): Int {
            // Rounds up first, then rounds to the nearest Int: 2.1 gives 3, and -2.5 gives -2.
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        fun getCellularNetworkType(context: Context): Int {
            // The query needs READ_PHONE_STATE, or READ_BASIC_PHONE_STATE from API 33. Without
            // either permission the method returns 0 and never touches TelephonyManager.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ||
                (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(Manifest.permission.READ_BASIC_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED)) {
                val telephonyManager = context.getSystemService(TelephonyManager::class.java)
                return telephonyManager.dataNetworkType
            }
            return 0
        }

        @JvmStatic
        fun dispatchFocusBounds(target: FocusTargetElement) {
            // Walks from coordinator to layout node to owner. A null at any step ends the call
            // with no effect, and so does an empty listener list or a detached tail node.
            val coordinator = target.coordinator
            if (coordinator != null) {
                val layoutNode = coordinator.layoutNode
                if (layoutNode != null) {
                    val owner = layoutNode.owner
                    if (owner != null) {
                        val listeners = (owner.focusOwner as FocusManager).listeners
                        if (listeners.size != 0) {
                            val rootCoordinator = owner.root.nodes.innerCoordinator as InnerCoordinator
                            val current = target.coordinator
                            if (current != null && current.tailNode().isAttached) {
                                // With listeners present, the bounds are first computed against
                                // the root coordinator. The call then throws the error FocusErrors
                                // builds from the first listener.
                                rootCoordinator.boundsOf(current, false)
                                if (listeners.size > 0) {
                                    throw FocusErrors.invalidListener(listeners.content[0])
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // The first float's raw bits fill the high 32 bits. The second is masked with
            // 0xffffffffL so that its sign extension cannot overwrite them; -1.0f (bits
            // 0xBF800000) would otherwise widen to 0xFFFFFFFFBF800000.
            return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun findFocusedItem(focusTarget: FocusTargetElement): FocusTargetElement? {
            // The focus owner is reached through requireOwner. The active target is returned only
            // while it is attached; otherwise the result is null.
            val fm = (NodeUtils.requireOwner(focusTarget) as NodeOwner).focusOwner as FocusManager
            val focusedItem = fm.activeFocusTarget()
            if (focusedItem != null && focusedItem.isAttached) {
                return focusedItem
            }
            return null
        }

        @JvmStatic
        fun defaultLayout(content: ComposableBlock, composer: UiComposer, changed: Int) {
            // Unlike simpleLayout, this version always materializes EmptyModifier.INSTANCE, and it
            // remembers a BasicLayoutPolicy built only on first composition.
            composer.startRestartGroup(-308058889)
            if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
                var policy = composer.rememberedValue()
                if (policy === ComposerCompanion.empty) {
                    policy = BasicLayoutPolicy(8.toByte())
                    composer.updateRememberedValue(policy)
                }
                val layoutPolicy = policy as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocalMap()
                val materialized = NodeUtils.materialize(composer, EmptyModifier.INSTANCE)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(TreeNode.FACTORY)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setPolicy, composer, layoutPolicy)
                NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written to the node only while inserting or when it differs from
                // the remembered copy. That copy is updated first, so the next pass compares
                // against it.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                    composer.updateRememberedValue(keyHash)
                    composer.applyChange(keyHash, setKeyHash)
                }
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                content.invoke(composer, 6)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ContentRestart(content, changed, 8.toByte())
            }
        }

        @JvmStatic
        fun tryRequestFocus(focusTarget: FocusTargetElement): Boolean {
            // Returns true only when the node is both placed and attached, and in that case
            // dispatchFocusBounds runs first. A missing coordinator or layout node yields false
            // with nothing dispatched.
            val coordinator = focusTarget.coordinator
            if (coordinator != null) {
                val layoutNode = coordinator.layoutNode
                if (layoutNode != null && layoutNode.isPlaced()) {
                    val current = focusTarget.coordinator
                    if (current != null) {
                        val currentNode = current.layoutNode
                        if (currentNode != null && currentNode.isAttachedNode()) {
                            dispatchFocusBounds(focusTarget)
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Breadth search of the child focus nodes; 0x400 is the focus node kind
        @JvmStatic
        fun findFocusTarget(focusTarget: FocusTargetElement): FocusTargetElement? {
            val attached = focusTarget.node.isAttached
            if (attached) {
                if (!attached) {
                    StateChecks.illegalState("visitChildren called on an unattached node")
                }
                // branches acts as a stack, because removeAt(size - 1) pops the most recently
                // added node. The walk therefore descends into the latest branch first.
                val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                val self = focusTarget.node
                val child = self.child
                if (child == null) {
                    NodeUtils.addChildren(branches, self)
                } else {
                    branches.add(child)
                }
                while (true) {
                    var index = branches.size
                    if (index == 0) {
                        return null
                    }
                    index--
                    val popped = branches.removeAt(index) as ModifierNode
                    // When popped lacks the focus kind in aggregateChildKindSet, its children are
                    // pushed and the loop moves on.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeUtils.addChildren(branches, popped)
                        continue
                    }
                    // Otherwise the chain below popped is walked until a node of the focus kind
                    // appears. After that node is handled the loop breaks, so nothing beneath it
                    // is pushed.
                    var node: ModifierNode? = popped
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            var deferred: NodeVector? = null
                            while (node != null) {
                                if (node is FocusTargetElement) {
                                    if (node.node.isAttached) {
                                        val ordinal = node.focusState().ordinal
                                        // Ordinals 0, 1 and 2 return this target, and ordinal 3
                                        // moves on to the next deferred node. Any other ordinal
                                        // returns null through noWhenBranch. Detached targets also
                                        // move on to the next deferred node.
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return node
                                        }
                                        if (ordinal != 3) {
                                            Checks.noWhenBranch()
                                            return null
                                        }
                                    }
                                } else if ((node.kindSet and 0x400) != 0 && node is NodeDelegator) {
                                    // In a delegating node, the first delegate of the focus kind
                                    // becomes the next node. From the second match on, the current
                                    // node and each further match go into deferred, to be popped
                                    // later.
                                    var delegate = node.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (deferred == null) {
                                                    deferred = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (node != null) {
                                                    deferred.add(node)
                                                    node = null
                                                }
                                                deferred.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeUtils.pop(deferred)
                            }
                            break
                        }
                        node = node.child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun checkParameterNotNull(value: Any?, name: String) {
            // A null value throws through Checks.throwNullPointer with the message "<name> must
            // not be null"; for example, name "uri" gives "uri must not be null".
            if (value != null) {
                return
            }
            Checks.throwNullPointer(name + " must not be null")
        }

        @JvmStatic
        fun getBatchTaskDoneState(composer: UiComposer): StateValue? {
            val handler: NativeSharedPreferencesHandler = PrefStore.handler
            val defaultValue = false
            // Two remembered slots are used in a fixed order: first the preference flow for
            // "batch_task_done_noty", then its stored value, read only when that slot is empty.
            // Both use false as the default.
            var flow = composer.rememberedValue()
            val primitiveType = java.lang.Boolean.TYPE
            val empty = ComposerCompanion.empty
            if (flow === empty) {
                flow = PrefStore.flowOf(
                    "batch_task_done_noty", defaultValue,
                    TypeInfo.classOf(Boolean::class.javaObjectType), TypeInfo.primitiveOf(primitiveType)
                )
                composer.updateRememberedValue(flow)
            }
            val valueFlow = flow as ValueFlow
            var initial = composer.rememberedValue()
            if (initial === empty) {
                val stored = PrefStore.read(
                    "batch_task_done_noty", defaultValue,
                    TypeInfo.classOf(Boolean::class.javaObjectType), TypeInfo.primitiveOf(primitiveType)
                )
                // A null stored value is rejected through throwNullPointer before any cast.
                if (stored == null) {
                    Checks.throwNullPointer("null cannot be cast to non-null type kotlin.Boolean")
                    return null
                }
                initial = stored as Boolean
                composer.updateRememberedValue(initial)
            }
            // The resulting state starts from the stored value and then follows the flow.
            return FlowStates.collectAsState(valueFlow, initial, composer, 0)
        }

        @JvmStatic
        fun appComponent(): AppComponent {
            val app = BaseApplication.instance
            // The located component is cast to AppComponent, so a component of another type throws
            // ClassCastException.
            return ComponentLocator.locate() as AppComponent
        }

        @JvmStatic
        fun getActiveTransportType(context: Context, networkCapabilities: NetworkCapabilities?): Int {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                networkCapabilities != null) {
                // Ethernet is checked before Wi-Fi, and Wi-Fi before cellular. A network with
                // several transports reports the first match as 9, 1 or 0. A missing permission,
                // null capabilities or any other transport gives -1.
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return 9
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return 1
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return 0
                }
            }
            return -1
        }

        @JvmStatic
        fun bytesToHexLower(bytes: ByteArray): String {
            // Writes into a char array sized two per byte, advancing index by 2 each time.
            val chars = CharArray(bytes.size shl 1)
            var index = 0
            for (i in bytes.indices) {
                val b = bytes[i].toInt()
                val digits = HEX_DIGITS_LOWER
                // The and 0xff removes the sign extension before the shift, so byte -1 becomes
                // "ff".
                chars[index] = digits[(b and 0xff) ushr 4]
                chars[index + 1] = digits[b and 0xf]
                index += 2
            }
            return String(chars)
        }

        @JvmStatic
        fun loadExtensionRegistry(): ExtensionRegistryHolder? {
            val classLoader = SideSheetHelper::class.java.classLoader
            if (ExtensionRegistryHolder::class.java == ExtensionRegistryHolder::class.java) {
                // The class is loaded with initialization through this class's loader. A
                // ClassNotFoundException simply leaves loaderClass null.
                val loaderClass: Class<*>? = try {
                    Class.forName(
                        "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader",
                        true, classLoader
                    )
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (loaderClass != null) {
                    // When the class exists, a reflective failure during construction is wrapped
                    // in IllegalStateException, and every other outcome in this branch throws.
                    try {
                        // A created loader is never an ExtensionRegistryHolder
                        if (loaderClass.getConstructor().newInstance() != null) {
                            throw ClassCastException()
                        }
                    } catch (e: ReflectiveOperationException) {
                        throw IllegalStateException(e)
                    }
                    throw NullPointerException()
                }
            }
            val iterator: Iterator<SideSheetHelper?>
            try {
                // The iterator covers an empty array, so the loop body does not execute, the list
                // stays empty, and the method reaches the null return.
                iterator = Arrays.asList(*arrayOfNulls<SideSheetHelper>(0)).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            val list = ArrayList<ExtensionRegistryHolder>()
            while (iterator.hasNext()) {
                try {
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                } catch (error: ServiceConfigurationError) {
                    Logger.getLogger(ExtensionRegistryLoading::class.java.name)
                        .logp(
                            Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader",
                            "load", "Unable to load " + ExtensionRegistryHolder::class.java.simpleName, error
                        )
                    continue
                }
                throw NullPointerException()
            }
            // A single holder is returned as is, and none gives null. Several holders are merged
            // by invoking the static combine(Collection) reflectively, with any reflective failure
            // wrapped in IllegalStateException.
            if (list.size == 1) {
                return list[0]
            }
            if (list.size == 0) {
                return null
            }
            try {
                return ExtensionRegistryHolder::class.java.getMethod("combine", Collection::class.java)
                    .invoke(null, list) as ExtensionRegistryHolder
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException(e)
            }
        }

        @JvmStatic
        fun showPopup(onDismissRequest: Action, options: PopupOptions, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(826668973)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(options)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            // Three slots are tracked: onDismissRequest (4/2), options (32/16) and content
            // (256/128). The value 146 under mask 0x93 is the only pattern that skips.
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                val view = composer.consume(ViewLocals.localView) as View
                val density = composer.consume(UiLocals.localDensity) as DensityInfo
                val direction = composer.consume(UiLocals.localLayoutDirection) as Direction
                val parentContext = CompositionHelpers.rememberContext(composer)
                // currentContent is remembered once and overwritten on every pass, so the popup's
                // composition reads the latest content lambda without rebuilding the host.
                val currentContent = composer.cache(false) { androidx.compose.runtime.mutableStateOf(content) }.also { it.value = content }
                val inputs = arrayOfNulls<Any>(0)
                var idFactory = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (idFactory === empty) {
                    idFactory = IdFactory(3.toByte())
                    composer.updateRememberedValue(idFactory)
                }
                // The popup id comes from IdFactory through rememberSavedSimple with no inputs.
                // The factory itself is remembered only when its slot is empty.
                val popupId = Composables.rememberSavedSimple(inputs, idFactory as Action, composer) as UUID
                // The host is rebuilt when the view or density changes. The constant arguments to
                // changedInt(2) and changed(null) still occupy their own comparison slots.
                val invalid = composer.changed(view) or composer.changed(density) or composer.changedInt(2) or composer.changed(null)
                var host = composer.rememberedValue()
                if (invalid || host === empty) {
                    // Building a host connects its content view to the parent composition context
                    // and sets a content block that reads currentContent. The composition is then
                    // created immediately, before the host is remembered.
                    val newHost = PopupHost(onDismissRequest, options, view, direction, density, popupId)
                    val popupContent = PopupContent(currentContent, 0.toByte())
                    val block = ComposableBlock(-1338939603, true, popupContent)
                    val popupView = newHost.contentView
                    popupView.setParentCompositionContext(parentContext)
                    (popupView.contentState as MutableValue).setValue(block)
                    popupView.shouldCreateComposition = true
                    popupView.createComposition()
                    composer.updateRememberedValue(newHost)
                    host = newHost
                }
                val popupHost = host as PopupHost
                val hostChanged = composer.changedInstance(popupHost)
                var disposer = composer.rememberedValue()
                // The disposer is tied to the host instance and handed to disposableEffect, keyed
                // on that same host.
                if (hostChanged || disposer === empty) {
                    disposer = PopupDisposer(popupHost, 0.toByte())
                    composer.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(popupHost, disposer as ParamBlock, composer)
                // The updater is rebuilt when any of these change: the host instance,
                // onDismissRequest (slot bits equal 4), options (slot bits equal 32), direction or
                // density. It is then handed to sideEffect.
                val updateNeeded = composer.changedInstance(popupHost) or ((dirty2 and 0xe) == 4) or
                        ((dirty2 and 0x70) == 32) or composer.changedInt(direction.ordinal) or composer.changed(density)
                var updater = composer.rememberedValue()
                if (updateNeeded || updater === empty) {
                    val newUpdater = PopupUpdater(popupHost, onDismissRequest, options, direction, density, 0.toByte())
                    composer.updateRememberedValue(newUpdater)
                    updater = newUpdater
                }
                Effects.sideEffect(updater as Action, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PopupRestart(onDismissRequest, options, content, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun nodeLayout(
            style: NodeStyle, index: Int, gap: Int, content: ComposableBlock, composer: UiComposer,
            changed: Int, defaults: Int
        ) {
            composer.startRestartGroup(-1208072102)
            val dirty = (if (composer.changed(style)) 4 else 2) or changed
            // Bit 2 of defaults means index was not supplied. In that case the index slot is
            // marked 0x30 and actualIndex becomes 0.
            val indexDefault = defaults and 2
            var actualIndex = index
            // Masked with 0x493, the value equals 1170 only when bit 0 is clear and the slots
            // carry their low bits (2, 16, 128, 1024). Even then the group is skipped only while
            // the composer is skipping.
            if ((((if (indexDefault != 0) dirty or 0x30 else dirty or (if (composer.changedInt(index)) 32 else 16)) or
                        (if (composer.changedInt(gap)) 256 else 128)) and 0x493) == 1170
                && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (indexDefault != 0) {
                    actualIndex = 0
                }
                // The node factory is remembered inside its own replace group, which is closed
                // before the node groups open.
                composer.startReplaceGroup(1849434622)
                var factory = composer.rememberedValue()
                if (factory === ComposerCompanion.empty) {
                    factory = NodeFactories.CREATE
                    composer.updateRememberedValue(factory)
                }
                val constructor = factory as NodeConstructor
                composer.endGroup(false)
                val createNode = constructor as Action
                composer.startReplaceGroup(-683746039)
                composer.startReplaceGroup(-548224868)
                // Emission needs a TreeApplier. Any other applier leads to invalidApplier followed
                // by a NullPointerException.
                if (composer.applier !is TreeApplier) {
                    CompositionHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                // Style, gap and index are set on the node in that order through three property
                // lambdas, and content then runs in NodeScope.INSTANCE.
                NodeUpdater.set(PropertyLambda(27.toByte()), composer, style)
                val gapValue = GapValue(gap)
                NodeUpdater.set(PropertyLambda(28.toByte()), composer, gapValue)
                val indexValue = IndexValue(actualIndex)
                NodeUpdater.set(PropertyLambda(29.toByte()), composer, indexValue)
                content.invoke(NodeScope.INSTANCE, composer, 54)
                // endGroup(true) closes the node, and the two replace groups opened before it
                // close afterwards. These counts must match the starts above.
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = NodeLayoutRestart(style, actualIndex, gap, content, changed, defaults)
            }
        }

        @JvmStatic
        fun drawSpacer(modifier: UiModifier, onDraw: ParamBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-932836462)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onDraw)) 32 else 16)
            // Skips only when modifier and onDraw both report unchanged (2 and 16) and bit 0 is
            // clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The draw block is attached to the given modifier before the spacer is emitted.
                LayoutSpacers.spacer(composer, ModifierOps.withBlock(modifier, onDraw))
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComposeCallback(changed, modifier, onDraw, 7.toByte())
            }
        }
    }
}
