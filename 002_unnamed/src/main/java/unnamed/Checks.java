/*
 * Groups static helpers: index range checks, an edge-effect pull wrapper keyed on API level, and a
 * Parcel writer in which each field starts with an id header and each variable-length field gets a
 * length placeholder that beginParcelSection writes and endParcelSection back-patches. It also
 * slices text around a selection, reads and writes UTF-8 files, walks script arrays with
 * callbacks, caches a low-RAM check, hashes a package signature and routes coroutine exceptions.
 * The largest method composes a web view screen whose remembered slots must be read in a fixed
 * order. The class is abstract only for two view lookups that subclasses supply.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class Checks {
	public static VectorImage sharedStyle;
	public static final ComposableBlock firstSpec;
	public static final ComposableBlock secondSpec;
	public static final ComposableBlock thirdSpec;
	/**
	 * One-element int array created once when the class loads and shared through this static
	 * field, so every caller that writes to it uses the same slot.
	 */
	public static final int[] scratchInts;
	public static final SwitchTag sharedBuffer;

	/**
	 * Reads how far the edge effect is currently stretched. The distance call exists only from API
	 * 31, so older releases always report 0.
	 */
	public static float getPullDistance(EdgeEffect edgeEffect) {
		if (Build.VERSION.SDK_INT >= 31) {
			return EdgeEffectApi31.getDistance(edgeEffect);
		}
		return 0;
	}

	/**
	 * Builds a holder set up for weak keys. The new builder's key strength is checked first. If it
	 * is already non-null, the failure is reported through CoroutineErrors.fail with the formatted
	 * message and null is returned. Otherwise WEAK is stored and the builder is wrapped.
	 */
	public static MultiTypeHolder createWeakKeyCache() {
		MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2((byte) 0, false);
		KeyStrength keyStrength = (KeyStrength) multiTypeHolder2.first;
		if (keyStrength != null) {
			CoroutineErrors.fail(AppUtils2.lenientFormat("Key strength was already set to %s", keyStrength));
			return null;
		}
		multiTypeHolder2.first = StrengthLevel.WEAK;
		return new MultiTypeHolder(multiTypeHolder2);
	}

	/**
	 * Applies a pull and returns how much of deltaDistance was consumed. From API 31 the platform
	 * call reports the amount. Before that onPull is used and the whole delta is reported as
	 * consumed.
	 */
	public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
		if (Build.VERSION.SDK_INT >= 31) {
			return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
		}
		edgeEffect.onPull(deltaDistance, displacement);
		return deltaDistance;
	}

	/**
	 * Validates the half-open range [fromIndex, toIndex) against size, so toIndex equal to size
	 * passes. Bounds are tested before order. Example: fromIndex 2, toIndex 6, size 4 fails the
	 * first test; fromIndex 3, toIndex 2, size 4 passes it and is reported as from greater than
	 * to.
	 */
	public static final void checkFromToIndex(int fromIndex, int toIndex, int size) {
		if (fromIndex < 0 || toIndex > size) {
			IndexErrors.fail(size, MessageFormatter.formatRange(fromIndex, "fromIndex: ", toIndex, ", toIndex: ", ", size: "));
			return;
		}
		if (fromIndex > toIndex) {
			Logger3.fail(MessageFormatter.formatPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
		}
	}

	/**
	 * Accepts index equal to size, which suits insertion positions: with size 3, indices 0 through
	 * 3 pass and 4 fails.
	 */
	public static final void checkIndex(int index, int size) {
		if (index < 0 || index > size) {
			Assertions.fail(MessageFormatter.formatPair(index, size, "index: ", ", size: "));
		}
	}

	/**
	 * Element access check: unlike checkIndex, index equal to size fails. With size 3 only 0
	 * through 2 pass, and size 0 rejects every index.
	 */
	public static final void checkElementIndex(int index, int size) {
		if (index < 0 || index >= size) {
			Assertions.fail(MessageFormatter.formatPair(index, size, "index: ", ", size: "));
		}
	}

	public static final void throwUnsupported() {
		throw new UnsupportedOperationException();
	}

	static {
		// Each spec pairs a lambda variant with a fixed group key. It is created once when the
		// class loads, so all callers share the same final instances.
		ComposableSwitchLambda composableSwitchLambda = new ComposableSwitchLambda((byte) 12);
		firstSpec = new ComposableBlock(-413178672, false, composableSwitchLambda);
		ComposableSwitchLambda composableSwitchLambda2 = new ComposableSwitchLambda((byte) 13);
		secondSpec = new ComposableBlock(166285404, false, composableSwitchLambda2);
		ComposableSwitchLambda composableSwitchLambda3 = new ComposableSwitchLambda((byte) 14);
		thirdSpec = new ComposableBlock(-1131551850, false, composableSwitchLambda3);
		scratchInts = new int[1];
		sharedBuffer = new SwitchTag((byte) 1);
	}

	/**
	 * A null array writes nothing at all, so the field is simply absent from the parcel. Otherwise
	 * the bytes sit inside a length-prefixed section opened by beginParcelSection and closed by
	 * endParcelSection.
	 */
	public static void writeByteArrayField(Parcel parcel, int id, byte[] bytes) {
		if (bytes == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcel.writeByteArray(bytes);
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * The section body is the outer count followed by each inner array in order. Null inner
	 * entries are passed to Parcel.writeByteArray as they are.
	 */
	public static void writeByteArrayArrayField(Parcel parcel, int id, byte[][] arrays) {
		if (arrays == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		int length = arrays.length;
		parcel.writeInt(length);
		for (int i = 0; i < length; i++) {
			parcel.writeByteArray(arrays[i]);
		}
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * Returns up to count characters that end at the selection start, with the start clamped at 0.
	 */
	public static final TextContent takeSuffixText(SeekPosition seekPosition, int count) {
		TextContent textContent = seekPosition.text;
		long selection = seekPosition.selection;
		int start = CursorFlag.start(selection);
		// Example: start 5, count 3 gives from 2 and the slice [2, 5). Count 8 gives from -3,
		// which Math.max raises to 0, so the slice is [0, 5).
		int from = start - count;
		// a negative result of the xor test means the subtraction overflowed
		return textContent.subSequence(Math.max(0, ((count ^ start) & (start ^ from)) < 0 ? 0 : from), CursorFlag.start(selection));
	}

	/**
	 * Returns up to count characters that begin at the selection end, clamped to the text length.
	 */
	public static final TextContent takePrefixText(SeekPosition seekPosition, int count) {
		TextContent textContent = seekPosition.text;
		TextContent textContent2 = seekPosition.text;
		long selection = seekPosition.selection;
		int end = CursorFlag.end(selection);
		int selectionEnd = CursorFlag.end(selection);
		// Example: end 5, count 3, text length 6 gives to 8. Math.min clamps it to 6, so the slice
		// is [5, 6). On overflow the text length is used as the end instead.
		int to = selectionEnd + count;
		// a negative result of the xor test means the addition overflowed
		return textContent.subSequence(end, Math.min(((selectionEnd ^ to) & (count ^ to)) < 0 ? textContent2.text.length() : to, textContent2.text.length()));
	}

	/**
	 * Returns the text between selection start and end. The getClass call throws
	 * NullPointerException when text is null, before any slicing happens.
	 */
	public static final TextContent getSelectedSubSequence(SeekPosition seekPosition) {
		TextContent textContent = seekPosition.text;
		long selection = seekPosition.selection;
		textContent.getClass();
		return textContent.subSequence(CursorFlag.start(selection), CursorFlag.end(selection));
	}

	/**
	 * Runs a named attestation and hands its outcome to callback. Nothing happens for a null
	 * context, a null name, or a name that is blank after trimming. After yo.a(context) is called,
	 * the name is looked up in yo.d. A missing entry, or one whose a() returns false, stops here.
	 * Only one exact name constructs an attestation object; other names stop after the lookup.
	 * Exceptions are caught and never propagate to the caller.
	 */
	public static void runAttestation(Context context, String name, dramerex.wo callback) {
		try {
			if (context != null && name != null) {
				if (!name.trim().isEmpty()) {
					dramerex.yo.a(context).getClass();
					dramerex.fu0 mechanism = (dramerex.fu0) dramerex.yo.d.get(name);
					if (mechanism != null && mechanism.a()) {
						dramerex.eu0 attestation = null;
						try {
							if ("FireTVFOSDAT".equals(name)) {
								attestation = new dramerex.eu0(context);
							}
						} catch (Exception e) {
							"Error creating attestation mechanism: ".concat(name);
						}
						if (attestation != null) {
							attestation.a(callback);
						}
					}
				}
			}
		} catch (Exception e2) {
			"Error during attestation with mechanism: ".concat(name);
		}
	}

	/**
	 * Returns true unless b is a UTF-8 continuation byte. As signed Java bytes, continuation bytes
	 * 0x80 to 0xBF are -128 to -65, so any value above -65 is ASCII or starts a new character.
	 */
	public static boolean isNotContinuationByte(byte b) {
		return b > -65;
	}

	// Goes back to the length placeholder and fills in the size of the section.
	public static void endParcelSection(Parcel parcel, int sectionStart) {
		int dataPosition = parcel.dataPosition();
		// sectionStart minus 4 is the placeholder int written by beginParcelSection. Example:
		// header at 0, placeholder at 4, body starting at 8 and ending at 20. Then 12 is written
		// at position 4, and the position returns to 20 for the next field.
		parcel.setDataPosition(sectionStart - 4);
		parcel.writeInt(dataPosition - sectionStart);
		parcel.setDataPosition(dataPosition);
	}

	/**
	 * Reads the whole file as UTF-8. Returns null when the file does not exist or when opening or
	 * reading throws, and any partial content is discarded. The reader and the stream are both
	 * closed on success and on failure.
	 */
	public static StringBuilder readFileToString(File file) {
		FileInputStream fileInputStream;
		if (!file.exists()) {
			return null;
		}
		Reader reader = null;
		try {
			fileInputStream = new FileInputStream(file);
			try {
				reader = new InputStreamReader(fileInputStream, "UTF-8");
				StringBuilder sb = new StringBuilder(1024);
				char[] buffer = new char[2048];
				while (true) {
					// read returns -1 at end of stream. A read of zero characters appends nothing,
					// and the loop continues.
					int read = reader.read(buffer);
					if (read < 0) {
						break;
					}
					if (read > 0) {
						sb.append(buffer, 0, read);
					}
				}
				CacheCleaner2.closeQuietly(reader);
				CacheCleaner2.closeQuietly(fileInputStream);
				return sb;
			} catch (Throwable e) {
				if (reader != null) {
					CacheCleaner2.closeQuietly(reader);
				}
				if (fileInputStream == null) {
					return null;
				}
				CacheCleaner2.closeQuietly(fileInputStream);
				return null;
			}
		} catch (Throwable e) {
			fileInputStream = null;
		}
		return null;
	}

	/**
	 * Creates or truncates file and writes str as UTF-8. Returns true only when every character
	 * was written and flushed. Any failure while opening, creating the writer or writing returns
	 * false after closing what was opened. A null str throws at length() inside the try, so it
	 * also yields false.
	 */
	public static boolean writeStringToFile(File file, String str) {
		FileOutputStream fileOutputStream;
		OutputStreamWriter outputStreamWriter = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			try {
				OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(fileOutputStream, "UTF-8");
				try {
					int length = str.length();
					char[] buffer = new char[2048];
					int i = 0;
					while (i < length) {
						// Copies in chunks of at most 2048 characters through one reused buffer.
						// Example: a 5000-character string is written as 0 to 2048, 2048 to 4096,
						// and 4096 to 5000.
						int chunkEnd = i + 2048;
						if (chunkEnd > length) {
							chunkEnd = length;
						}
						str.getChars(i, chunkEnd, buffer, 0);
						outputStreamWriter2.write(buffer, 0, chunkEnd - i);
						i = chunkEnd;
					}
					// A flush failure makes the method return false. Sync failures are ignored.
					try {
						outputStreamWriter2.flush();
					} catch (Throwable flushError) {
						throw flushError;
					}
					try {
						// force(true) asks the file system to persist both data and metadata
						// before success is reported.
						fileOutputStream.getChannel().force(true);
					} catch (Throwable ignored) {
					}
					CacheCleaner2.closeQuietly(outputStreamWriter2);
					CacheCleaner2.closeQuietly(fileOutputStream);
					return true;
				} catch (Throwable e) {
					outputStreamWriter = outputStreamWriter2;
					if (outputStreamWriter != null) {
						CacheCleaner2.closeQuietly(outputStreamWriter);
					}
					if (fileOutputStream != null) {
						CacheCleaner2.closeQuietly(fileOutputStream);
					}
					return false;
				}
			} catch (Throwable e) {
				CacheCleaner2.closeQuietly(fileOutputStream);
				return false;
			}
		} catch (Throwable e) {
			fileOutputStream = null;
		}
		return false;
	}

	// Writes the field header with a length placeholder and returns where the section body starts.
	public static int beginParcelSection(Parcel parcel, int id) {
		// The header int has all ones in the upper 16 bits and id in the lower 16 bits. The zero
		// that follows is a length placeholder that endParcelSection overwrites. id must fit in 16
		// bits, since any higher bits merge into the marker. Every caller must pair this with
		// endParcelSection, or the placeholder stays 0.
		parcel.writeInt(-65536 | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/**
	 * The section body is the element count, then one entry per element: 0 for null, or a
	 * size-prefixed body from writeNestedParcelable with flags 0. Elements must be Parcelable, or
	 * the cast throws part way through the section.
	 */
	public static void writeParcelableListField(Parcel parcel, int id, List list) {
		if (list == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		int size = list.size();
		parcel.writeInt(size);
		for (int i = 0; i < size; i++) {
			Parcelable parcelable = (Parcelable) list.get(i);
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, parcelable, 0);
			}
		}
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * Same layout as the list writer, except the caller's flags are passed to each element's
	 * writeToParcel.
	 */
	public static void writeParcelableArrayField(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
		if (parcelables == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		int length = parcelables.length;
		parcel.writeInt(length);
		for (int i = 0; i < length; i++) {
			Parcelable parcelable = parcelables[i];
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, parcelable, flags);
			}
		}
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * Writes 1 as a placeholder, lets the object write itself, then seeks back and replaces the
	 * placeholder with the object's byte length before returning to the end. Example: placeholder
	 * at 40, body from 44 to 60, so 16 ends up at 40. Unlike beginParcelSection, no id header is
	 * written.
	 */
	public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
		int headerPosition = parcel.dataPosition();
		parcel.writeInt(1);
		int bodyStart = parcel.dataPosition();
		parcelable.writeToParcel(parcel, flags);
		int bodyEnd = parcel.dataPosition();
		parcel.setDataPosition(headerPosition);
		parcel.writeInt(bodyEnd - bodyStart);
		parcel.setDataPosition(bodyEnd);
	}

	/**
	 * Fixed-size field that needs no length placeholder. 262144 is 4 times 65536, so the upper 16
	 * bits of the header hold the 4-byte payload size and the lower bits hold id.
	 */
	public static void writeIntFieldFlagged(Parcel parcel, int id, int value) {
		parcel.writeInt(id | 262144);
		parcel.writeInt(value);
	}

	/**
	 * 524288 is 8 times 65536, matching the 8-byte long that follows the header.
	 */
	public static void writeLongField(Parcel parcel, int id, long value) {
		parcel.writeInt(id | 524288);
		parcel.writeLong(value);
	}

	/**
	 * A null binder is skipped entirely, as with the other reference-typed writers.
	 */
	public static void writeStrongBinderField(Parcel parcel, int id, IBinder iBinder) {
		if (iBinder == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcel.writeStrongBinder(iBinder);
		endParcelSection(parcel, sectionStart);
	}

	public static void writeBundleField(Parcel parcel, int id, Bundle bundle) {
		if (bundle == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcel.writeBundle(bundle);
		endParcelSection(parcel, sectionStart);
	}

	public static void writeIntArrayField(Parcel parcel, int id, int[] values) {
		if (values == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcel.writeIntArray(values);
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * A null string produces no field, while an empty string still gets a section.
	 */
	public static void writeStringField(Parcel parcel, int id, String str) {
		if (str == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcel.writeString(str);
		endParcelSection(parcel, sectionStart);
	}

	/**
	 * Encoded like writeIntFieldFlagged: a header giving a 4-byte size, then 1 for true or 0 for
	 * false.
	 */
	public static void writeBooleanField(Parcel parcel, int id, boolean value) {
		parcel.writeInt(id | 262144);
		parcel.writeInt(value ? 1 : 0);
	}

	/**
	 * Unlike writeNestedParcelable, the object is written straight into an id-headed section with
	 * no per-object marker.
	 */
	public static void writeParcelableField(Parcel parcel, int id, Parcelable parcelable, int flags) {
		if (parcelable == null) {
			return;
		}
		int sectionStart = beginParcelSection(parcel, id);
		parcelable.writeToParcel(parcel, flags);
		endParcelSection(parcel, sectionStart);
	}

	public static void observeWith(ObservableValue observable, LifecycleActivity owner, Function1 function) {
		observable.observe(owner, new ObserverAdapter(function));
	}

	/**
	 * Maps each of the nine primitive class objects, void included, to its wrapper class. Any
	 * other class, including wrapper and array classes, is returned unchanged.
	 */
	public static Class getBoxedClass(Class cls) {
		if (cls == Integer.TYPE) {
			return Integer.class;
		}
		if (cls == Float.TYPE) {
			return Float.class;
		}
		if (cls == Byte.TYPE) {
			return Byte.class;
		}
		if (cls == Double.TYPE) {
			return Double.class;
		}
		if (cls == Long.TYPE) {
			return Long.class;
		}
		if (cls == Character.TYPE) {
			return Character.class;
		}
		if (cls == Boolean.TYPE) {
			return Boolean.class;
		}
		if (cls == Short.TYPE) {
			return Short.class;
		}
		return cls == Void.TYPE ? Void.class : cls;
	}

	/**
	 * Visits indices from indexIterator and skips those that hasIndex reports absent. predicate is
	 * called with the element, the index as a number, and the array. When the outcome's boolean
	 * equals stopValue, the walk ends before anything is stored. Otherwise the outcome is stored
	 * at the same index when keepValue is null or equals that boolean, so unstored positions stay
	 * holes. A null stopValue never stops the walk, because Boolean.equals(null) is false.
	 */
	public static ArrayValue filterArrayValues(ArrayValue array, ScriptScope scope, ScriptFunction predicate, Boolean stopValue, Boolean keepValue) {
		ArrayValue result = new ArrayValue();
		Iterator iterator = array.indexIterator();
		while (iterator.hasNext()) {
			int index = ((Integer) iterator.next()).intValue();
			if (array.hasIndex(index)) {
				ScriptValue element = array.get(index);
				ScriptValue outcome = predicate.call(scope, Arrays.asList(new ScriptValue[]{element, new NumberValue(Double.valueOf(index)), array}));
				if (outcome.asBoolean().equals(stopValue)) {
					break;
				}
				if (keepValue == null || outcome.asBoolean().equals(keepValue)) {
					result.set(index, outcome);
				}
			}
		}
		return result;
	}

	/**
	 * Computes the answer once and caches it in the Defaults3.getInstance() object: 0 means
	 * unknown, 'n' means no, 'y' means yes. 'n' is stored before probing, so a missing
	 * ActivityManager settles to no. From API 27 the platform low-RAM flag decides. Before that,
	 * total memory below 1,000,000,000 bytes counts as low.
	 */
	public static boolean isLowRamDevice(BaseApplication application) {
		Defaults3 defaults = Defaults3.getInstance();
		if (defaults.lowRam == 0) {
			defaults.lowRam = 'n';
			if (Build.VERSION.SDK_INT >= 27) {
				ActivityManager activityManager = (ActivityManager) application.getSystemService(ActivityManager.class);
				if (activityManager != null && activityManager.isLowRamDevice()) {
					defaults.lowRam = 'y';
				}
			} else {
				ActivityManager activityManager2 = (ActivityManager) application.getSystemService("activity");
				if (activityManager2 != null) {
					ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
					activityManager2.getMemoryInfo(memoryInfo);
					if (memoryInfo.totalMem < 1000000000) {
						defaults.lowRam = 'y';
					}
				}
			}
		}
		return defaults.lowRam == 'y';
	}

	/**
	 * Returns the SHA-1 digest of the package's signing certificate. Returns null when signatures
	 * are absent or there is more than one. Flag 64 requests signatures in the package info.
	 * Getting the digest is tried at most twice, and the result is null if both attempts throw
	 * NoSuchAlgorithmException.
	 */
	public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
		PackageInfo packageInfo = ContextHolder.of(context).getPackageInfo(64, packageName);
		Signature[] signatureArr = packageInfo.signatures;
		if (signatureArr != null) {
			if (signatureArr.length == 1) {
				MessageDigest messageDigest = null;
				int i = 0;
				while (i < 2) {
					try {
						messageDigest = MessageDigest.getInstance("SHA1");
						if (messageDigest != null) {
							break;
						}
					} catch (NoSuchAlgorithmException e) {
					}
					i++;
				}
				if (messageDigest != null) {
					return messageDigest.digest(packageInfo.signatures[0].toByteArray());
				}
			}
		}
		return null;
	}

	/**
	 * Reduces a script array in either direction. The argument list holds the callback expression
	 * and, optionally, an initial value, both evaluated in scope. Without an initial value, an
	 * empty array fails; otherwise the first visited element seeds the accumulator. Missing
	 * indices are skipped. Each call gets the accumulator, element, index and array, and an
	 * ErrorValue result ends the reduce with a failure.
	 */
	public static ScriptValue reduceArray(ArrayValue array, ScriptScope scope, ArrayList arrayList, boolean leftToRight) {
		ScriptValue accumulator;
		ArgumentChecks.requireAtLeast("reduce", 1, arrayList);
		ArgumentChecks.requireAtMost("reduce", 2, arrayList);
		ScriptValue first = (ScriptValue) arrayList.get(0);
		ScriptValue callback = ((MultiHolder) scope.evaluator).evaluateExpression(scope, first);
		if (!(callback instanceof ScriptObject)) {
			Logger3.fail("Callback should be a method");
			return null;
		}
		if (arrayList.size() == 2) {
			ScriptValue initial = (ScriptValue) arrayList.get(1);
			accumulator = ((MultiHolder) scope.evaluator).evaluateExpression(scope, initial);
			if (accumulator instanceof ErrorValue) {
				Logger3.fail("Failed to parse initial value");
				return null;
			}
		} else {
			if (array.length() == 0) {
				CoroutineErrors.fail("Empty array with no initial value error");
				return null;
			}
			accumulator = null;
		}
		ScriptObject script = (ScriptObject) callback;
		// index and last swap roles for right-to-left, so one loop test, (last - index) * step >=
		// 0, covers both directions. Example: length 3, right to left, no initial value. The seed
		// is element 2, indices 1 and 0 are visited, and at index -1 the test gives (0 + 1) * -1 =
		// -1, which ends the loop.
		int last = array.length() - 1;
		int index;
		if (leftToRight) {
			index = 0;
		} else {
			index = last;
			last = 0;
		}
		int step = leftToRight ? 1 : -1;
		// without an initial value the first visited element seeds the accumulator
		if (accumulator == null) {
			accumulator = array.get(index);
			index += step;
		}
		for (; (last - index) * step >= 0; index += step) {
			if (array.hasIndex(index)) {
				ScriptValue element = array.get(index);
				accumulator = script.call(scope, Arrays.asList(new ScriptValue[]{accumulator, element, new NumberValue(Double.valueOf(index)), array}));
				if (accumulator instanceof ErrorValue) {
					CoroutineErrors.fail("Reduce operation failed");
					return null;
				}
			}
		}
		return accumulator;
	}

	/**
	 * Appends a test-tag element after the existing modifier chain.
	 */
	public static final Bounds2 withTestTag(Bounds2 bounds2, String tag) {
		return bounds2.then(new TestTagElement(tag));
	}

	/**
	 * Returns the payload only when the current value is a WrappedValue. Every other value, null
	 * included, yields null, so a wrapped null and an unwrapped value give the same result.
	 */
	public static final Object getValueOrNull(RowData rowData) {
		WrappedValue wrappedValue;
		Object current = rowData.current();
		if (current instanceof WrappedValue) {
			wrappedValue = (WrappedValue) current;
		} else {
			wrappedValue = null;
		}
		if (wrappedValue != null) {
			return wrappedValue.value;
		}
		return null;
	}

	/**
	 * Chains a layout modifier chosen by axis, vertical for ScrollAxis.Vertical and horizontal for
	 * any other axis, then a ScrollableElement carrying the scroll settings, in that order.
	 */
	public static final Bounds2 withOrientationScroll(Bounds2 bounds2, DispatcherHolder dispatcherHolder, ScrollAxis axis, OverscrollState overscrollState, boolean enabled, FlingSettings flingSettings, Listener2 listener2, ScrollViewSpec viewSpec) {
		ScrollAxis vertical = ScrollAxis.Vertical;
		BoundsRoot root = BoundsRoot.INSTANCE;
		return bounds2.then(axis == vertical ? SemanticsUtils.withLayoutModifier(root, AxisLayouts.vertical) : SemanticsUtils.withLayoutModifier(root, AxisLayouts.horizontal)).then(new ScrollableElement(overscrollState, flingSettings, listener2, axis, dispatcherHolder, viewSpec, enabled, false));
	}

	/**
	 * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
	 * erased at run time. The RuntimeException return type lets callers write throw
	 * rethrowUnchecked(e), so Java flow analysis sees that path end.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Routes an uncaught coroutine exception. A DispatchFailure is first unwrapped to its wrapped
	 * cause. If the context holds a handler under ExceptionHandlerKey.KEY, that handler handles
	 * the exception and nothing else runs. If the lookup or the handler throws a different
	 * exception, it is wrapped with the original added as suppressed and sent to
	 * EventFilter.handleUncaught. A rethrown original goes there unchanged, and so does any
	 * exception when there is no handler.
	 */
	public static final void handleCoroutineException(CoroutineContext context2, Throwable th) {
		if (th instanceof DispatchFailure) {
			th = ((DispatchFailure) th).wrapped;
		}
		try {
			ExceptionHandler handler = (ExceptionHandler) context2.get(ExceptionHandlerKey.KEY);
			if (handler != null) {
				handler.handleException(context2, th);
				return;
			}
		} catch (Throwable th2) {
			if (th != th2) {
				RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
				ThrowableUtils.addSuppressedTo(runtimeException, th);
				th = runtimeException;
			}
			EventFilter.handleUncaught(context2, th);
			return;
		}
		EventFilter.handleUncaught(context2, th);
	}

	/**
	 * Composes a scaffold whose top bar holds a text field and two actions and whose body hosts a
	 * web view. Every remembered value follows one pattern: read the next slot, and create and
	 * store a value when the slot is empty or a key changed. Slots are read in call order, so
	 * these calls must not be reordered or made conditional outside a replace group. Checked
	 * exceptions from icon parsing leave through rethrowUnchecked.
	 */
	public static final void createWebViewSection(String str, Producer producer, Bounds2 bounds2, ComposableBlock composableBlock, CornerRadii cornerRadii, Function2 suspendFunction, Function2 suspendFunction2, List list, UiComposer composer, int i) {
		try {
			EmptyMarker empty = ComposerCompanion.EMPTY;
			composer.startRestartGroup(-164273133);
			// Bits of the dirty mask record whether each parameter changed. The combined test
			// below lets shouldExecute skip the body when nothing relevant changed.
			int dirty = i | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(producer) ? 32 : 16) | 1794432 | (composer.changed(cornerRadii) ? 67108864 : 33554432) | (composer.changedInstance(suspendFunction) ? 536870912 : 268435456);
			int dirtyExtra = (composer.changedInstance(suspendFunction2) ? 4 : 2) | 432;
			Bounds2 usedBounds;
			List usedList;
			if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirtyExtra & 147) != 146)) {
				BoundsRoot btwVar = BoundsRoot.INSTANCE;
				EmptyItems emptyItems = EmptyItems.INSTANCE;
				Context context = (Context) composer.consume(LocalCompositionKeys.LOCAL_CONTEXT);
				// The Activity from the composition local is preferred, with the plain context as
				// the fallback. Only a FragmentActivity becomes hostActivity, and without one no
				// web view is created.
				Context activity = (Activity) composer.consume(Constants2.sharedConfig);
				if (activity == null) {
					activity = context;
				}
				androidx.fragment.app.FragmentActivity hostActivity;
				if (activity instanceof androidx.fragment.app.FragmentActivity) {
					hostActivity = (androidx.fragment.app.FragmentActivity) activity;
				} else {
					hostActivity = null;
				}
				Object[] objArr = new Object[0];
				Object remembered = composer.rememberedValue();
				if (remembered == empty) {
					remembered = new StateProducer((byte) 16);
					composer.updateRememberedValue(remembered);
				}
				// Overlay visibility, the text value and readiness are kept with rememberSaveable.
				// canGoBack below is a plain remembered state that starts false.
				MutableValue overlayVisible = (MutableValue) ComposeRemember.rememberSaveable(objArr, (Producer) remembered, composer);
				Object[] objArr2 = new Object[0];
				Object remembered2 = composer.rememberedValue();
				if (remembered2 == empty) {
					remembered2 = new StateProducer((byte) 17);
					composer.updateRememberedValue(remembered2);
				}
				MutableValue textValue = (MutableValue) ComposeRemember.rememberSaveable(objArr2, (Producer) remembered2, composer);
				Object remembered3 = composer.rememberedValue();
				if (remembered3 == empty) {
					remembered3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
					composer.updateRememberedValue(remembered3);
				}
				ReadableValue canGoBack = (MutableValue) remembered3;
				Object[] objArr3 = new Object[0];
				Object remembered4 = composer.rememberedValue();
				if (remembered4 == empty) {
					remembered4 = new StateProducer((byte) 18);
					composer.updateRememberedValue(remembered4);
				}
				MutableValue webViewReady = (MutableValue) ComposeRemember.rememberSaveable(objArr3, (Producer) remembered4, composer);
				EffectKey effectKey = EffectKey.INSTANCE;
				boolean readyChanged = composer.changed(webViewReady);
				Object enableTask = composer.rememberedValue();
				// The launched task is rebuilt when composer.changed reports a different readiness
				// state object, and it is keyed by the fixed effectKey.
				if (readyChanged || enableTask == empty) {
					enableTask = new CachedAdAttributionCheck(webViewReady, null, (byte) 0);
					composer.updateRememberedValue(enableTask);
				}
				Effects.launched((Function2) enableTask, composer, effectKey);
				Pair2 pair2;
				if ((Boolean) webViewReady.getValue()) {
					// Web view creation sits in its own replace group. The not-ready branch opens
					// an empty group with a different key, so the slots used here do not shift the
					// slots read by later calls.
					composer.startReplaceGroup(-1891167337);
					boolean webViewKeysChanged = (dirty & 14) == 4 | composer.changed(hostActivity) | composer.changed(context);
					Object created = composer.rememberedValue();
					// Recreated when str, the host activity or the context changes. (dirty & 14)
					// == 4 reads the changed flag recorded for str.
					if (webViewKeysChanged || created == empty) {
						if (hostActivity == null) {
							created = new Pair2(null, null);
						} else {
							Context context2 = hostActivity != null ? hostActivity : context;
							// unwrap to the underlying activity context
							while (context2 instanceof ContextWrapper && !(context2 instanceof Activity)) {
								context2 = ((ContextWrapper) context2).getBaseContext();
							}
							// A construction failure is logged and leaves both pair members null,
							// so the screen still composes without a web view.
							try {
								ClientWebView clientWebView = new ClientWebView(context2);
								com.lorsaza.gphone.base.wnd.blAboutWndHelper webViewHelper = hostActivity != null
										? new com.lorsaza.gphone.base.wnd.blAboutWndHelper(hostActivity, clientWebView) : null;
								// Work with str is posted to the view's message queue instead of
								// running during composition.
								clientWebView.post(new DispatchRunnable(clientWebView, str, (byte) 3));
								created = new Pair2(clientWebView, webViewHelper);
							} catch (Throwable th) {
								BaseApplication baseApplication = BaseApplication.instance;
								EncoderBase.logError("failed to create WebView", th);
								created = new Pair2(null, null);
							}
						}
						composer.updateRememberedValue(created);
					}
					pair2 = (Pair2) created;
					composer.endReplaceGroup();
				} else {
					composer.startReplaceGroup(-1889352566);
					composer.endReplaceGroup();
					pair2 = new Pair2(null, null);
				}
				ClientWebView clientWebView2 = (ClientWebView) pair2.first;
				com.lorsaza.gphone.base.wnd.blAboutWndHelper blaboutwndhelper = (com.lorsaza.gphone.base.wnd.blAboutWndHelper) pair2.second;
				// Each effect lambda is rebuilt when the instance it manages changes, so a new web
				// view or helper gets a fresh effect.
				boolean webViewChanged = composer.changedInstance(clientWebView2);
				Object webViewEffect = composer.rememberedValue();
				if (webViewChanged || webViewEffect == empty) {
					webViewEffect = new DispatchLambda(clientWebView2, canGoBack, (byte) 10);
					composer.updateRememberedValue(webViewEffect);
				}
				Effects.disposable(clientWebView2, (Function1) webViewEffect, composer);
				boolean helperChanged = composer.changedInstance(blaboutwndhelper);
				Object helperEffect = composer.rememberedValue();
				if (helperChanged || helperEffect == empty) {
					helperEffect = new CaseDispatchFunction(blaboutwndhelper, (byte) 19);
					composer.updateRememberedValue(helperEffect);
				}
				Effects.disposable(blaboutwndhelper, (Function1) helperEffect, composer);
				// Back handling is enabled only while the overlay is hidden and canGoBack is true.
				boolean backEnabled = !((Boolean) overlayVisible.getValue()) && (Boolean) canGoBack.getValue();
				boolean backWebViewChanged = composer.changedInstance(clientWebView2);
				Object backAction = composer.rememberedValue();
				if (backWebViewChanged || backAction == empty) {
					backAction = new CancelWorkRunnable(clientWebView2, canGoBack, (byte) 11);
					composer.updateRememberedValue(backAction);
				}
				AppUtils3.BackHandlerEffect(backEnabled, (Producer) backAction, composer, 0);
				MutableValue actionState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(null, composer, 0);
				MutableValue secondaryActionState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(null, composer, 0);
				boolean firstActionChanged = composer.changed(blaboutwndhelper) | composer.changed(context);
				Object firstAction = composer.rememberedValue();
				if (firstActionChanged || firstAction == empty) {
					firstAction = new TaskDispatcher(blaboutwndhelper, context, actionState, (byte) 2);
					composer.updateRememberedValue(firstAction);
				}
				Producer producer2 = (Producer) firstAction;
				boolean secondActionChanged = composer.changed(blaboutwndhelper) | composer.changed(hostActivity) | composer.changed(context);
				Object secondAction = composer.rememberedValue();
				if (secondActionChanged || secondAction == empty) {
					secondAction = new ActionDispatcher(hostActivity, secondaryActionState, blaboutwndhelper, context, (byte) 0);
					composer.updateRememberedValue(secondAction);
				}
				Producer producer3 = (Producer) secondAction;
				String fieldLabel = CacheCheck.stringResource(2131886249, composer);
				String firstActionLabel = CacheCheck.stringResource(2131886245, composer);
				String secondActionLabel = CacheCheck.stringResource(2131886308, composer);
				Context context3 = (Context) composer.consume(LocalCompositionKeys.LOCAL_CONTEXT);
				Resources resources = (Resources) composer.consume(LocalCompositionKeys.LOCAL_RESOURCES);
				Resources.Theme theme = context3.getTheme();
				Configuration configuration = resources.getConfiguration();
				// The icon is reloaded when the resource id, resources, theme or configuration
				// changes.
				boolean iconChanged = composer.changedInt(2131230860) | composer.changed(resources) | composer.changed(theme) | composer.changed(configuration);
				Object icon = composer.rememberedValue();
				if (iconChanged || icon == empty) {
					TypedValue typedValue = new TypedValue();
					resources.getValue(2131230860, typedValue, true);
					XmlResourceParser xml = resources.getXml(2131230860);
					int next = xml.next();
					// Advances the parser to the first start tag (event 2). Reaching end of
					// document (event 1) first throws XmlPullParserException.
					while (next != 2) {
						if (next == 1) {
							throw new XmlPullParserException("No start tag found");
						}
						next = xml.next();
					}
					icon = AlertDialogBuilder.loadVector(theme, resources, xml, typedValue.changingConfigurations).image;
					composer.updateRememberedValue(icon);
				}
				VectorImage sharedStyle2 = (VectorImage) icon;
				String str2 = (String) textValue.getValue();
				// The item list is rebuilt when any label, the current text, either action or the
				// icon changes. Its order is an action, the text field, an action, then the
				// contents of EmptyItems.
				boolean itemsChanged = composer.changed(fieldLabel) | composer.changed(str2) | composer.changed(firstActionLabel) | composer.changed(producer2) | composer.changed(secondActionLabel) | composer.changed(producer3) | composer.changed(sharedStyle2);
				Object items = composer.rememberedValue();
				if (itemsChanged || items == empty) {
					ItemBuffer itemBuffer = EncoderBase.newBuffer();
					itemBuffer.add(new ActionItem(firstActionLabel, null, 3, producer2));
					itemBuffer.add(new TextFieldItem(fieldLabel, (String) textValue.getValue(), new TextUpdater(textValue, (byte) 4), null, null, 486));
					itemBuffer.add(new ActionItem(secondActionLabel, sharedStyle2, 2, producer3));
					itemBuffer.addAll((Collection) emptyItems);
					items = EncoderBase.finalizeBuffer(itemBuffer);
					composer.updateRememberedValue(items);
				}
				List itemList = (List) items;
				ComposableBlock topBar = ComposeRemember.rememberLambda(-1341496113, new ToolbarContent(composableBlock, itemList, producer, overlayVisible), composer);
				ComposableBlock body = ComposeRemember.rememberLambda(889316132, new BodyContent(suspendFunction2, webViewReady, suspendFunction, cornerRadii, clientWebView2, textValue), composer);
				// When the body runs, BoundsRoot.INSTANCE and EmptyItems go to the scaffold and,
				// through usedBounds and usedList, to the recompose call. The incoming bounds2 and
				// list are forwarded only after a skip.
				usedBounds = btwVar;
				ScreenLayout.scaffold(usedBounds, topBar, null, null, null, 0, 0L, 0L, null, body, composer, 805306422);
				usedList = emptyItems;
			} else {
				composer.skipToGroupEnd();
				usedBounds = bounds2;
				usedList = list;
			}
			// endRestartGroup returns null when nothing needs restarting. Otherwise the scope gets
			// a call that recomposes with the same arguments.
			ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
			if (scopeUpdate != null) {
				scopeUpdate.updateScope(new RecomposeCall(str, producer, usedBounds, composableBlock, cornerRadii, suspendFunction, suspendFunction2, usedList, i));
			}
		} catch (Throwable th2) {
			throw rethrowUnchecked(th2);
		}
	}

	/**
	 * Left to subclasses; none of the static helpers here call hasView or findView.
	 */
	public abstract boolean hasView();

	public abstract View findView(int id);
}
