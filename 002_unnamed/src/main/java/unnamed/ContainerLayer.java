/*
 * Layer that draws through a single egs content group named "__container", set up with empty
 * lists, and passes bounds, drawing and key-path resolution on to it. Its 攮 and 鷦 values come from
 * its own layer data, falling back to the owning CompositionLayer's data when unset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends cjf {
    public final egs contentGroup;
    public final CompositionLayer parentLayer;

    public ContainerLayer(ewn drawingHost, ru shapeData2, CompositionLayer compositionLayer) {
        super(drawingHost, shapeData2);
        this.parentLayer = compositionLayer;
        egs contentGroup = new egs(drawingHost, this, new dhv("__container", shapeData2.グ, false));
        this.contentGroup = contentGroup;
        List list = Collections.EMPTY_LIST;
        contentGroup.闥(list, list);
    }

    @Override
    public final hg 攮() {
        hg ownValue = this.蠵.纛;
        if (ownValue != null) {
            return ownValue;
        }
        return this.parentLayer.蠵.纛;
    }

    @Override
    public final axh 鷦() {
        axh ownValue = this.蠵.讎;
        if (ownValue != null) {
            return ownValue;
        }
        return this.parentLayer.蠵.讎;
    }

    @Override
    public final void 顴(RectF rectF, Matrix matrix, boolean z) {
        // The group's bounds are computed with this layer's matrix 攮 after the base class has set
        // rectF.
        super.顴(rectF, matrix, z);
        this.contentGroup.顴(rectF, this.攮, z);
    }

    @Override
    public final void 鸑(cud keyPath, int i, ArrayList arrayList, cud keyPath2) {
        this.contentGroup.驂(keyPath, i, arrayList, keyPath2);
    }

    @Override
    public final void 鷛(Canvas canvas, Matrix matrix, int i) {
        this.contentGroup.驐(canvas, matrix, i);
    }
}
