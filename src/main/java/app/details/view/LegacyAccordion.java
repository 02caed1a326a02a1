/*
 * Builds a stack of items. Each LegacyAccordionItem pairs a header with content and owns a
 * toggleButton whose arrow and the content's K4 value follow the item's open flag. Items copy
 * flipped and expandedByDefault when they are built, and both the starting arrow and the content's
 * first K4 value come from that copied open flag. A click flips the item, runs the exclusive loop
 * over all children of the LegacyAccordion and forwards the event to the listeners added through
 * addListener, with no layout call between. The K7 target is chosen by checking the c1() values of
 * the wrapper's first child.
 */
package app.details.view;

import d.c.z.e0;
import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.z;
import d.c.z.o1.j;

public class LegacyAccordion extends s {

    private String title;
    private h_2 openState, closedState;
    /**
     * Defaults to true. While true, every child of the LegacyAccordion must be a
     * LegacyAccordionItem, or the cast in the click handler throws ClassCastException.
     */
    private boolean exclusive = true;
    /**
     * Gets each click event after the item has been toggled and the others synced.
     */
    private final d.c.z.t1.c_2 listeners = new d.c.z.t1.c_2();
    /**
     * Public and read only when an item is built, so changes reach only items added afterwards.
     */
    public boolean flipped = false, expandedByDefault = true;
    /**
     * Read by setOpen on every call and by the constructor for the starting icon. A setter takes
     * effect for items built later and at each item's next setOpen.
     */
    private e0 expandedArrow, collapsedArrow;

    public LegacyAccordion() {
        super.J7(new d.c.z.m1.b_2(2));
        expandedArrow  = z.k0('\ue315', j.i().g("AccordionArrow"));
        collapsedArrow = z.k0('\ue313', j.i().g("AccordionArrow"));
        P7(true);
    }

    private void fireEvent(d.c.z.j1.a_2 e) {
        listeners.i(e);
    }

    public void addItem(p header, p content) {
        X5(new LegacyAccordionItem(header, content));
    }

    public void addListener(d.c.z.j1.b_2 l) {
        listeners.h(l);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpandedArrow(e0 expandedArrow) {
        this.expandedArrow = expandedArrow;
    }

    public void setCollapsedArrow(e0 collapsedArrow) {
        this.collapsedArrow = collapsedArrow;
    }

    public class LegacyAccordionItem extends s {
        private h_2 toggleButton = new h_2();
        private p content;
        private boolean open, flipped;
        p header;

        public LegacyAccordionItem(p header, p content) {
            super();
            x5("AccordionItem");
            J7(new d.c.z.m1.a_2());

            this.content  = content;
            this.header   = header;
            // Unlike the arrow code in the click path, this value also picks the starting arrow
            // and the content's first K4 value.
            this.open     = expandedByDefault;
            this.flipped  = LegacyAccordion.this.flipped;

            header.o5(header.K1());
            header.d5(header.K1());
            // Panel to hold both header and toggle button
            s wrapper = new s();

            if (flipped) {
                wrapper.J7(new d.c.z.m1.c_2(4, 4));
            } else {
                wrapper.J7(new d.c.z.m1.a_2());
            }

            // Only a header with children is placed in the wrapper
            if (((s)header).O6() > 0) {
                if (flipped) {
                    wrapper.X5(header);
                } else {
                    wrapper.Y5("Center", header);
                }

                wrapper.x5(header.I1());
                header.x5("");
            }

            if (openState != null && closedState != null) {
                toggleButton.x5(openState.I1());
                toggleButton.C6(openState.d6());
                setTitle(openState.I1());
            }

            toggleButton.x5(getTitle());
            // Example: with expandedByDefault false, the item starts with collapsedArrow and the
            // content gets K4(false).
            toggleButton.i(open ? expandedArrow : collapsedArrow);

            // The handler toggles, syncs and fires the event in that order; no relayout call is
            // made here.
            toggleButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 ev) {
                    // Toggle current item
                    setOpen(!isOpen());

                    // Sync the other items if exclusive
                    if (exclusive) {
                        // open is the collapsed state (K4 hides the content and the arrow is
                        // \ue315), so this collapses every other expanded item.
                        for (int i=0; i< LegacyAccordion.this.O6(); i++) {
                            LegacyAccordionItem item = (LegacyAccordionItem) LegacyAccordion.this.M6(i);
                            // The clicked item is skipped by identity; each other item whose
                            // isOpen() is false gets setOpen(true).
                            if (item != LegacyAccordionItem.this && !item.isOpen())
                                item.setOpen(true);
                        }
                    }

                    // Notify anyone interested
                    LegacyAccordion.this.fireEvent(ev);
                }
            });

            if (flipped) {
                wrapper.X5(toggleButton);
            } else {
                if (((s)header).O6() > 0) {
                    wrapper.Y5("East", toggleButton);
                } else {
                    wrapper.Y5("Center", toggleButton);
                }
            }
            // If the first wrapper child's c1() is "HolaHola" and its second child's is "Abcd", K7
            // receives the first grandchild. Any other non-null value, or null, sends it to the
            // wrapper. The first child is the toggle button when the header has no children.
            if (wrapper.M6(0).c1() != null) {
                if (wrapper.M6(0).c1().equals("HolaHola")) {
                    if (((s)wrapper.M6(0)).M6(1).c1().equals("Abcd")) {
                        ((s) ((s) wrapper.M6(0)).M6(0)).K7(toggleButton);

                    }
                } else {
                    wrapper.K7(toggleButton);
                }
            } else {
                wrapper.K7(toggleButton);
            }



            // Add them back to the AccordionItem
            Y5("North", wrapper);
            // Uses the open flag, so a collapsed-by-default item starts with the content's K4 set
            // to false.
            content.K4(open);
            Y5("Center",  content);
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Arrow, optional state text and the content's K4 all follow the argument. There is no
         * layout or listener call.
         */
        public void setOpen(boolean open) {
            this.open = open;

            if (open) {
                toggleButton.i(expandedArrow);

                if (openState != null && closedState != null) {
                    toggleButton.x5(openState.I1());
                    toggleButton.C6(openState.d6());
                    setTitle(openState.I1());
                }
            } else {
                toggleButton.i(collapsedArrow);

                if (openState != null && closedState != null) {
                    toggleButton.x5(closedState.I1());
                    toggleButton.C6(closedState.d6());
                    setTitle(closedState.I1());
                }
            }

            content.K4(open);
        }

        /**
         * The given icon stays until the next setOpen replaces it with an arrow.
         */
        public void setIcon(e0 icon) {
            toggleButton.i(icon);
        }
    }
}
