/*
 * Bundles several separate routines that share four untyped fields, and each method casts those
 * fields to the type it needs. The chip routines keep checked view ids in a HashSet held in
 * checkedIds and look chips up by id in a HashMap held in context. check and uncheck keep each
 * chip's checked state in step with that set. bindService2 and unbindService2 bind and unbind a
 * service through context and connection, tracking the result in bound. The static helpers and
 * resolveType derive NULLABLE or NOT_NULL qualifiers from type bounds and flatten a tree rooted at
 * one m9.a_2 node, and which methods work depends on what was stored: the five-argument
 * constructor puts an e_2 in checkedIds, as resolveType expects, while the chip methods expect a
 * HashSet there.
 */
package app.chips;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import c9.m_2;

import com.google.android.material.chip.SeslChipGroup;

import gts.cell.TaggedHolder;

import kotlin.jvm.internal.Intrinsics;

import i9.e_2;

import j9.h0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import types.v_2;
import types.w0;
import types.z_2;

import m9.h;
import m9.i_2;

import ma.g_2;

import na.f_2;

import w8.k_2;
import w8.p0_2;

public final class ChipSelectionHelper {
    /**
     * Set from bindService2's bind result and cleared after a successful unbind; the five-argument
     * constructor seeds it from processingStopped.
     */
    public boolean bound;
    /**
     * Holds a HashSet of Integer ids for the chip methods and the e_2 container context for
     * resolveType, and unbindService2 tests it for non-null as an l7.c.
     */
    public Object checkedIds;
    public Object connection;
    /**
     * In the chip methods this selects single-selection mode; in bindService2 a true value stops
     * any binding.
     */
    public boolean singleSelection;

    /**
     * Stores owner in context, containerContext in checkedIds, eventBuilder in connection and
     * processingStopped in bound; only containerContext is checked for null.
     */
    public ChipSelectionHelper(k_2 owner, boolean singleSelection, e_2 containerContext, f9.a_2 eventBuilder, boolean processingStopped) {
        Intrinsics.checkNotNullParameter(containerContext, "containerContext");
        this.context = owner;
        this.singleSelection = singleSelection;
        this.checkedIds = containerContext;
        this.connection = eventBuilder;
        this.bound = processingStopped;
    }

    /**
     * Pre-order depth-first walk: each node is added before its children, and a null children
     * result makes the node a leaf, so the walk ends only when every branch reaches such a node or
     * an empty child list.
     */
    public static void collectRecursive(Object node, ArrayList result, m_2 childrenOf) {
        result.add(node);
        Iterable children = (Iterable) childrenOf.p(node);
        if (children != null) {
            Iterator it = children.iterator();
            while (it.hasNext()) {
                collectRecursive(it.next(), result, childrenOf);
            }
        }
    }

    /**
     * Returns null for input that is not an h0_2, for an empty bounds list, and when g_2.B holds
     * for every bound.
     */
    public static i_2 findUpperBound(p0_2 typeParameter) {
        Intrinsics.checkNotNullParameter(typeParameter, "<this>");
        if (!(typeParameter instanceof h0_2)) {
            return null;
        }
        List upperBounds = typeParameter.getUpperBounds();
        Intrinsics.checkNotNullExpressionValue(upperBounds, "this.upperBounds");
        i_2 qualifier = null;
        if (!upperBounds.isEmpty()) {
            // Nothing can be derived when every bound is rejected.
            boolean allRejected = true;
            for (Object bound : upperBounds) {
                if (!g_2.B((oa.c) bound)) {
                    allRejected = false;
                    break;
                }
            }
            if (allRejected) {
                return null;
            }
            // The bounds are used as they are if nullabilityOf gives a non-null result for any one
            // of them; otherwise each bound is replaced by its la.c.e result and null results are
            // dropped.
            boolean anyNullability = false;
            if (!upperBounds.isEmpty()) {
                for (Object bound : upperBounds) {
                    if (nullabilityOf((oa.c) bound) != null) {
                        anyNullability = true;
                        break;
                    }
                }
            }
            List bounds;
            if (anyNullability) {
                bounds = upperBounds;
            } else {
                if (upperBounds.isEmpty()) {
                    return null;
                }
                // Fall back to the replacement types of the bounds, if any bound has one.
                boolean anyReplacement = false;
                for (Object bound : upperBounds) {
                    oa.c type = (oa.c) bound;
                    Intrinsics.checkNotNullParameter(type, "<this>");
                    if (la.c.e((v_2) type) != null) {
                        anyReplacement = true;
                        break;
                    }
                }
                if (!anyReplacement) {
                    return null;
                }
                ArrayList replacements = new ArrayList<>();
                for (Object bound : upperBounds) {
                    oa.c type = (oa.c) bound;
                    Intrinsics.checkNotNullParameter(type, "<this>");
                    v_2 replacement = la.c.e((v_2) type);
                    if (replacement != null) {
                        replacements.add(replacement);
                    }
                }
                bounds = replacements;
            }
            // NULLABLE only when g_2.H holds for every chosen bound, so one failing bound gives
            // NOT_NULL; for example, bounds [A, B] with H true for A and false for B give
            // NOT_NULL.
            boolean allNullable = true;
            if (!bounds.isEmpty()) {
                for (Object bound : bounds) {
                    if (!g_2.H((oa.c) bound)) {
                        allNullable = false;
                        break;
                    }
                }
            }
            h nullability = allNullable ? h.NULLABLE : h.NOT_NULL;
            // The flag is true exactly when the replacement list was built, because that list is a
            // new object and fails the identity comparison with upperBounds.
            qualifier = new i_2(nullability, bounds != upperBounds);
        }
        return qualifier;
    }

    /**
     * Returns null when the classifier from type.I0().j() is not a w8.e_2; otherwise it passes
     * that classifier to x9.e_2.g.
     */
    public static u9.e_2 toClassDescriptor(z_2 type) {
        f_2 checker = w0.a;
        w8.g_2 classifier = type.I0().j();
        w8.e_2 classDescriptor = classifier instanceof w8.e_2 ? (w8.e_2) classifier : null;
        return classDescriptor != null ? x9.e_2.g(classDescriptor) : null;
    }

    /**
     * Three outcomes: NULLABLE when g_2.F holds for the Q result, NOT_NULL when F fails for the p
     * result, and null when F fails for Q but holds for p, which findUpperBound counts as no
     * result.
     */
    public static h nullabilityOf(oa.c type) {
        ma.e_2 typeConstructor = ma.e_2.b;
        if (g_2.F(typeConstructor.Q(type))) {
            return h.NULLABLE;
        }
        if (!g_2.F(typeConstructor.p(type))) {
            return h.NOT_NULL;
        }
        return null;
    }

    /**
     * Does nothing while bound is true or singleSelection is set. A false return from bindService
     * leaves bound false, so a later call tries again. A thrown exception is caught and passed to
     * a.a_2.h before the assignment, leaving bound unchanged.
     */
    public final void bindService2() {
        if (!this.bound && !this.singleSelection) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.sec.android.diagmonagent", "com.sec.android.diagmonagent.sa.receiver.SALogReceiverService");
                this.bound = ((Context) this.context).bindService(intent, (DmaConnection) this.connection, Context.BIND_AUTO_CREATE);
                a.a_2.e("DMABinder", "bind " + this.bound);
            } catch (Exception e2) {
                a.a_2.h(e2.getClass(), e2);
            }
        }
    }

    /**
     * Returns false without changes if the id is already in the set. In single-selection mode the
     * chip the map finds for the current id is unchecked first with ensureAtLeastOneChecked false,
     * so its removal goes through; for example, set {5} and check(chip 7) unchecks chip 5, leaves
     * {7} and returns true. Outside that mode getFirstCheckedId yields View.NO_ID, so no earlier
     * chip is touched.
     */
    public final boolean check(s3.i_2 chip) {
        int id = chip.getId();
        HashSet hashSet = (HashSet) this.checkedIds;
        if (hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        s3.i_2 previousChip = (s3.i_2) ((HashMap) this.context).get(Integer.valueOf(getFirstCheckedId()));
        if (previousChip != null) {
            uncheck(previousChip, false);
        }
        boolean added = hashSet.add(Integer.valueOf(id));
        // setChecked is called only when the chip's view state lags behind the set.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }

    /**
     * Works on a copy of the set and walks the group's children in order, so ids come back in
     * child order and only for children that are s3.i_2 instances; ids in the set with no matching
     * child are left out.
     */
    public final ArrayList getCheckedIds(n3.k_2 group) {
        HashSet hashSet = new HashSet((HashSet) this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if ((childAt instanceof s3.i_2) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    /**
     * Returns View.NO_ID when not in single-selection mode or when nothing is checked; otherwise
     * it returns the first id the set's iterator yields.
     */
    public final int getFirstCheckedId() {
        if (this.singleSelection) {
            HashSet hashSet = (HashSet) this.checkedIds;
            if (!hashSet.isEmpty()) {
                Iterator it = hashSet.iterator();
                return ((Number) it.next()).intValue();
            }
        }
        return View.NO_ID;
    }

    /**
     * Returns at once when connection is null.
     */
    public final void syncChips() {
        TaggedHolder taggedHolder = (TaggedHolder) this.connection;
        if (taggedHolder == null) {
            return;
        }
        new HashSet((HashSet) this.checkedIds);
        n3.k_2 chipGroup = (SeslChipGroup) taggedHolder.value;
        n3.i_2 listener = chipGroup.i;
        if (listener != null) {
            chipGroup.j.getCheckedIds(chipGroup);
            n3.k_2 listenerGroup = (n3.k_2) ((TaggedHolder) listener).value;
            if (listenerGroup.j.singleSelection) {
                listenerGroup.getCheckedChipId();
                throw null;
            }
        }
    }

    /**
     * Needs checkedIds to hold an e_2. It combines the default qualifiers from that context's g
     * value with the type's annotations through components.q.b and builds a root node with them.
     * It returns the pre-order list from collectRecursive, with that root first and child nodes
     * supplied by an m_2 built with this helper.
     */
    public final ArrayList resolveType(oa.c type) {
        e_2 containerContext = (e_2) this.checkedIds;
        f9.v_2 defaultQualifiers = (f9.v_2) ((u7.e_2) containerContext.g).getValue();
        i9.a_2 components = (i9.a_2) containerContext.d;
        Intrinsics.checkNotNullParameter(type, "<this>");
        x8.h annotations = ((v_2) type).t();
        f9.v_2 qualifiers = components.q.b(defaultQualifiers, annotations);
        m9.a_2 root = new m9.a_2(type, qualifiers, null);
        m_2 childrenOf = new m_2(20, this);
        ArrayList arrayList = new ArrayList<>(1);
        collectRecursive(root, arrayList, childrenOf);
        return arrayList;
    }

    /**
     * Runs only when checkedIds is non-null and bound is true. bound is cleared only after
     * unbindService returns, so a thrown exception leaves it set and a later call tries again.
     */
    public final void unbindService2() {
        if (((l7.c) this.checkedIds) != null && this.bound) {
            try {
                ((Context) this.context).unbindService((DmaConnection) this.connection);
                this.bound = false;
                a.a_2.e("DMABinder", "unbind");
            } catch (Exception e2) {
                a.a_2.h(e2.getClass(), e2);
            }
        }
    }

    /**
     * Returns false when the id is not in the set. With ensureAtLeastOneChecked and this id the
     * only one left, the chip is forced back to checked and nothing is removed; for example, set
     * {3} and uncheck(chip 3, true) keeps {3} and returns false.
     */
    public final boolean uncheck(s3.i_2 chip, boolean ensureAtLeastOneChecked) {
        int id = chip.getId();
        HashSet hashSet = (HashSet) this.checkedIds;
        if (!hashSet.contains(Integer.valueOf(id))) {
            return false;
        }
        if (ensureAtLeastOneChecked && hashSet.size() == 1 && hashSet.contains(Integer.valueOf(id))) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = hashSet.remove(Integer.valueOf(id));
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    /**
     * Leaves every field null or false, so checkedIds and context must be filled before the chip
     * methods that cast them to HashSet and HashMap run.
     */
    public ChipSelectionHelper() {
    }

    /**
     * A HashMap from Integer id to chip for check, and a Context for the service methods.
     */
    public Object context;
}
