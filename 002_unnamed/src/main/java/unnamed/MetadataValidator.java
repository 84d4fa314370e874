/*
 * Applies one of two checks chosen by kind. Kind 0 accepts an sz2 record approved by
 * validator.c.b; otherwise it reports EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA and throws
 * LightweightCodedException(1). Any other kind takes an ez2 artifact, rejects null with code 3,
 * and passes a DispatchRunnable4 to validator.d. Both paths return Boolean.TRUE on success.
 */
package unnamed;

import dramerex.ez2;
import dramerex.on3;
import dramerex.sz2;

import android.os.Build;

import java.io.File;

public final class MetadataValidator implements Transformer3 {
    public final byte kind;
    public final on3 validator;

    public MetadataValidator(on3 metadataHost, byte b) {
        this.kind = b;
        this.validator = metadataHost;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                sz2 record = (sz2) obj;
                on3 metadataHost = this.validator;
                if (!metadataHost.c.b(record) || record == null) {
                    metadataHost.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA);
                    throw new LightweightCodedException(1);
                }
                return Boolean.TRUE;
            default:
                ez2 artifactDescriptor = (ez2) obj;
                if (artifactDescriptor == null) {
                    throw new LightweightCodedException(3);
                } else {
                    File file = artifactDescriptor.b;
                    // On API level 34 and above, the artifact's file is made read-only before it
                    // is handed on.
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    this.validator.d.a(dramerex.is0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD, new DispatchRunnable4(this.validator, artifactDescriptor, (byte) 10));
                    return Boolean.TRUE;
                }
        }
    }
}
