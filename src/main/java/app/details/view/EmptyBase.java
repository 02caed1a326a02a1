/*
 * An abstract class with no members; a subclass gains nothing from it but the type.
 */
package app.details.view;

public abstract class EmptyBase 
{

}
