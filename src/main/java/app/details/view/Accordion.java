/*
 * Builds a vertical stack of collapsible items. Each AccordionItem pairs a header with content and
 * owns a toggleButton whose arrow, optional state text and the content's K4 value follow the
 * item's open flag. The enclosing Accordion holds the shared settings: the arrows,
 * openState/closedState, exclusive, flipped and expandedByDefault. Items read flipped and
 * expandedByDefault once, when they are built; setOpen reads the arrows and states each time it
 * runs. A click on a toggleButton flips that item, runs the exclusive loop over every child of the
 * Accordion, calls h6(250) and then passes the event to the listeners added through addListener.
 */
package app.details.view;

import com.b3g.cih.online.AppController;
import d.c.z.e0;
import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.z;
import d.c.z.o1.j;

public class Accordion extends s {

    private String title;
    /**
     * These are used only when both are non-null. The toggleButton then takes its x5 and C6 values
     * from openState while open and from closedState while closed.
     */
    private h_2 openState, closedState;
    /**
     * Defaults to true. While true, each click also walks every other child of the Accordion, so
     * every child must be an AccordionItem or the cast in the click handler throws
     * ClassCastException.
     */
    private boolean exclusive = true;
    /**
     * Receives each toggle event through fireEvent, only after the click handler has toggled the
     * item, synced the others and called h6(250).
     */
    private final d.c.z.t1.c_2 listeners = new d.c.z.t1.c_2();
    /**
     * Public and copied into each item at construction, so changing either one affects only items
     * added afterwards.
     */
    public boolean flipped = false, expandedByDefault = true;
    /**
     * Built in the constructor with the "AccordionArrow" style and read by setOpen on every call.
     * A setter therefore takes effect at the next setOpen and does not redraw an item's current
     * icon.
     */
    private e0 expandedArrow, collapsedArrow;

    public Accordion() {
        super.J7(new d.c.z.m1.b_2(2));
        expandedArrow  = z.k0('\ue315', j.i().g("AccordionArrow"));
        collapsedArrow = z.k0('\ue313', j.i().g("AccordionArrow"));
        P7(true);
    }

    private void fireEvent(d.c.z.j1.a_2 e) {
        listeners.i(e);
    }

    /**
     * Uses the two-argument constructor, which reads AppController.notifier.contentFirst and
     * resets it.
     */
    public void addItem(p header, p content) {
        X5(new AccordionItem(header, content));
    }

    /**
     * panel ends up in the item only when flipped is false and the header has children; in every
     * other case it is ignored.
     */
    public void addItemWithPanel(p header, p content, s panel) {
        X5(new AccordionItem(header, content,panel));
    }

    public void addListener(d.c.z.j1.b_2 l) {
        listeners.h(l);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The j1() result of item must be an AccordionItem or the cast throws ClassCastException, and
     * a null open throws NullPointerException when it is unboxed for setOpen. No h6 call or
     * listener event follows.
     */
    public void setItemOpen(Boolean open, p item) {
        ((AccordionItem) item.j1()).setOpen(open);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setOpenState(h_2 openState) {
        this.openState = openState;
    }

    public void setExpandedArrow(e0 expandedArrow) {
        this.expandedArrow = expandedArrow;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setClosedState(h_2 closedState) {
        this.closedState = closedState;
    }

    public void setCollapsedArrow(e0 collapsedArrow) {
        this.collapsedArrow = collapsedArrow;
    }

    /**
     * An inner class, so each item reaches the enclosing Accordion's arrows, states, exclusive
     * flag and children.
     */
    public class AccordionItem extends s {
        private h_2 toggleButton = new h_2();
        private p content;
        private boolean open, flipped;
        p header;

        public AccordionItem(p header, p content) {
            super();
            x5("AccordionItem");
            J7(new d.c.z.m1.a_2());

            this.content  = content;
            this.header   = header;
            // Taken from the enclosing Accordion's expandedByDefault at this moment; later changes
            // to that field do not reach this item.
            this.open     = expandedByDefault;
            this.flipped  = Accordion.this.flipped;

            header.o5(header.K1());
            header.d5(header.K1());
            // Panel to hold both header and toggle button
            s wrapper = new s();

            // When flipped, the header and button are appended in sequence to a c_2(4, 4) wrapper.
            // Otherwise the wrapper uses a_2, and they are placed with the "Center" and "East"
            // constraint names.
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

                // The header's I1() value moves onto the wrapper, and the header's own value is
                // cleared.
                wrapper.x5(header.I1());
                header.x5("");
            }

            // Setting only one of the two states leaves this block, and the matching blocks in
            // setOpen, inactive.
            if (openState != null && closedState != null) {
                toggleButton.x5(openState.I1());
                toggleButton.C6(openState.d6());
                setTitle(openState.I1());
            }

            // Runs after the state block, so the toggleButton's final x5 value is whatever
            // getTitle() returns here.
            toggleButton.x5(getTitle());
            // The arrow starts as expandedArrow even when open is false, until the first setOpen
            // call.
            toggleButton.i(expandedArrow);

            // Order inside the handler: the clicked item flips, the others are synced, the
            // Accordion is laid out and the listeners are notified. setOpen alone does none of the
            // last three.
            toggleButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 ev) {
                    // Toggle current item
                    setOpen(!isOpen());

                    // Sync the other items if exclusive
                    if (exclusive) {
                        // Example with items A, B and C where A is clicked, B is open and C is
                        // closed: C gets setOpen(true) and B is left as it is.
                        for (int i=0; i< Accordion.this.O6(); i++) {
                            AccordionItem item = (AccordionItem) Accordion.this.M6(i);
                            // The identity check skips the clicked item, so the loop never undoes
                            // the toggle made just above.
                            if (item != AccordionItem.this && !item.isOpen()) {
                                item.setOpen(true);
                            }
                        }
                    }

                    // Layout the entire container to adjust sizes
                    Accordion.this.h6(250);

                    // Notify anyone interested
                    Accordion.this.fireEvent(ev);
                }
            });

            // With a header that has no children, the button takes "Center" alone, because that
            // header was never placed in the wrapper.
            if (flipped) {
                wrapper.X5(toggleButton);
            } else {
                if (((s)header).O6() > 0) {
                    wrapper.Y5("East", toggleButton);
                } else {
                    wrapper.Y5("Center", toggleButton);
                }
            }
            wrapper.K7(toggleButton);
            // Add them back to the AccordionItem; a one-shot flag puts the content above the header
            if (!AppController.notifier.contentFirst) {
                Y5("North", wrapper);
                content.K4(true);
                Y5("Center",  content);
            } else {
                Y5("North", content);
                content.K4(true);
                Y5("Center",  wrapper);
            }
            // Reset after every run of this constructor. The three-argument constructor leaves the
            // flag alone, so a flag set before addItemWithPanel still applies to the next addItem.
            AppController.notifier.contentFirst = false;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Updates the flag, the arrow, the optional state text and the content's K4 value, all
         * from the one argument. Calls from outside the click handler trigger no relayout or
         * listener event.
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
            // The content's K4 gets the same flag, so the content and the arrow always follow one
            // value.
            content.K4(open);
        }

        /**
         * The icon stays only until the next setOpen call replaces it with an arrow.
         */
        public void setIcon(e0 icon) {
            toggleButton.i(icon);
        }

        /**
         * Same as the two-argument constructor, with three differences: panel is placed "North"
         * of the header, the toggle button gets the extra w0() settings, and contentFirst is
         * neither read nor reset.
         */
        public AccordionItem(p header, p content, s panel) {
            super();
            x5("AccordionItem");
            J7(new d.c.z.m1.a_2());

            this.content  = content;
            this.header   = header;
            this.open     = expandedByDefault;
            this.flipped  = Accordion.this.flipped;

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

                    // panel is used only when the item is not flipped and the header has
                    // children. Otherwise it is never added.
                    wrapper.Y5("North",panel);
                    // The panel is added before the header, under "North" of the same wrapper.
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
            toggleButton.i(expandedArrow);

            toggleButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 ev) {
                    // Toggle current item
                    setOpen(!isOpen());

                    // Sync the other items if exclusive
                    if (exclusive) {
                        for (int i=0; i< Accordion.this.O6(); i++) {
                            AccordionItem item = (AccordionItem) Accordion.this.M6(i);
                            // Same sync as in the two-argument constructor: every other item that
                            // is not open is set open.
                            if (item != AccordionItem.this && !item.isOpen())
                                item.setOpen(true);
                        }
                    }

                    // Layout the entire container to adjust sizes
                    Accordion.this.h6(250);

                    // Notify anyone interested
                    Accordion.this.fireEvent(ev);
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
            toggleButton.w0().m1((byte) 1);
            toggleButton.w0().j1(1);
            // Add them back to the AccordionItem
            wrapper.K7(toggleButton);
            // This constructor always puts the wrapper at "North" and the content at "Center",
            // whatever contentFirst holds.
            Y5("North", wrapper);
            content.K4(true);
            Y5("Center",  content);
        }
    }
}
