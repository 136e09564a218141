/*
 * Builds layout nodes and measure policies for a composable tree. ContainerLayout emits one node
 * with an empty policy through the composer and leaves itself restartable with the same arguments.
 * Alignment policies sit in two maps, one per propagateConstraints value, filled at class load by
 * createPolicyCache and read by measurePolicyFor. placeAligned positions one child by its own
 * alignment or a fallback, handing align both sizes packed into longs.
 */
package unnamed;

/**
 * Layout helpers: a childless container node plus alignment-based measure policies, cached per
 * alignment.
 */
public abstract class AlignmentLayouts {

    /**
     * Emits one node with an empty measure policy and the given modifier, or skips the group when
     * nothing requires a rerun.
     */
    public static final void ContainerLayout(UiModifier modifier, TreeComposer composer, final int changed) {
        // Every startRestartGroup here is paired with the endRestartGroup below, on both the run
        // and the skip path.
        composer.startRestartGroup(-211209833);
        // The value 4 marks the modifier as changed and 2 as unchanged; the caller's flags are
        // OR'd in.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // The second argument is false only when the low two bits equal 2, meaning the modifier
        // was reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The key hash, locals and materialized modifier are gathered before the node starts,
            // then applied to the created or reused node.
            int keyHash = ResultUtils.currentCompositeKeyHash(composer);
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, modifier);
            LocalValueMap localMap = composer.currentLocalMap();
            NodeFactory nodeFactory = UiNodeOps.constructor;
            // Paired with end(true) below, which closes this node.
            composer.startReusableNode();
            // A new node is created only while inserting. Otherwise the existing node is reused
            // and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and modifier are set on every run, on insert and on reuse
            // alike.
            NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, emptyMeasurePolicy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap);
            NodeUpdater.set(composer, UiNodeOps.setModifier, materializedModifier);
            NodeUpdateAction keyHashSetter = UiNodeOps.setKeyHash;
            // Writes the key hash only on insert or when it differs from the remembered value.
            if (composer.inserting || !ActivityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                StringUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            composer.end(true);
        } else {
            // Nothing changed, so the group's contents are skipped and the node keeps its earlier
            // state.
            composer.skipToGroupEnd();
        }
        // Reached on both branches; a null result means there is no scope to restart.
        RestartScope restartScope = composer.endRestartGroup();
        // When a scope exists, it gets a lambda holding the same modifier and flags so the group
        // can be restarted.
        if (restartScope != null) {
            // The lambda keeps the caller's changed flags, not dirty, so a restart checks the
            // modifier afresh.
            restartScope.block = new RestartLambda(modifier, changed, 2);
        }
    }

    /**
     * One policy per standard alignment, nine in all, which matches the initial capacity.
     */
    public static final ObjectMap createPolicyCache(boolean propagateConstraints) {
        ObjectMap policies = new ObjectMap(9);
        LayoutAlignment topStart = Alignments.topStart;
        // Each policy is keyed by its own alignment, so a lookup with that alignment returns the
        // policy built for it.
        policies.put(topStart, new AlignedMeasurePolicy(topStart, propagateConstraints));
        LayoutAlignment topCenter = Alignments.topCenter;
        policies.put(topCenter, new AlignedMeasurePolicy(topCenter, propagateConstraints));
        LayoutAlignment topEnd = Alignments.topEnd;
        policies.put(topEnd, new AlignedMeasurePolicy(topEnd, propagateConstraints));
        LayoutAlignment centerStart = Alignments.centerStart;
        policies.put(centerStart, new AlignedMeasurePolicy(centerStart, propagateConstraints));
        LayoutAlignment center = Alignments.center;
        policies.put(center, new AlignedMeasurePolicy(center, propagateConstraints));
        LayoutAlignment centerEnd = Alignments.centerEnd;
        policies.put(centerEnd, new AlignedMeasurePolicy(centerEnd, propagateConstraints));
        LayoutAlignment bottomStart = Alignments.bottomStart;
        policies.put(bottomStart, new AlignedMeasurePolicy(bottomStart, propagateConstraints));
        LayoutAlignment bottomCenter = Alignments.bottomCenter;
        policies.put(bottomCenter, new AlignedMeasurePolicy(bottomCenter, propagateConstraints));
        LayoutAlignment bottomEnd = Alignments.bottomEnd;
        policies.put(bottomEnd, new AlignedMeasurePolicy(bottomEnd, propagateConstraints));
        return policies;
    }

    /**
     * Only the nine standard alignments hit the cache; any other alignment gets a new policy on
     * each call.
     */
    public static final LayoutMeasurePolicy measurePolicyFor(LayoutAlignment alignment, boolean propagateConstraints) {
        // The flag picks which of the two maps is searched; a miss gives null and leads to a new
        // policy.
        LayoutMeasurePolicy cachedPolicy = (LayoutMeasurePolicy) (propagateConstraints ? cachedPropagating : cachedNonPropagating).get(alignment);
        return cachedPolicy == null ? new AlignedMeasurePolicy(alignment, propagateConstraints) : cachedPolicy;
    }

    /**
     * The child's own alignment from its parent data wins, and fallbackAlignment is used when it
     * has none. A 100 by 50 child packs to 0x0000006400000032.
     */
    public static final void placeAligned(PlacementContext scope, PlaceableItem placeable, MeasurableChild measurable, LayoutDirectionKind layoutDirection, final int width, final int height, LayoutAlignment fallbackAlignment) {
        // Parent data that is not AlignmentChildData, null included, counts as none.
        Object parentData = measurable.parentData();
        AlignmentChildData childData;
        if (parentData instanceof AlignmentChildData) {
            childData = (AlignmentChildData) parentData;
        } else {
            childData = null;
        }
        // Chosen below, then passed to align with both sizes packed. Each height is masked to 32
        // bits, since a negative int would sign-extend and fill the width half with ones.
        LayoutAlignment alignment;
        // A child whose data has no alignment set also takes the fallback.
        if (childData == null || (alignment = childData.alignment) == null) {
            alignment = fallbackAlignment;
        }
        // Sizes are packed as width in the high 32 bits and height in the low 32 bits
        PlacementContext.placeAt(scope, placeable, alignment.align((long) placeable.width << 32 | placeable.height & 0xffffffffL, (long) width << 32 | height & 0xffffffffL, layoutDirection));
    }

    /**
     * Filled once at class load, one map per propagateConstraints value, and read by
     * measurePolicyFor.
     */
    public static final ObjectMap cachedPropagating = createPolicyCache(true);
    public static final ObjectMap cachedNonPropagating = createPolicyCache(false);

    /**
     * One shared instance, so every container node gets the same policy object.
     */
    public static final EmptyMeasurePolicy emptyMeasurePolicy = EmptyMeasurePolicy.INSTANCE;
}
