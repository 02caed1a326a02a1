/*
 * Holds a label string and a text string side by side, with no behavior.
 */
package app.banking.items;

public class StringPair {

    public String  label;
    public String  text;

}
