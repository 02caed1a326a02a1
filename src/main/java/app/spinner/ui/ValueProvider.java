/*
 * Declares a single method, getValue, which returns an Object.
 */
package app.spinner.ui;

public interface ValueProvider{
    public Object getValue();
}
