/*
 * Listener for the Yes button of showConfirmPopUp. It calls s8 on that popup's host and passes
 * "Container" to its x5. It then builds a second host from the ToolbarWithLogOut layout and puts a
 * ServicePage panel, built from owner.navigator, into the toolbar's BodyCnt. The toolbar's logout
 * button gets a LogOutClickHandler that reads owner and controller back from this handler, so
 * owner's navigator must already exist.
 */
package app.login;

import app.details.view.menu.ServicePage;

import d.c.z.h_2;
import d.c.z.s;
import d.c.z.u;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.f_2;

class LogOutPopUpHandler implements b_2{
	final LoginController owner;
	final u host;
	final LoginController controller;

	LogOutPopUpHandler(LoginController owner ,final u host,LoginController controller){
		this.owner = owner;
		this.host = host;
		this.controller=controller;
	}
	public void r(a_2 ev) {
		host.s8();
		final u second= new u();
	
		second.J7(new d.c.z.m1.a_2());
		second.c5(v.b0().U());
		final f_2 locator = new f_2();
		final s toolbar = locator.s("/cihv3", "ToolbarWithLogOut");
		final s bodyCnt = (s)locator.w("BodyCnt", toolbar);									
		bodyCnt.P7(true);
		final h_2 logOut=(h_2) locator.w("logOutBtn", toolbar);
		logOut.K6(new LogOutClickHandler(this));
		host.x5("Container");
		final ServicePage menu=new ServicePage(owner.navigator,null,58);
		bodyCnt.X5(menu.createPanel());
		
		toolbar.Z4(v.b0().T());
		toolbar.c5(v.b0().U());
		second.d6("Center", toolbar);
		second.zb("Center", true);
	}
}
