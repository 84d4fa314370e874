/*
 * Collects the shared request settings from AdRequestBase plus one ad configuration and turns them
 * into an AdRequest through buildRequest.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class AdRequestBuilder extends AdRequestBase {
    public final AdConfig adConfig;
    public final List adConfigList;
    public TriState adSize;

    public AdRequestBuilder(String str, AdConfig adConfig) {
        super(str);
        this.adConfig = adConfig;
        // The list holds exactly the single config passed in, so adConfig and adConfigList refer
        // to the same configuration.
        this.adConfigList = Collections.singletonList(adConfig);
    }

    @Override // unnamed.AdRequestBase
    public final AdRequestSpec builder() {
        return this;
    }

    public final AdRequest buildRequest() {
        String str = this.adUnitId;
        // An unset ad unit ID is rejected before any AdRequest is built; the null return below is
        // reached only if throwIllegal returns.
        if (str != null) {
            return new AdRequest(str, this.adFormat, this.mediationTag, this.placement, this.extras, this.timeout, this.flags, this.contentUrl, this.requestId, this.adConfig, this.adConfigList, this.adSize, false);
        }
        SwitchDispatcher.throwIllegal("Ad unit ID cannot be null.");
        return null;
    }
}
