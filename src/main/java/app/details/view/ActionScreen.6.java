package app.details.view;

import app.banking.items.CardStatusChange;
import app.banking.items.MailScreen;
import app.banking.items.ServiceCaller;
import app.net.ServiceRequest;
import app.account.menu.Action;
import app.account.menu.MainMenuScreen;
import app.details.view.menu.spinner.ui.ConfirmScreen;
import app.details.view.menu.spinner.ui.ContainerScreen;
import app.details.view.menu.spinner.ui.DetailScreen;
import app.details.view.menu.spinner.ui.ListScreen;
import app.spinner.ui.NoticeHelper;
import app.details.view.menu.spinner.ui.ReceiptScreen;
import app.spinner.ui.SpinnerSceneFactory;
import com.b3g.cih.online.AppController;
import com.b3g.tools.DeviceService;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Abstract base class for multi-page flow screens.
 * Contains common navigation, layout building and popup handling.
 */
public abstract class ActionScreen  {
    public d.c.z.a0 context;
    public int actionCode;
    public LoginController builder;
    public d.c.z.o bottomBar;
    public ArrayList<Action> history;
    public d.c.z.s currentPanel;

    d.c.z.t1.f_2 cache=new d.c.z.t1.f_2();

    public void buildContainer(d.c.z.s contPanel,d.c.z.a1 txtLock,String code){
		// All three rows read from this single list, so one call uses one arrangement across the
		// whole container.
		ArrayList<Integer> ranList= FormatUtils.randomUniqueIndices(10);
        contPanel.J7(new d.c.z.m1.d_2(3,1));
        contPanel.o7();
        contPanel.x5("Container");
		
		d.c.z.s panImgL1 = buildKeypad(txtLock,ranList, 0, 0, 1, 4);
		d.c.z.s panImgL2 = buildKeypad(txtLock,ranList, 4, 1, 1, 4);
		d.c.z.s panImgL3 = buildKeypad(txtLock,ranList, 8, 2, 1, 3);
		
        contPanel.c6(panImgL1);
        contPanel.y7();
        contPanel.c6(panImgL2);
        contPanel.y7();
        contPanel.c6(panImgL3);
        contPanel.y7();
		

    }

    public void dispatchAction(int action) {
        // Any exception in the steps below is dropped. The steps after the failing one, including
        // recording actionCode and pushing the page, are then skipped.
        try {
			NoticeHelper pmgr=new NoticeHelper(this);
            d.c.z.s caps=new d.c.z.s();
            Action caood=null;
            switch (action) {
                case 57: {
                    ContainerScreen cont=new ContainerScreen(this,
                            null,action);
                    caood=cont;
                    caps=cont.build();
                    break;
                }
                // Code 83 does not return a panel, so caps stays the empty panel made above.
                case 83: {
                    SpinnerSceneFactory cont=new SpinnerSceneFactory(this,
                            null,action);
                    caood=cont;
                    cont.build();
                    break;
                }
                case 82: {
                    builder.showDemoConfirmPopUp();

                    break;
                }
                case 85: {
                    ListScreen cont=new ListScreen(this,
                            null,action);
                    caood=cont;
                    caps=cont.build();
                    break;
                }
                case 99: {
                    ReceiptScreen cont=new ReceiptScreen(this,
                            null,action);
                    caood=cont;
                    caps=cont.build();
                    break;
                }
                case 86: {
                    ConfirmScreen cont=new ConfirmScreen(this,
                            null,action);
                    caood=cont;
                    caps=cont.build();
                    break;
                }
                case 84: {
                    DetailScreen cont=new DetailScreen(this,
                            null,action);
                    caood=cont;
                    caps=cont.build();
                    break;
                }
                	
               case 88:{
				   d.c.z.v.b0().x("5555");
				   break;
               }
               case 89:{
				   d.c.z.v.b0().B("https://www.onlinebank.example/");
				   break;
               }
               case 100:{
                    DeviceService dvc = d.c.y.c_2.a(DeviceService.class);
                    dvc.noOp();
                   
                   break;
               }
            }
            // Code 83 keeps the current layout, and its built scene is never placed in the main
            // panel.
            if ((caood.code!=83)) {
                if (caood.code!=57){
					// The shares of T() for the three panels add up to 100: 5/5/90 normally and
					// 25/0/75 for code 57. Multiplying before dividing keeps integer precision;
					// with T() = 800 this gives 40, 40 and 720, or 200, 0 and 600.
					currentPanel.Z4(d.c.z.v.b0().T() *5 / 100);
                    builder.getLeftPanel(context).Z4(d.c.z.v.b0().T() *
                                                           5 / 100);
                    builder.getRightPanel(context).Z4(d.c.z.v.b0().T() *
                                                            90 /100);                 
					
					
				}else{
					currentPanel.Z4(d.c.z.v.b0().T() * 25 /100);
					builder.getLeftPanel(context).Z4(d.c.z.v.b0().T() * 0  /100);
					builder.getRightPanel(context).Z4(d.c.z.v.b0().T() *
                                                            75 / 100);
                                                            
				}
                builder.getMainPanel(context).o7();
                builder.getMainPanel(context).X5(caps);

            }

            actionCode = action;
            pushPage(caood);
            builder.getMainPanel(context).H6();
            context.y7();
        } catch (Exception e) { }
    }


    public void submitSimulation(){
        // The last page must be a MainMenuScreen, or the cast throws ClassCastException.
        MainMenuScreen menu=(MainMenuScreen)getLastPage();
        ServiceRequest req=new  ServiceRequest();
        ServiceCaller cl=new ServiceCaller();
        Hashtable params=new Hashtable();
        params.put("CLIENT_ID",AppController.AppState.getInstance().getSessionInfo().clientId);
        req.setServiceId(900114);
        req.setSessionId(AppController.AppState.getInstance().getSessionInfo().sessionId);

        Hashtable konsom=new Hashtable();

        // Each loan section is added only while its simulation is set; with neither set, the
        // request carries an empty table. Every field's getValue() must be non-null, or toString()
        // throws before the put.
        if (menu.consommationItem.simulation!=null){
            konsom.put("SimConso","1");
            konsom.put("SimConsoAmount",menu.consommationItem.amountField.getValue().toString());
            konsom.put("SimConsoDuration",menu.consommationItem.durationField.getValue().toString());
            konsom.put("SimConsoRate",menu.consommationItem.rateField.getValue().toString());
        }
        if (menu.immobilierItem.simulation!=null){
            konsom.put("SimIskane","1");
            konsom.put("SimIskaneAmount",menu.immobilierItem.amountField.getValue().toString());
            konsom.put("SimIskaneDuration",menu.immobilierItem.durationField.getValue().toString());
            konsom.put("SimIskaneRate",menu.immobilierItem.rateField.getValue().toString());
        }

        req.setParams(konsom);
       cl.send(req);
    }
    public void clearSimulation(){
        // This has the same cast precondition as submitSimulation. After this call,
        // submitSimulation sends neither loan section.
        MainMenuScreen menu=(MainMenuScreen)getLastPage();
        menu.consommationItem.simulation=null;
        menu.immobilierItem.simulation=null;
     
    }

    public void setLabels(d.c.z.h_2 bt1,d.c.z.h_2 bt2,d.c.z.h_2 bt3,d.c.z.h_2 bt4,d.c.z.h_2 bt5,d.c.z.h_2 bt6,d.c.z.h_2 bt7,d.c.z.h_2 bt8,d.c.z.h_2 bt9,d.c.z.h_2 bt10){
        // bt1 to bt10 take entries 0 to 9 in order, so the list must hold at least ten entries. A
        // new list is drawn on every call.
        ArrayList<Integer> ranList= FormatUtils.randomUniqueIndices(10);
        bt1.C6(""+ranList.get(0));
        bt2.C6(""+ranList.get(1));
        bt3.C6(""+ranList.get(2));
        bt4.C6(""+ranList.get(3));
        bt5.C6(""+ranList.get(4));
        bt6.C6(""+ranList.get(5));
        bt7.C6(""+ranList.get(6));
        bt8.C6(""+ranList.get(7));
        bt9.C6(""+ranList.get(8));
        bt10.C6(""+ranList.get(9));

    }


    public void showInfoPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings  ){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			// If loading throws IOException, the handler drops it and no popup is shown.
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles;
            // Actions 57, 58 and 59 build their rows with buildDetailItems, which takes an extra
            // trailing argument passed as null. All other actions use buildPopupItems.
            if (screenAction==57 || screenAction==59 || screenAction==58){
                cercles =   buildDetailItems(screenAction,scr,  builder, imgld,  pop,  settings,null);
            }else
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,  settings);
            // The body order is fixed: item rows, then the spacer label, then the action panel.
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildBlankPopup(host));

			builder.getTitleLabel(pop).C6(titleFor(screenAction,settings));
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,settings));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            // This host setup is repeated unchanged in every popup method below; keep the copies
            // in step.
            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }
    }
	public void showCallPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode,String code
	,String title){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildCallPopup(host,screenAction,scr,itemCode,code));

			// The title ends with a space so it reads on into the subtitle, which carries the
			// caller's title.
			builder.getTitleLabel(pop).C6("Appel vers votre ");
			builder.getSubtitleLabel(pop).C6(title);
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}


	public void showBlockPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        // These placeholders are passed on unchanged when itemCode is not 300039.
        d.c.z.s0 rad1=new d.c.z.s0();
        d.c.z.s0 rad2=new d.c.z.s0();
        d.c.z.s0 rad3=new d.c.z.s0();
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
                // The selector goes directly after the matching row, which fixes its place in the
                // body for the radio lookup below.
                if (cercles.size()>3 && itemCode==300039){
                    // Only the first child of each row is read, and it must be a d.c.z.j0. Any
                    // other type throws ClassCastException, which the IOException handler below
                    // does not catch.
                    d.c.z.j0 l=(d.c.z.j0)cercles.get(i).M6(0);
                    // The match is exact, including the space before the colon, in each language.
                    // If no label matches, no selector is inserted and the index lookup below
                    // reads a different child.
                    if (l.d6().equals("Motif : ") || l.d6().equals("السبب : ") || l.d6().equals("Reason : ") || l.d6().equals("Motivo : ") || l.d6().equals("Motif: ")){
                        builder.getPopUpBody(pop).c6(buildLossTypeSelector(host,screenAction,scr,itemCode,imgld));
                    }
                }
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			if (itemCode==300039){

                CardStatusChange cardStatus=((CardStatusChange)scr);
                // Body children at this point are the item rows, the inserted selector and the
                // spacer label. Index 4 is read as the selector, or index 5 when the card status
                // is "O". Both positions assume a fixed number of rows before the selector, so any
                // change to the rows built for this screen must keep these indices in step.
                d.c.z.s cont=(d.c.z.s)builder.getPopUpBody(pop).M6(4);
                if (cardStatus.status.equals("O")){
                    cont=(d.c.z.s)builder.getPopUpBody(pop).M6(5);
                }
                // Each of the selector's first three rows must hold its radio at child index 1.
                rad1=(d.c.z.s0)((d.c.z.s)cont.M6(0)).M6(1);
                rad2=(d.c.z.s0)((d.c.z.s)cont.M6(1)).M6(1);
                rad3=(d.c.z.s0)((d.c.z.s)cont.M6(2)).M6(1);

            }
			builder.getPopUpBody(pop).c6(buildDeclarationPopup(host,screenAction,scr,itemCode,rad1,rad2,rad3));

            // Only 300037 and 300038 have their own titles; every other itemCode shows
            // "Opposition".
            if (itemCode== 300037)
                builder.getTitleLabel(pop).C6("Déblocage");	
			else if (itemCode== 300038)
                builder.getTitleLabel(pop).C6("Blocage");
            else builder.getTitleLabel(pop).C6("Opposition");

			// Unlike showInfoPopUp, the subtitle here is taken from scr rather than settings.
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	public void showDemandPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
            d.c.z.s cont;
            // Action 22 selects both the confirm panel here and the "Chequier" subtitle below.
            // Every other action gets the print panel and "LCN", so keep the two checks in step.
            if (screenAction==22)//cheqier
			    cont=buildConfirmPanel(host,screenAction,scr,itemCode);
            else
                cont=buildPrintPanel(host,screenAction,scr,itemCode);
            builder.getPopUpBody(pop).c6(cont);

			builder.getTitleLabel(pop).C6("Demande : ");
            if (screenAction==22)//cheqier
			    builder.getSubtitleLabel(pop).C6("Chequier");
            else
                builder.getSubtitleLabel(pop).C6("LCN");
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	public void showRemoveFavoritePopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildCancelOrDeletePopup(host,screenAction,scr,itemCode));

			builder.getTitleLabel(pop).C6("Supprimer un favori");
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	public void openContainerScreen(d.c.z.s panel){
		// The history is emptied before the container page is pushed. No panel sizing is applied
		// here, unlike dispatchAction for code 57.
		history.clear();
		ContainerScreen cont=new ContainerScreen(this,
                            null,57);
		cont.content=panel;					
		cont.build();
		// The panel is looked up by the same "Container" string that buildContainer passes to x5.
		currentPanel=(d.c.z.s)cache.w("Container",context);
		// The code is set to 57 so that actionCode matches the pushed ContainerScreen.
		actionCode=57;
		pushPage(cont);
					
					
					
	}

	/**
	 * This differs from showRemoveFavoritePopUp only in the action panel, which buildConfirmDialog
	 * builds with opType.
	 */
	public void showRemoveFavoriteItemPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode,int opType){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> cercles ;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildConfirmDialog(host,screenAction,scr,itemCode,opType));

			builder.getTitleLabel(pop).C6("Supprimer un favori");
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	public void showGlobalPaymentPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");         
            ArrayList<d.c.z.s> cercles ;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop, settings);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildSendReceiptDialog(host,screenAction,scr,itemCode));
			// A fixed success message follows the receipt dialog, and the subtitle below is left
			// empty.
			d.c.g.m spl2=new d.c.g.m("Votre opération a été bien efféctuée");
			spl2.G4(false);
			spl2.k5(false);
			spl2.x5("dg_splblpopup");
            spl2.a8("West");
			spl2.d8("dg_lblPopUpDemoMTC");
        
			spl2.b8("g_cntEmpty");
			builder.getPopUpBody(pop).c6(spl2);
			builder.getTitleLabel(pop).C6("paiement global des factures");
			builder.getSubtitleLabel(pop).C6("");
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}
	public void showPaymentConfirmationPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");         
            ArrayList<d.c.z.s> cercles ;
            cercles =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,settings);
            for (int i=0;i<cercles.size();i++){
                builder.getPopUpBody(pop).c6(cercles.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildSendReceiptDialog(host,screenAction,scr,itemCode));
			d.c.g.m spl2=new d.c.g.m("Votre opération a été bien efféctuée");
			spl2.G4(false);
			spl2.k5(false);
			spl2.x5("dg_splblpopup");
            spl2.a8("West");
			spl2.d8("dg_lblPopUpDemoMTC");
        
			spl2.b8("g_cntEmpty");
			builder.getPopUpBody(pop).c6(spl2);

			// The body is the same as in showGlobalPaymentPopUp; only the title and subtitle
			// differ, and both are taken from app state.
			builder.getTitleLabel(pop).C6(AppController.AppState.getHeaderInfo().title);
			builder.getSubtitleLabel(pop).C6(AppController.AppState.getAccountInfo().subtitle);
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}
	
}
