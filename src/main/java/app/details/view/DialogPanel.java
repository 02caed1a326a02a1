/*
 * Wraps one u dialog, set up once in the constructor. showContent sets the title, adds content,
 * looks up a close button inside content and schedules a Runnable that sets the button's icon and
 * calls j6(0, 0). It then passes action to ra and sa.
 */
package app.details.view;

import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.u;
import d.c.z.v;
import d.c.z.i1.i_2;

public class DialogPanel
{
    
     public u dialog;
    
     // Initialize
     public DialogPanel() 
     {

         dialog = new u();
         dialog.S4("dialog");
         dialog.eb("Container");
         dialog.J7(new d.c.z.m1.e_2());
         dialog.N7(false);
         dialog.fb(true);
         
         d.c.z.o1.g_2 style = dialog.Pa();
         style.D0(d.c.z.o1.a_2.p());
         style.B0(0);
     }
     // close
     public void close()
     {
         dialog.s8();
     }
     public void setScale( float scale )
     {
         dialog.Za(scale);
     }
     // showContent
     public void showContent(String title, d.c.z.s content , i_2 action, String type )
     {
         dialog.na(title);
         content.c5(v.b0().U());
         dialog.X5(content);// add the content
         dialog.fb(true);
         d.c.z.o1.g_2 style = dialog.Pa();
         style.D0(d.c.z.o1.a_2.p());
         style.B0(0);
         
         // content must have at least two children, and child 1 must be a d.c.z.s, or M6 or the
         // cast fails.
         d.c.z.s centerPanel  = ((d.c.z.s) content.M6(1));

         // For type "5" the close button sits one level deeper
         h_2 btClose;
         // type must be non-null because equals is called on it.
         if(type.equals("5")){
            
             btClose = (h_2) ((d.c.z.s)centerPanel.M6(1)).M6(0);
         }else{
            
             btClose =(h_2) centerPanel.M6(0);
         }
         
         
         // btClose is assigned exactly once, in one branch, so it is effectively final and the
         // anonymous Runnable may capture it.
         Runnable r = new Runnable() {
            @Override
            public void run() {
                btClose.i(AppController.notifier.getNavigator().resources.n("iconeMenu.png").T(135));
                dialog.j6(0, 0);
            }
        };
        
        // The Runnable is not run here; it is handed to a g_2, whose b gets 100, false and the
        // dialog.
        d.c.z.t1.g_2 timer = new d.c.z.t1.g_2( r );
        timer.b(100, false, dialog);
        
         dialog.ra(action);
         dialog.zb("South", true);
         dialog.sa(action);
       
     }
     
}
