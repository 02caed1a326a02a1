/*
 * Lays out a one-row, two-column grid from an e_2(1, 2) configuration, with the icon container in
 * cell (0, 0) and a b1 field in cell (0, 1), each placed through d6 with a configured cell. key
 * only decides whether the field also gets a7(65536).
 */
package app.details.view;

import d.c.z.b1;
import d.c.z.s;

public class LoginField extends s {
    /**
     * Both are final and public, assigned once in the constructor, so callers reach them directly
     * after construction.
     */
    public final s icon;
    public final b1 textField;

    public LoginField( String key)  {
       
        d.c.z.r1.e_2 corridinatesConf = new d.c.z.r1.e_2(1, 2);
        this.J7(corridinatesConf);
        this.G4(false);
        this.x5("TextFieldContainer");
        
        this.icon = new s(new d.c.z.m1.b_2(1));
        this.icon.G4(false);
        
        if ("Password".equals(key)) {
            icon.x5("LoginPasswordIcon");
        } else {
            icon.x5("LoginPasswordIcon");
        }
        
        d.c.z.r1.e_2.a_2 iconCell = corridinatesConf.q(0, 0);
        iconCell.y(10);
        d6(iconCell, this.icon);
        
        this.textField = new b1();
        this.textField.G4(false);
        
        // Calling equals on the literal makes a null key take the other path instead of throwing.
        if ("Password".equals(key)) {
            textField.a7(65536);
        }
        textField.x5("TextFieldDefault");
        d.c.z.r1.e_2.a_2 fieldCell = corridinatesConf.q(0, 1);
        fieldCell.y(88);
        fieldCell.t(94);
        fieldCell.w(4);
        d6(fieldCell, this.textField);
        
    }

}
