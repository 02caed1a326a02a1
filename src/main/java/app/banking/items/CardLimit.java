/*
 * Turns a Vector of Hashtable rows into CardLimit objects by copying five keys from each row.
 * createScreen returns null, so these objects carry data but build no screen row.
 */
package app.banking.items;

import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CardLimit extends MailScreen {
	public String limitType,
	      toDisplay,
	      isDisabled,
	      isRemovedCardLimits;
	
	public Double plafond;
	
	public static ArrayList<CardLimit> parseLimits(Vector details){

		ArrayList<CardLimit> items = new ArrayList<CardLimit>();
		
		for (int i=0; i < details.size() ; i++ ) {
			CardLimit item = new CardLimit();
			Hashtable entry = (Hashtable) details.get(i);
			item.limitType = entry.get("PlafondType").toString();
			// The Plafond value is cast, not parsed: a value that is not a Double throws
			// ClassCastException, and a missing key leaves plafond null. The other four keys throw
			// NullPointerException when missing.
			item.plafond = (Double) entry.get("Plafond");
			item.toDisplay = entry.get("ToDisplay").toString();
			item.isDisabled = entry.get("IsDisabled").toString();
			item.isRemovedCardLimits = entry.get("IsRemovedCardLimits").toString();		
			items.add(item);
		}
		
		return items;
		
	}
	
	public CardLimit(){	}
	
	@Override
	public d.c.z.s createScreen(LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp ){
		return null;
	}
}
