package com.b3g.tools;

import java.util.ArrayList;

/**
 * Makes the empty list the session starts with.
 */
public class ListFactory {

    public static ArrayList<Object> newObjectList() {
        return new ArrayList<Object>();
    }
}
