/*
 * Firebase ComponentFactory whose kind picks the registrar: 0 builds through AbtRegistrar and any
 * other value through TransportRegistrar. The static helpers build JavaScript call strings and
 * hand them to an ad view.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbou;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import org.json.JSONObject;

public final class ComponentRegistrar2 implements ComponentFactory {
    public final int kind;

    public ComponentRegistrar2(int n) {
        this.kind = n;
    }

    /**
     * Builds "function(args);", so function "f" with args "1" gives "f(1);"; the computed length
     * only sets the builder's starting capacity.
     */
    public static void callJsFunction(zzbou adView, String function, String args) {
        int length = StringLengths.sum(function, 1, String.valueOf(args).length());
        adView.鬤(StringBuilders.appendAll(new StringBuilder(length + 2), function, "(", args, ");"));
    }

    public static StringBuilder newStringBuilder(String input) {
        return new StringBuilder().append(input);
    }

    public static void dispatchAfmaEvent(zzbou adView, String str, JSONObject p2) {
        String jsonObject = p2.toString();
        // With event "x" and JSON {"a":1}, the script is (window.AFMA_ReceiveMessage || function()
        // {})('x',{"a":1}); the fallback no-op keeps the call from failing when the receiver is
        // not defined. The script is logged before it is sent.
        StringBuilder builder = new StringBuilder("(window.AFMA_ReceiveMessage || function() {})('");
        builder.append(str);
        builder.append("',");
        builder.append(jsonObject);
        builder.append(");");
        String sb = builder.toString();
        int ignored = zze.驐;
        zzo.鬤("Dispatching AFMA event: ".concat(sb));
        adView.鬤(builder.toString());
    }

    @Override
    public Object create(ComponentContainer p1) {
        switch (kind) {
            case 0:
                return AbtRegistrar.鬤(p1);
        }

        return TransportRegistrar.驐(p1);
    }
}
