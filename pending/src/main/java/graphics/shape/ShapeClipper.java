/*
 * Builds one closed outline for a rectangle from four corner pieces and the four edges that join
 * them, and writes it into a Path the caller supplies. computeShapePath first places each corner
 * with a translate-and-rotate matrix at its rectangle corner and derives a matching edge matrix at
 * that corner's mapped end point. It then walks the corners in order: it draws each corner,
 * measures the gap to the next one and draws the edge across it. Edges that overlap a corner are
 * collected in edgePath and unioned in at the end. All matrices, pieces and temporary arrays are
 * instance state reused on every call, and intersectsCorner relies on corners and cornerMatrices
 * already filled by the first loop.
 */
package graphics.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import s3.ShapeListener;

import java.util.ArrayList;

public final class ShapeClipper {
    /**
     * Indexed like corners (0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left); each maps
     * that corner's local coordinates onto the bounds.
     */
    public final Matrix[] cornerMatrices;
    public final ShapePiece[] corners;
    public final ShapePiece edgeShape;
    public final Path edgePath;
    /**
     * Each starts at the mapped end point of the corner with the same index and uses the same
     * rotation, so an edge is drawn in a frame where it runs from that corner toward the next.
     */
    public final Matrix[] edgeMatrices;
    public final boolean clipEnabled;

    /**
     * Scratch objects are overwritten inside each call and hold no meaning between calls.
     */
    public final PointF tempPoint = new PointF();
    public final Path boundsPath = new Path();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoint2 = new float[2];
    public final Path clipPath = new Path();
    public final Path scratchPath = new Path();

    public ShapeClipper() {
        this.corners = new ShapePiece[4];
        this.cornerMatrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        this.edgePath = new Path();
        this.edgeShape = new ShapePiece();
        this.clipEnabled = true;
        for (int i = 0; i < 4; i++) {
            this.corners[i] = new ShapePiece();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }
    }

    public final void computeShapePath(ShapeAppearanceModel shapeAppearanceModel, float alpha, RectF bounds, ShapeListener shapeListener, Path path) {
        Config cornerSize;
        q9.a_2 cornerTreatment;
        // The output path and edgePath are cleared, so contents from a previous call never carry
        // over.
        path.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        // The same index selects the size, the treatment and the rectangle corner: 0 top-right, 1
        // bottom-right, 2 bottom-left, 3 top-left, which walks the rectangle clockwise on screen.
        for (int i = 0; i < 4; i++) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerSize = shapeAppearanceModel.topRightCornerSize;
                    } else {
                        cornerSize = shapeAppearanceModel.topLeftCornerSize;
                    }
                } else {
                    cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                }
            } else {
                cornerSize = shapeAppearanceModel.bottomRightCornerSize;
            }
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerTreatment = shapeAppearanceModel.topRightCorner;
                    } else {
                        cornerTreatment = shapeAppearanceModel.topLeftCorner;
                    }
                } else {
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                }
            } else {
                cornerTreatment = shapeAppearanceModel.bottomRightCorner;
            }
            // corners[i] is passed together with alpha and the size resolved against the bounds.
            // All four must be set before the second loop, because that loop also reads each
            // corner's next neighbour.
            cornerTreatment.q(this.corners[i], alpha, cornerSize.getCornerSize(bounds));
            // Rotation per index: 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0 degrees.
            float angle = ((i + 1) % 4) * 90;
            this.cornerMatrices[i].reset();
            PointF pointF = this.tempPoint;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        pointF.set(bounds.right, bounds.top);
                    } else {
                        pointF.set(bounds.left, bounds.top);
                    }
                } else {
                    pointF.set(bounds.left, bounds.bottom);
                }
            } else {
                pointF.set(bounds.right, bounds.bottom);
            }
            this.cornerMatrices[i].setTranslate(pointF.x, pointF.y);
            // preRotate makes the rotation act first, so a local point is turned about the origin
            // and then moved to the corner. For example, at index 3 there is no rotation, so local
            // (0, 5) maps to (left, top + 5).
            this.cornerMatrices[i].preRotate(angle);
            ShapePiece cornerPiece = this.corners[i];
            this.tempPoints[0] = cornerPiece.x;
            this.tempPoints[1] = cornerPiece.y;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            this.edgeMatrices[i].reset();
            this.edgeMatrices[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeMatrices[i].preRotate(angle);
        }
        for (int i = 0; i < 4; i++) {
            ShapePiece startCorner = this.corners[i];
            // Local (0, offset) is the corner's start point. The first corner opens the path with
            // moveTo, and each later corner joins the previous edge with lineTo.
            this.tempPoints[0] = 0.0f;
            this.tempPoints[1] = startCorner.offset;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            if (i == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.corners[i].appendTo(this.cornerMatrices[i], path);
            if (shapeListener != null) {
                ShapePiece listenedCorner = this.corners[i];
                Matrix cornerMatrix = this.cornerMatrices[i];
                // With a listener, this clears the corner's bit (corners use 0 to 3, edges 4 to 7)
                // and stores copies of the matrix and of the piece's operations, so later changes
                // to the reused pieces do not alter what was stored.
                ShapeStore shapeStore = (ShapeStore) shapeListener.store;
                shapeStore.bits.set(i, false);
                listenedCorner.flushOperations(listenedCorner.pendingOps);
                Matrix cornerMatrixCopy = new Matrix(cornerMatrix);
                ArrayList cornerOps = new ArrayList(listenedCorner.ops);
                shapeStore.cornerData[i] = new ShapeSegment(cornerOps, cornerMatrixCopy);
            }
            int next = (i + 1) % 4;
            ShapePiece endCorner = this.corners[i];
            this.tempPoints[0] = endCorner.x;
            this.tempPoints[1] = endCorner.y;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            ShapePiece nextCorner = this.corners[next];
            this.tempPoint2[0] = 0.0f;
            this.tempPoint2[1] = nextCorner.offset;
            this.cornerMatrices[next].mapPoints(this.tempPoint2);
            float endX = this.tempPoints[0];
            float endY = this.tempPoints[1];
            // Gap from this corner's end to the next corner's start, shortened by 0.001 and
            // floored at zero. For example, end (100, 10) and next start (100, 90) give 79.999,
            // while corners that touch give 0.
            float edgeLength = Math.max((float) Math.hypot(endX - this.tempPoint2[0], endY - this.tempPoint2[1]) - 0.001f, 0.0f);
            ShapePiece currentCorner = this.corners[i];
            this.tempPoints[0] = currentCorner.x;
            this.tempPoints[1] = currentCorner.y;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            if ((i == 1) || (i == 3)) {
                Math.abs(bounds.centerX() - this.tempPoints[0]);
            } else {
                Math.abs(bounds.centerY() - this.tempPoints[1]);
            }
            // A single edge piece serves all four edges, so it is reinitialised here, and its
            // operations are copied for the listener before the next iteration overwrites them.
            ShapePiece edge = this.edgeShape;
            edge.initArc(0.0f, 270.0f, 0.0f);
            edge.setEdge(edgeLength, 0.0f);
            Path clip = this.clipPath;
            clip.reset();
            edge.appendTo(this.edgeMatrices[i], clip);
            // Edges that overlap a corner are kept outside the bounds and merged in afterwards.
            if (this.clipEnabled && (intersectsCorner(clip, i) || intersectsCorner(clip, next))) {
                clip.op(clip, this.boundsPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = 0.0f;
                this.tempPoints[1] = edge.offset;
                this.edgeMatrices[i].mapPoints(this.tempPoints);
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                edge.appendTo(this.edgeMatrices[i], this.edgePath);
            } else {
                edge.appendTo(this.edgeMatrices[i], path);
            }
            if (shapeListener != null) {
                Matrix edgeMatrix = this.edgeMatrices[i];
                ShapeStore edgeStore = (ShapeStore) shapeListener.store;
                edgeStore.bits.set(i + 4, false);
                edge.flushOperations(edge.pendingOps);
                Matrix edgeMatrixCopy = new Matrix(edgeMatrix);
                ArrayList edgeOps = new ArrayList(edge.ops);
                edgeStore.edgeData[i] = new ShapeSegment(edgeOps, edgeMatrixCopy);
            }
        }
        path.close();
        this.edgePath.close();
        // The union runs only when at least one edge was diverted into edgePath; otherwise the
        // Path.op call is skipped.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Places the corner at index into scratchPath with its matrix and reports whether the given
     * path overlaps it. The argument is replaced in place by that intersection, so callers pass a
     * scratch path such as clipPath.
     */
    public final boolean intersectsCorner(Path path, int index) {
        this.scratchPath.reset();
        this.corners[index].appendTo(this.cornerMatrices[index], this.scratchPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.scratchPath.computeBounds(rectF, true);
        path.op(this.scratchPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // RectF.isEmpty is true when the width or height is zero or negative, so a non-degenerate
        // intersection box counts as an overlap.
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
