/*
 * Groups ItemMember objects under one OverlayInstaller. The constructor claims each member, adds
 * the group to the installer's pending list, and copies the installer's current and target states
 * into fromState and toState. It then pushes those states to the members and uses the installer's
 * background color as their depth. A member may belong to only one group, and claiming one that
 * already has a group throws.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemGroup {
    public final OverlayInstaller owner;
    public int depth;
    public WindowInsets2 toState;
    public boolean locked;
    public WindowInsets2 fromState;

    public final ArrayList members = new ArrayList();

    public ItemGroup(OverlayInstaller installer, ArrayList views) {
        this.toState = this.fromState = WindowInsets2.NONE;
        this.owner = installer;
        // The first pass, with validate false, only calls getClass on each entry, so a null entry
        // throws before any member is claimed; the second pass claims them.
        this.addMembers(views, false);
        this.addMembers(views, true);
        final ArrayList pendingList = installer.pendingViews;
        if (!pendingList.contains(this)) {
            pendingList.add(this);
            // The local names are crossed: fromState receives installer.state and toState receives
            // installer.targetState.
            final WindowInsets2 toState = installer.state;
            final WindowInsets2 fromState = installer.targetState;
            this.fromState = toState;
            this.toState = fromState;
            this.propagateStates();
            // The installer's background color is the depth value handed to members.
            this.assignDepth(installer.backgroundColor);
        }
    }

    public final void addMembers(final ArrayList views, final boolean validate) {
        final int i = views.size();
        for (int i0 = 0; i0 < i; i0++) {
            final ItemMember memberView = (ItemMember)views.get(i0);
            memberView.getClass();
            if (true == validate) {
                final ItemGroup groupView = memberView.group;
                if (groupView != null) {
                    // The message names the member, its 1-based position and its current group;
                    // for example, the second of three members shows (2/3).
                    throw new IllegalStateException(memberView + " (" + (i0 + 1) + "/" + i + ") is already controlled by "
                            + groupView + " but is still added to " + this);
                }
                memberView.group = this;

                this.members.add(memberView);
            }
        }
    }

    public final void assignDepth(final int i) {
        final ArrayList list = this.members;
        // Walks from the last member to the first, skips members marked fixed, and changes depth
        // only where it differs from the requested value.
        for (int i0 = list.size() - 1; i0 >= 0; i0--) {
            final ItemMember member = (ItemMember)list.get(i0);
            if (!member.isFixed) {
                final int i1 = member.depth;
                if (i1 != i) {
                    member.depth = i;
                }
            }
        }
    }

    public final void propagateStates() {
        final ArrayList members = this.members;
        // Every member, from the last to the first, receives the group's states; an empty group
        // returns without changes.
        for (int index = members.size() - 1; index >= 0; index--) {
            final ItemMember member = (ItemMember)members.get(index);
            member.fromState = this.fromState;
            member.toState = this.toState;
        }
    }

}
