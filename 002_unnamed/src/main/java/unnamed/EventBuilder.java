/*
 * Twelve untyped slots serve two builders. For events, build checks transport name, payload,
 * timestamps and metadata and passes all slots to EventPayload. For shapes, toBuilder copies
 * corner styles, corner sizes and edges into a ShapeSpec. The no-arg constructor fills the slots
 * with shape defaults, EventBuilder(int) leaves them null, and each method casts slots to the
 * types it needs.
 */
package unnamed;

import dramerex.g33;
import dramerex.j43;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventBuilder implements AdSource {
    public EventBuilder() {
        // Default shape: four corner styles, four zero-sized PxSize corners and four Logger7
        // edges, each its own instance.
        this.transportName = new DefaultCornerStyle();
        this.pseudonymousId = new DefaultCornerStyle();
        this.logSource = new DefaultCornerStyle();
        this.eventCode = new DefaultCornerStyle();
        float f = 0.0f;
        this.productId = new PxSize(f);
        this.encodedPayload = new PxSize(f);
        this.eventMillis = new PxSize(f);
        this.uptimeMillis = new PxSize(f);
        byte b = 0;
        this.autoMetadata = new Logger7(b);
        this.experimentIds = new Logger7(b);
        this.experimentIdsClear = new Logger7(b);
        this.complianceData = new Logger7(b);
    }

    /**
     * Each AdSource getter casts its slot to ComponentProvider and returns get(), so the slot must
     * hold a provider by then.
     */
    @Override // unnamed.AdSource
    public final g33 getAdResponse() {
        return (j43) ((ComponentProvider) this.experimentIdsClear).get();
    }

    @Override // unnamed.AdSource
    public final dramerex.fg1 getAdConfig() {
        ComponentProvider provider = (ComponentProvider) this.uptimeMillis;
        return (dramerex.fg1) provider.get();
    }

    @Override // unnamed.AdSource
    public final AdService getAdService() {
        return (AdService) ((ComponentProvider) this.complianceData).get();
    }

    public final void putAutoMetadata(String str, String str2) {
        // The HashMap must already be stored in autoMetadata; a repeated key overwrites the
        // earlier value.
        HashMap hashMap = (HashMap) this.autoMetadata;
        if (hashMap != null) {
            hashMap.put(str, str2);
        } else {
            KeyDispatcher.throwState("Property \"autoMetadata\" has not been set");
        }
    }

    public final EventPayload build() {
        // Collects every missing required name so one message lists them all; e.g. null
        // transportName and uptimeMillis give "Missing required properties: transportName
        // uptimeMillis".
        String str = "";
        if (((String) this.transportName) == null) {
            str = " transportName";
        }
        if (((EncodedPayload) this.encodedPayload) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            str = str.concat(" eventMillis");
        }
        if (((Long) this.uptimeMillis) == null) {
            str = str.concat(" uptimeMillis");
        }
        if (((HashMap) this.autoMetadata) == null) {
            str = str.concat(" autoMetadata");
        }
        // The remaining slots are optional and passed through even when null.
        if (!str.isEmpty()) {
            KeyDispatcher.throwState("Missing required properties:".concat(str));
            return null;
        }
        return new EventPayload(
                (String) this.transportName,
                (Integer) this.eventCode,
                (EncodedPayload) this.encodedPayload,
                (Long) this.eventMillis,
                (Long) this.uptimeMillis,
                (HashMap) this.autoMetadata,
                (Integer) this.productId,
                (String) this.pseudonymousId,
                (byte[]) this.experimentIds,
                (byte[]) this.experimentIdsClear,
                (ArrayList) this.complianceData,
                (String) this.logSource);
    }

    public final void setUniformValue(float f) {
        this.productId = new PxSize(f);
        this.encodedPayload = new PxSize(f);
        this.eventMillis = new PxSize(f);
        this.uptimeMillis = new PxSize(f);
    }

    /**
     * Slots map clockwise from the top left: corner styles first, then their sizes, then edges
     * top, right, bottom, left.
     */
    public final ShapeSpec toBuilder() {
        ShapeSpec shapeSpec = new ShapeSpec(0);
        shapeSpec.topLeft = (ChainSolver) this.transportName;
        shapeSpec.topRight = (ChainSolver) this.pseudonymousId;
        shapeSpec.bottomLeft = (ChainSolver) this.logSource;
        shapeSpec.bottomRight = (ChainSolver) this.eventCode;
        shapeSpec.topLeftSize = (SizeValue) this.productId;
        shapeSpec.topRightSize = (SizeValue) this.encodedPayload;
        shapeSpec.bottomLeftSize = (SizeValue) this.eventMillis;
        shapeSpec.bottomRightSize = (SizeValue) this.uptimeMillis;
        shapeSpec.edgeTop = (Logger7) this.autoMetadata;
        shapeSpec.edgeRight = (Logger7) this.experimentIds;
        shapeSpec.edgeBottom = (Logger7) this.experimentIdsClear;
        shapeSpec.edgeLeft = (Logger7) this.complianceData;
        return shapeSpec;
    }

    /**
     * Leaves every slot null, the starting point build expects.
     */
    public EventBuilder(int i) {
    }

    public Object transportName;
    public Object pseudonymousId;
    public Object logSource;
    public Object eventCode;
    public Object productId;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object experimentIds;
    public Object experimentIdsClear;
    public Object complianceData;
}
