/*
 * Builds ad signal collectors for the Google Mobile Ads SDK. createSignalCollector returns a zzfle
 * only when zzflp.鬤() is true and the flag chosen for the type code is true; in every other case
 * it returns a zzfmd. createConfiguredSignalCollector configures a returned zzfle with the second
 * code, a value derived from the request, and, if it matches a pattern, the request's string.
 * testElement applies a predicate to a Glance modifier element.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.glance.GlanceModifier;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbgn;
import com.google.android.gms.internal.ads.zzflc;
import com.google.android.gms.internal.ads.zzfle;
import com.google.android.gms.internal.ads.zzflp;
import com.google.android.gms.internal.ads.zzfmd;

import java.util.regex.Pattern;

public final class SignalCollectorFactory {
    public static zzflc createSignalCollector(Context context, int i) {
        if (zzflp.鬤()) {
            boolean z;
            // The switch tests i minus 2, so type code 4 lands on case 2 and code 112 on case 110;
            // a code with no case returns zzfmd without reading any flag.
            switch (i - 2) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    z = ((Boolean) zzbgn.齻.齻()).booleanValue();
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    z = ((Boolean) zzbgn.鼛.齻()).booleanValue();
                    break;
                case 5:
                    z = ((Boolean) zzbgn.驐.齻()).booleanValue();
                    break;
                case 20:
                case 21:
                    z = ((Boolean) zzbgn.鐻.齻()).booleanValue();
                    break;
                case 110:
                    z = ((Boolean) zzbd.鐻.齻.鬤(zzbeu.灪)).booleanValue();
                    break;
                default:
                    return new zzfmd();
            }
            // A false flag, like a false outer check, falls through to zzfmd.
            if (z) {
                return new zzfle(context, i);
            }
        }
        return new zzfmd();
    }

    public static boolean testElement(GlanceModifier.Element element, Transform predicate) {
        // The predicate's result is unboxed, so a null result throws NullPointerException.
        return (Boolean) predicate.invoke(element);
    }

    public static zzflc createConfiguredSignalCollector(Context context, int i, int i2, zzm zzm1) {
        zzflc collector = createSignalCollector(context, i);
        // Only a zzfle is configured; a zzfmd is returned untouched.
        if (collector instanceof zzfle) {
            zzfle zzfle1 = (zzfle) collector;
            zzfle1.齻();
            zzfle1.籗(i2);
            zzfle1.髍(zzaa.齻(zzm1.ェ));
            String str = zzm1.矘;
            boolean z = false;
            // A null or empty string keeps z false, so the pattern is never consulted.
            if (!TextUtils.isEmpty(str)) {
                zzbel zzbel1 = zzbeu.鑭;
                // The pattern comes from the zzbd.鐻.齻.鬤 lookup for zzbeu.鑭, and Pattern.matches
                // requires the whole string to match, not just a part of it.
                if (Pattern.matches((String) zzbd.鐻.齻.鬤(zzbel1), str)) {
                    z = true;
                }
            }
            if (z) {
                zzfle1.鐰(str);
            }
        }
        return collector;
    }
}
