package unnamed;

import java.util.Collection;

public final class LayoutTask implements zy {

    public final byte kind;
    public final LayoutOwner owner;

    public LayoutTask(LayoutOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                LayoutOwner owner_ = owner;
                owner_.root.getPlaceable().invalidate(owner_.token);
                return KotlinUnit.INSTANCE;
            }

            case 1: {
                LayoutOwner owner_ = owner;
                owner_.root.measureCount = 0;
                Direction measurement_ = owner_.root.measurement;
                ItemBuffer itemBuffer_ = null;

                NodeVector vector_ = measurement_.getLayoutItems();
                Object[] items_ = vector_.items;
                for (int i_ = 0, n_ = vector_.count; i_ < n_; i_++) {
                    LayoutOwner owner_2_ = ((Direction) items_[i_]).node.owner;
                    owner_2_.previousDepth = owner_2_.depth;
                    owner_2_.depth = Integer.MAX_VALUE;
                    owner_2_.dirty = false;
                    if (owner_2_.state == 2) {
                        owner_2_.state = 3;
                    }
                }

                vector_ = measurement_.getLayoutItems();
                items_ = vector_.items;
                for (int i_ = 0, n_ = vector_.count; i_ < n_; i_++) {
                    ((Direction) items_[i_]).node.owner.layoutNode.flagged = false;
                }

                if (owner_.getConfig().tracing) {
                    Collection children_ = measurement_.getChildren();

                    for (int i_ = 0, n_ = children_.size(); i_ < n_; i_++) {
                        Direction directive_ = (Direction) ((WrappingList) children_).get(i_);
                        if (((Node2) directive_.holder.node2).inFlagged) {
                            if (itemBuffer_ == null) {
                                itemBuffer_ = new ItemBuffer();
                            }
                            itemBuffer_.add(directive_);
                        }
                        ((Node2) directive_.holder.node2).inFlagged = owner_.getConfig().tracing;
                    }
                }

                owner_.getConfig().getTracer().flush();

                if (owner_.getConfig().tracing) {
                    Collection children_ = measurement_.getChildren();
                    int i_ = 0;

                    for (int n_ = children_.size(); i_ < n_; i_++) {
                        Direction directive_ = (Direction) ((WrappingList) children_).get(i_);
                        ((Node2) directive_.holder.node2).inFlagged = (itemBuffer_ != null) && itemBuffer_.contains(directive_);
                    }
                }

                vector_ = measurement_.getLayoutItems();
                items_ = vector_.items;
                for (int i_ = 0, n_ = vector_.count; i_ < n_; i_++) {
                    Direction directive_ = (Direction) items_[i_];
                    RootNode node_ = directive_.node;
                    if (node_.owner.previousDepth != directive_.getDepth()) {
                        measurement_.invalidateLayout();
                        measurement_.requestRelayout();
                        if (directive_.getDepth() == Integer.MAX_VALUE) {
                            if (node_.needsRebuild || (Delay.isDelayed(directive_))) {
                                node_.pseudoHost.setPlaced(false);
                            }
                            node_.owner.resetMeasure();
                        }
                    }
                }

                vector_ = measurement_.getLayoutItems();
                items_ = vector_.items;
                for (int i_ = 0, n_ = vector_.count; i_ < n_; i_++) {
                    bmr layoutNode_ = ((Direction) items_[i_]).node.owner.layoutNode;
                    layoutNode_.lastMeasured = layoutNode_.flagged;
                }

                return KotlinUnit.INSTANCE;
            }

            default: {
                LayoutOwner owner_ = owner;
                IntrinsicScope scope_ = owner_.root.getPlaceable().scope;
                ScrollMetricsBase scroll_ = (scope_ != null) ? scope_.metrics :
                        ((Host) OwnerUtils.requireOwner(owner_.root.measurement)).getPlacementScope();

                if (owner_.layer == null) {
                    dna placeable_ = owner_.root.getPlaceable();
                    long offset_ = owner_.offset;
                    float zIndex_ = owner_.zIndex;
                    scroll_.attach(placeable_);
                    placeable_.鸙(CachedResult.resolve(offset_, placeable_.鬺), zIndex_, null);
                    return KotlinUnit.INSTANCE;
                }

                dna placeable_ = owner_.root.getPlaceable();
                long offset_ = owner_.offset;
                float zIndex_ = owner_.zIndex;
                scroll_.attach(placeable_);
                placeable_.鸙(CachedResult.resolve(offset_, placeable_.鬺), zIndex_, owner_.layer);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
