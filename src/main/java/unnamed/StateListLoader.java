/*
 * Loads a state-dependent list of shapes from an XML resource and copies the StateListBuilder
 * result into a holder with final fields. fromResource reads a resource id from a TypedArray and
 * opens it only when it is an xml resource. It passes a root selector element to parseStates,
 * which builds one ShapeModel per item child and records that item's state set. A parse failure or
 * zero states yields null. The loaded object can collapse to its default shape with per-corner
 * overrides. needsRoundedCorners is true when there are several states or a corner type above 1.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

import stasis.client.android.R;

public final class StateListLoader {
    public final CornerValue bottomLeftCorner;
    public final CornerValue bottomRightCorner;
    public final ShapeModel defaultShape;
    public final int stateCount;
    public final int[][] stateSets;
    public final ShapeModel[] shapes;
    public final CornerValue topLeftCorner;
    public final CornerValue topRightCorner;
    public StateListLoader(StateListBuilder builder) {
        this.stateCount = builder.stateCount;
        this.defaultShape = (ShapeModel)builder.defaultShape;
        this.stateSets = (int[][])builder.stateSets;
        this.shapes = (ShapeModel[])builder.shapes;
        this.topLeftCorner = (CornerValue)builder.topLeftCorner;
        this.topRightCorner = (CornerValue)builder.topRightCorner;
        this.bottomLeftCorner = (CornerValue)builder.bottomLeftCorner;
        this.bottomRightCorner = (CornerValue)builder.bottomRightCorner;
    }
    public static void parseStates(StateListBuilder builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int type, depth;
        // Items are read only one level below the element the parser is on; deeper tags are
        // skipped.
        int depth2 = parser.getDepth() + 1;
        while (true) {
            type = parser.next();
            // Stops at end of document (1) or at an end tag (3) above the child depth, which
            // closes the starting element.
            if (type == 1 || (depth = parser.getDepth()) < depth2 && type == 3) break;
            // Only item start tags at the child depth produce a state; other or nested tags are
            // passed over.
            if (type == 2 && depth <= depth2 && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attr = StyleableIds.ITEM_ATTRS;
                TypedArray array;
                // Without a theme the attributes resolve against resources alone; with one they
                // are resolved through the theme.
                if (theme == null) {
                    array = resources.obtainAttributes(attrs, attr);
                } else {
                    array = theme.obtainStyledAttributes(attrs, attr, 0, 0);
                }
                ShapeModel shape = ShapeModel
                        .builder(
                                context,
                                array.getResourceId(0, 0),
                                array.getResourceId(1, 0))
                        .build();
                // The TypedArray is recycled as soon as the two resource ids are read.
                array.recycle();
                int attrCount = attrs.getAttributeCount();
                int[] states = new int[attrCount];
                int j = 0;
                // Every attribute other than the two shape appearance ones becomes a state: a true
                // value stores the attribute id, and a false or non-boolean value stores its
                // negation, e.g. state_checked=false stores minus that id.
                for (int i = 0; i < attrCount; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId != R.attr.shapeAppearance && stateResId != R.attr.shapeAppearanceOverlay) {
                        int k = j + 1;
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            stateResId = -stateResId;
                        }
                        states[j] = stateResId;
                        j = k;
                    }
                }
                // states is sized for all attributes, so trimStateSet cuts it to the j entries
                // actually written.
                builder.addState(StateSet.trimStateSet(states, j), shape);
            }
        }
    }
    public static StateListLoader fromResource(Context context, TypedArray attrs, int index) {
        StateListLoader loader;
        StateListBuilder builder = null;
        int resId = attrs.getResourceId(index, 0);
        // An unset attribute (id 0) or a resource that is not of type xml, such as a plain
        // dimension, gives null.
        if (resId == 0 || !Objects.equals(context.getResources().getResourceTypeName(resId), "xml")) {
            loader = null;
        } else {
            StateListBuilder innerBuilder = new StateListBuilder(1);
            innerBuilder.reset();
            try {
                XmlResourceParser parser = context.getResources().getXml(resId);
                try {
                    AttributeSet attrSet = Xml.asAttributeSet(parser);
                    int eventType;
                    while (true) {
                        eventType = parser.next();
                        // Skips ahead to the first start tag or to the end of the document.
                        if (eventType == 2 || eventType == 1) {
                            break;
                        }
                    }
                    if (eventType == 2) {
                        // A root other than selector is not parsed, which leaves zero states and
                        // so a null result.
                        if (parser.getName().equals("selector")) {
                            parseStates(innerBuilder, context, parser, attrSet, context.getTheme());
                        }
                    } else {
                        throw new XmlPullParserException("No start tag found");
                    }
                } catch (Throwable e) {
                    if (parser != null) {
                        try {
                            parser.close();
                        } catch (Throwable closeException) {
                            e.addSuppressed(closeException);
                        }
                    }
                    throw e;
                }
                parser.close();
            } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
                innerBuilder.reset();
            }
            if (innerBuilder.stateCount != 0) {
                builder = innerBuilder;
            }
            // builder is non-null only when at least one state was parsed.
            loader = builder != null ? new StateListLoader(innerBuilder) : null;
        }
        return loader;
    }
    public final ShapeModel toShape() {
        ShapeModel base = this.defaultShape;
        CornerValue br = this.bottomRightCorner;
        CornerValue bl = this.bottomLeftCorner;
        CornerValue tr = this.topRightCorner;
        CornerValue tl = this.topLeftCorner;
        // With no corner overrides the default shape is returned as is, without building a copy.
        if (tl == null
                && tr == null
                && bl == null
                && br == null) {
            return base;
        }
        // Only the corners that are set replace the default's corners; the others keep the
        // default's values.
        ShapeBuilder builder = base.toBuilder();
        if (tl != null) {
            builder.topLeftCorner = tl.value;
        }
        if (tr != null) {
            builder.topRightCorner = tr.value;
        }
        if (bl != null) {
            builder.bottomLeftCorner = bl.value;
        }
        if (br != null) {
            builder.bottomRightCorner = br.value;
        }
        return builder.build();
    }
    public final boolean needsRoundedCorners() {
        CornerValue tl = this.topLeftCorner;
        CornerValue tr = this.topRightCorner;
        CornerValue bl = this.bottomLeftCorner;
        CornerValue br = this.bottomRightCorner;
        // For example, two states, or a single state with any corner whose type is 2 or more,
        // return true.
        if (this.stateCount > 1
                || tl != null && tl.type > 1
                || tr != null && tr.type > 1
                || bl != null && bl.type > 1
                || br != null && br.type > 1) {
            return true;
        }
        return false;
    }
}
