/*
 * Merges the paths of the drawable contents that come before it in a content list into one Path.
 * accept collects those contents as children. getPath then either joins them end to end or
 * combines them with a boolean Path.Op chosen from the mode. The three Path fields are reused and
 * reset on every call. The Path returned by getPath is therefore overwritten by the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePathsContent implements DrawableContent, ListIteratorConsumer {
    /**
     * resultPath holds the first operand (the first child), tempPath the second (all other
     * children), and opPath holds the returned result.
     */
    public final Path resultPath;
    public final Path tempPath;
    public final Path opPath;
    public final ArrayList children;
    public final MergeParams data;

    public MergePathsContent(MergeParams params) {
        this.data = params;
        this.resultPath = new Path();
        this.tempPath = new Path();
        this.opPath = new Path();
        this.children = new ArrayList();
    }

    public final void applyOp(Path.Op operation) {
        Path tempPath = this.tempPath;
        tempPath.reset();
        Path resultPath = this.resultPath;
        resultPath.reset();
        ArrayList list = this.children;
        DrawableContent sourceContent;
        // Children from the last down to index 1 are gathered into tempPath; each child of a group
        // is first transformed by the group's built transform, or by the reset (identity) matrix
        // when there is none. At least one child is needed, since get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        for (int i = list.size() - 1; i >= 1; i--) {
            sourceContent = (DrawableContent) list.get(i);
            if (sourceContent instanceof ContentGroup) {
                ContentGroup sourcePath = (ContentGroup) sourceContent;
                List pathSources = sourcePath.getChildren();
                for (int j = ((ArrayList) pathSources).size() - 1; j >= 0; j--) {
                    Path sourcePathValue = ((DrawableContent) ((ArrayList) pathSources).get(j)).getPath();
                    Matrix transformMatrix = sourcePath.matrix;
                    TransformBuilder transform = sourcePath.transform;
                    Matrix matrix;
                    if (transform != null) {
                        matrix = transform.build();

                    } else {
                        transformMatrix.reset();
                        matrix = transformMatrix;
                    }
                    sourcePathValue.transform(matrix);
                    tempPath.addPath(sourcePathValue);
                }
            } else {
                tempPath.addPath(sourceContent.getPath());
            }
        }
        // The first child alone becomes the first operand. A group's children go in forward order
        // here, while the loop above goes backward.
        sourceContent = (DrawableContent) list.get(0);
        if (sourceContent instanceof ContentGroup) {
            ContentGroup sourcePath = (ContentGroup) sourceContent;
            List pathSources = sourcePath.getChildren();
            for (int j = 0; j < ((ArrayList) pathSources).size(); j++) {
                Path sourcePathValue = ((DrawableContent) ((ArrayList) pathSources).get(j)).getPath();
                Matrix transformMatrix = sourcePath.matrix;
                TransformBuilder transform = sourcePath.transform;
                Matrix matrix;
                if (transform != null) {
                    matrix = transform.build();
                } else {
                    transformMatrix.reset();
                    matrix = transformMatrix;
                }
                sourcePathValue.transform(matrix);
                resultPath.addPath(sourcePathValue);
            }
        } else {
            resultPath.set(sourceContent.getPath());
        }
        // The result is resultPath op tempPath. For REVERSE_DIFFERENCE this is the other children
        // minus the first child.
        this.opPath.op(resultPath, tempPath, operation);
    }

    @Override
    public final void accept(ListIterator listIterator) {
        // Walks back until previous() has returned this item, then keeps walking back. Every
        // earlier DrawableContent is moved from the source list into children, nearest first. If
        // this item is not in the list, the first loop runs to the start and nothing is collected.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            NamedDiffable namedDiffable = (NamedDiffable) listIterator.previous();
            if (namedDiffable instanceof DrawableContent) {
                this.children.add((DrawableContent) namedDiffable);
                listIterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        Path path = this.opPath;
        path.reset();
        MergeParams data = this.data;
        // When the enabled flag is set, the path just reset is returned empty.
        if (data.enabled) {
            return path;
        }
        // Op index 0 joins the children with no op; 1 to 4 map to UNION, REVERSE_DIFFERENCE,
        // INTERSECT and XOR; any other index returns an empty path.
        int opIndex = AnchorTypeUtil.getOpIndex(data.mode);
        if (opIndex == 0) {
            int i = 0;
            while (true) {
                ArrayList list = this.children;
                if (i < list.size()) {
                    path.addPath(((DrawableContent) list.get(i)).getPath());
                    i++;
                } else {
                    return path;
                }
            }
        } else if (opIndex == 1) {
            applyOp(Path.Op.UNION);
            return path;
        } else if (opIndex == 2) {
            applyOp(Path.Op.REVERSE_DIFFERENCE);
            return path;
        } else if (opIndex == 3) {
            applyOp(Path.Op.INTERSECT);
            return path;
        } else if (opIndex != 4) {
            return path;
        } else {
            applyOp(Path.Op.XOR);
            return path;
        }
    }

    @Override
    public final void updateBounds(List list, List list2) {
        int i = 0;
        while (true) {
            ArrayList list3 = this.children;
            if (i < list3.size()) {
                ((DrawableContent) list3.get(i)).updateBounds(list, list2);
                i++;
            } else {
                return;
            }
        }
    }
}
