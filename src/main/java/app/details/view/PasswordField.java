/*
 * Shows four dots over a hidden input. Each new character fills the matching dot with
 * circle-xxl.png, and deletions reset dots to three spaces. The constructor prepares the dots.
 * createPanel must run before getText or clear, because it creates input, builds the nested
 * containers, attaches the change listener and, when animate is true, schedules a
 * PasswordUpdateTask. length holds the previous text length so the listener can tell typing from
 * deletion.
 */
package app.details.view;

import com.b3g.cih.online.AppController;
import d.c.z.b1;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;

public class PasswordField extends p {
    b1          input;
    /**
     * Fixed at four, which the listener's indexes 3 down to 0 and its lenText < 5 bound rely on.
     */
    j0[]        dots = new j0[4];
    /**
     * Holds the text length seen at the end of the last listener call; it starts at 0.
     */
    int         length = 0;
    /**
     * Read only inside createPanel, so setAnimate after building a panel does not affect that
     * panel.
     */
    boolean     animate = true;
    /**
     * Shared by input's F0 and dotBackground's v0.
     */
    int         background = 0xffffff;
    /**
     * Read by each DotIndicator when it is built.
     */
    int         dotColor   = 0xcccccc;

    public PasswordField() {
        for (int i = 0; i < 4; i++) {
            // Three spaces match the text the listener writes back when it clears a dot.
            dots[i] = new j0("   ");
            dots[i].w0().m1((byte) 1);
            dots[i].w0().c1(1,1,1,1);
            dots[i].o6(4);
            dots[i].Z4(dots[i].k1());
        }
    }

    /**
     * With animate false, nothing is scheduled; with true, the task runs input.l() through a g_2
     * on the navigator's context.
     */
    private void scheduleRefresh(boolean animate) {
        if(animate) {
            d.c.z.t1.g_2 timer = new d.c.z.t1.g_2(PasswordUpdateTask.create(this));
            timer.b( 500, false, AppController.notifier.getNavigator().context );
        }
    }

    /**
     * Each call assigns a new d.c.z.a1 to input, so getText and clear act on the most recently
     * built panel.
     */
    public p createPanel() {

        input = new d.c.z.a1();
        input.a7(65538);
        input.h7(4);
        input.w0().F0(background);
        input.A5(false);
        input.m7(false);
        input.Y7(999999);
        input.Z7(0);
        input.x5("ContTrspar");

        s container = new s( new d.c.z.m1.e_2() );
        
        s textContainer = new s( new d.c.z.m1.e_2() );


        s inputContainer = new s(new d.c.z.m1.c_2());
     
        d.c.z.m1.c_2 flowLayout = new d.c.z.m1.c_2(4, 4);
        flowLayout.s(false);

        s dotContainer = new s( new d.c.z.m1.d_2(1,4) );
        
        // Each dot gets its own borderPanel holding the dot followed by a DotIndicator, and the
        // four panels go into a d_2(1, 4) container.
        for (j0 dot : dots) {
            s borderPanel = new s( d.c.z.m1.b_2.r());
            borderPanel.w0().m1((byte) 1);
            borderPanel.w0().c1(1,1, 4, 4);

            borderPanel.X5( dot );
            borderPanel.X5( new DotIndicator() );
            dotContainer.X5( borderPanel );
        }

        d.c.z.m1.c_2 dotBackgroundLayout = new d.c.z.m1.c_2(4, 4);
        dotBackgroundLayout.s( true );
        s dotBackground = new s(dotBackgroundLayout);
        
        inputContainer.Z4(0);
        inputContainer.c5(0);
        inputContainer.J4(0);
        inputContainer.B5(0);
        inputContainer.X5( input );



        textContainer.X5(inputContainer);

        dotBackground.w0().v0( background );
        dotBackground.w0().B0( 255 );
        dotBackground.X5(d.c.z.m1.c_2.o(dotContainer));

        container.X5( textContainer );
        container.X5( dotBackground );
        container.K7( input );

        input.Z5( new d.c.z.j1.e_2() {
            @Override
            public void f(int before, int current) {
                System.out.println("Current lengnt: " + length);
                System.out.println("lengnt: " + input.z6().length());
                input.m7(false);
                input.Y7(999999);

                // Fill one dot per typed character, clear the rest on deletion
                int lenText = input.z6().length();
                // Example: deleting from 3 to 2 characters finds length 3 >= 2 and resets dots[3]
                // and dots[2]. Going from 2 to 3 characters fills dots[2].
                if(length >= lenText) {
                    for(int i = 3; i>=lenText; i--) {
                        dots[i].i(null);
                        dots[i].C6( "   " );
                    }
                } else if(lenText<5 && lenText > 0) {
                    dots[lenText-1].C6( "" );
                    dots[lenText-1].i(AppController.notifier.getNavigator().resources.n("circle-xxl.png"));
                }
                // Updated on every call, including when neither branch ran.
                length = input.z6().length();
            }
        });
        
        scheduleRefresh( animate );

        return container;
    }

    /**
     * Throws NullPointerException if createPanel has not been called yet.
     */
    public String getText() {
        return input.z6();
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void clear() {
        input.p7();
    }


    /**
     * Not static, so each instance reads dotColor from its enclosing PasswordField.
     */
    public class DotIndicator extends s {
        public DotIndicator() {
            super();
            d.c.z.m1.c_2 flowLayout = new d.c.z.m1.c_2();
            flowLayout.s( true );
            J7( flowLayout );
            w0().m1( (byte) 1 );
            w0().Z0(0.15f,0.15f, 6, 6);
            w0().W0( (byte) 1 );
            w0().J0( 0, 1 , 0.5f, 0.5f);
            w0().v0( dotColor );
            w0().B0( 255 );
        }
    }
}
